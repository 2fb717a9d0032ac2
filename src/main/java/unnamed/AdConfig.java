package unnamed;

import org.json.JSONObject;

import java.util.List;

/** Banner overlay set-up: the banner sizes and the header/footer labels. */
public final class AdConfig {
    public final List sizes;
    public final JSONObject labels;

    public AdConfig(List sizes, JSONObject labels) {
        this.sizes = sizes;
        this.labels = labels;
    }
}
