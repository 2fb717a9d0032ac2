package unnamed;

/** Enqueues a chain after its parents; true when something new was enqueued. */
public final class ChainRunner {
    public static boolean run(WorkChain chain) {
        boolean changed = false;
        for (Object parent : chain.parents) {
            changed |= run((WorkChain) parent);
        }
        if (!chain.enqueued) {
            chain.enqueued = true;
            changed = true;
        }
        return changed;
    }
}
