/*
 * Binds a list of OptionItem entries to single-line menu rows, each showing the item's content
 * text and a divider below it. setItems swaps in a new list and redraws everything. A tap on a row
 * calls the optional click listener with the tapped item and its position. MenuDialog uses this
 * adapter to turn the listener call into an option selection.
 */
package com.qualatec.contact.kit.contactbook.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.PositionClickListener;
import option.OptionItem;

import com.qualatec.contact.kit.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter<T extends OptionItem> extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {


    /**
     * The generic parameter is the item type handed back on a click. The field below stores the
     * listener as a raw type.
     */
    public interface OnItemClickListener<R> {
        void onItemClick(R data, int position);
    }

    /**
     * Starts as an empty list. setItems may replace it with null, which getItemCount treats as
     * zero rows.
     */
    public List<T> items;
    public Context context;
    public OnItemClickListener itemClickListener;


    public MenuAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_my_business_card_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        OptionItem data = items.get(position);
        holder.contentText.setText(data.getContent());
        // Hides the divider under the last row only. With 4 items, position 3 hides it and
        // positions 0 to 2 show it. Because rows are recycled, the visibility has to be set in
        // both branches.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // A new listener is made on every bind and captures the position it was bound at.
        holder.itemView.setOnClickListener(new PositionClickListener(position) {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Taps are ignored when no listener is set, but they are still sent to analytics
                // below.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items.get(getPosition()), position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * 设置数据
     *
     * @param items 数据
     */
    public void setItems(List<T> items) {
        // Keeps the caller's list reference rather than copying it, then redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText;
        public View divider;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_menu_content);
            divider = itemView.findViewById(R.id.line);
        }
    }
}
