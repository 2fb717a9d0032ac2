package unnamed;

/** Receives a pair of flags from a finished check. */
public interface FlagPairReceiver {
    void onFlags(boolean first, boolean second);
}
