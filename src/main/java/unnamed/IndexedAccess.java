package unnamed;

/** Marks a Java list that Kotlin sees as mutable. */
public interface IndexedAccess extends kotlin.jvm.internal.markers.KMutableList {
}
