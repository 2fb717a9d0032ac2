/*
 * Binds the proxy settings screen in one pass over the view tree: the static table maps each view
 * id to a slot, mapViews fills an array of those slots, and the constructor casts each slot to its
 * field. The table's slot numbers, the array size and the casts must stay in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briverix.jellyvpn.R;

/** Binding of activity_proxy_settings; its root is the content root. */
public final class ActivityProxySettingsBinding extends ViewBindingBase {
    /**
     * Shared by every instance and filled once in the static block below.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final View contentRoot;
    public final MaterialButton searchButton;
    public final View searchBar;
    public final EditText searchInput;
    public final View proxyRow;
    public final SwitchMaterial proxySwitch;
    public final View smartRow;
    public final SwitchMaterial smartSwitch;
    public final TextView descriptionText;
    public final TextView emptyText;
    public final RecyclerView appList;

    static {
        viewsWithIds.put(R.id.search_button, 1);
        viewsWithIds.put(R.id.search_bar, 2);
        viewsWithIds.put(R.id.search_input, 3);
        viewsWithIds.put(R.id.proxy_row, 4);
        viewsWithIds.put(R.id.proxy_switch, 5);
        viewsWithIds.put(R.id.smart_row, 6);
        viewsWithIds.put(R.id.smart_switch, 7);
        viewsWithIds.put(R.id.description_text, 8);
        viewsWithIds.put(R.id.empty_text, 9);
        viewsWithIds.put(R.id.app_list, 10);
    }

    public ActivityProxySettingsBinding(View view) {
        super(null, view, 0);
        // 11 is slot 0, read as the content root, plus slots 1 to 10 from the table; a new view
        // needs a table entry, a larger size and a new cast.
        Object[] bindings = ViewBindingBase.mapViews(view, 11, viewsWithIds);
        // Each cast must match that view's class in the layout, or the constructor throws
        // ClassCastException.
        contentRoot = (View) bindings[0];
        searchButton = (MaterialButton) bindings[1];
        searchBar = (View) bindings[2];
        searchInput = (EditText) bindings[3];
        proxyRow = (View) bindings[4];
        proxySwitch = (SwitchMaterial) bindings[5];
        smartRow = (View) bindings[6];
        smartSwitch = (SwitchMaterial) bindings[7];
        descriptionText = (TextView) bindings[8];
        emptyText = (TextView) bindings[9];
        appList = (RecyclerView) bindings[10];
        contentRoot.setTag(null);
        // Stores this binding on the view under the dataBinding key, so it can later be found from
        // the view.
        view.setTag(R.id.dataBinding, this);
    }
}
