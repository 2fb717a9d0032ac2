/*
 * Each bind reads the activity's proxyState, which the adapter shares with the activity. A tap
 * replaces that state with a new ProxyConfig instead of changing it in place, writes the set to
 * the proxy settings preferences and redraws one row. After items is replaced,
 * dataObservable.notifyChanged has to run before the list shows it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Installed apps with a check for each package in "excluded"; a tap toggles the package and saves
 * the set. Rows are usable only while the proxy is on.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    public final ProxySettingsActivity activity;
    /**
     * Raw list of AppEntry; onBindViewHolder casts each item, so any other type throws there.
     */
    public List items = new ArrayList();
    public final DataObservable dataObservable = new DataObservable();

    public AppListAdapter(ProxySettingsActivity activity) {
        this.activity = activity;
    }

    /** Tells the list that its items changed. */
    public final class DataObservable {
        /**
         * Rebinds every row. This is needed whenever items or proxyState.enabled change, since
         * every row depends on both.
         */
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView packageName;
        final CheckBox check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
            packageName = view.findViewById(R.id.app_package);
            check = view.findViewById(R.id.app_check);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AppEntry entry = (AppEntry) items.get(position);
        // Read once per bind, so a change to enabled shows only after rows are rebound.
        boolean enabled = activity.proxyState.enabled;
        holder.icon.setImageDrawable(entry.icon);
        holder.name.setText(entry.appName);
        holder.packageName.setText(entry.packageName);
        holder.check.setChecked(activity.proxyState.excluded.contains(entry.packageName));
        holder.check.setEnabled(enabled);
        holder.itemView.setEnabled(enabled);
        holder.itemView.setAlpha(enabled ? 1f : 0.5f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the set so the old ProxyConfig keeps its own set; LinkedHashSet keeps the
                // order. remove returns false when the package was not excluded, and it is then
                // added, so a tap adds an unchecked package and removes a checked one.
                Set excluded = new LinkedHashSet(activity.proxyState.excluded);
                if (!excluded.remove(entry.packageName)) {
                    excluded.add(entry.packageName);
                }
                activity.proxyState = new ProxyConfig(activity.proxyState.enabled, excluded);
                ((AppSettings) activity.prefsLazy.getValue()).preferences.edit().putStringSet("excluded", excluded).apply();
                // Uses the holder's current position rather than the one it was bound at, since
                // rows may have moved since then.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }
}
