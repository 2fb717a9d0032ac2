package unnamed;

import android.content.Context;

import com.google.android.material.chip.Chip;

/**
 * One checkable issue in the feedback form.
 */
public final class IssueChip extends Chip {
    public IssueChip(Context context) {
        super(context);
    }
}
