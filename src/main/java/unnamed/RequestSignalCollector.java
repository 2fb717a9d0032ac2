package unnamed;

import android.content.Context;
import android.view.View;
import java.util.HashMap;

/** Adds collected signals to a map at three points of a request. */
public interface RequestSignalCollector {
    void b(HashMap map);

    void c(HashMap map);

    void putViewSignals(HashMap map, Context context, View view);
}
