/*
 * Shows each LanguageItem as a row with its name and a radio button, checked when the item's code
 * equals the language LanguageManager reports. A tap on a row builds a LanguageChange with that
 * code and passes it to onItemClick, if one is set. The adapter changes no state of its own, so
 * the check only moves when the list is bound again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briverix.jellyvpn.R;

import java.util.List;

/** The language rows; the current language is checked and a tap hands its code to onItemClick. */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final int layoutId;
    public final List items;
    public FunctionOne onItemClick;

    public LanguageAdapter(int layoutId, List items) {
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        final LanguageItem item = (LanguageItem) items.get(position);
        holder.name.setText(item.nameRes);
        // Compares against the current language on every bind, so rebinding after a change moves
        // the check mark.
        holder.check.setChecked(item.code.equals(LanguageManager.INSTANCE.getLanguage()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads onItemClick at tap time, so a listener set after binding still receives
                // taps.
                if (onItemClick != null) {
                    onItemClick.invoke(new LanguageChange(item.code));
                }
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final RadioButton check;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.language_name);
            check = view.findViewById(R.id.language_check);
        }
    }
}
