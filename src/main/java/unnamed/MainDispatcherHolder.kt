package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher; immediate runs at once when already on the main thread. */
class MainDispatcherHolder private constructor() {
    @JvmField val immediate: CoroutineDispatcher = Dispatchers.Main.immediate

    companion object {
        @JvmField val dispatcher = MainDispatcherHolder()
    }
}
