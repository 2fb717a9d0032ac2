/*
 * Keeps a process-wide cache of loaded ads grouped by ad type, plus a load state for each ad slot.
 * Both maps, along with the ad configuration read from the bundled adConfig.json asset, are built
 * once in the static initializer. loadAdsFor matches each slot against the configured ad arrays.
 * When the slot's state allows it, startLoading marks the slot as loading and tryLoadNext requests
 * its units one at a time in comparator order, passing the remaining units to the failure
 * callback. The per-format cache methods build the platform load request and report back through
 * the two CacheCallback objects. show prunes and ranks the cached ads, picks one, requests a
 * refill for the slot and displays the ad on the given Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.briverix.jellyvpn.local.model.AdArray;
import com.briverix.jellyvpn.local.model.AdInfo;
import com.briverix.jellyvpn.local.model.AppConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class AdCacheManager {
    /**
     * Single instance that show uses to reach the instance method loadAdsFor.
     */
    public static final AdCacheManager INSTANCE = new AdCacheManager();
    public static final LoadLock mutex = new LoadLock();
    /**
     * Maps each AdType to a mutable list of cached ads. It is seeded with an empty list for all
     * five types, so show and hasCachedAd find a list for those types; tryLoadNext adds a list for
     * any other type a format resolves to.
     */
    public static final LinkedHashMap readyAdsByType;
    /**
     * Maps each slot label to its SlotState. Every label starts EMPTY, startLoading sets
     * IN_LOADING, and tryLoadNext resets the slot to EMPTY once every unit has failed.
     */
    public static final LinkedHashMap adStates;
    /**
     * Parsed configuration. isConfigured and loadAdsFor both check it for null and then treat
     * every slot as having no configured ads.
     */
    public static final AppConfig appConfig;

    static {
        // Everything sits inside one try so that any failure, including the checked exception from
        // opening or reading the asset, is rethrown unchecked through rethrow, and class
        // initialization fails.
        try {
            ValuePair[] pairs = new ValuePair[5];
            ArrayList openAds = new ArrayList<>();
            pairs[0] = new ValuePair(AdType.OPEN, openAds);
            ArrayList interstitialAds = new ArrayList<>();
            pairs[1] = new ValuePair(AdType.INTERSTITIAL, interstitialAds);
            ArrayList nativeAds = new ArrayList<>();
            pairs[2] = new ValuePair(AdType.NATIVE, nativeAds);
            ArrayList bannerAds = new ArrayList<>();
            pairs[3] = new ValuePair(AdType.BANNER, bannerAds);
            ArrayList rewardAds = new ArrayList<>();
            pairs[4] = new ValuePair(AdType.REWARD, rewardAds);
            // LinkedHashMap keeps the insertion order OPEN, INTERSTITIAL, NATIVE, BANNER, REWARD.
            LinkedHashMap byType = new LinkedHashMap<>(CollectionSizes.mapCapacity(5));
            for (int i = 0; i < 5; i++) {
                ValuePair pair = pairs[i];
                byType.put(pair.first, pair.second);
            }
            readyAdsByType = byType;
            SlotEntries entries = AdSlot.entries;
            int capacity = CollectionSizes.mapCapacity(IterableHelper.sizeOrDefault(entries, 10));
            // The initial capacity never drops below 16; for example, a computed 13 becomes 16.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            Map states = new LinkedHashMap<>(initialCapacity);
            EntryIterator entryIterator = new EntryIterator(entries);
            while (entryIterator.hasNext()) {
                states.put(((AdSlot) entryIterator.next()).label, SlotState.EMPTY);
            }
            // The states are copied into a new LinkedHashMap that keeps the slot-entry order.
            adStates = new LinkedHashMap<>(states);
            InputStream stream = AppUtils.context().getAssets().open("adConfig.json");
            stream.getClass();
            Charset charset = TextCharsets.DEFAULT;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            BufferedReader bufferedReader = new BufferedReader(reader, 8192);
            String json;
            try {
                // If reading fails, closeFinally closes the reader with the error attached and the
                // error propagates. On success, the reader is closed explicitly below.
                json = AppUtils.readText(bufferedReader);
            } catch (Throwable readError) {
                try {
                    throw readError;
                } finally {
                    CloseUtils.closeFinally(bufferedReader, readError);
                }
            }
            bufferedReader.close();
            JsonCodecBuilder codecBuilder = new JsonCodecBuilder(1);
            appConfig = (AppConfig) new JsonCodec(codecBuilder).adapter(AppConfig.class).fromJson(json);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Drops unusable ads from the given list in place and returns the remaining ones as a new list.
    public static ArrayList pruneAds(List list) {
        if (list != null) {
            int index = 0;
            // The predicate returns true for items that must be dropped.
            AdPredicates predicate = new AdPredicates(0);
            // Lists without random access are filtered through iterator.remove. A list marked
            // read-only but not mutable-iterable raises a cast exception instead.
            if (!(list instanceof RandomAccess)) {
                if (list instanceof ReadOnlyMarker && !(list instanceof MutableIterableMarker)) {
                    TypeChecks.throwCastException(list, "kotlin.collections.MutableIterable");
                    throw null;
                }
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    if ((Boolean) predicate.invoke(iterator.next())) {
                        iterator.remove();
                    }
                }
            } else {
                // Kept items are compacted to the front at writeIndex, and the tail is then
                // trimmed. For example, with [a, x, b] and x dropped, b is set at index 1,
                // writeIndex ends at 2, and index 2 is removed, leaving [a, b].
                int lastIndex = list.size() - 1;
                if (lastIndex >= 0) {
                    int writeIndex = 0;
                    while (true) {
                        Object item = list.get(index);
                        if (!(Boolean) predicate.invoke(item)) {
                            if (writeIndex != index) {
                                list.set(writeIndex, item);
                            }
                            writeIndex++;
                        }
                        if (index == lastIndex) {
                            index = writeIndex;
                            break;
                        }
                        index++;
                    }
                }
                if (index < list.size()) {
                    // Removing from the last index downward means no elements have to shift.
                    int removeIndex = list.size() - 1;
                    if (index <= removeIndex) {
                        while (true) {
                            list.remove(removeIndex);
                            if (removeIndex == index) {
                                break;
                            }
                            removeIndex--;
                        }
                    }
                }
            }
        }
        // The survivors are copied into a new list cast to CachedAd, so callers can combine them
        // without touching the cache list. A null input yields an empty list.
        ArrayList arrayList = new ArrayList<>();
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                arrayList.add((CachedAd) iterator.next());
            }
        }
        return arrayList;
    }

    /**
     * Returns true only when some configured AdArray has adPlace equal to the slot label and at
     * least one AdInfo. A null or empty configuration gives false.
     */
    public static boolean isConfigured(AdSlot slot) {
        // A null slot fails here with NullPointerException. The same getClass pattern guards the
        // ids in the cache methods.
        slot.getClass();
        AppConfig config = appConfig;
        if (config != null) {
            List arrays = config.adArrays;
            if (arrays != null && !arrays.isEmpty()) {
                for (AdArray adArray : (List<AdArray>) arrays) {
                    if (Equality.areEqual(adArray.adPlace, slot.label) && !adArray.adInfos.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Prunes each of the slot's type lists in place as a side effect. It returns true on the first
     * ad whose slot is this very slot object.
     */
    public static boolean hasCachedAd(AdSlot slot) {
        slot.getClass();
        List types = slot.types;
        if (!types.isEmpty()) {
            for (AdType adType : (List<AdType>) types) {
                ArrayList ads = pruneAds((List) readyAdsByType.get(adType));
                if (ads.isEmpty()) {
                    continue;
                }
                int size = ads.size();
                int i = 0;
                while (i < size) {
                    Object ad = ads.get(i);
                    i++;
                    if (((CachedAd) ad).slot == slot) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void cacheBanner(AdSlot slot, AdInfo adInfo, CacheCallback onFailed, CacheCallback onLoaded) {
        String id = adInfo.id;
        Log.d("ad_tag_banner", "\u5f00\u59cb\u7f13\u5b58-> id:" + id);
        int value = adInfo.value;
        id.getClass();
        Context context = AppUtils.context();
        BannerView bannerView = new BannerView(context);
        bannerView.setAdUnitId(id);
        Context sizeContext = AppUtils.context();
        DisplayMetrics displayMetrics = sizeContext.getResources().getDisplayMetrics();
        // Width in dp comes from the current window bounds on API 30 and later, otherwise from
        // display widthPixels; the int cast truncates.
        int widthDp = (int) ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? sizeContext.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds().width()
                : displayMetrics.widthPixels) / displayMetrics.density);
        Resources resources = (sizeContext.getApplicationContext() != null ? sizeContext.getApplicationContext() : sizeContext)
                .getResources();
        DisplayMetrics screenMetrics;
        int heightDp;
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            heightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            // If resources, metrics or configuration are missing, the height is -1 and
            // BannerSize.INVALID is used, which is still marked adaptive.
            heightDp = -1;
        }
        BannerSize size;
        if (heightDp == -1) {
            size = BannerSize.INVALID;
        } else {
            // The height is scaled from the width at 100 per 320 dp, kept at least 100, capped at
            // min(150, 20% of screen height) and floored at 50. For example, width 360 and screen
            // height 800 give max(100, 113) = 113, cap 150, so 360x113; with screen height 400 the
            // cap is 80, giving 360x80.
            int maxHeight = Math.min(150, Math.round(heightDp * 0.2F));
            int height = Math.max(Math.min(Math.max(100, Math.round(widthDp / 320.0F * 100.0F)), maxHeight), 50);
            size = new BannerSize(widthDp, height);
        }
        size.adaptive = true;
        bannerView.setAdSize(size);
        // The listener receives the slot, unit id, value, the view itself and both callbacks, so
        // it can store the banner or report failure.
        bannerView.setAdListener(new BannerAdListener(slot, id, value, bannerView, onLoaded, onFailed));
        RequestBuilder requestBuilder = new RequestBuilder(1);
        bannerView.loadAd(new AdLoadRequest(requestBuilder));
    }

    public static void cacheInterstitial(AdSlot slot, AdInfo adInfo, CacheCallback onFailed, CacheCallback onLoaded) {
        String id = adInfo.id;
        Log.d("ad_tag_interstitial", "\u5f00\u59cb\u7f13\u5b58-> id:" + id);
        int value = adInfo.value;
        id.getClass();
        RequestBuilder requestBuilder = new RequestBuilder(1);
        AdLoadRequest request = new AdLoadRequest(requestBuilder);
        // The load callback carries both callbacks with the slot, unit id and value, so a loaded
        // ad can be stored and a failure passed on.
        InterstitialAdHandle.load(AppUtils.context(), id, request, new InterstitialLoadCallback(onFailed, slot, id, value, onLoaded));
    }

    public static void cacheNative(AdSlot slot, AdInfo adInfo, CacheCallback onFailed, CacheCallback onLoaded) {
        String id = adInfo.id;
        Log.d("ad_tag_nav", "\u5f00\u59cb\u7f13\u5b58-> id:" + id);
        int value = adInfo.value;
        id.getClass();
        Context context = AppUtils.context();
        NativeLoaderBuilder loaderBuilder = new NativeLoaderBuilder(context, id);
        NativeLoaderDelegate delegate = loaderBuilder.delegate;
        NativeLoadCallback loadCallback = new NativeLoadCallback(slot, id, value, onLoaded);
        try {
            // If registering the listener or setting the options throws RemoteException, only a
            // warning is logged and the load still goes ahead.
            delegate.addNativeListener(new NativeListenerWrapper(1, loadCallback));
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to add google native ad listener", e);
        }
        loaderBuilder.withAdListener(new NativeAdListener(onFailed));
        try {
            delegate.setNativeOptions(new NativeOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to specify native ad options", e);
        }
        NativeLoader loader = loaderBuilder.build();
        RequestParcelBuilder parcelBuilder = new RequestParcelBuilder();
        ((HashSet) parcelBuilder.testDevices).add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestParcel requestParcel = new RequestParcel(parcelBuilder);
        Context loaderContext = loader.context;
        AdFlags.initialize(loaderContext);
        // When both the feature switch and the backgroundLoad flag are true, the load runs on the
        // background executor and the method returns. Otherwise the request is sent on the calling
        // thread, and RemoteException is only logged.
        if ((Boolean) FeatureSwitches.backgroundLoading.get()) {
            FlagKey flag = AdFlags.backgroundLoad;
            if ((Boolean) FlagRegistry.INSTANCE.reader.read(flag)) {
                AdExecutors.background.execute(new LoadRunnable(loader, 20, requestParcel));
                return;
            }
        }
        try {
            loader.delegate.loadAd(RequestMapper.toRequest(loaderContext, requestParcel));
        } catch (RemoteException e) {
            AdLog.logError("Failed to load ad.", e);
        }
    }

    public static void cacheAppOpen(AdSlot slot, AdInfo adInfo, CacheCallback onFailed, CacheCallback onLoaded) {
        String id = adInfo.id;
        Log.d("ad_tag_app_open", "\u5f00\u59cb\u7f13\u5b58-> id:" + id);
        int value = adInfo.value;
        id.getClass();
        RequestBuilder requestBuilder = new RequestBuilder(1);
        AdLoadRequest request = new AdLoadRequest(requestBuilder);
        // Follows the same request and callback pattern as cacheInterstitial.
        AppOpenAdHandle.load(AppUtils.context(), id, request, new AppOpenLoadCallback(onFailed, slot, id, value, onLoaded));
    }

    public static boolean show(Activity activity, AdSlot slot, RewardListener rewardListener) {
        slot.getClass();
        String label = slot.label;
        boolean finishing = activity.isFinishing();
        boolean shown = false;
        // A finishing or destroyed Activity returns false without showing anything and without
        // requesting a refill.
        if (!finishing && !activity.isDestroyed()) {
            Log.d("ad_tag", "\u51c6\u5907\u5f00\u59cb\u5c55\u793a\u5e7f\u544a!,label:".concat(label));
            ArrayList ads = new ArrayList<>();
            for (AdType adType : (List<AdType>) slot.types) {
                ads.addAll(pruneAds((List) readyAdsByType.get(adType)));
            }
            if (ads.size() > 1) {
                // After sorting, the first element is treated as the best-ranked ad across all the
                // slot's types.
                ListSorting.sortWith(ads, new AdComparators(2));
            }
            int size = ads.size();
            int i = 0;
            Object none;
            Object candidate;
            // Scans in sorted order for the first ad whose slot is this slot; the candidate is
            // null if there is none.
            do {
                none = null;
                if (i >= size) {
                    candidate = null;
                    break;
                }
                candidate = ads.get(i);
                i++;
            } while (((CachedAd) candidate).slot != slot);
            CachedAd cachedAd = (CachedAd) candidate;
            CachedAd bestAd = (CachedAd) (!ads.isEmpty() ? ads.get(0) : none);
            // Prefer the slot's own ad unless another one scores higher
            if (!((cachedAd != null ? cachedAd.score : -1.0) >= (bestAd != null ? bestAd.score : -1.0))) {
                cachedAd = bestAd;
            }
            AdSlot[] slots = {slot};
            // The refill is requested before displaying and whether or not an ad was found.
            // loadAdsFor decides from the slot state whether a load actually starts.
            INSTANCE.loadAdsFor(slots);
            if (cachedAd == null) {
                Log.d("ad_tag", "\u6ca1\u6709\u53ef\u7528\u5e7f\u544a\u5bf9\u8c61!!!,label:".concat(label));
                return false;
            }
            Object ad = cachedAd.ad;
            // Only interstitial, app-open and rewarded ads are displayed here. Native and banner
            // ads just log, and the method returns false for them because they need a container.
            if (ad instanceof InterstitialAdHandle) {
                ((InterstitialAdHandle) ad).show(activity);
                shown = true;
            } else if (ad instanceof AppOpenAdHandle) {
                ((AppOpenAdHandle) ad).show(activity);
                shown = true;
            } else if (ad instanceof NativeAd) {
                Log.d("ad_tag_nav", "\u9700\u8981\u8bbe\u7f6e\u539f\u751f\u5e7f\u544a\u5bb9\u5668");
            } else if (ad instanceof BannerView) {
                Log.d("ad_tag_banner", "\u9700\u8981\u8bbe\u7f6e Banner \u5bb9\u5668");
            } else if (ad instanceof RewardedAdHandle && !RewardState.showing && !activity.isFinishing()
                    && !activity.isDestroyed()) {
                RewardedAdHandle rewardedAd = (RewardedAdHandle) ad;
                RewardState.showing = true;
                // The method references route the listener's onRewardEarned and onRewardAdClosed
                // through the shared callbacks object, and the dismiss action is tied to this
                // cached ad.
                MethodRef earnedRef = new MethodRef(1, rewardListener, RewardListener.class, "onRewardEarned",
                        "onRewardEarned(Lcom/google/android/gms/ads/rewarded/RewardItem;)V", 0, 0, 3);
                MethodRef closedRef = new MethodRef(1, rewardListener, RewardListener.class, "onRewardAdClosed",
                        "onRewardAdClosed(Z)V", 0, 0, 4);
                AdActions dismissAction = new AdActions(rewardedAd, 7, cachedAd);
                RewardCallbacks callbacks = new RewardCallbacks(2);
                callbacks.onEarned = earnedRef;
                callbacks.onClosed = closedRef;
                callbacks.onDismiss = dismissAction;
                RewardContentCallback contentCallback = new RewardContentCallback(callbacks);
                rewardedAd.contentHolder.callback = contentCallback;
                try {
                    rewardedAd.show(activity, new RewardEarnedListener(11, callbacks));
                    shown = true;
                } catch (Exception e) {
                    Log.w("ad_tag_reward", "Unable to show reward ad", e);
                    // If showing throws, the error is logged, the callbacks are closed with false,
                    // and shown stays false.
                    callbacks.close(false);
                }
            }
            Log.d("ad_tag",
                    "\u5c55\u793a\u7ed3\u679c:" + shown + " -> \u4f4d\u7f6e:" + label + ",\u4f7f\u7528\u4f4d\u7f6e:" + cachedAd.slot);
            return shown;
        }
        Log.d("ad_tag", "Activity\u9519\u8bef");
        return false;
    }

    public final void loadAdsFor(AdSlot... slots) {
        // The single try surrounds the whole loop, so a throwable from one slot silently skips all
        // the slots after it.
        try {
            for (AdSlot adSlot : slots) {
                AppConfig config = appConfig;
                if (config != null) {
                    Iterable arrays = config.adArrays;
                    if (arrays != null) {
                        for (AdArray adArray : (Iterable<AdArray>) arrays) {
                            String place = adArray.adPlace;
                            String label = adSlot.label;
                            if (Equality.areEqual(place, label)) {
                                SlotState slotState = (SlotState) adStates.get(label);
                                int i;
                                if (slotState == null) {
                                    i = -1;
                                } else {
                                    // A label missing from adStates maps to -1. Only case 3 starts
                                    // a load; case 2 logs and skips; every other case does
                                    // nothing.
                                    i = SlotStateSwitch.MAPPING[slotState.ordinal()];
                                }
                                if (i != 2) {
                                    if (i != 3) {
                                        continue;
                                    }
                                    startLoading(adArray.adInfos, adSlot);
                                    continue;
                                }
                                Log.d("ad_tag",
                                        "\u8be5\u5e7f\u544a\u4f4d\u6b63\u5728\u52a0\u8f7d\u5e7f\u544a,label:" + label);
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            // Loading failures are ignored
        }
    }

    public final void startLoading(List adInfos, AdSlot slot) {
        // An empty unit list only logs and leaves the slot state unchanged.
        if (adInfos.isEmpty()) {
            Log.d("ad_tag", "\u5f53\u524d\u5e7f\u544a\u4f4d\u6ca1\u6709\u914d\u7f6e\u5e7f\u544a");
            return;
        }
        String label = slot.label;
        SlotState loading = SlotState.IN_LOADING;
        // The state is set before the first request, and tryLoadNext sets it back to EMPTY after
        // every unit has failed.
        adStates.put(label, loading);
        // The sorted copy is passed as both the remaining units and the full list that the
        // callbacks keep.
        List sorted = CollectionExt.sortedWith(adInfos, new AdComparators(0));
        tryLoadNext(sorted, sorted, slot);
    }

    // Loads the first remaining ad; the failure callback moves on to the rest.
    public final void tryLoadNext(List remaining, List allAds, AdSlot slot) {
        String label = slot.label;
        // With no units left the slot returns to EMPTY, so a later loadAdsFor call can try again.
        if (remaining.isEmpty()) {
            Log.d("ad_tag",
                    "\u7f13\u5b58\u5931\u8d25-> \u4f4d\u7f6e:" + label
                    + ",\u539f\u56e0:\u5f53\u524d\u5e7f\u544a\u4f4d\u6240\u6709\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25");
            adStates.put(label, SlotState.EMPTY);
            return;
        }
        AdInfo adInfo = (AdInfo) CollectionExt.first(remaining);
        List rest = CollectionExt.withoutFirst(remaining);
        // The failure callback holds the remaining units and the full list, so it can carry on
        // with the next unit.
        CacheCallback onFailed = new CacheCallback(slot, adInfo, rest, allAds, 5);
        try {
            LinkedHashMap readyAds = readyAdsByType;
            AdTypeResolver resolver = AdType.resolver;
            String format = adInfo.format;
            resolver.getClass();
            AdType adType = resolver.fromFormat(format);
            Object existing = readyAds.get(adType);
            // A list is created on demand when the resolved type has none yet, so onLoaded always
            // receives the type's shared list.
            if (existing == null) {
                existing = new ArrayList<>();
                readyAds.put(adType, existing);
            }
            List typeAds = (List) existing;
            CacheCallback onLoaded = new CacheCallback(this, typeAds, slot, allAds, 4);
            String adFormat = adInfo.format;
            // Dispatch is by the exact format strings int, open, nav, ban and video. Any other
            // format starts no load and calls neither callback.
            if (Equality.areEqual(adFormat, "int")) {
                cacheInterstitial(slot, adInfo, onFailed, onLoaded);
                return;
            }
            if (Equality.areEqual(adFormat, "open")) {
                cacheAppOpen(slot, adInfo, onFailed, onLoaded);
                return;
            }
            if (Equality.areEqual(adFormat, "nav")) {
                cacheNative(slot, adInfo, onFailed, onLoaded);
                return;
            }
            if (Equality.areEqual(adFormat, "ban")) {
                cacheBanner(slot, adInfo, onFailed, onLoaded);
                return;
            }
            if (Equality.areEqual(adFormat, "video")) {
                String id = adInfo.id;
                int value = adInfo.value;
                id.getClass();
                Context context = AppUtils.context();
                RequestBuilder requestBuilder = new RequestBuilder(1);
                // Rewarded ads are requested inline rather than through a separate cache method.
                RewardedAdHandle.load(context, id, new AdLoadRequest(requestBuilder),
                        new RewardLoadCallback(onLoaded, value, slot, onFailed));
            }
        } catch (Throwable error) {
            // A unit whose load can't start counts as failed, and the rest are tried.
            onFailed.invoke(error);
        }
    }

    /**
     * The generic cast is erased, so this throws any Throwable without declaring it. The return
     * type lets callers write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
