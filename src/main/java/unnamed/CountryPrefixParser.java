package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Parses an address prefix such as 203.0.113.0/24 or 2001:db8::/32. */
public final class CountryPrefixParser {
    private CountryPrefixParser() {
    }

    public static CountryPrefix parse(String text) {
        int slash = text.indexOf('/');
        if (slash <= 0 || slash != text.lastIndexOf('/')) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String host = text.substring(0, slash);
        boolean v6 = host.indexOf(':') >= 0;
        if (!(v6 ? host.matches("[0-9a-fA-F:.]+") : host.matches("[0-9]{1,3}(\\.[0-9]{1,3}){3}"))) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int length = Integer.parseInt(text.substring(slash + 1));
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
        if (length < 0 || length > address.getAddress().length * 8) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return new CountryPrefix(address, length);
    }
}
