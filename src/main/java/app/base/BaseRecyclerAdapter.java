package app.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.BaseAdActivity;

/**
 * The list adapters' base: keeps its own copy of the items, which gives the row count, and hands
 * the row views to the subclass.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseAdActivity context;
    public ArrayList<Object> items;

    public BaseRecyclerAdapter(BaseAdActivity context, ArrayList<?> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    public void setItems(List<?> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    // Type 0 is a full-width row (an ad row, which the grids give the whole width); items are type 1.
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
