/*
 * Fills the conversation screen's edit-mode title bar with one icon per ProviderManager action and
 * passes taps to a single listener. setItems copies the given actions into the adapter's own list
 * and redraws every row. onCreateViewHolder inflates one item layout per row, and onBindViewHolder
 * sets that row's icon and click handler. Each click reads the itemClickListener field when the
 * tap happens, not when the row was bound, so the listener can be set or swapped at any time.
 */
package com.qualatec.im.conversation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.menu.ProviderManager;
import listener.PositionClickListener;

/**
 * 会话页面编辑模式 标题栏 toolbar的适配器
 */
public class ConversationEditModeTitleAdapter extends RecyclerView.Adapter<ConversationEditModeTitleAdapter.ActionBarItemViewHolder> {

    /**
     * Created empty in the constructor and refilled in place by setItems rather than replaced.
     */
    public List<ProviderManager> items;
    public Context context;

    public ConversationEditModeTitleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @SuppressLint({"CheckResult", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull ActionBarItemViewHolder holder, int position) {
        final ProviderManager action = items.get(position);
        // getIconRes must return a drawable resource id that resolves in this context.
        holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, action.getIconRes()));
        // A new listener is created on every bind and replaces the one from the holder's previous
        // bind, so a recycled view only reports its current position.
        holder.iconView.setOnClickListener(new PositionClickListener(position) {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // When no listener is set, the tap is still passed to analytics tracking; only the
                // callback is skipped.
                if (itemClickListener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The item is looked up again through getPosition() at click time instead of
                // reusing action, so it comes from the list as it is when the tap happens.
                ProviderManager item = items.get(getPosition());
                itemClickListener.onItemClick(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public ActionBarItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation_title_edit_mode_action_bar, parent, false);
        return new ActionBarItemViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<ProviderManager> items) {
        // Copies the elements into the adapter's existing list, so later changes to the caller's
        // list do not show until setItems runs again; a null argument makes addAll throw
        // NullPointerException.
        this.items.clear();
        this.items.addAll(items);
        // Every row is rebound, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }


    /**
     * Read on each click, so it may stay null; clicks are then only tracked.
     */
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(ProviderManager itemData);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ActionBarItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout containerLayout;
        public ImageView iconView;

        public ActionBarItemViewHolder(@NonNull View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.rl_item);
            iconView = itemView.findViewById(R.id.iv_action_bar);
        }
    }


}
