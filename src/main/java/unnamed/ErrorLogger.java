/*
 * Static helpers log messages under one fixed tag or throw IllegalStateException or
 * IllegalArgumentException with the given text. An instance can log a throwable and, as a
 * window-insets listener, pads a view by the system window insets.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Error reporting helpers; an instance is a kind-selected callback (kind 29 pads a root view by
 * the system bar insets, other kinds log errors handed to them).
 */
public final class ErrorLogger implements OnApplyWindowInsetsListener {
    private static final String TAG = "JellyVPN";
    /**
     * One shared instance, built with kind 0, is returned by get().
     */
    private static final ErrorLogger LOGGER = new ErrorLogger(0);

    public ErrorLogger(int kind) {
    }

    public static ErrorLogger get() {
        return LOGGER;
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * Logged at warning level, unlike error and logError.
     */
    public static void logCode(String code) {
        Log.w(TAG, code);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /**
     * The prefix is written before the value, as prefix then value.
     */
    public static void logWithPrefix(String value, String prefix) {
        Log.w(TAG, prefix + value);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Uses the caller's tag, unlike the other logging methods.
     */
    public void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    public void handleError(Throwable error) {
        // String.valueOf turns a null message into the text "null", so Log.e never gets a null
        // message.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // Returns the insets unchanged so they are not consumed by this listener.
        return insets;
    }
}
