package unnamed;

/** The single "no value" result. */
public enum UnitValue {
    INSTANCE;

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
