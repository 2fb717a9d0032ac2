package unnamed;

/** The extras of an owner that supplies none. */
public final class EmptyExtras extends ExtrasBundle {
    public static final EmptyExtras INSTANCE = new EmptyExtras();
}
