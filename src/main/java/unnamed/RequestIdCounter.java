package unnamed;

import java.math.BigInteger;

/** Id counter: nextId holds the next id, lastId the last one handed out. */
public final class RequestIdCounter {
    public Object nextId = BigInteger.ZERO;
    public Object lastId;
}
