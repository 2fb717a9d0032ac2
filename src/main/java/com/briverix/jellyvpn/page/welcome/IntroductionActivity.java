/*
 * Shows the introduction screen and binds the layout that setContentView inflated. The accept
 * button's text and the privacy link's visibility depend on whether the notice is being shown
 * again after a privacy version was already accepted. Each clickable view gets a ClickAction built
 * with this activity and its own index.
 */
package com.briverix.jellyvpn.page.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;


import com.briverix.jellyvpn.R;

import unnamed.ViewBindingBase;
import unnamed.BindingInflater;
import unnamed.ClickAction;
import unnamed.ActivityIntroductionBinding;
import unnamed.LocalizedActivity;
import unnamed.PostedAction;

public final class IntroductionActivity extends LocalizedActivity {
    /**
     * True only when the intent extra "review_notice" is true and the "privacy_notice" preferences
     * hold an accepted_version of at least 1. A missing extra or key falls back to false or 0, so
     * a first launch gives false.
     */
    public final boolean getIsReviewNotice() {
        return getIntent().getBooleanExtra("review_notice", false)
                && getSharedPreferences("privacy_notice", Context.MODE_PRIVATE)
                .getInt("accepted_version", 0) >= 1;
    }

    @Override
    public final void initContent(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_introduction);
        // Bind the views that setContentView added to the content frame
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        ViewBindingBase inflated = BindingInflater.bindToAddedViews(content, 0, R.layout.activity_introduction);
        binding = inflated;
        LocalizedActivity.setInsetsListener(((ActivityIntroductionBinding) getBinding()).rootView, true);

        // The PostedAction is queued on the container only for a fresh start. After recreation
        // from saved state it is skipped, so it runs once per new instance, later on the UI thread
        // rather than inside this call.
        if (savedInstanceState == null) {
            ((ActivityIntroductionBinding) getBinding()).contentContainer.post(new PostedAction(9, this));
        }

        ((ActivityIntroductionBinding) getBinding()).skipButton.setOnClickListener(new ClickAction(this, 0));

        ((ActivityIntroductionBinding) getBinding()).learnMoreButton.setOnClickListener(new ClickAction(this, 1));

        ((ActivityIntroductionBinding) getBinding()).acceptButton.setText(getIsReviewNotice() ? R.string.intro_review_done : R.string.intro_accept);
        ((ActivityIntroductionBinding) getBinding()).privacyLink.setVisibility(getIsReviewNotice() ? View.GONE : View.VISIBLE);

        ((ActivityIntroductionBinding) getBinding()).acceptButton.setOnClickListener(new ClickAction(this, 2));

        ((ActivityIntroductionBinding) getBinding()).privacyLink.setOnClickListener(new ClickAction(this, 3));
    }

    @Override
    public final boolean shouldAttachKeyboardHider() {
        return false;
    }
}
