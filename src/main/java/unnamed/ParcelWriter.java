/*
 * Writes size-prefixed blocks. beginObjectHeader reserves a size slot, the caller writes the body,
 * and finishObjectHeader fills in the body's byte count.
 */
package unnamed;

import android.os.Parcel;
import java.util.List;

/** Writes objects as a header (0xFFFF0000 | id, size) followed by their fields. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder size; the returned position is where the body starts.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the size slot, the int written just before the body.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeList(Parcel parcel, int id, List list) {
        int start = beginObjectHeader(parcel, id);
        parcel.writeList(list);
        finishObjectHeader(parcel, start);
    }
}
