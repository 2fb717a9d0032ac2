package unnamed;

import java.net.InetAddress;

/** One address prefix of the direct-route rules. */
public final class CountryPrefix {
    /** The receiver of the parse reference. */
    public static final Object resolver = null;
    public final InetAddress address;

    public CountryPrefix(InetAddress address, int prefixLength) {
        this.address = address;
    }
}
