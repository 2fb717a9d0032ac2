package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A change animation's old (a) and new (b) item. */
public final class w20 {
    public RecyclerView.ViewHolder a;
    public RecyclerView.ViewHolder b;
}
