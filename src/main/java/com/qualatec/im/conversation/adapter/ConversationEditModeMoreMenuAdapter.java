/*
 * A RecyclerView adapter shows a list of ProviderManager entries as menu rows, each with a title
 * and an icon. Each row reports a tap through an optional ItemClickListener. setItems swaps the
 * whole list and redraws every row. The click handler and the row count both read the list as it
 * stands when they run, not as it was when the row was bound.
 */
package com.qualatec.im.conversation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import listener.PositionClickListener;

import com.qualatec.im.conversation.R;

import java.util.List;

import app.menu.ProviderManager;

public class ConversationEditModeMoreMenuAdapter extends RecyclerView.Adapter<ConversationEditModeMoreMenuAdapter.ActionBarItemViewHolder> {

    /**
     * This may be null until setItems is called, and getItemCount treats null as zero rows.
     */
    private List<ProviderManager> items;
    /**
     * This context is used for inflating rows and for loading icons, but not for titles.
     */
    private Context context;
    private ItemClickListener itemClickListener;

    public ConversationEditModeMoreMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * The holder caches the three views of one row layout, so binding does not look them up again.
     */
    public static class ActionBarItemViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout operationItem;
        private TextView operationName;
        private ImageView operationImage;

        public ActionBarItemViewHolder(@NonNull View itemView) {
            super(itemView);

            operationItem = itemView.findViewById(R.id.operation_item);
            operationName = itemView.findViewById(R.id.tv_operation_name);
            operationImage = itemView.findViewById(R.id.iv_operation_img);
        }
    }

    @NonNull
    @Override
    public ActionBarItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_long_click_more_menu, parent, false);
        return new ActionBarItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionBarItemViewHolder holder, int position) {
        ProviderManager item = items.get(position);
        // The title is resolved from the text view's own context, while the icon below uses the
        // adapter's context.
        holder.operationName.setText(item.getTitle(holder.operationName.getContext()));
        holder.operationImage.setImageDrawable(ContextCompat.getDrawable(context, item.getIconRes()));
        // The position is captured when the row is bound. On a tap, the entry is read again from
        // the current list at that index.
        holder.operationItem.setOnClickListener(new PositionClickListener(position) {
            @Override
            public void onClick(View view) {
                // The listener is checked at tap time, so a listener set after binding still
                // receives clicks. With none set, taps do nothing.
                if (itemClickListener == null) return;
                ProviderManager item = items.get(getPosition());
                itemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * The caller's list is kept as the adapter's list, not copied. notifyDataSetChanged then
     * rebinds every row.
     */
    public void setItems(List<ProviderManager> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * This callback receives the tapped ProviderManager entry itself, not its position.
     */
    public interface ItemClickListener {
        void onItemClick(ProviderManager item);
    }
}
