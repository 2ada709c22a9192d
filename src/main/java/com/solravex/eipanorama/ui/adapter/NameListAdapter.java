/*
 * Base RecyclerView adapter for one-line name lists: subclasses supply nameOf, and every row
 * inflates item_name, whose root must be a TextView because binding casts itemView directly.
 * setData swaps the list and redraws all rows; addData appends and announces only the new range.
 */
package com.solravex.eipanorama.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hmkj.awty.R;

import java.util.ArrayList;
import java.util.List;

/** A list shown one name per item (item_name); a tap on an item gives the item to the listener. */
public abstract class NameListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    /** The list object shown, kept as given; null shows nothing. */
    protected List<T> data;
    protected OnItemClickListener<T> onItemClickListener;

    protected abstract String nameOf(T item);

    public void setData(List<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Read before the append, so the inserted range starts at the old end; 5 items plus 3
        // gives inserted positions 5 to 7.
        int start = getItemCount();
        if (data == null) {
            data = new ArrayList<>();
        }
        // Appends into the list object already held, so a list given to setData is changed in
        // place.
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = data.get(position);
        ((TextView) holder.itemView).setText(nameOf(item));
        // A fresh listener per bind captures the current item, so a recycled row reports its new
        // item.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
