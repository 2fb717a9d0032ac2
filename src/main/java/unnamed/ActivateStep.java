/*
 * The success step after a remote config fetch, which stores the snapshot as the activated one.
 */
package unnamed;

/** Makes a fetched snapshot the active config. */
public final class ActivateStep implements SuccessStep {
    public final RemoteConfigClient client;

    public ActivateStep(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public final PendingTask thenOnSuccess(Object fetched) {
        // With no snapshot, the cache is left untouched and the result is FALSE. Otherwise the
        // snapshot is stored and the result is TRUE.
        if (fetched == null) {
            return TaskUtils.forResult(Boolean.FALSE);
        }
        client.activatedCache.put((ConfigSnapshot) fetched);
        return TaskUtils.forResult(Boolean.TRUE);
    }
}
