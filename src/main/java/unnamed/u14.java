package unnamed;

/** Supplies the request context. */
public interface u14 {
    kp4 a();
}
