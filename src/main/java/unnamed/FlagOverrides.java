/*
 * A parcelable wrapper around a list of FlagOverride items. Equality compares the lists, and
 * toString joins each item's own appendTo output with commas, for example FlagOverrides(a, b).
 * writeToParcel writes the list as field 2 between a begin and finish object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlagOverrides extends ParcelableBase {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new ParcelCreator(22);
    public final List overrides;

    public FlagOverrides(ArrayList overrides) {
        this.overrides = overrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverrides)) {
            return false;
        }
        return this.overrides.equals(((FlagOverrides) obj).overrides);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        Iterator it = this.overrides.iterator();
        // The first flag suppresses the separator before the first item; an empty list prints
        // FlagOverrides().
        boolean first = true;
        while (it.hasNext()) {
            FlagOverride flagOverride = (FlagOverride) it.next();
            if (!first) {
                sb.append(", ");
            }
            flagOverride.appendTo(sb);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is handed back to finishObjectHeader to close the same object.
        int y = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeList(parcel, 2, this.overrides);
        ParcelWriter.finishObjectHeader(parcel, y);
    }
}
