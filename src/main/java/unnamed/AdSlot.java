package unnamed;

import java.util.Collections;
import java.util.List;

/** Ad placements: the label matches an adPlace of adConfig.json; types are the ads it accepts. */
public enum AdSlot {
    Reward("reward", Collections.singletonList(AdType.REWARD)),
    NavSmall("nav_small", Collections.singletonList(AdType.NATIVE)),
    NavBig("nav_big", Collections.singletonList(AdType.NATIVE));

    public static final SlotEntries entries = new SlotEntries(values());
    public final String label;
    public final List types;

    AdSlot(String label, List types) {
        this.label = label;
        this.types = types;
    }
}
