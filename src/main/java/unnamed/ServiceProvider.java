package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.math.BigInteger;

/**
 * Builds a different object per kind, reading its three providers as different types in each
 * branch, so each constructor must match its kind.
 */
public final class ServiceProvider implements lw5 {
    public final pw5 appContainer;
    public final u14 contextProvider;
    public final pw5 dependencyProvider;
    public final int kind;

    /**
     * The caller picks the kind, so the providers passed must fit the casts that kind makes in
     * d().
     */
    public ServiceProvider(pw5 appContainer, u14 contextProvider, pw5 dependencyProvider, int kind) {
        this.kind = kind;
        this.appContainer = appContainer;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Always kind 0, so d() reads dependencyProvider as an rv3.
     */
    public ServiceProvider(kw5 appContainer, rv3 dependencyProvider, u14 contextProvider) {
        this.kind = 0;
        this.appContainer = appContainer;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Always kind 3, so d() expects a PackageInfo from appContainer and reads dependencyProvider
     * as an hv3.
     */
    public ServiceProvider(u14 contextProvider, kw5 appContainer, hv3 dependencyProvider) {
        this.kind = 3;
        this.contextProvider = contextProvider;
        this.appContainer = appContainer;
        this.dependencyProvider = dependencyProvider;
    }



    public ej4 createSession() {
        fr3 sharedInstance = gr3.a;
        zh1.r(sharedInstance);
        return new ej4(sharedInstance, (y94) this.appContainer.d(), this.contextProvider.a(), (String) this.dependencyProvider.d(), 3);
    }

    public ej4 createWithContext() {
        // Reached for every kind above 3; appContainer must be a jv3 and dependencyProvider a qv3.
        Context context = ((jv3) this.appContainer).a();
        fr3 sharedInstance = gr3.a;
        zh1.r(sharedInstance);
        return new ej4(context, sharedInstance, this.contextProvider.a(), ((qv3) this.dependencyProvider).a());
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                g20 timeProvider = (g20) this.appContainer.d();
                cr3 requestBatch = ((rv3) this.dependencyProvider).d();
                String label = this.contextProvider.a().g;
                cz2 counter = requestBatch.u;
                String nextId;
                // Reading, incrementing and storing the id under one lock gives concurrent callers
                // distinct ids: if t holds 7, this call gets "7" and leaves 8.
                synchronized (counter) {
                    nextId = ((BigInteger) counter.t).toString();
                    counter.t = ((BigInteger) counter.t).add(BigInteger.ONE);
                    counter.u = nextId;
                }
                return new xq3(timeProvider, requestBatch, nextId, label);
            case 1:
                g20 timeProvider2 = (g20) this.appContainer.d();
                kp4 context2 = this.contextProvider.a();
                return new gj4(timeProvider2, context2, ((Long) this.dependencyProvider.d()).longValue());
            case 2:
                return createSession();
            case 3:
                fr3 sharedInstance = gr3.a;
                zh1.r(sharedInstance);
                return new ej4((Object) sharedInstance, this.contextProvider.a(), (Object) ((PackageInfo) this.appContainer.d()), (Object) ((hv3) this.dependencyProvider).d(), 5);

            default:
                return createWithContext();
        }
    }
}
