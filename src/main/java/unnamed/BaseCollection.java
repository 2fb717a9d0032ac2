/*
 * Abstract base that marks a raw Collection implementation as a Kotlin read-only mapped
 * collection.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class BaseCollection implements Collection, KMappedMarker {
}
