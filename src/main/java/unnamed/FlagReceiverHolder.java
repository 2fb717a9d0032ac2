package unnamed;

/** A source whose receiver v gets the flags of a finished check. */
public final class FlagReceiverHolder {
    public final Object receiver;

    public FlagReceiverHolder(FlagPairReceiver receiver) {
        this.receiver = receiver;
    }
}
