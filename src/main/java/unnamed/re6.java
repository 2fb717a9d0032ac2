package unnamed;

/** The ad service's shared helpers. */
public final class re6 {
    public static final re6 C = new re6();
    public final bd6 c = new bd6();

    private re6() {
    }
}
