/*
 * Bundles many small callback implementations into one class whose int kind, fixed at
 * construction, picks the behaviour of createFactory, setDataSource and setMetadataSource. Static
 * helpers sit beside these. launchOverlayIntent turns overlay data into an Intent and hands it to
 * launchIntent, which starts it through a custom launcher or a plain activity start and reports
 * the outcome to an optional listener and tracker. createTypeface builds font families from font
 * specs with buildFontFamily and picks a style with findBestFont and styleDistance. Many other
 * interface methods give fixed answers, do nothing, or throw.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CompatHelper implements ResourceFactory,
        ExtractorSource,
        MetadataSource,
        Subscriber,
        Provider,
        Converter,
        Lookup,
        Interceptor,
        Clock,
        ConfigReader,
        Decoder,
        Logger,
        TraceFilter,
        Monitor,
        Handler {
    /**
     * Shared instances with kinds 25, 28 and 29. None of these is 10 or 16, so they take the
     * default branch of every kind switch.
     */
    public static final CompatHelper DEFAULT_FACTORY = new CompatHelper(25);
    public static final CompatHelper LEGACY_FACTORY = new CompatHelper(28);
    public static final CompatHelper PRIORITY_FACTORY = new CompatHelper(29);
    /**
     * Only createFactory (10 against any other value), setDataSource and setMetadataSource (16
     * against any other value) read this; the other methods ignore it.
     */
    public final int kind;

    /**
     * The no-arg constructor uses kind 14, which takes the default branch everywhere.
     */
    public CompatHelper() {
        kind = 14;
        new ConcurrentHashMap<>();
    }

    /**
     * Style bit 1 asks for weight 700 instead of 400, and bit 2 asks for slant 1 instead of 0, so
     * style 3 means weight 700 slanted. The search starts with font 0 and replaces it only on a
     * strictly smaller styleDistance, so among equally close fonts the earliest wins.
     */
    public static Font findBestFont(FontFamily fontFamily, int style) {
        FontStyle fontStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        Font font0 = fontFamily.getFont(0);
        int match = styleDistance(fontStyle, font0.getStyle());
        for (int i = 1; i < fontFamily.getSize(); ++i) {
            Font font = fontFamily.getFont(i);
            int alternative = styleDistance(fontStyle, font.getStyle());
            if (alternative < match) {
                font0 = font;
                match = alternative;
            }
        }

        return font0;
    }

    /**
     * Each 100 of weight difference costs 1, using integer division, so a gap of 50 costs 0. A
     * different slant costs 2. For example, 700 upright against 400 slanted gives 3 + 2 = 5, so a
     * slant mismatch outweighs a 100 weight gap.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100 +
                (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    /**
     * With useCustomLauncher, the intent's data and the bundle go to the shared launcher's
     * openUri. Its int result goes to resultTracker.record, only result 5 counts as success, and a
     * missing activity is recorded as 6. Otherwise the whole intent is started and the tracker
     * gets a boolean. In both paths the listener is told only when no ActivityNotFoundException
     * occurred. Other exceptions propagate to the caller.
     */
    public static final boolean launchIntent(
            Context context,
            Intent intent,
            LaunchListener launchListener,
            ResultTracker resultTracker,
            boolean useCustomLauncher,
            LaunchOptions launchOptions,
            String referrer,
            Bundle bundle) {
        if (useCustomLauncher) {
            Uri data = intent.getData();
            int openUri;
            try {
                openUri = Services.INSTANCE.launcher.openUri(context, data, bundle);
                if (launchListener != null) {
                    launchListener.onLaunched();
                }
            } catch (ActivityNotFoundException targetNotFoundException5) {
                String message = targetNotFoundException5.getMessage();
                AdLog.info(message);
                openUri = 6;
            }
            if (resultTracker != null) {
                resultTracker.record(openUri);
            }
            return openUri == 5;
        }
        try {
            String uriString = intent.toURI();
            // 21 is the length of the "Launching an intent: " prefix, so the builder never has to
            // grow.
            int capacity = String.valueOf(uriString).length() + 21;
            AdLog.debug(new StringBuilder(capacity).append("Launching an intent: ").append(uriString).toString());
            SettingKey key = Keys.LAUNCH_WITH_OPTIONS;
            // The setting must hold a non-null Boolean, or unboxing throws NullPointerException.
            // True routes through startWithOptions, which uses launchOptions and referrer; false
            // ignores both.
            if ((Boolean) Settings.INSTANCE.store.get(key)) {
                Launcher.startWithOptions(context, intent, launchOptions, referrer);
            } else {
                Launcher.startActivity(context, intent);
            }
            if (launchListener != null) {
                launchListener.onLaunched();
            }
            if (resultTracker != null) {
                resultTracker.recordSuccess(true);
            }
            return true;
        } catch (ActivityNotFoundException targetNotFoundException6) {
            String message = targetNotFoundException6.getMessage();
            AdLog.info(message);
            if (resultTracker != null) {
                resultTracker.recordSuccess(false);
            }
            return false;
        }
    }

    public static final boolean launchOverlayIntent(
            Context context,
            LauncherOverlay launcherOverlay,
            LaunchListener launchListener,
            ResultTracker resultTracker,
            LaunchOptions launchOptions,
            String referrer) {
        // Returns false without launching when there is nothing to launch. Settings are
        // initialized for this context before any of them is read.
        if (launcherOverlay == null) {
            AdLog.info("No intent data for launcher overlay.");
            return false;
        }
        Keys.ensureInitialized(context);
        Intent overlayIntent = launcherOverlay.intent;
        // A ready-made intent is launched as it is. The url, mimeType, packageName, className and
        // flags fields are used only when it is null.
        if (overlayIntent != null) {
            return launchIntent(
                    context,
                    overlayIntent,
                    launchListener,
                    resultTracker,
                    launcherOverlay.viaUri,
                    launchOptions,
                    referrer,
                    launcherOverlay.extras);
        }
        Intent intent = new Intent();
        String url = launcherOverlay.url;
        if (TextUtils.isEmpty(url)) {
            AdLog.info("Open GMSG did not contain a URL.");
            return false;
        }
        String mimeType = launcherOverlay.mimeType;
        // setDataAndType sets data and type together, because setData alone would leave the intent
        // with no type.
        if (TextUtils.isEmpty(mimeType)) {
            intent.setData(Uri.parse(url));
        } else {
            intent.setDataAndType(Uri.parse(url), mimeType);
        }
        intent.setAction(Intent.ACTION_VIEW);
        String packageName = launcherOverlay.packageName;
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        String className = launcherOverlay.className;
        if (!TextUtils.isEmpty(className)) {
            // The component is written as package and class separated by the first slash; for
            // example, "pkg/cls.Main" gives package "pkg" and class "cls.Main". Limit 2 keeps any
            // later slashes in the class part. A value with no slash rejects the launch.
            String[] split = className.split("/", 2);
            if (split.length < 2) {
                AdLog.info("Could not parse component name from open GMSG: ".concat(className));
                return false;
            }
            intent.setClassName(split[0], split[1]);
        }
        String flagText = launcherOverlay.flags;
        if (!TextUtils.isEmpty(flagText)) {
            // Flags are parsed as a decimal int. Unparsable text leaves 0, and addFlags(0) adds
            // nothing, so the launch still goes ahead.
            int flags = 0;
            try {
                flags = Integer.parseInt(flagText);
            } catch (NumberFormatException unused) {
                AdLog.info("Could not parse intent flags.");
            }
            intent.addFlags(flags);
        }
        SettingKey optOutKey = Keys.OPT_OUT_CUSTOM_TAB;
        Settings settings = Settings.INSTANCE;
        // With the opt-out setting on, the custom-tab step is skipped and the intent gets
        // FLAG_ACTIVITY_NEW_TASK and the user opt-out extra. Otherwise startCustomTab runs on the
        // intent before launching, but only when ADD_CUSTOM_TAB_FLAGS is on. Both settings must
        // hold non-null Booleans.
        if ((Boolean) settings.store.get(optOutKey)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else {
            SettingKey customTabKey = Keys.ADD_CUSTOM_TAB_FLAGS;
            if ((Boolean) settings.store.get(customTabKey)) {
                Launcher.startCustomTab(context, intent);
            }
        }
        return launchIntent(context, intent, launchListener, resultTracker, launcherOverlay.viaUri, launchOptions, referrer, launcherOverlay.extras);
    }

    @Override
    public ResourceLoader createFactory(Registry registry) {
        // Kind 10 wraps the registry's Uri to ParcelFileDescriptor loader, tagged 0. Every other
        // kind wraps the RawSource to InputStream loader, tagged 1.
        switch (this.kind) {
            case 10:
                return new ModelAdapter(registry.lookup(Uri.class, ParcelFileDescriptor.class), 0);
            default:
                return new ModelAdapter(registry.lookup(RawSource.class, InputStream.class), 1);
        }
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void attach(Listener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object currentFlag() {
        // The flag must be non-null to unbox. The result is a newly allocated Boolean with the
        // same value.
        boolean booleanValue = (Boolean) FlagHolder.FLAG.get();
        return new Boolean(booleanValue);
    }

    @Override
    public SubtitleParser createParser(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public Track createDecoder(int size, int maxInputSize) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object createBuffer() {
        return new DecoderBuffer();
    }

    @Override
    public Rule createRule(int index) {
        // Every index gets the same shared default rule.
        return Rules.DEFAULT;
    }

    @Override
    public long adjust(long param) {
        return param;
    }

    @Override
    public Object createState() {
        return new CompatState();
    }

    /**
     * Builds a Scheduler over a kind-18 helper with one policy per priority. DEFAULT gets 30000
     * and 86400000 with no flags, HIGHEST gets 1000 and 86400000 with no flags, and VERY_LOW gets
     * 86400000 twice and requires DEVICE_IDLE. If Priority has any constant beyond these three,
     * the map is smaller than Priority.values() and null is returned instead of a scheduler.
     */
    @Override
    public Object get() {
        CompatHelper helper = new CompatHelper(18);
        HashMap<Priority, Policy> hashMap = new HashMap<>();
        Set<Flag> flags = Collections.EMPTY_SET;
        if (flags == null) {
            ErrorReporter.reportFailure("Null flags");
            return null;
        }
        hashMap.put(Priority.DEFAULT, new Policy(30000L, 86400000L, flags));

        if (flags == null) {
            ErrorReporter.reportFailure("Null flags");
            return null;
        }
        hashMap.put(Priority.HIGHEST, new Policy(1000L, 86400000L, flags));

        if (flags == null) {
            ErrorReporter.reportFailure("Null flags");
            return null;
        }
        Set<Flag> idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new Flag[]{Flag.DEVICE_IDLE})));
        if (idleFlags == null) {
            ErrorReporter.reportFailure("Null flags");
            return null;
        }
        hashMap.put(Priority.VERY_LOW, new Policy(86400000L, 86400000L, idleFlags));

        if (hashMap.keySet().size() < Priority.values().length) {
            ErrorLogger.logCode("Not all priorities have been configured");
            return null;
        }

        new HashMap<>();
        return new Scheduler(helper, hashMap);
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * No format is accepted, which agrees with createParser throwing for every format.
     */
    @Override
    public boolean accepts(Format format) {
        return false;
    }

    @Override
    public void flush() {
    }

    @Override
    public void report(int i, Object obj) {
    }

    // Collapses recursive call cycles, keeping at most ten repetitions of each.
    @Override
    public StackTraceElement[] dedupeStackTrace(StackTraceElement[] stackTraceElements) {
        // Maps each frame to the index where it was last seen as a single frame or as the start of
        // a block. The distance back to that index is the candidate cycle length.
        HashMap hashMap = new HashMap<>();
        StackTraceElement[] stackTraceElements2 = new StackTraceElement[stackTraceElements.length];
        int i = 0;
        // Counts copies of the current cycle, starting at 1 for its first appearance. Any frame
        // copied singly resets it to 1.
        int repeats = 1;
        int next;
        for (int index = 0; index < stackTraceElements.length; index = next + 1) {
            StackTraceElement stackTraceElement = stackTraceElements[index];
            Integer firstIndex = (Integer) hashMap.get(stackTraceElement);
            check: {
                if (firstIndex != null) {
                    int previous = firstIndex;
                    int window = index - previous;
                    // A cycle is confirmed only when it fits in the array and the window frames
                    // starting at index equal the window frames before them. A shorter tail or a
                    // mismatch falls through to copying one frame.
                    if (index + window <= stackTraceElements.length) {
                        int k = 0;
                        while (true) {
                            if (k >= window) {
                                int extra = index - firstIndex.intValue();
                                // Copies are made only while repeats is below 10, so a cycle
                                // appears at most ten times. For example, a two-frame cycle a,b
                                // repeated 15 times keeps 10 pairs, 20 frames. Copied or not, the
                                // loop then jumps past the whole block, because next is index +
                                // window - 1 and the loop adds 1.
                                if (repeats < 10) {
                                    System.arraycopy(stackTraceElements, index, stackTraceElements2, i, extra);
                                    i += extra;
                                    repeats++;
                                }
                                extra--;
                                next = extra + index;
                                break check;
                            }
                            if (!stackTraceElements[previous + k].equals(stackTraceElements[index + k])) {
                                break;
                            }
                            k++;
                        }
                    }
                }
                stackTraceElements2[i] = stackTraceElements[index];
                i++;
                repeats = 1;
                next = index;
            }
            // After a skip, only the block's first frame is re-indexed. That is enough, because
            // the next comparison starts from that frame.
            hashMap.put(stackTraceElement, index);
        }

        // The trimmed copy is returned only when something was dropped. Otherwise, including for
        // an empty input, the caller gets back the very array it passed in.
        StackTraceElement[] stackTraceElements3 = new StackTraceElement[i];
        System.arraycopy(stackTraceElements2, 0, stackTraceElements3, 0, i);
        if (i < stackTraceElements.length) {
            return stackTraceElements3;
        }
        return stackTraceElements;
    }

    @Override
    public int priority(Format format) {
        return 1;
    }

    @Override
    public void setDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // Kind 16 expects an AssetFileDescriptor and reads only the region given by its start
        // offset and length. Any other kind expects a ParcelFileDescriptor and reads the whole
        // descriptor. An obj of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 16: {
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;
            }
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override
    public Object convertEvent(ConnectorEvent event) {
        return AnalyticsConnectorRegistrar.buildConnector(event);
    }

    @Override
    public void setMetadataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Uses the same kind split as setDataSource, applied to the metadata retriever.
        switch (this.kind) {
            case 16: {
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;
            }
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    /**
     * Each list element is a FontSpec array for one family. The first family is the primary: if
     * none of its fonts load, null is returned. Later families that load become fallbacks in list
     * order, and failing ones are skipped. The style comes from the primary family's font closest
     * to requestedStyle. Any exception is logged and turns into null, including an empty list, or
     * a systemfont spec given this class's getSystemFont.
     */
    public Typeface createTypeface(Context context, List list, int requestedStyle) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily family = buildFontFamily((FontSpec[]) list.get(0), contentResolver);
            if (family == null) {
                return null;
            }

            Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(family);
            for (int i = 1; i < list.size(); i++) {
                FontFamily fontFamily = buildFontFamily((FontSpec[]) list.get(i), contentResolver);
                if (fontFamily != null) {
                    customFallbackBuilder.addCustomFallback(fontFamily);
                }
            }

            return customFallbackBuilder.setStyle(findBestFont(family, requestedStyle).getStyle()).build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    /**
     * The first font that loads starts the builder and later ones are added to it. Specs whose
     * descriptor is null or that raise an IOException are skipped, so null means none of the specs
     * loaded.
     */
    public FontFamily buildFontFamily(FontSpec[] fonts, ContentResolver resolver) {
        FontFamily.Builder builder = null;
        for (FontSpec spec : fonts) {
            Font font;
            // Specs with the systemfont scheme bypass the content resolver. Here getSystemFont
            // always throws, and this method does not catch that exception.
            if (Objects.equals(spec.uri.getScheme(), "systemfont")) {
                font = getSystemFont(spec);
            } else {
                try {
                    Uri uri = spec.uri;
                    String variationSettings = spec.variationSettings;

                    // Opened read-only. The descriptor is closed after building whether or not
                    // building succeeds, and a failure while closing is attached as suppressed to
                    // the build failure.
                    ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "r", null);

                    if (parcelFileDescriptor != null) {
                        try {
                            // Slant 1 means italic and 0 upright, the same values styleDistance
                            // compares.
                            Font.Builder fontBuilder = new Font.Builder(parcelFileDescriptor).setWeight(spec.weight).setSlant(spec.italic ? 1 : 0).setTtcIndex(spec.ttcIndex);
                            if (!TextUtils.isEmpty(variationSettings)) {
                                fontBuilder.setFontVariationSettings(variationSettings);
                            }

                            font = fontBuilder.build();
                        } catch (Throwable t) {
                            try {
                                parcelFileDescriptor.close();
                            } catch (Throwable suppressed) {
                                t.addSuppressed(suppressed);
                            }
                            throw t;
                        }
                        parcelFileDescriptor.close();
                    } else {
                        if (parcelFileDescriptor != null) {
                            parcelFileDescriptor.close();
                        }
                        font = null;
                    }

                } catch (IOException e) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                    font = null;
                }
            }

            if (font == null)
                continue;

            // FontFamily.Builder needs a first font in its constructor, so it is created only when
            // the first font loads.
            if (builder == null)
                builder = new FontFamily.Builder(font);
            else
                builder.addFont(font);
        }

        return builder == null ? null : builder.build();
    }

    /**
     * Public and overridable. In this class every systemfont spec fails here.
     */
    public Font getSystemFont(FontSpec spec) {
        throw new UnsupportedOperationException("Getting font from Typeface is not supported before API31");
    }

    /**
     * Sets kind directly. See the kind field for the values that change behaviour.
     */
    public CompatHelper(int i) {
        this.kind = i;
    }
}
