/*
 * Parses UTF-8 text line by line into ordered maps. A header chooses the map for later key = value
 * lines: [Interface] in any case reuses the one interface map, and each [Peer] appends a new map.
 * Blank and # lines are skipped. A key line before any header, or a line without '=', throws. So
 * does a result with no privatekey or no peer.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A wg-quick style config: the [Interface] values and one map per [Peer], keys in lower case. */
public final class WgConfig {
    public final Map<String, String> iface = new LinkedHashMap<>();
    public final List<Map<String, String>> peers = new ArrayList<>();

    public static WgConfig parse(InputStream stream) throws IOException {
        WgConfig config = new WgConfig();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        Map<String, String> section = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equalsIgnoreCase("[Interface]")) {
                section = config.iface;
            } else if (line.equalsIgnoreCase("[Peer]")) {
                section = new LinkedHashMap<>();
                config.peers.add(section);
            } else {
                int eq = line.indexOf('=');
                if (section == null || eq < 0) {
                    throw new IllegalArgumentException("INVALID_TUNNEL_CONFIG");
                }
                // Splits at the first '=', so values may contain '='. For example, "PrivateKey =
                // abc=" stores privatekey as "abc=". A repeated key keeps its last value.
                section.put(line.substring(0, eq).trim().toLowerCase(), line.substring(eq + 1).trim());
            }
        }
        if (config.iface.get("privatekey") == null || config.peers.isEmpty()) {
            throw new IllegalArgumentException("INVALID_TUNNEL_CONFIG");
        }
        return config;
    }
}
