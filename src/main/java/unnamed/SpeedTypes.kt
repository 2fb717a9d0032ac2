package unnamed

import kotlinx.coroutines.channels.SendChannel

/** Receives each progress report of a speed test. */
typealias ProgressReporter = suspend (SpeedProgress) -> kotlin.Unit

/** Where combined flows send their indexed values. */
typealias UpdateChannel = SendChannel<Any?>
