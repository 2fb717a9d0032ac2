package unnamed;

import android.content.Context;

import java.util.Locale;

/** Display name and country code of a node. */
public final class ServerLabels {
    private ServerLabels() {
    }

    /** The node's name, or its id when the name is blank. */
    public static String label(ServerNode node, Context context) {
        return node.name != null && !node.name.trim().isEmpty() ? node.name : node.id;
    }

    /** The region's leading two-letter code in upper case ("sg-1" gives "SG"), else "". */
    public static String countryCode(ServerNode node) {
        String region = node.region != null ? node.region : "";
        String code = region.split("[-_ ]", 2)[0];
        return code.length() == 2 ? code.toUpperCase(Locale.ROOT) : "";
    }
}
