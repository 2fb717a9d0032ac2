package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** A chain of work: its ids, the chains it waits for and whether it was enqueued. */
public final class WorkChain {
    public final WorkManagerState manager;
    public final List ids;
    public final List parents;
    public boolean enqueued;

    public WorkChain(WorkManagerState manager, List ids, List parents) {
        this.manager = manager;
        this.ids = ids;
        this.parents = parents != null ? parents : new ArrayList();
    }

    /** Ids of every chain this one waits for, directly or through its parents. */
    public static HashSet prerequisiteIds(WorkChain chain) {
        HashSet result = new HashSet();
        for (Object parent : chain.parents) {
            WorkChain parentChain = (WorkChain) parent;
            result.addAll(parentChain.ids);
            result.addAll(prerequisiteIds(parentChain));
        }
        return result;
    }
}
