package unnamed;

/** The single "no value" result. */
public final class k42 {
    public static final k42 a = new k42();

    private k42() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
