package unnamed;

/** Marks a Java collection that Kotlin sees as read-only. */
public interface gw0 extends kotlin.jvm.internal.markers.KMappedMarker {
}
