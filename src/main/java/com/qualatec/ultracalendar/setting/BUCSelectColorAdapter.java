/*
 * Shows a list of ColorItem entries as grid cells, each tinting an image with the item's color and
 * showing a check image only when the item is checked. The adapter keeps the caller's list itself,
 * so the owner can change the items and then call a notify method to redraw them. Taps are passed
 * on by position to an optional listener.
 */
package com.qualatec.ultracalendar.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;

import java.util.List;

import app.calendar.setting.ColorItem;

public class BUCSelectColorAdapter extends RecyclerView.Adapter<BUCSelectColorAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * The adapter never changes this list; the owner does.
     */
    private List<ColorItem> colors;

    public BUCSelectColorAdapter(List<ColorItem> colors) {
        this.colors = colors;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ColorItem item = colors.get(position);

        // Tints the color image with the item's ARGB color int.
        holder.colorImage.setColorFilter(item.getColor());
        // GONE takes the check image out of the layout entirely, not just out of sight.
        holder.checkImage.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind with that bind's position, so a recycled view does
        // not keep an old position after a full refresh.
        holder.itemView.setOnClickListener((v) -> {
            // With no listener set, taps are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.bm_cl_color_checkbox, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootLayout;
        ImageView colorImage;
        ImageView checkImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            colorImage = itemView.findViewById(R.id.color);
            checkImage = itemView.findViewById(R.id.check);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
