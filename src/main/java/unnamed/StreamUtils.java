/*
 * Two helpers. One builds a ParameterizedType describing List of a given element type. The other
 * reads a stream to its end into a byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** The type List<elementType>. */
    public static ParameterizedType listOf(final Type elementType) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{elementType};
            }

            @Override
            public Type getRawType() {
                return List.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public boolean equals(Object other) {
                // Equal to any ParameterizedType whose raw type is List and whose first type
                // argument equals elementType; owner types are not compared. hashCode mixes the
                // same two parts.
                return other instanceof ParameterizedType && ((ParameterizedType) other).getRawType() == List.class
                        && elementType.equals(((ParameterizedType) other).getActualTypeArguments()[0]);
            }

            @Override
            public int hashCode() {
                return List.class.hashCode() ^ elementType.hashCode();
            }
        };
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        // available() is only an estimate, so it only sizes the starting buffer, at least 8192
        // bytes. Reading continues until read returns -1, and the stream is left open.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, in.available()));
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
