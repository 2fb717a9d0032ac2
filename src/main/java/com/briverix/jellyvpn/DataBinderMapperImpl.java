/*
 * Turns a layout resource id plus an inflated view into a data-binding object. A static
 * SparseIntArray maps each of 18 layout ids to a case number. getBinding then checks the view's
 * tag against the tag string expected for that layout and builds the matching binding class.
 * Fourteen cases just wrap the view. The four cases dialog_connection_details, layout_nav_big,
 * layout_nav_small and popup_rate_us first collect child views, attach the binding to the view and
 * request a rebind. getDependencies supplies the data-binding library's base adapters mapper as
 * the single dependency.
 */
package com.briverix.jellyvpn;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAboutUsBinding;
import unnamed.ActivityBrowserBinding;
import unnamed.ActivityFeedbackBinding;
import unnamed.ActivityFeedbackPreviewBinding;
import unnamed.ActivityIntroductionBinding;
import unnamed.ActivityIpInfoBinding;
import unnamed.ActivityLanguageBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityProxySettingsBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivitySpeedTestBinding;
import unnamed.ActivityTitleBinding;
import unnamed.BindingMapper;
import unnamed.DialogConnectionDetailsBinding;
import unnamed.ErrorLogger;
import unnamed.ErrorThrower;
import unnamed.ItemFeedbackScreenshotBinding;
import unnamed.LayoutNavBigBinding;
import unnamed.LayoutNavSmallBinding;
import unnamed.PopupRateUsBinding;
import unnamed.ProgressListBinding;
import unnamed.StringBuilderExt;
import unnamed.ViewBindingBase;

/**
 * Every lookup ends in one of four ways: a binding for a known layout with the right tag, null for
 * an unknown layout id, null plus an ErrorLogger message for a mismatched tag, or an
 * ErrorThrower.fail call for an untagged view.
 */
