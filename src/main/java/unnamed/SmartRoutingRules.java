package unnamed;

import java.util.List;

/** Validated direct-route prefixes from the bundled rules file; cached once loaded. */
public final class SmartRoutingRules {
    public static final RoutingRulesLoader loader = new RoutingRulesLoader();
    public static volatile SmartRoutingRules cached;
    public final String sourceDate;
    public final List prefixes;

    public SmartRoutingRules(String sourceDate, List prefixes) {
        this.sourceDate = sourceDate;
        this.prefixes = prefixes;
    }
}
