/*
 * Fans three kinds of signal requests out to a set of SignalCollector objects. Each call fills one
 * fresh HashMap and returns it. Collectors run in the set's iteration order, so a later collector
 * writing the same key overwrites an earlier one.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class AdSignalCollector {
    public final Set collectors;
    public final SourceInfo sourceInfo;

    public AdSignalCollector(SourceInfo sourceInfo, Set collectors) {
        this.collectors = collectors;
        this.sourceInfo = sourceInfo;
    }

    public final HashMap collectMetadata() {
        HashMap map = new HashMap();
        Iterator it = this.collectors.iterator();
        while (it.hasNext()) {
            ((SignalCollector) it.next()).putMetadata(map);
        }
        return map;
    }

    /**
     * Every collector receives the same context and view together with the shared map.
     */
    public final HashMap collectForView(Context context, View view) {
        HashMap map = new HashMap();
        Iterator it = this.collectors.iterator();
        while (it.hasNext()) {
            ((SignalCollector) it.next()).putViewSignals(map, context, view);
        }
        return map;
    }

    public final HashMap collectExtras() {
        HashMap map = new HashMap();
        Iterator it = this.collectors.iterator();
        while (it.hasNext()) {
            ((SignalCollector) it.next()).putExtras(map);
        }
        return map;
    }
}
