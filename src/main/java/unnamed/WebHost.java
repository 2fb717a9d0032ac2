package unnamed;

/** The host of an in-app web form. */
public interface WebHost {
}
