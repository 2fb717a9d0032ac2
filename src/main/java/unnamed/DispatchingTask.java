/*
 * Runs one of fourteen small actions, chosen by an integer kind. Each action casts the stored
 * payload to the type it needs and returns its result. Kinds 0 to 12 each have their own branch,
 * and every other value falls to the default branch, which treats the payload as a WorkChain.
 * Several branches return the shared UnitValue instance only as a completion marker. Others return
 * a built object such as a database helper, a list adapter or an id string. Any Throwable, checked
 * or not, leaves call() unchanged through rethrowUnchecked.
 */
package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

import androidx.work.impl.WorkDatabase;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.setting.FeedbackPreviewActivity;
import com.briverix.jellyvpn.page.setting.LanguageActivity;
import com.briverix.jellyvpn.page.setting.SettingActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class DispatchingTask implements ActionSupplier {
    /**
     * Picks the branch in call(). Values 0 to 12 pick a specific action, and any other value runs
     * the work-chain branch.
     */
    public final int kind;
    /**
     * The branch casts this to the type it needs, so a payload of the wrong type throws
     * ClassCastException.
     */
    public final Object payload;

    public DispatchingTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        try {
            int kind = this.kind;
            // Starts true so that the default branch's scan can break on a match and leave it set;
            // only a full scan with no match clears it.
            boolean hasCycle = true;
            UnitValue unit = UnitValue.INSTANCE;
            Object target = this.payload;
            switch (kind) {
                // Returns null here, not the unit marker that most side-effect branches return.
                case 0:
                    ((ReportingActivity) target).reportFullyDrawn();
                    return null;
                case 1:
                    // Passes SQLite's reserved ":memory:" name to the factory and returns whatever
                    // it opens.
                    return ((DatabaseFactory) target).open(":memory:");
                case 2:
                    FeedbackPreviewActivity feedbackPreviewActivity = (FeedbackPreviewActivity) target;
                    feedbackPreviewActivity.finishWithTransition();
                    return unit;
                case 3:
                    ((LatchHolder) target).latch.await();
                    return unit;
                case 4:
                    OpenHelperConfig config = (OpenHelperConfig) target;
                    String dbName = config.name;
                    // With a name and useNoBackupDirectory set, the database file goes under the
                    // no-backup directory; for example, "work.db" becomes "<noBackupDir>/work.db".
                    // requireNonNull throws if that directory is null. Otherwise the name, which
                    // may be null, is passed on unchanged.
                    SQLiteOpenHelper helper = dbName != null && config.useNoBackupDirectory ? new DatabaseOpenHelper(config.context, new File(Objects.requireNonNull(config.context.getNoBackupFilesDir()), dbName).getAbsolutePath(), new SlotRef(8, (byte) 0), config.callback, config.allowDataLossOnRecovery) : new DatabaseOpenHelper(config.context, config.name, new SlotRef(8, (byte) 0), config.callback, config.allowDataLossOnRecovery);
                    // Write-ahead logging is applied to the helper after it is built, taken from
                    // the config flag.
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                    return helper;
                case 5:
                    return (List) target;
                case 6:
                    FramedConnection connection = (FramedConnection) target;
                    // getClass() makes a null payload fail here with a NullPointerException.
                    connection.getClass();
                    try {
                        connection.writer.ping(2, 0, false);
                    } catch (IOException e) {
                        // If writing the ping throws, the connection is closed with PROTOCOL_ERROR
                        // for both codes and the IOException is passed as the cause.
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        connection.close(errorCode, errorCode, e);
                    }
                    return unit;
                case 7:
                    ToggleState state = ((ToggleOwner) target).state;
                    // Returns true unless the state is set and not yet consumed; for example, a
                    // state that is set and consumed gives TRUE.
                    boolean active = state.isSet() && !state.isConsumed();
                    return Boolean.valueOf(!active);
                case 8:
                    final LanguageActivity languageActivity = (LanguageActivity) target;
                    Iterable iterable = Lists.listOf(new LanguageItem[]{new LanguageItem(R.string.english, "en"), new LanguageItem(R.string.german, "de"), new LanguageItem(R.string.spanish, "es"), new LanguageItem(R.string.french, "fr"), new LanguageItem(R.string.hindi, "hi"), new LanguageItem(R.string.italian, "it"), new LanguageItem(R.string.japanese, "ja"), new LanguageItem(R.string.korean, "ko"), new LanguageItem(R.string.portuguese, "pt"), new LanguageItem(R.string.russian, "ru"), new LanguageItem(R.string.thai, "th"), new LanguageItem(R.string.vietnamese, "vi"), new LanguageItem(R.string.chinese, "zh-CN"), new LanguageItem(R.string.chinese_rtw, "zh-TW")});
                    String currentCode = LanguageManager.INSTANCE.getLanguage();
                    // target is reused as the loop variable. It ends as the first item whose code
                    // matches the current language, or null if none matches.
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            target = null;
                            break;
                        }
                        target = it.next();
                        if (((LanguageItem) target).code.equals(currentCode)) {
                            break;
                        }
                    }
                    LanguageItem currLoc = (LanguageItem) target;
                    // The same kind of search, this time for the "en" entry.
                    Iterator englishIterator = iterable.iterator();
                    while (true) {
                        if (!englishIterator.hasNext()) {
                            target = null;
                            break;
                        }
                        target = englishIterator.next();
                        if (((LanguageItem) target).code.equals("en")) {
                            break;
                        }
                    }
                    LanguageItem english = (LanguageItem) target;
                    // The current language comes first, then English, then the rest sorted
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    if (currLoc != null) {
                        linkedHashSet.add(currLoc);
                    }
                    // English is added only when it is not already the current language. The
                    // LinkedHashSet keeps insertion order, so with "fr" current the list starts
                    // fr, en.
                    if (english != null && !english.code.equals(currentCode)) {
                        linkedHashSet.add(english);
                    }
                    ArrayList others = new ArrayList();
                    for (Object element : iterable) {
                        LanguageItem item = (LanguageItem) element;
                        // Leaving out both the current code and "en" keeps the head entries from
                        // appearing a second time in the sorted remainder.
                        if (!item.code.equals(currentCode) && !item.code.equals("en")) {
                            others.add(element);
                        }
                    }
                    List localMeLanguages = CollectionExt.sortedWith(others, new ItemComparator(0, languageActivity));
                    ArrayList ordered = CollectionExt.plus(CollectionExt.toList(linkedHashSet), localMeLanguages);
                    LanguageAdapter languageAdapter = new LanguageAdapter(R.layout.item_language, ordered);
                    languageAdapter.onItemClick = new SwitchCallback(3, languageActivity);
                    return languageAdapter;
                case 9:
                    ((IdGenerator) target).getClass();
                    // The getClass() call before this line only checks the payload for null. The
                    // returned id is a fresh random UUID string.
                    UUID randomUUID = UUID.randomUUID();
                    return randomUUID.toString();
                case 10:
                    StoreOwner owner = (StoreOwner) target;
                    HandlesFactory factory = new HandlesFactory();
                    // An owner that supplies default extras has them passed to the provider; any
                    // other owner gets EmptyExtras.
                    ExtrasBundle defaultCreationExtras = owner instanceof ExtrasSource ? ((ExtrasSource) owner).getDefaultExtras() : EmptyExtras.INSTANCE;
                    ModelProvider provider = new ModelProvider(owner.getStore(), factory, defaultCreationExtras);
                    return (HandlesModel) provider.get(TypeRefs.classOf(HandlesModel.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
                case 11:
                    LifecycleComponent component = (LifecycleComponent) target;
                    component.getHost().attach(new AttachTask(0, component));
                    return unit;
                case 12:
                    final SettingActivity settingActivity = (SettingActivity) target;
                    // Five fixed settings rows, each a string resource paired with an icon. Clicks
                    // go to SwitchCallback kind 13.
                    SettingAdapter settingAdapter = new SettingAdapter(R.layout.item_setting, Lists.listOf(new SettingItem[]{new SettingItem(R.string.language, R.drawable.ic_language), new SettingItem(R.string.more_feedback, R.drawable.ic_feedback), new SettingItem(R.string.more_about, R.drawable.ic_about_us), new SettingItem(R.string.more_rate, R.drawable.ic_rate), new SettingItem(R.string.more_our_app, R.drawable.ic_google_play)}));
                    settingAdapter.onItemClick = new SwitchCallback(13, settingActivity);
                    return settingAdapter;
                default:
                    WorkChain chain = (WorkChain) target;
                    WorkManagerState manager = chain.manager;
                    // A copy of the chain's ids, used for the cycle scan.
                    HashSet hashSet = new HashSet();
                    hashSet.addAll(chain.ids);
                    HashSet prerequisites = WorkChain.prerequisiteIds(chain);
                    // A cycle exists when one of the chain's own ids is among its prerequisites
                    Iterator pendingIterator = hashSet.iterator();
                    while (true) {
                        if (!pendingIterator.hasNext()) {
                            hashSet.removeAll(chain.ids);
                            // Reached only after every id has been checked and none is a
                            // prerequisite.
                            hasCycle = false;
                            break;
                        }
                        if (prerequisites.contains((String) pendingIterator.next())) {
                            break;
                        }
                    }
                    if (!hasCycle) {
                        WorkDatabase workDatabase = manager.database;
                        WorkConfig workConfig = manager.config;
                        // setTransactionSuccessful() is reached only when prepare and run complete without throwing; endTransaction()
                        // runs in every case.
                        workDatabase.beginTransaction();
                        boolean scheduled;
                        try {
                            Closeables.prepare(workDatabase, workConfig, chain);
                            scheduled = ChainRunner.run(chain);
                            workDatabase.setTransactionSuccessful();
                        } finally {
                            workDatabase.endTransaction();
                        }
                        // Scheduling happens only after endTransaction() has run, and only when run returned
                        // true.
                        if (scheduled) {
                            WorkScheduler.schedule(workConfig, manager.database, manager.schedulers);
                        }
                    } else {
                        ErrorReporter.report("WorkContinuation has cycles (", chain, ")");
                        // When there is a cycle, it is reported and null is returned instead of
                        // the unit marker.
                        unit = null;
                    }
                    return unit;
            }
        } catch (Throwable undeclared$) {
            // The caught throwable is rethrown as it is, not wrapped.
            throw rethrowUnchecked(undeclared$);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the cast is unchecked and any checked
     * exception passes through. The RuntimeException return type only lets callers write "throw";
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable cause) throws T {
        throw (T) cause;
    }
}
