package unnamed;

/** Where transition items come from. */
public interface TransitionItemSource {
}
