package unnamed;

/** A suspended computation's continuation; the Kotlin one under the project's name. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
