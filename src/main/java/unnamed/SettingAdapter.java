/*
 * Binds SettingItem rows into views inflated from the given layout, setting the icon and title.
 * The items list is kept as passed, not copied, so later changes to it show only after the adapter
 * is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briverix.jellyvpn.R;

import java.util.List;

/** The settings rows; a tap hands the row's title string id to onItemClick. */
public final class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.Holder> {
    public final int layoutId;
    public final List items;
    /**
     * Public and mutable, so it can be set after construction; it may still be null.
     */
    public FunctionOne onItemClick;

    public SettingAdapter(int layoutId, List items) {
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // Every item must be a SettingItem, or this cast throws ClassCastException.
        final SettingItem item = (SettingItem) items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.titleRes);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before onItemClick is set are dropped.
                if (onItemClick != null) {
                    // The title string id serves as the row's identity, so two rows with the same
                    // title cannot be told apart.
                    onItemClick.invoke(Integer.valueOf(item.titleRes));
                }
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public Holder(View view) {
            super(view);
            // The layout must contain setting_icon and setting_title, or binding fails on a null
            // view.
            icon = view.findViewById(R.id.setting_icon);
            title = view.findViewById(R.id.setting_title);
        }
    }
}
