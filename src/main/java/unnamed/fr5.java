package unnamed;

/** An immutable byte string. */
public class fr5 {
    public static final fr5 t = new dr5(new byte[0]);
    public final byte[] bytes;

    protected fr5(byte[] bytes) {
        this.bytes = bytes;
    }
}
