/*
 * Click handler for the feedback screen, where kind picks the action: 0 goes back, 1 opens an
 * image picker for screenshots, and any other value builds and sends the feedback email. Sending
 * gathers the trimmed description, the checked issue chips and a device summary into a subject and
 * body. It then prepares a mailto intent or, when there are screenshots, a send intent with
 * several attachments. That intent is copied once for each installed mail app and the copies are
 * offered in a chooser; if none resolve or the launch fails, a toast is shown instead.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.setting.FeedbackActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackSubmitClickListener(FeedbackActivity feedbackActivity, int kind) {
        this.kind = kind;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        switch (this.kind) {
            case 0: {
                feedbackActivity.getBackHandler().handleBack();
                return;
            }
            case 1: {
                // At most four screenshots are kept; with one already added, remaining is 3, and
                // the launcher stored under key 3 in issueChipLazies is used.
                int remaining = 4 - feedbackActivity.screenshots.size();
                if (remaining > 0 && !ClickGuard.isRepeatedClick(view)) {
                    ImageOnlyMediaType mediaType = ImageOnlyMediaType.INSTANCE;
                    // Exactly one free slot uses screenshotPicker directly instead of a launcher
                    // from the map.
                    if (remaining == 1) {
                        MediaPickRequest request = new MediaPickRequest();
                        request.mediaType = mediaType;
                        feedbackActivity.screenshotPicker.launch(request, null);
                    } else {
                        ResultLauncher launcher = (ResultLauncher) MapLookup.getValue(remaining, feedbackActivity.issueChipLazies);
                        MediaPickRequest request = new MediaPickRequest();
                        request.mediaType = mediaType;
                        launcher.launch(request, null);
                    }
                }
                return;
            }
            default: {
                if (!ClickGuard.isRepeatedClick(view)) {
                    ArrayList screenshots = feedbackActivity.screenshots;
                    String feedbackText = TextUtils2.trim(((FeedbackBinding) feedbackActivity.getBinding()).descriptionInput.getText().toString()).toString();
                    // Counts code points rather than chars, so an emoji made of a surrogate pair
                    // counts once; fewer than 6 leaves the click with no effect.
                    if (feedbackText.codePointCount(0, feedbackText.length()) >= 6) {
                        List<Integer> checkedChipIds = ((FeedbackBinding) feedbackActivity.getBinding()).issueChips.getCheckedChipIds();
                        String issues = CollectionExt.joinToString(checkedChipIds, ", ", null, null, new SwitchCallback(1, feedbackActivity), 30);
                        // With no chip checked the join is empty, so it is replaced by the generic
                        // other label.
                        if (issues.length() == 0) {
                            issues = feedbackActivity.getString(R.string.ui_feedback_other);
                        }
                        String subject = feedbackActivity.getString(R.string.ui_feedback_email_subject, feedbackActivity.getString(R.string.app_name));
                        String manufacturer = TextUtils2.trim(Build.MANUFACTURER).toString();
                        String model = TextUtils2.trim(Build.MODEL).toString();
                        // Avoids repeating the manufacturer when the model already starts with it:
                        // maker M with model M 10 gives M 10, while model Z5 gives M Z5.
                        String deviceName = !Strings.startsWith(model, manufacturer, true) ? manufacturer + " " + model : model;
                        Pair screenSize;
                        // API 30 and above read the maximum window bounds; older versions fall
                        // back to the display's real metrics, which include the system bars.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Rect bounds = feedbackActivity.getWindowManager().getMaximumWindowMetrics().getBounds();
                            screenSize = new Pair(Integer.valueOf(bounds.width()), Integer.valueOf(bounds.height()));
                        } else {
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            feedbackActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                            screenSize = new Pair(Integer.valueOf(displayMetrics.widthPixels), Integer.valueOf(displayMetrics.heightPixels));
                        }
                        int screenWidth = ((Number) screenSize.first).intValue();
                        int screenHeight = ((Number) screenSize.second).intValue();
                        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                        Object systemService = feedbackActivity.getSystemService("activity");
                        ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
                        Locale systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
                        // Language and country are joined with " _ " after blank parts are
                        // dropped, so a locale without a country yields only the language.
                        Iterable localeParts = Lists.fromArray(new String[]{systemLocale.getLanguage(), systemLocale.getCountry()});
                        ArrayList nonBlankParts = new ArrayList<>();
                        for (Object part : localeParts) {
                            if (!TextUtils2.isBlank((String) part)) {
                                nonBlankParts.add(part);
                            }
                        }
                        String language = CollectionExt.joinToString(nonBlankParts, " _ ", null, null, null, 62);
                        // getOffset with the current time includes any daylight saving shift; e.g.
                        // -330 minutes gives sign -, 330 / 60 = 5 and 330 % 60 = 30, so GMT-05:30.
                        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
                        // Locale.US keeps number formatting the same whatever the user's locale
                        // is.
                        Locale locale = Locale.US;
                        String sign = offsetMinutes >= 0 ? "+" : "-";
                        String timeZone = String.format(locale, "GMT%s%02d:%02d", sign, Integer.valueOf(Math.abs(offsetMinutes) / 60), Integer.valueOf(Math.abs(offsetMinutes) % 60));
                        String deviceInfoFormat = feedbackActivity.getString(R.string.ui_feedback_device_info);
                        Integer densityDpi = Integer.valueOf(feedbackActivity.getResources().getDisplayMetrics().densityDpi);
                        // Available and total memory are byte counts divided by 2^30, so they
                        // appear in GiB.
                        String deviceInfo = String.format(locale, deviceInfoFormat, "1.0.1", deviceName, Build.VERSION.RELEASE, Integer.valueOf(screenWidth), Integer.valueOf(screenHeight), densityDpi, Double.valueOf(memoryInfo.availMem / 1.073741824E9d), Double.valueOf(memoryInfo.totalMem / 1.073741824E9d), language, timeZone);
                        String body = feedbackActivity.getString(R.string.ui_feedback_email_body, new Object[]{issues, feedbackText, deviceInfo});
                        Intent intent;
                        // Without screenshots, a SENDTO mailto URI carries the subject and body as
                        // encoded query parts; with screenshots, SEND_MULTIPLE carries the image
                        // streams instead.
                        if (screenshots.isEmpty()) {
                            String mailto = "mailto:" + Uri.encode("", "@") + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body);
                            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailto));
                        } else {
                            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(screenshots));
                            // ClipData lists the first screenshot and then the rest; together with
                            // the read flag, it lets the receiving app open these content URIs.
                            ClipData clipData = ClipData.newUri(feedbackActivity.getContentResolver(), feedbackActivity.getString(R.string.ui_feedback_preview), (Uri) CollectionExt.first(screenshots));
                            for (Uri item : (List<Uri>) CollectionExt.tail(screenshots)) {
                                clipData.addItem(new ClipData.Item(item));
                            }
                            intent.setClipData(clipData);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        intent.putExtra(Intent.EXTRA_TEXT, body);
                        // Mail-capable apps are found with a bare mailto SENDTO query, and their
                        // package names are deduplicated in order through a LinkedHashSet.
                        List<ResolveInfo> emailApps = feedbackActivity.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), 0);
                        ArrayList packageNames = new ArrayList<>(CollectionSizes.sizeOrDefault(emailApps, 10));
                        for (ResolveInfo resolveInfo : emailApps) {
                            packageNames.add(resolveInfo.activityInfo.packageName);
                        }
                        ArrayList targets = new ArrayList<>();
                        for (String packageName : (Iterable<String>) CollectionExt.toList(new LinkedHashSet<>(packageNames))) {
                            // Each copy is pinned to one package and kept only if it resolves
                            // there, so the chooser lists only apps that accept this exact intent.
                            Intent target = new Intent(intent).setPackage(packageName);
                            if (target.resolveActivity(feedbackActivity.getPackageManager()) == null) {
                                target = null;
                            }
                            if (target != null) {
                                targets.add(target);
                            }
                        }
                        if (targets.isEmpty()) {
                            Toast.makeText(feedbackActivity, R.string.ui_feedback_no_email, Toast.LENGTH_SHORT).show();
                        } else {
                            Object result;
                            try {
                                // The first target is the chooser's main intent and the rest go in
                                // EXTRA_INITIAL_INTENTS; the read flag is set on the chooser too,
                                // so the URI grant carries through.
                                Intent chooser = Intent.createChooser((Intent) CollectionExt.first(targets), feedbackActivity.getString(R.string.ui_feedback_send_email));
                                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) CollectionExt.tail(targets).toArray(new Intent[0]));
                                chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                feedbackActivity.startActivity(chooser);
                                result = Unit.INSTANCE;
                            } catch (Throwable th) {
                                // Any throwable from building or starting the chooser is caught as
                                // a failure result, which shows the same no-email toast.
                                result = new ResultFailure(th);
                            }
                            if (Results.exceptionOrNull(result) != null) {
                                Toast.makeText(feedbackActivity, R.string.ui_feedback_no_email, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
