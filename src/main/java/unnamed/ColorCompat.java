package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorCompat {
    /** The color state list of a color resource, themed by the context. */
    public static ColorStateList getColor(Context context, int id) {
        return context.getResources().getColorStateList(id, context.getTheme());
    }
}