public class DataBinderMapperImpl extends BindingMapper {
    /**
     * Keys are R.layout ids and values run from 1 to 18, matching the case numbers in getBinding.
     * SparseIntArray.get returns 0 for a missing key, and no stored value is 0 or below, so 0
     * safely means unknown.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(18);

    static {
        // Filled once when the class loads. A new layout needs both an entry here with an unused
        // number and a matching case in getBinding.
        layoutIdMap.put(R.layout.activity_about_us, 1);
        layoutIdMap.put(R.layout.activity_browser, 2);
        layoutIdMap.put(R.layout.activity_feedback, 3);
        layoutIdMap.put(R.layout.activity_feedback_preview, 4);
        layoutIdMap.put(R.layout.activity_introduction, 5);
        layoutIdMap.put(R.layout.activity_ip_info, 6);
        layoutIdMap.put(R.layout.activity_language, 7);
        layoutIdMap.put(R.layout.activity_main, 8);
        layoutIdMap.put(R.layout.activity_proxy_settings, 9);
        layoutIdMap.put(R.layout.activity_server_list, 10);
        layoutIdMap.put(R.layout.activity_setting, 11);
        layoutIdMap.put(R.layout.activity_speed_test, 12);
        layoutIdMap.put(R.layout.activity_title, 13);
        layoutIdMap.put(R.layout.dialog_connection_details, 14);
        layoutIdMap.put(R.layout.item_feedback_screenshot, 15);
        layoutIdMap.put(R.layout.layout_nav_big, 16);
        layoutIdMap.put(R.layout.layout_nav_small, 17);
        layoutIdMap.put(R.layout.popup_rate_us, 18);
    }

    @Override // unnamed.BindingMapper
    public final List getDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * i is a layout resource id. For example, R.layout.activity_main maps to index 8, and when the
     * view's tag equals "layout/activity_main_0" the method returns a new ActivityMainBinding.
     */
    @Override // unnamed.BindingMapper
    public final ViewBindingBase getBinding(View view, int i) {
        int index = layoutIdMap.get(i);
        // Index 0 means the layout id is not in the table, so the method returns null without
        // reading the view at all.
        if (index <= 0) {
            return null;
        }
        // The tag names the layout the view was inflated from. A view with no tag cannot be
        // matched, so ErrorThrower.fail is called before the null return.
        Object tag = view.getTag();
        if (tag == null) {
            ErrorThrower.fail("view must have a tag");
            return null;
        }
        // Each case compares the tag with the "_0" marker for its own layout. A different tag is
        // logged through ErrorLogger together with the received value, and the case returns null
        // rather than a binding of the wrong type.
        switch (index) {
            case 1:
                if ("layout/activity_about_us_0".equals(tag)) {
                    return new ActivityAboutUsBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_about_us is invalid. Received: "));
                return null;
            case 2:
                if ("layout/activity_browser_0".equals(tag)) {
                    return new ActivityBrowserBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_browser is invalid. Received: "));
                return null;
            case 3:
                if ("layout/activity_feedback_0".equals(tag)) {
                    return new ActivityFeedbackBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_feedback is invalid. Received: "));
                return null;
            case 4:
                if ("layout/activity_feedback_preview_0".equals(tag)) {
                    return new ActivityFeedbackPreviewBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_feedback_preview is invalid. Received: "));
                return null;
            case 5:
                if ("layout/activity_introduction_0".equals(tag)) {
                    return new ActivityIntroductionBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_introduction is invalid. Received: "));
                return null;
            case 6:
                if ("layout/activity_ip_info_0".equals(tag)) {
                    return new ActivityIpInfoBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_ip_info is invalid. Received: "));
                return null;
            case 7:
                if ("layout/activity_language_0".equals(tag)) {
                    return new ActivityLanguageBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_language is invalid. Received: "));
                return null;
            case 8:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_main is invalid. Received: "));
                return null;
            case 9:
                if ("layout/activity_proxy_settings_0".equals(tag)) {
                    return new ActivityProxySettingsBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_proxy_settings is invalid. Received: "));
                return null;
            case 10:
                if ("layout/activity_server_list_0".equals(tag)) {
                    // Index 10 is the activity_server_list layout, and the binding built for it is
                    // a ProgressListBinding.
                    return new ProgressListBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_server_list is invalid. Received: "));
                return null;
            case 11:
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_setting is invalid. Received: "));
                return null;
            case 12:
                if ("layout/activity_speed_test_0".equals(tag)) {
                    return new ActivitySpeedTestBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_speed_test is invalid. Received: "));
                return null;
            case 13:
                if ("layout/activity_title_0".equals(tag)) {
                    return new ActivityTitleBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for activity_title is invalid. Received: "));
                return null;
            case 14:
                if ("layout/dialog_connection_details_0".equals(tag)) {
                    // mapViews is asked for 7 slots. Slot 0 is the root NestedScrollView and slots
                    // 1 to 6 are text views. They are passed in the order 1, 6, 3, 2, 5, 4, which
                    // has to match the constructor's parameter order.
                    Object[] bindings = ViewBindingBase.mapViews(view, 7, DialogConnectionDetailsBinding.viewsWithIds);
                    TextView textAt1 = (TextView) bindings[1];
                    TextView textAt6 = (TextView) bindings[6];
                    TextView textAt3 = (TextView) bindings[3];
                    TextView textAt2 = (TextView) bindings[2];
                    TextView textAt5 = (TextView) bindings[5];
                    TextView textAt4 = (TextView) bindings[4];
                    DialogConnectionDetailsBinding binding = new DialogConnectionDetailsBinding(view, textAt1, textAt6, textAt3, textAt2, textAt5, textAt4);
                    // -1 sets every dirty bit while the binding is being wired up. The
                    // synchronized block later replaces it with 1, under the binding's own lock,
                    // before requestRebind is called.
                    binding.dirtyFlags = -1L;
                    ((NestedScrollView) bindings[0]).setTag(null);
                    // Stores the binding on the view under R.id.dataBinding, after the slot-0
                    // root's own tag has been cleared to null.
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    // The rebind is requested only after the binding is attached and its flags are
                    // set, so it runs against a fully built object.
                    binding.requestRebind();
                    return binding;
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for dialog_connection_details is invalid. Received: "));
                return null;
            case 15:
                if ("layout/item_feedback_screenshot_0".equals(tag)) {
                    return new ItemFeedbackScreenshotBinding(view);
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for item_feedback_screenshot is invalid. Received: "));
                return null;
            case 16:
                if ("layout/layout_nav_big_0".equals(tag)) {
                    // Follows the same sequence as the connection details case, with 7 slots. The
                    // root is a NativeAdView and slot 1 is a MediaView. The binding constructor
                    // here receives null, the view and 0 rather than the child views.
                    Object[] bindings = ViewBindingBase.mapViews(view, 7, LayoutNavBigBinding.viewsWithIds);
                    ImageView imageAt2 = (ImageView) bindings[2];
                    MediaView mediaAt1 = (MediaView) bindings[1];
                    TextView textAt6 = (TextView) bindings[6];
                    TextView textAt4 = (TextView) bindings[4];
                    TextView textAt5 = (TextView) bindings[5];
                    TextView textAt3 = (TextView) bindings[3];
                    LayoutNavBigBinding binding = new LayoutNavBigBinding(null, view, 0);
                    binding.dirtyFlags = -1L;
                    ((NativeAdView) bindings[0]).setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for layout_nav_big is invalid. Received: "));
                return null;
            case 17:
                if ("layout/layout_nav_small_0".equals(tag)) {
                    // Uses five slots: a NativeAdView root, an ImageView in slot 1 and text views
                    // in slots 2 to 4. Flags, tags and the rebind follow the layout_nav_big case.
                    Object[] bindings = ViewBindingBase.mapViews(view, 5, LayoutNavSmallBinding.viewsWithIds);
                    ImageView imageAt1 = (ImageView) bindings[1];
                    TextView textAt4 = (TextView) bindings[4];
                    TextView textAt3 = (TextView) bindings[3];
                    TextView textAt2 = (TextView) bindings[2];
                    LayoutNavSmallBinding binding = new LayoutNavSmallBinding(null, view, 0);
                    binding.dirtyFlags = -1L;
                    ((NativeAdView) bindings[0]).setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for layout_nav_small is invalid. Received: "));
                return null;
            case 18:
                if ("layout/popup_rate_us_0".equals(tag)) {
                    // Uses eleven slots under a ConstraintLayout root. The constructor takes the
                    // image views in slot 10 and slots 4 to 8, followed by the text view in slot
                    // 9, in that order.
                    Object[] bindings = ViewBindingBase.mapViews(view, 11, PopupRateUsBinding.viewsWithIds);
                    ImageView imageAt10 = (ImageView) bindings[10];
                    ImageView imageAt4 = (ImageView) bindings[4];
                    ImageView imageAt5 = (ImageView) bindings[5];
                    ImageView imageAt6 = (ImageView) bindings[6];
                    ImageView imageAt7 = (ImageView) bindings[7];
                    ImageView imageAt8 = (ImageView) bindings[8];
                    LinearLayout layoutAt3 = (LinearLayout) bindings[3];
                    TextView textAt2 = (TextView) bindings[2];
                    TextView textAt9 = (TextView) bindings[9];
                    TextView textAt1 = (TextView) bindings[1];
                    // The dirty-flag, tag and rebind steps below follow the same order as in the
                    // other child-view cases.
                    PopupRateUsBinding binding = new PopupRateUsBinding(view, imageAt10, imageAt4, imageAt5, imageAt6, imageAt7, imageAt8, textAt9);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                ErrorLogger.error(StringBuilderExt.concat(tag, "The tag for popup_rate_us is invalid. Received: "));
                return null;
            // Only reached for an index with no case. Every stored value from 1 to 18 has its own
            // case.
            default:
                return null;
        }
    }

    @Override // unnamed.BindingMapper
    public final ViewBindingBase getBindingForViews(View[] views, int i) {
        // Never builds a binding: every path returns null. Only a non-empty array whose layout id
        // is known and whose first view has no tag reaches ErrorThrower.fail.
        if (views.length != 0 && layoutIdMap.get(i) > 0) {
            if (views[0].getTag() == null) {
                ErrorThrower.fail("view must have a tag");
            }
            return null;
        }
        return null;
    }
}
