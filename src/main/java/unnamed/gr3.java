package unnamed;

public final class gr3 {
    public static final fr3 a = new fr3();
}
