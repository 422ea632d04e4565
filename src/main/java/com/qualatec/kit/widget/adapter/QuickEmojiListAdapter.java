/*
 * Lays out a row of quick emoji choices. One entry can be highlighted, and a special
 * "add_more_tag" entry shows an add-more icon instead of text. Each bound row carries its string
 * as the view tag. The adapter itself is the click listener for every row and passes that tag to
 * the OnEmojiClickListener, so a tap on the add-more row delivers "add_more_tag" as the emoji.
 */
package com.qualatec.kit.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import util.ResourceUtils;

public class QuickEmojiListAdapter extends RecyclerView.Adapter<QuickEmojiListAdapter.EmojiItemViewHolder> implements View.OnClickListener {

    public Context context;
    public List<String> emojis;
    public OnEmojiClickListener listener;
    /**
     * Position whose row gets the highlight background; a value outside the list highlights
     * nothing. A change only shows after the affected rows are bound again.
     */
    public int selectedIndex;

    public QuickEmojiListAdapter(@NonNull Context context, List<String> emojis, int selectedIndex) {
        this.context = context;
        this.emojis = emojis;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiItemViewHolder holder, int position) {
        // For a position outside the list, the method returns and leaves the row as it was.
        if (position < 0 || position >= emojis.size()) {
            return;
        }
        String s = emojis.get(position);
        holder.rootView.setTag(s);
        // The add-more row is never highlighted, even when selectedIndex points at it, because
        // this branch returns before the selection check.
        if (TextUtils.equals("add_more_tag", s)) {
            holder.addMoreIcon.setVisibility(View.VISIBLE);
            holder.emojiText.setVisibility(View.GONE);
            holder.container.setBackgroundColor(ResourceUtils.getColorOrDefault(context, R.color.transparent));
            return;
        }
        holder.addMoreIcon.setVisibility(View.GONE);
        holder.emojiText.setVisibility(View.VISIBLE);
        holder.emojiText.setText(s);
        // Both branches set the background, so a recycled row that was highlighted before is reset
        // to transparent.
        if (selectedIndex == position) {
            holder.container.setBackgroundResource(R.drawable.quick_emoji_popup_menu_item_bg);
        } else {
            int colorOrDefault = ResourceUtils.getColorOrDefault(context, R.color.transparent);
            holder.container.setBackgroundColor(colorOrDefault);
        }
    }

    @NonNull
    @Override
    public EmojiItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kit_quick_emoji_popup_options, parent, false);
        view.setOnClickListener(this);
        return new EmojiItemViewHolder(view);
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // emojis must not be null, because size is called on it directly.
        return this.emojis.size();
    }

    public class EmojiItemViewHolder extends RecyclerView.ViewHolder {
        public EmojiTextView emojiText;
        public View rootView;
        public FrameLayout container;
        public ImageView addMoreIcon;

        public EmojiItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            this.container = itemView.findViewById(R.id.layout_emoji_item_container);
            this.emojiText = itemView.findViewById(R.id.kit_quick_emoji_options_image_view);
            this.addMoreIcon = itemView.findViewById(R.id.iv_add_more);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        String object = (String) v.getTag();
        // A row without a tag is still tracked for analytics, but the listener is not told.
        if (object == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (listener != null) {
            listener.onEmojiClick(object);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }
}
