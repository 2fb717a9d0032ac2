/*
 * Robolectric tests of the feedback screen. Screenshots come from a stubbed photo picker through
 * pick, and from PNGs that image registers with the content resolver. Background decodes are
 * awaited with waitFor, which polls the main looper. The tests cover the thumbnail row, the
 * preview's swipe-to-close, submit enabling, the mail chooser intent, the four-screenshot limit,
 * duplicate handling and state across recreation. Each click that opens the picker is preceded by
 * a one-second idle inside pick.
 */
package com.briverix.jellyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briverix.jellyvpn.page.setting.FeedbackActivity;
import com.briverix.jellyvpn.page.setting.FeedbackPreviewActivity;
import com.briverix.jellyvpn.view.ImageTouchView;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Feedback: issue chips, screenshots from the photo picker, the full-screen preview and submit by mail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void pickedScreenshotsShowPreviewAndGoToMail() throws Exception {
        Uri a = image(1);
        Uri b = image(2);
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        // No screenshots are held yet, so the picker is expected to allow all four slots.
        pick(activity, 4, a, b);
        LinearLayout thumbs = activity.findViewById(R.id.screenshot_container);
        assertEquals(2, thumbs.getChildCount());
        ImageView first = thumbs.getChildAt(0).findViewById(R.id.screenshot_image);
        // Thumbnails decode off the main thread, so the drawable appears only after the result is
        // posted.
        waitFor(() -> first.getDrawable() != null);

        // A tap opens the preview; a swipe down closes it only past 10% of its height.
        first.performClick();
        Intent previewIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        // The preview gets the picked screenshot's URI as its intent data.
        assertEquals(a, previewIntent.getData());
        // visible() attaches the window so the image view gets a real height, which swipe scales
        // its distances by.
        FeedbackPreviewActivity preview = Robolectric.buildActivity(FeedbackPreviewActivity.class, previewIntent).setup().visible().get();
        ImageTouchView image = preview.findViewById(R.id.preview_image);
        waitFor(() -> image.bitmap != image.emptyBitmap);
        // A width of 20 matches the bitmap that image() encodes, so the preview shows it at full
        // size.
        assertEquals(20, image.bitmap.getWidth());
        // A swipe of 5% is below the 10% threshold: the preview stays open and the view returns to
        // its start.
        swipe(image, 0.05f);
        assertFalse(preview.isFinishing());
        assertEquals(0f, image.getTranslationY(), 0f);
        swipe(image, 0.3f);
        assertTrue(preview.isFinishing());

        // Submit is enabled from 6 code points; an emoji counts once.
        ChipGroup chips = activity.findViewById(R.id.issue_chips);
        // Chip ids are the string resource ids of their labels, so check takes R.string values.
        assertEquals(6, chips.getChildCount());
        chips.check(R.string.ui_feedback_slow);
        chips.check(R.string.ui_feedback_crashes);
        EditText description = activity.findViewById(R.id.description_input);
        View submit = activity.findViewById(R.id.submit_button);
        // After trimming, "hell" plus one surrogate-pair emoji is 6 chars but only 5 code points,
        // so submit stays disabled.
        description.setText("  hell\uD83D\uDE00  ");
        assertFalse(submit.isEnabled());
        description.setText("It drops after a minute");
        assertTrue(submit.isEnabled());

        // No app is yet registered for mailto, so submit only shows a toast.
        submit.performClick();
        assertEquals(activity.getString(R.string.ui_feedback_no_email), ShadowToast.getTextOfLatestToast());
        // Nothing was started. This holds because pick cleared the picker intent from the
        // started-activity queue.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND_MULTIPLE, "image/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, send);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("org.example.mail", sent.getPackage());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> streams = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        // Attachments keep the order in which they were picked.
        assertEquals(Arrays.asList(a, b), streams);
        String body = sent.getStringExtra(Intent.EXTRA_TEXT);
        // Checked issues are joined by ", " on the first line, each followed by a blank line, then
        // the description.
        assertTrue(body, body.startsWith("Issues: Slow connection, Crashes\n\nIt drops after a minute\n\n"));
        assertTrue(body, body.contains("1.0.1"));
        assertEquals("JellyVPN feedback", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void keepsAtMostFourScreenshotsSkipsDuplicatesAndKeepsStateOnRecreate() throws Exception {
        Uri a = image(1);
        Uri b = image(2);
        Uri c = image(3);
        Uri d = image(4);
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity activity = controller.get();
        pick(activity, 4, a, b);
        // With two held, the picker asks for two more; a duplicate is toasted and a fifth is dropped.
        pick(activity, 2, b, c, d);
        assertEquals(Arrays.asList(a, b, c), activity.screenshots.subList(0, 3));
        assertEquals(4, activity.screenshots.size());
        assertEquals(activity.getString(R.string.ui_feedback_duplicate_screenshot), ShadowToast.getTextOfLatestToast());
        // With four held, the add button is gone, so no further pick can start.
        assertEquals(View.GONE, activity.findViewById(R.id.add_screenshot_button).getVisibility());

        LinearLayout thumbs = activity.findViewById(R.id.screenshot_container);
        // Removing one frees a slot, which brings the add button back.
        thumbs.getChildAt(3).findViewById(R.id.remove_button).performClick();
        assertEquals(3, thumbs.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_screenshot_button).getVisibility());
        // One slot left: the single-image picker.
        pick(activity, 1, d);
        assertEquals(4, activity.screenshots.size());

        ((ChipGroup) activity.findViewById(R.id.issue_chips)).check(R.string.ui_feedback_display);
        // recreate() destroys the activity and builds a new one from the saved instance state. The
        // assertions below check that the screenshot order and the checked chip were saved.
        FeedbackActivity recreated = controller.recreate().get();
        assertNotSame(activity, recreated);
        assertEquals(Arrays.asList(a, b, c, d), recreated.screenshots);
        assertEquals(4, ((LinearLayout) recreated.findViewById(R.id.screenshot_container)).getChildCount());
        assertEquals(Collections.singletonList(R.string.ui_feedback_display),
                ((ChipGroup) recreated.findViewById(R.id.issue_chips)).getCheckedChipIds());
    }

    @Test
    public void previewClosesByButtonAndBack() {
        // Only the data URI is set. The close paths do not wait for the decode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackPreviewActivity.class).setData(image(5));
        FeedbackPreviewActivity preview = Robolectric.buildActivity(FeedbackPreviewActivity.class, intent).setup().get();
        preview.findViewById(R.id.close_button).performClick();
        assertTrue(preview.isFinishing());
        preview = Robolectric.buildActivity(FeedbackPreviewActivity.class, intent).setup().get();
        // Back goes through the OnBackPressedDispatcher, as a system back gesture would.
        preview.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(preview.isFinishing());
    }

    /** Clicks "+", checks the photo picker asked for up to max images, and returns the picks. */
    private static void pick(FeedbackActivity activity, int max, Uri... picks) {
        // The main looper is advanced by a second before each click on "+".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.add_screenshot_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        // Clears the picker intent from the plain started-activity list, so a later
        // getNextStartedActivity sees only activities the feedback flow starts.
        shadowOf(activity).clearNextStartedActivities();
        assertEquals("android.provider.action.PICK_IMAGES", request.intent.getAction());
        // Defaults to 1 when the extra is absent. So max 1 also passes for a single-image picker
        // that sets no limit.
        assertEquals(max, request.intent.getIntExtra("android.provider.extra.PICK_IMAGES_MAX", 1));
        Intent result = new Intent();
        // The first pick creates the ClipData and the rest are added as items. At least one pick
        // is required, or picks[0] throws.
        ClipData clip = ClipData.newRawUri("", picks[0]);
        for (int i = 1; i < picks.length; i++) {
            clip.addItem(new ClipData.Item(picks[i]));
        }
        result.setClipData(clip);
        // Delivers the picks as an OK result to the request the activity made. The idle then runs
        // what that result posts.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small PNG the content resolver serves, as the photo picker's provider would. */
    private static Uri image(int id) {
        // A 20×10 bitmap, which the preview test checks by its width.
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // Opaque alpha plus id times 0x203040 gives a distinct colour per id, for example
        // 0xFF203040 for 1 and 0xFF406080 for 2.
        bitmap.eraseColor(0xFF000000 | id * 0x203040);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://org.example.photos/media/" + id);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /**
     * Drags straight down from 20% of the view's height by fraction times the height. There are
     * five moves 16 ms apart, then an up at 100 ms. For a 1000 px view and 0.3, it goes from y 200
     * to 500 in 60 px steps.
     */
    private static void swipe(View view, float fraction) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.2f;
        float dy = view.getHeight() * fraction;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs whatever the up event posted, such as the snap-back or the finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the background decode has posted its result. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds. Each advances looper time by 20 ms and sleeps 10 ms of real time so
        // the decode thread can run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Fails when the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
