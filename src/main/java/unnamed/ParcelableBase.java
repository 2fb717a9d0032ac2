package unnamed;

import android.os.Parcelable;

/** Base of the safe-parcelable value classes. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
