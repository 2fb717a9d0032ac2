package unnamed;

import java.math.BigInteger;

/** Id counter: t holds the next id, u the last one handed out. */
public final class cz2 {
    public Object t = BigInteger.ZERO;
    public Object u;
}
