package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A change animation's old (a) and new (b) item. */
public final class ItemChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
}
