/*
 * Rebuilds FlagOverrides from a parcel laid out as an object header and then tagged fields. It
 * keeps only field 2 and skips every other field by its recorded size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/** Reads FlagOverrides back from what ParcelWriter wrote; field 2 is the list. */
public final class ParcelCreator implements Parcelable.Creator<FlagOverrides> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public FlagOverrides createFromParcel(Parcel parcel) {
        // Skips the object header word; only the size after it is used.
        parcel.readInt();
        // end is the absolute position where the object's body stops: its size plus the position
        // where the body starts.
        int end = parcel.readInt() + parcel.dataPosition();
        ArrayList list = new ArrayList();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = parcel.readInt() + parcel.dataPosition();
            // The low 16 bits of a field header hold the field id.
            if ((header & 0xFFFF) == 2) {
                list = parcel.readArrayList(FlagOverride.class.getClassLoader());
            }
            // Jumps to the field's end whether or not it was read, so unknown fields are skipped.
            parcel.setDataPosition(fieldEnd);
        }
        return new FlagOverrides(list);
    }

    @Override
    public FlagOverrides[] newArray(int size) {
        return new FlagOverrides[size];
    }
}
