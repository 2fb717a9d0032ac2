/*
 * Makes a mediation adapter holder by name from placement settings JSON.
 */
package unnamed;

import org.json.JSONObject;

public interface AdapterSource {
    AdapterHolder createAdapter(String adapterName, JSONObject placementSettings);
}
