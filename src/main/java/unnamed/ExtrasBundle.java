package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Extra values handed to a view-model factory. */
public class ExtrasBundle {
    public final Map values = new HashMap();
}
