/*
 * Orders LanguageItem objects by the text of their name resources, using a Collator for the
 * default locale so that ordering follows language rules rather than raw character codes.
 */
package unnamed;

import android.content.Context;

import java.text.Collator;
import java.util.Comparator;

/** Orders language items by their names as shown in the current language. */
public final class ItemComparator implements Comparator {
    public final int kind;
    public final Context context;
    private final Collator collator = Collator.getInstance();

    public ItemComparator(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be LanguageItem; any other type throws ClassCastException.
        return collator.compare(context.getString(((LanguageItem) a).nameRes), context.getString(((LanguageItem) b).nameRes));
    }
}
