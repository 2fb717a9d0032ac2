package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Codecs by name. */
public final class CodecRegistry {
    public final Map<String, Object> codecs = new HashMap<>();
}
