package unnamed;

/** A plain yes/no outcome. */
public final class Result {
    public final boolean value;

    public Result(boolean value) {
        this.value = value;
    }
}
