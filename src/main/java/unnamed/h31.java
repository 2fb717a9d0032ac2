package unnamed;

/** Where transition items come from. */
public interface h31 {
}
