package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Makes an owner's value; the static create builds a map from an owner's entries. */
public interface EntryFactory {
    Object create();

    static Map<Object, Object> create(Owner owner, Entry[] entries) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Entry entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
