package unnamed;

/** Source of random ids (DispatchingTask kind 9 makes each one). */
public final class IdGenerator {
}
