/*
 * A fixed-size list view over an AdSlot array.
 */
package unnamed;

import java.util.AbstractList;

/** The AdSlot constants as a read-only list. */
public final class SlotEntries extends AbstractList<AdSlot> {
    /**
     * The array is not copied, so changes to it show through the list. add and set are not
     * overridden and throw UnsupportedOperationException.
     */
    private final AdSlot[] slots;

    public SlotEntries(AdSlot[] slots) {
        this.slots = slots;
    }

    @Override
    public AdSlot get(int index) {
        return slots[index];
    }

    @Override
    public int size() {
        return slots.length;
    }
}
