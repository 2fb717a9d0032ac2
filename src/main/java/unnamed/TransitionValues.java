/*
 * Holds the values captured for one view under string keys, with a list of transitions aimed at
 * it; equals, hashCode and toString all work from the view and that value map.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Equality needs the same view instance by identity and equal value maps. List targetedTransitions is ignored by
 * equals and hashCode.
 */
public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues other = (TransitionValues) obj;
        return this.view == other.view && this.values.equals(other.values);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Matches equals: equal value maps give equal map hashes, and the same view instance
        // always gives the same view hash.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        String header = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        // No newline follows "values:", so the first entry prints on that line, e.g. "values:
        // alpha: 1", and each later entry on its own line.
        String result = (header + "    view = " + this.view + "\n").concat("    values:");
        HashMap hashMap = this.values;
        for (String key : (Set<String>) hashMap.keySet()) {
            result = result + "    " + key + ": " + hashMap.get(key) + "\n";
        }
        return result;
    }
}
