/*
 * Looks up a JSON adapter for a type, its qualifiers and a field name.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Set;

public interface AdapterProvider {
    BaseJsonAdapter getAdapter(Type type, Set qualifiers, String fieldName);
}
