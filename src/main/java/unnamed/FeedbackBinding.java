/*
 * Holds the feedback form's views: the screenshot pick and add buttons, the issue chip group, the
 * description input, the screenshot container and the submit button. The root view goes to
 * ViewBindingBase together with null and 0.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

/**
 * Views of the feedback form.
 */
public abstract class FeedbackBinding extends ViewBindingBase {
    public final View pickScreenshotButton;
    public final ChipGroup issueChips;
    public final EditText descriptionInput;
    public final LinearLayout screenshotContainer;
    public final View addScreenshotButton;
    public final TextView submitButton;

    public FeedbackBinding(View root, View pickScreenshotButton, ChipGroup issueChips, EditText descriptionInput,
            LinearLayout screenshotContainer, View addScreenshotButton, TextView submitButton) {
        // The base class is given null and 0 with the root; the fields below are then set once and
        // never reassigned.
        super(null, root, 0);
        this.pickScreenshotButton = pickScreenshotButton;
        this.issueChips = issueChips;
        this.descriptionInput = descriptionInput;
        this.screenshotContainer = screenshotContainer;
        this.addScreenshotButton = addScreenshotButton;
        this.submitButton = submitButton;
    }
}
