package unnamed;

import java.util.Map;

/** Scheduling settings: a clock with a policy per priority, or a preset kind. */
public final class Scheduler {
    public final int kind;
    public final Clock clock;
    public final Map<Priority, Policy> policies;

    public Scheduler(int kind) {
        this.kind = kind;
        this.clock = null;
        this.policies = null;
    }

    public Scheduler(Clock clock, Map<Priority, Policy> policies) {
        this.kind = 0;
        this.clock = clock;
        this.policies = policies;
    }
}
