package unnamed;

import kotlin.jvm.functions.Function1;

/** The values of source, each passed through transformer: MappedSequence under the name its callers use. */
public final class ResolverTask extends MappedSequence {
    public ResolverTask(Object source, Function1 transformer) {
        super(source, transformer);
    }
}
