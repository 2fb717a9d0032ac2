package unnamed;

/** A coroutine scope, the kotlinx one under the project's name. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
