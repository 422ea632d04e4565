/*
 * Shows a horizontal row of reaction groups, where each cell holds an emoji and its count, and
 * highlights one selected position. The caller supplies the list through setItems and the
 * selection through setSelectedPosition. A tap can also change the selection: it stores the new
 * position, reports it to the QuickActionListener, then rebinds every cell so the old highlight is
 * cleared and the new one is drawn.
 */
package com.qualatec.kit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.dialog.actiondetail.QuickActionMessageDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.reaction.ReactionGroup;

import java.util.ArrayList;
import java.util.List;

public class UserReplyedEmojiHAdapter extends RecyclerView.Adapter<UserReplyedEmojiHAdapter.EmojiViewHolder> {

    public List<ReactionGroup> items = new ArrayList<>();
    /**
     * A value of -1 matches no index, so no cell is highlighted until a tap or a call to
     * setSelectedPosition.
     */
    public int selectedPosition = -1;
    public Context context;
    public QuickActionMessageDialog.QuickActionListener listener;

    public UserReplyedEmojiHAdapter(Context context, QuickActionMessageDialog.QuickActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kit_widght_user_replyed_emoji_h_item_layout, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiViewHolder holder, final int position) {
        int index = position;
        // A position outside the list is skipped, and the holder keeps whatever it showed before.
        if (index >= 0 && index < items.size()) {
            // Flags the holder so RecyclerView does not recycle it.
            holder.setIsRecyclable(false);
            ReactionGroup quickActionEmoji = items.get(index);
            String emoji = quickActionEmoji.getEmoji();
            holder.emojiText.setText(emoji);
            holder.countText.setText(String.valueOf(quickActionEmoji.getCount()));

            // Both branches set the background, so a cell that was highlighted earlier and is
            // bound again loses its highlight.
            if (index == selectedPosition) {
                holder.container.setBackgroundResource(R.drawable.kit_quick_action_emoji_item_selector_bg);
            } else {
                holder.container.setBackground(null);
            }
            // The lambda captures the position from this bind. For example, tapping the cell bound
            // at 2 sets selectedPosition to 2 and reports 2 to the listener.
            holder.container.setOnClickListener(v -> {
                selectedPosition = index;
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                // A full rebind is needed because two cells change background: the one previously
                // selected and the one just tapped.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list can be null here because setItems stores whatever reference it is given.
        return items != null ? items.size() : 0;
    }

    /**
     * Empties the previously held list in place unless it is the list given, then keeps the
     * caller's list itself. Nothing is
     * redrawn here, so the caller must notify the adapter.
     */
    public void setItems(List<ReactionGroup> emojis) {
        if (items != null && items != emojis) {
            items.clear();
        }
        items = emojis;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Looks up the three child views once for each inflated item so that binding does not search
     * the view tree again.
     */
    public static class EmojiViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;
        public EmojiTextView emojiText;

        public TextView countText;

        public EmojiViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_user_replyed_container);
            emojiText = itemView.findViewById(R.id.tv_replyed_txt);
            countText = itemView.findViewById(R.id.tv_replyed_count);
        }
    }
}
