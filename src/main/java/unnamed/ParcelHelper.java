package unnamed;

/** Parcel constants: a written 1 marks a present parcelable. */
public final class ParcelHelper {
    public static final int flag = 1;
    public static final int MARKER = 1;
}
