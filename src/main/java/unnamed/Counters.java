package unnamed;

/** A count with the stats record it belongs to. */
public final class Counters {
    public int count;
    public final Object target = new StatsRecord();

    public Counters(int kind) {
    }
}
