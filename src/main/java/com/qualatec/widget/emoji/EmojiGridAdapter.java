/*
 * Fills one emoji page with EmojiTextView cells for a single EmojiTab category, chosen from the
 * page index given to the constructor. The number of cells comes from
 * EmojiHistoryManager.getTabCount, while the cell texts come from the map in
 * EmojiAnimationRegistry. Cells beyond the registry's list stay blank and cannot be clicked. Each
 * tap is reported to GridEmojiListener with the category and the emoji.
 */
package com.qualatec.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiAnimationRegistry;
import app.emoji.EmojiHistoryManager;
import app.emoji.EmojiTab;

import com.qualatec.widget.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 类描述: emoji表情 item 项适配器
 */
public class EmojiGridAdapter extends RecyclerView.Adapter<EmojiGridAdapter.ViewHolder> {
    public Context context;
    public GridEmojiListener listener;
    public EmojiTab category;


    public EmojiGridAdapter(Context context, int index, GridEmojiListener listener) {
        // The page index is turned into a category with fromIndex, so pager positions must follow
        // the same order as the categories.
        this.category = EmojiTab.Companion.fromIndex(index);
        this.listener = listener;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * emoji item
         */
        public EmojiTextView emojiView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            emojiView = (EmojiTextView) itemView.findViewById(R.id.rc_ext_emoji_item);
        }
    }

    /**
     * 点击监听回调
     */
    public interface GridEmojiListener {
        void onEmojiSelected(EmojiTab category, String emoji);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The cell is inflated without a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.common_business_ext_emoji_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final EmojiGridAdapter.ViewHolder holder, final int position) {
        Map<EmojiTab, List<String>> emojisMap = EmojiAnimationRegistry.INSTANCE.getEmojis();
        List<String> list = emojisMap.get(category);
        // Guards against the count and the list disagreeing. With a count of 30 and a 28-entry
        // list, cells 28 and 29 are blank. Clearing the text and the listener also keeps a
        // recycled cell from showing its old emoji.
        if (CollectionUtils.isNotEmpty(list) && position < list.size()) {
            holder.emojiView.setText(list.get(position));
            // The lambda keeps the list and the position from bind time.
            holder.emojiView.setOnClickListener(v -> onItemClick(list, position, v));
        } else {
            holder.emojiView.setText("");
            holder.emojiView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return EmojiHistoryManager.INSTANCE.getTabCount(category);

    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @SensorsDataInstrumented
    public final void onItemClick(List list, int position, final View v) {
        // listener is called without a null check, so the constructor must be given a non-null
        // one.
        listener.onEmojiSelected(category, (String) list.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
