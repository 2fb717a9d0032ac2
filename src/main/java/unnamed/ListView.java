/*
 * List with random access whose at method returns another ListView.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ListView extends List, RandomAccess {
   ListView at(int i);
}
