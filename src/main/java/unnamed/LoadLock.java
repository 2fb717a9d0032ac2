package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** Guards ad loading across threads. */
public final class LoadLock extends ReentrantLock {
}
