/*
 * A contract for values that compare by content and feed themselves into a MessageDigest, with a
 * shared UTF-8 charset constant.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Hashable {

    public static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(MessageDigest md);
}
