package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Map;

/** Writes its ad signals into a shared map. */
public interface SignalCollector {
    void putMetadata(Map map);

    void putViewSignals(Map map, Context context, View view);

    void putExtras(Map map);
}
