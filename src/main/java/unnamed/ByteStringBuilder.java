package unnamed;

import java.io.InputStream;

/**
 * One-argument functions chosen by kind: 1 a byte as two hex digits; 2 keeps rule lines that are
 * neither blank nor comments; 7 ignores an exit progress; 8 and 9 read a response body to its end
 * and close it; 10 splits "key=value" into a ValuePair (null without '='); 13 tests for null.
 */
public final class ByteStringBuilder implements FunctionOne {
    public final int kind;

    public ByteStringBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 1:
                return String.format("%02x", (Byte) arg);
            case 2: {
                String line = TextUtils2.trim((CharSequence) arg).toString();
                return line.length() != 0 && !line.startsWith("#");
            }
            case 8:
            case 9:
                try {
                    if (arg instanceof InputStream) {
                        byte[] buffer = new byte[8192];
                        while (((InputStream) arg).read(buffer) >= 0) {
                            // drained so the connection can be reused
                        }
                    }
                    if (arg instanceof AutoCloseable) {
                        ((AutoCloseable) arg).close();
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return Unit.INSTANCE;
            case 10: {
                String line = (String) arg;
                int index = line.indexOf('=');
                return index < 0 ? null : new ValuePair(line.substring(0, index).trim(), line.substring(index + 1).trim());
            }
            case 13:
                return arg == null;
            default:
                return Unit.INSTANCE;
        }
    }
}
