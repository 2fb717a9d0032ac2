package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Equality needs the same view instance by identity and equal value maps. List c is ignored by
 * equals and hashCode.
 */
public final class v22 {
    public final HashMap a = new HashMap();
    public final ArrayList c = new ArrayList();
    public final View b;

    public v22(View view) {
        this.b = view;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof v22)) {
            return false;
        }
        v22 other = (v22) obj;
        return this.b == other.b && this.a.equals(other.a);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // This hashes the same fields equals compares. A null view makes it throw
        // NullPointerException.
        return this.a.hashCode() + (this.b.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        String header = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String result = (header + "    view = " + this.b + "\n").concat("    values:");
        HashMap hashMap = this.a;
        for (String key : (Set<String>) hashMap.keySet()) {
            result = result + "    " + key + ": " + hashMap.get(key) + "\n";
        }
        return result;
    }
}
