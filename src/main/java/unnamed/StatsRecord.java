/*
 * A holder for one mutable int counter, evicted, which starts at zero.
 */
package unnamed;

public final class StatsRecord {
    public int evicted;
}
