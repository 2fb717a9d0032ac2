/*
 * A TextWatcher that does nothing before or during a change. After every change it asks the
 * activity to recompute whether submitting is allowed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.briverix.jellyvpn.page.setting.FeedbackActivity;

/**
 * Re-checks the submit button after each edit of the description.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final FeedbackActivity activity;
    public final int kind;

    public TextChangeWatcher(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged fires once the Editable holds the new text, so updateSubmitState sees
        // the final contents.
        activity.updateSubmitState();
    }
}
