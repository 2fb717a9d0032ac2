/*
 * Shows ServerRowItem rows in item_server views. submitItems replaces the whole list and redraws
 * it. onBindViewHolder maps each field of a row onto the holder's views and attaches a fresh click
 * listener. That listener passes a SelectionEvent to the FunctionOne given at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briverix.jellyvpn.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of the server list; a tap hands the row's id and selectability to the selection callback. */
public final class ServerListAdapter extends RecyclerView.Adapter<ServerViewHolder> {
    private final FunctionOne onSelect;
    private List<ServerRowItem> items = new ArrayList<>();

    public ServerListAdapter(FunctionOne onSelect) {
        this.onSelect = onSelect;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the rows until it is
     * submitted again. notifyDataSetChanged then redraws every row.
     */
    public void submitItems(List items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        final ServerRowItem item = items.get(position);
        holder.serverName.setText(item.title);
        holder.serverDetail.setText(item.summary);
        // summaryColorRes is a color resource id, which is resolved here through the row's
        // context.
        holder.serverDetail.setTextColor(holder.itemView.getContext().getColor(item.summaryColorRes));
        holder.serverFlag.setImageResource(item.iconRes);
        // INVISIBLE keeps the check mark's space so titles line up. The progress view uses GONE
        // and takes no space while hidden.
        holder.serverCheck.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        holder.serverProgress.setVisibility(item.checking ? View.VISIBLE : View.GONE);
        // An unavailable row is drawn at half opacity. Whether it can be tapped is decided
        // separately by enabled.
        holder.itemView.setAlpha(item.unavailable ? 0.5f : 1f);
        holder.itemView.setEnabled(item.enabled);
        // The listener is rebuilt on each bind and captures this item. A recycled holder therefore
        // always reports the row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries enabled as well, so the receiver can refuse a row that may not
                // be picked.
                onSelect.invoke(new SelectionEvent(item.id, item.enabled));
            }
        });
    }
}
