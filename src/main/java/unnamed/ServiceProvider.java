/*
 * Builds one of several request or session objects each time get() is called, choosing the branch
 * by kind. Every branch reads all three injected providers, but their runtime types differ per
 * kind. Each branch casts them, so a mismatch fails with ClassCastException at get() rather than
 * at construction. Kind 0 also hands out a fresh id from a counter shared with the batch it reads.
 * Kinds 2 and 3 and the default branch start from the shared instance, which is checked for null
 * first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.math.BigInteger;

public final class ServiceProvider implements BindingFactory {
    public final InstanceProvider appContainer;
    public final RequestContextProvider contextProvider;
    public final InstanceProvider dependencyProvider;
    public final int kind;

    /**
     * The caller picks the kind, so the providers passed must fit the casts that kind makes in
     * get().
     */
    public ServiceProvider(InstanceProvider appContainer, RequestContextProvider contextProvider, InstanceProvider dependencyProvider, int kind) {
        this.kind = kind;
        this.appContainer = appContainer;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Always kind 0, so get() reads dependencyProvider as a RequestBatchProvider.
     */
    public ServiceProvider(InstanceFactory appContainer, RequestBatchProvider dependencyProvider, RequestContextProvider contextProvider) {
        this.kind = 0;
        this.appContainer = appContainer;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Always kind 3, so get() expects a PackageInfo from appContainer and reads dependencyProvider
     * as a SessionExtraProvider.
     */
    public ServiceProvider(RequestContextProvider contextProvider, InstanceFactory appContainer, SessionExtraProvider dependencyProvider) {
        this.kind = 3;
        this.contextProvider = contextProvider;
        this.appContainer = appContainer;
        this.dependencyProvider = dependencyProvider;
    }



    /**
     * Used for kind 2: it casts appContainer's value to ContainerSessionPart and
     * dependencyProvider's value to String, and passes the trailing 3 through unchanged.
     */
    public SessionParts createSession() {
        SharedSessionPart sharedInstance = SharedInstanceHolder.INSTANCE;
        ProvidesPreconditions.checkNotNullFromProvides(sharedInstance);
        return new SessionParts(sharedInstance, (ContainerSessionPart) this.appContainer.get(), this.contextProvider.get(), (String) this.dependencyProvider.get(), 3);
    }

    public SessionParts createWithContext() {
        // Reached for every kind above 3; appContainer must be a ContextProvider and dependencyProvider a ContextSessionExtraProvider.
        Context context = ((ContextProvider) this.appContainer).getContext();
        SharedSessionPart sharedInstance = SharedInstanceHolder.INSTANCE;
        ProvidesPreconditions.checkNotNullFromProvides(sharedInstance);
        return new SessionParts(context, sharedInstance, this.contextProvider.get(), ((ContextSessionExtraProvider) this.dependencyProvider).getExtra());
    }

    /**
     * Each call creates a new object; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                TimeSource timeProvider = (TimeSource) this.appContainer.get();
                RequestIdSource requestBatch = ((RequestBatchProvider) this.dependencyProvider).get();
                String label = this.contextProvider.get().label;
                // The counter belongs to the batch, so every ServiceProvider sharing that batch
                // draws from the same sequence, and lastId records the id just handed out.
                RequestIdCounter counter = requestBatch.idCounter;
                String nextId;
                // Reading, incrementing and storing the id under one lock gives concurrent callers
                // distinct ids: if nextId holds 7, this call gets "7" and leaves 8.
                synchronized (counter) {
                    nextId = ((BigInteger) counter.nextId).toString();
                    counter.nextId = ((BigInteger) counter.nextId).add(BigInteger.ONE);
                    counter.lastId = nextId;
                }
                return new BatchedRequest(timeProvider, requestBatch, nextId, label);
            case 1:
                // Kind 1 expects dependencyProvider to yield a Long; unboxing a null value would
                // throw NullPointerException.
                TimeSource timeProvider2 = (TimeSource) this.appContainer.get();
                RequestContext context2 = this.contextProvider.get();
                return new RequestContextEntry(timeProvider2, context2, ((Long) this.dependencyProvider.get()).longValue());
            case 2:
                return createSession();
            case 3:
                // Kind 3 builds SessionParts inline, with its own argument order and a trailing 5
                // in place of the 3 that createSession passes.
                SharedSessionPart sharedInstance = SharedInstanceHolder.INSTANCE;
                ProvidesPreconditions.checkNotNullFromProvides(sharedInstance);
                return new SessionParts((Object) sharedInstance, this.contextProvider.get(), (Object) ((PackageInfo) this.appContainer.get()), (Object) ((SessionExtraProvider) this.dependencyProvider).get(), 5);

            // Any kind outside 0 to 3, negative values included, lands here.
            default:
                return createWithContext();
        }
    }
}
