/*
 * Collects a feedback report made of issue chips, a description and up to four screenshot URIs.
 * The constructor registers result launchers that use ScreenshotResultCallback handlers, and
 * initContent builds the chips and thumbnails and wires the buttons. screenshots holds the picked
 * URIs. addScreenshots adds to it, refreshScreenshotViews redraws every thumbnail from it, and
 * onSaveInstanceState writes it and the checked chips to the bundle that initContent reads back.
 * updateSubmitState enables submit only for a description of at least six characters.
 */
package com.briverix.jellyvpn.page.setting;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.bumptech.glide.Glide;
import com.briverix.jellyvpn.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AnimationFactory;
import unnamed.BindingActivity;
import unnamed.CenterCrop;
import unnamed.CenterInside;
import unnamed.CollectionExt;
import unnamed.Collections2;
import unnamed.ColorCompat;
import unnamed.DataBindingUtil;
import unnamed.DownsampleStrategy;
import unnamed.EmptyLists;
import unnamed.ErrorLogger;
import unnamed.ExceptionUtil;
import unnamed.FeedbackBinding;
import unnamed.FeedbackSubmitClickListener;
import unnamed.FitCenter;
import unnamed.GlideRequestBuilder;
import unnamed.GlideRequests;
import unnamed.ImageTarget;
import unnamed.InsetsCompat;
import unnamed.IntProgression;
import unnamed.IntProgressionIterator;
import unnamed.IntRange;
import unnamed.IssueChip;
import unnamed.IssueContract;
import unnamed.ItemScreenshotBinding;
import unnamed.Lists;
import unnamed.MapUtils;
import unnamed.PickImageContract;
import unnamed.RequestOptions;
import unnamed.ResultLauncher;
import unnamed.ScreenshotResultCallback;
import unnamed.SafeViewDelegate;
import unnamed.ScreenshotClickListener;
import unnamed.TextChangeWatcher;
import unnamed.TextUtils2;
import unnamed.ThreadUtil;
import unnamed.TransitionOptions;
import unnamed.ViewBindingBase;

