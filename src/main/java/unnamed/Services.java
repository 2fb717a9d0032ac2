package unnamed;

/** Shared services: the launcher and the clock. */
public final class Services {
    public static final Services INSTANCE = new Services();
    public static final Services instance = INSTANCE;
    public final Launcher launcher = new Launcher();
    public final Clock clock = new CompatHelper();
}
