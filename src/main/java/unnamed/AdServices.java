/*
 * A process-wide singleton, made at class load, that holds one ObserverRegistry.
 */
package unnamed;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final ObserverRegistry observerRegistry = new ObserverRegistry();
}
