/*
 * Subclasses supply the row layout and a holder. Rows are inflated with the stored context rather
 * than the parent's, and each raw item goes straight to the holder's bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list of items: each row inflates getLayoutId(), gets its holder from
 * onCreateHolder and shows its item through BaseViewHolder.bind.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    public List items;

    public BaseRecyclerAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getLayoutId();

    public abstract BaseViewHolder onCreateHolder(View view);

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        // A null items list shows zero rows instead of throwing, and getItem is only reached for
        // positions below this count.
        return items == null ? 0 : items.size();
    }
}
