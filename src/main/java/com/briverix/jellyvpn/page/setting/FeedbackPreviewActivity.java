/*
 * Shows one image, taken from the launching intent's data URI, in a full-screen preview. The enter
 * transition is postponed at the start, and the image is loaded as a Bitmap through Glide into an
 * ImageTouchView. Back presses and a missing URI both end through finishWithTransition. That
 * method either plays the shared-element exit or releases the postponed transition and finishes
 * plainly, depending on useSharedElementExit.
 */
package com.briverix.jellyvpn.page.setting;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.bumptech.glide.Glide;
import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.view.ImageTouchView;

import unnamed.ActivityFeedbackPreviewBinding;
import unnamed.BarStyle;
import unnamed.BindingActivity;
import unnamed.DataBindingUtil;
import unnamed.GlideRequestBuilder;
import unnamed.GlideRequests;
import unnamed.DarkModeDetector;
import unnamed.DispatchingTask;
import unnamed.EdgeToEdgeHelper;
import unnamed.LocalizedActivity;
import unnamed.PreviewClickListener;
import unnamed.PreviewImageTarget;
import unnamed.ViewBindingBase;

public final class FeedbackPreviewActivity extends BindingActivity {
    /**
     * When true, finishWithTransition uses finishAfterTransition so the shared-element return
     * animation plays. When false, it calls finish directly.
     */
    public boolean useSharedElementExit;

    /**
     * Reports false because initContent here calls setContentView and builds the binding itself.
     */
    @Override
    public final boolean usesDefaultContentSetup() {
        return false;
    }

    @Override
    public final void initContent(Bundle bundle) {
        // Holds the window's enter transition until startPostponedEnterTransition is called. The
        // non-shared exit path calls it, so the window is never left waiting.
        postponeEnterTransition();
        setContentView(layoutId);
        // The layout was set with setContentView, so the binding is made from the views already
        // added under android.R.id.content, starting at child index 0.
        ViewBindingBase contentBinding = DataBindingUtil.bindToAddedViews(ViewGroup.class.cast(getWindow().getDecorView().findViewById(android.R.id.content)), 0, layoutId);
        // Stored before the getBinding() casts below, which all read this field.
        binding = contentBinding;
        EdgeToEdgeHelper.enable(this, new BarStyle(0, 0, 2, DarkModeDetector.INSTANCE), new BarStyle(0, 0, 2, DarkModeDetector.INSTANCE));
        FrameLayout frameLayout = ((ActivityFeedbackPreviewBinding) getBinding()).container;
        LocalizedActivity.setInsetsListener(frameLayout, true);
        ((ActivityFeedbackPreviewBinding) getBinding()).previewImage.setTransitionName(getIntent().getStringExtra("feedback_preview_transition_name"));
        ((ActivityFeedbackPreviewBinding) getBinding()).closeButton.setOnClickListener(new PreviewClickListener(this, 0));
        ((ActivityFeedbackPreviewBinding) getBinding()).previewImage.setOnClickListener(new PreviewClickListener(this, 1));
        ((ActivityFeedbackPreviewBinding) getBinding()).previewImage.setOnExit(new DispatchingTask(2, this));
        // With no URI there is nothing to load, so the activity leaves at once through the same
        // exit path as a back press.
        Uri data = getIntent().getData();
        if (data == null) {
            finishWithTransition();
            return;
        }
        GlideRequests requestManager = Glide.get(this).requestManagerRetriever.get(this);
        // Builds a Glide request typed to Bitmap with BITMAP_OPTIONS applied, loading the intent
        // URI.
        GlideRequestBuilder requestBuilder = new GlideRequestBuilder(requestManager.glide, requestManager, Bitmap.class, requestManager.context).apply(GlideRequests.BITMAP_OPTIONS).load(data);
        ImageTouchView previewImage = ((ActivityFeedbackPreviewBinding) getBinding()).previewImage;
        requestBuilder.into(new PreviewImageTarget(this, previewImage), requestBuilder);
    }
    
    @Override
    public final boolean handleBackPress() {
        // Always consumes the back press by returning true after starting the exit.
        finishWithTransition();
        return true;
    }
    
    public final void finishWithTransition() {
        if (useSharedElementExit) {
            finishAfterTransition();
        } else {
            // Releases the transition postponed in initContent before finishing, so a plain finish
            // does not wait on it.
            startPostponedEnterTransition();
            finish();
        }
    }
    
    public FeedbackPreviewActivity() {
        super(R.layout.activity_feedback_preview);
    }
    
    public static final int defaultIndex = 0;
}