public final class FeedbackActivity extends BindingActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Picked URIs in the order they were added. addScreenshots caps them at four and skips URIs
     * already present, and a restore keeps only the last four.
     */
    public final ArrayList<Uri> screenshots = new ArrayList<>();
    /**
     * String resource ids of the issue labels. Each id also becomes its chip's view id, which is
     * what gets saved and restored as the checked issues.
     */
    public final List<Integer> issueChipIds = Lists.listOf(new Integer[]{R.string.ui_feedback_feature, R.string.ui_feedback_display, R.string.ui_feedback_settings, R.string.ui_feedback_slow, R.string.ui_feedback_crashes, R.string.ui_feedback_other});
    /**
     * One launcher for each value 2, 3 and 4, keyed by that boxed Integer and built from an
     * IssueContract of the same value.
     */
    public final LinkedHashMap issueChipLazies;
    public final ResultLauncher screenshotPicker;

    static {
        DEFAULT_VALUE = 0;
    }

    public FeedbackActivity() {
        super(R.layout.activity_feedback);
        // IntRange(2, 4, 1) covers 2, 3 and 4, so three launchers are registered.
        IntProgression counts = new IntRange(2, 4, 1);
        int capacity = MapUtils.mapCapacity(Collections2.sizeOrDefault(counts, 10));
        // The map capacity is never below 16.
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator iterator = counts.iterator();
        while (true) {
            IntProgressionIterator progressionIterator = (IntProgressionIterator) iterator;
            if (!progressionIterator.hasMore) {
                break;
            }
            Object count = progressionIterator.next();
            int intValue = ((Number) count).intValue();
            IssueContract contract = new IssueContract(intValue);
            map.put(count, registerForResult(new ScreenshotResultCallback(this, 0), contract));
        }
        issueChipLazies = map;
        PickImageContract pickContract = new PickImageContract(0);
        // The picker launcher uses the same ScreenshotResultCallback class, with index 1 instead
        // of 0.
        screenshotPicker = registerForResult(new ScreenshotResultCallback(this, 1), pickContract);
    }

    @Override
    public final void initContent(Bundle savedInstanceState) {
        // Sets the layout and binds the added views here instead of calling super.initContent, so
        // binding is ready before any getBinding call below.
        int layout = layoutId;
        setContentView(layout);
        ViewBindingBase holder = DataBindingUtil.bindToAddedViews((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layout);
        binding = holder;
        View root = ((FeedbackBinding) getBinding()).root;
        ErrorLogger insetsListener = new ErrorLogger(29);
        // Installs a window-insets listener on the root and then asks for insets to be applied to
        // it.
        SafeViewDelegate.setOnApplyWindowInsetsListener(root, insetsListener);
        InsetsCompat.request(((FeedbackBinding) getBinding()).root);
        // A fresh start has no bundle, so no chip starts checked.
        List checkedIssueIds = savedInstanceState != null ? savedInstanceState.getIntegerArrayList("feedback_issues") : null;
        List emptyList = EmptyLists.INSTANCE;
        if (checkedIssueIds == null) {
            checkedIssueIds = emptyList;
        }
        for (Object element : this.issueChipIds) {
            int chipId = ((Number) element).intValue();
            ViewGroup issueChips = ((FeedbackBinding) getBinding()).issueChips;
            IssueChip chipIssue = new IssueChip(this);
            chipIssue.setId(chipId);
            // setText gets a resource id here, so the chip shows that string's text.
            chipIssue.setText(chipId);
            chipIssue.setCheckable(true);
            chipIssue.setCheckedIconVisible(false);
            chipIssue.setChipBackgroundColor(ColorCompat.getColor(this, R.color.feedback_chip_background));
            chipIssue.setTextColor(ColorCompat.getColor(this, R.color.feedback_chip_text));
            chipIssue.setChipStrokeWidth(0.0f);
            // Checks a chip again when its id, the same string resource id, is in the saved list.
            chipIssue.setChecked(checkedIssueIds.contains(chipId));
            issueChips.addView(chipIssue);
        }
        List savedScreenshots = savedInstanceState != null ? savedInstanceState.getStringArrayList("feedback_screenshots") : null;
        // Keeps only the last four saved URIs, matching the cap in addScreenshots.
        Iterable lastScreenshots = CollectionExt.takeLast(4, savedScreenshots != null ? savedScreenshots : emptyList);
        ArrayList uris = new ArrayList<>(Collections2.sizeOrDefault(lastScreenshots, 10));
        for (String uriString : (Iterable<String>) lastScreenshots) {
            uris.add(Uri.parse(uriString));
        }
        this.screenshots.addAll(uris);
        // Integer.MAX_VALUE as the old count means no index counts as new, so restored thumbnails
        // appear without the fade.
        refreshScreenshotViews(Integer.MAX_VALUE);
        ((FeedbackBinding) getBinding()).pickScreenshotButton.setOnClickListener(new FeedbackSubmitClickListener(this, 0));
        TextView textView = ((FeedbackBinding) getBinding()).descriptionInput;
        textView.addTextChangedListener(new TextChangeWatcher(this, 1));
        ((FeedbackBinding) getBinding()).addScreenshotButton.setOnClickListener(new FeedbackSubmitClickListener(this, 1));
        ((FeedbackBinding) getBinding()).submitButton.setOnClickListener(new FeedbackSubmitClickListener(this, 2));
        // Applies the submit rule once to whatever text the field holds at start.
        updateSubmitState();
    }

    /**
     * Adds picked URIs in order, skipping any already present and any past the fourth. For
     * example, with 2 held and 3 new distinct URIs, the first two are added and the third is
     * dropped without a message. A duplicate only sets the flag for the toast shown after the
     * redraw.
     */
    public final void addScreenshots(List<? extends Uri> uris) {
        boolean duplicate = false;
        int oldSize = this.screenshots.size();
        for (Uri uri : uris) {
            if (this.screenshots.contains(uri)) {
                duplicate = true;
            } else if (this.screenshots.size() < 4) {
                try {
                    // Asks for a lasting read grant so the URI stays readable later. A provider
                    // that offers none throws, and that error is ignored.
                    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Throwable ignored) {
                    // the screenshot is kept even without a persistable grant
                }
                this.screenshots.add(uri);
            }
        }
        // Passing the old size makes only the newly added thumbnails fade in.
        refreshScreenshotViews(oldSize);
        if (duplicate) {
            Toast.makeText(this, R.string.ui_feedback_duplicate_screenshot, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the whole thumbnail row from screenshots on each call. Thumbnails at index oldCount
     * or later fade in when system animators are enabled.
     */
    public final void refreshScreenshotViews(int oldCount) {
        ((FeedbackBinding) getBinding()).screenshotContainer.removeAllViews();
        int index = 0;
        for (Object obj : CollectionExt.toList(this.screenshots)) {
            int i = index;
            index++;
            // The index goes negative only on int overflow, and that case throws.
            if (i < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            Uri uri = (Uri) obj;
            LayoutInflater layoutInflater = getLayoutInflater();
            LinearLayout container = ((FeedbackBinding) getBinding()).screenshotContainer;
            ItemScreenshotBinding itemView = (ItemScreenshotBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_feedback_screenshot, container, false);
            ImageView imageView = itemView.screenshotImage;
            // Each transition name carries its URI, so names stay unique within the row.
            imageView.setTransitionName("feedback_screenshot_" + uri);
            GlideRequests requests = Glide.get(this).requestManagerRetriever.get(this);
            // The Glide request manager for this activity loads the URI as a Drawable.
            GlideRequestBuilder loadImage = new GlideRequestBuilder(requests.glide, requests, Drawable.class, requests.context).load(uri);
            // only newly added screenshots fade in
            if (i >= oldCount && ValueAnimator.areAnimatorsEnabled()) {
                TransitionOptions transitionOptions = new TransitionOptions();
                transitionOptions.transitionFactory = new AnimationFactory(7);
                loadImage.transition(transitionOptions);
            }
            ThreadUtil.assertMainThread();
            RequestOptions options;
            // Unless the flag checked in the request's fields is set, a view with a scale type
            // gets a clone with a matching optional transform. That is a crop for CENTER_CROP, fit
            // inside for CENTER_INSIDE and FIT_XY, and fit centre for the FIT variants. Any other
            // type loads unchanged.
            if (!RequestOptions.isSet(loadImage.fields, 2048) && imageView.getScaleType() != null) {
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        options = loadImage.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                        break;
                    case CENTER_INSIDE:
                        options = loadImage.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                        options.scaleOnly = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = loadImage.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                        options.scaleOnly = true;
                        break;
                    case FIT_XY:
                        options = loadImage.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                        options.scaleOnly = true;
                        break;
                    default:
                        options = loadImage;
                        break;
                }
            } else {
                options = loadImage;
            }
            Class transcodeClass = loadImage.transcodeClass;
            ImageTarget target;
            // The target depends on the transcode class: Bitmap gets kind 0, any Drawable gets
            // kind 1, and anything else throws. This request is built for Drawable, so kind 1 is
            // used.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new ImageTarget(imageView, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    ExceptionUtil.throwUnhandledClass("Unhandled class: ", transcodeClass, ", try .as*(Class).transcode(ResourceTranscoder)");
                    return;
                }
                target = new ImageTarget(imageView, 1);
            }
            loadImage.into(target, options);
            // Index 0 on the image and 1 on the remove button select the two
            // ScreenshotClickListener actions for this URI.
            imageView.setOnClickListener(new ScreenshotClickListener(this, uri, 0));
            itemView.removeButton.setOnClickListener(new ScreenshotClickListener(this, uri, 1));
            ((FeedbackBinding) getBinding()).screenshotContainer.addView(itemView.root);
        }
        View addScreenshotButton = ((FeedbackBinding) getBinding()).addScreenshotButton;
        // The add button hides once four screenshots are held.
        addScreenshotButton.setVisibility(this.screenshots.size() >= 4 ? View.GONE : View.VISIBLE);
    }

    public final void updateSubmitState() {
        TextView submitButton = ((FeedbackBinding) getBinding()).submitButton;
        String description = TextUtils2.trim(((FeedbackBinding) getBinding()).descriptionInput.getText().toString()).toString();
        // Counts code points after trimming, so an emoji counts once. "hello!" has six and enables
        // submit, while "  hi  " trims to two and leaves it disabled.
        submitButton.setEnabled(description.codePointCount(0, description.length()) >= 6);
        ((FeedbackBinding) getBinding()).submitButton.setAlpha(((FeedbackBinding) getBinding()).submitButton.isEnabled() ? 1.0f : 0.45f);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the URIs as strings and the checked chip ids under the two keys initContent reads
        // back.
        ArrayList<Uri> list = this.screenshots;
        ArrayList<String> uriStrings = new ArrayList<>(Collections2.sizeOrDefault(list, 10));
        for (Uri uri : list) {
            uriStrings.add(uri.toString());
        }
        outState.putStringArrayList("feedback_screenshots", new ArrayList<>(uriStrings));
        outState.putIntegerArrayList("feedback_issues", new ArrayList<>(((FeedbackBinding) getBinding()).issueChips.getCheckedChipIds()));
        super.onSaveInstanceState(outState);
    }
}
