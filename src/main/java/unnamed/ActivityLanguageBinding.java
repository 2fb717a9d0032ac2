package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of activity_language: the root is the language list. */
public final class ActivityLanguageBinding extends ViewBindingBase {
    public final RecyclerView languageList;

    public ActivityLanguageBinding(View root) {
        super(null, root, 0);
        languageList = (RecyclerView) root;
    }
}
