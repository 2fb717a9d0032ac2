package unnamed;

/**
 * The animation shown when a loaded image appears.
 */
public final class TransitionOptions {
    public AnimationFactory transitionFactory;
}
