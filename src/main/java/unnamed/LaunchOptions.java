package unnamed;

/** Options a launch is made with. */
public final class LaunchOptions {
}
