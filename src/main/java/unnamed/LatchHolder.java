package unnamed;

import java.util.concurrent.CountDownLatch;

/** Holds a one-shot latch that waiters block on until it is released. */
public final class LatchHolder {
    public final CountDownLatch latch = new CountDownLatch(1);
}
