package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 completes a LazyResourceProducer, kind 1 cancels a CancellableFuture, and any other kind builds a SourceFolderPair from a folder.
 */
public final class ChainedAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ChainedAction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) value;
                LazyResourceProducer owner = (LazyResourceProducer) this.target;
                SynchronizedLazy lazyResource = owner.lazyResource;
                // A null value means completion without an error, so only a real error reaches
                // owner.stateSink.
                if (error != null) {
                    owner.stateSink.accept(new CompletedWithError(error));
                }
                // getValue() is only called once hasValue() reports true.
                if (lazyResource.hasValue()) {
                    ((UncheckedCloseable) lazyResource.getValue()).close();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                ((CancellableFuture) this.target).cancel(false);
                return kotlin.Unit.INSTANCE;
            default:
                File contentFolder = (File) value;
                SourceHolder source = (SourceHolder) this.target;
                return new SourceFolderPair(source.source, contentFolder);
        }
    }
}
