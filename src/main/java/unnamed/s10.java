package unnamed;

/** A producer whose lazily made resource j is closed when it completes; h takes its final state. */
public final class s10 {
    public interface State {
        void y(Object state);
    }

    public final State h;
    public final vy1 j;

    public s10(State h, vy1 j) {
        this.h = h;
        this.j = j;
    }
}
