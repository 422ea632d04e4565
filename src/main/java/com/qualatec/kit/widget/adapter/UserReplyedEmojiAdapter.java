/*
 * Shows a strip of emoji badges, each with its count shown only when the count is above 1, plus an
 * optional "emoji_more_tag" entry that draws a more icon instead of an emoji. Rows are recycled
 * between the more entry and normal entries, so binding resets every view property that either
 * kind sets.
 */
package com.qualatec.kit.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;

import java.util.List;

import message.ui.BadgeInfo;

public class UserReplyedEmojiAdapter extends RecyclerView.Adapter<UserReplyedEmojiAdapter.EmojiViewHolder> {

    public Context context;
    /**
     * A null list yields no rows, but onBindViewHolder calls size on it without a null check, so
     * it must be set before binding.
     */
    public List<BadgeInfo> items;

    public UserReplyedEmojiAdapter(@NonNull Context context, List<BadgeInfo> emojis) {
        this.context = context;
        this.items = emojis;
    }

    public class EmojiViewHolder extends RecyclerView.ViewHolder {

        public EmojiTextView titleView;
        public TextView countView;
        public ConstraintLayout container;

        public EmojiViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.kit_widget_emoji_view);
            this.countView = itemView.findViewById(R.id.kit_widget_emoji_count);
            this.container = itemView.findViewById(R.id.kit_message_relpyed_emoji_container);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
        // For a position outside the list, the method returns and leaves the row as it was.
        if (position < 0 || position >= items.size()) {
            return;
        }
        BadgeInfo badgeInfo = items.get(position);
        // The more entry sets a compound drawable, clears any text and returns.
        if (TextUtils.equals("emoji_more_tag", badgeInfo.getTitle())) {
            holder.countView.setVisibility(View.GONE);
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.beem_conversation_quick_emoji_more_icon);
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.titleView.setText("");
            return;
        }
        String title = badgeInfo.getTitle();
        // Removes any more icon left from a recycled more row before the title is set.
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        holder.titleView.setText(title);
        // A count of 1 or less hides the number. For example, a count of 1 shows only the emoji,
        // and a count of 3 shows "3".
        if (badgeInfo.getCount() > 1) {
            holder.countView.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int into its decimal text, because passing a bare
            // int to setText would be read as a string resource id.
            holder.countView.setText("" + badgeInfo.getCount());
        } else {
            holder.countView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kit_widget_user_replyed_emoji, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

}
