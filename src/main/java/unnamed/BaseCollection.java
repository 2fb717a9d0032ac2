package unnamed;

import java.util.Collection;

/**
 * No Collection methods are implemented here, so subclasses supply all of them.
 */
public abstract class BaseCollection implements Collection, gw0 {
}
