/*
 * Draws the row of category tabs from two parallel icon arrays indexed by position. The selected
 * tab shows its selected icon on a highlight background, and every other tab shows its plain icon
 * with no background. selectedPosition is shared state: a tap here sets it, and so does EmojiBoard
 * through setSelectedPosition when the pager moves. Either change is drawn through a full
 * notifyDataSetChanged. The tab count is the length of unselectedIcons, and positions go unchanged
 * to OnTabSelectListener, so the array order must match the pager's page order.
 */
package com.qualatec.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.protocol.R;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 类描述: 表情分类栏目 adapter
 */
public class EmojiTabAdapter extends RecyclerView.Adapter<EmojiTabAdapter.EmojiTabVoewHolder> {

    public Context context;
    /**
     * 选中位置
     */
    public int selectedPosition = 0;
    public OnTabSelectListener tabListener;

    /**
     * 分类栏目
     */
    public static int[] selectedIcons = {
            R.mipmap.common_business_emoji_tab_history_selected,
            R.mipmap.common_business_emoji_tab_smileys_people_selected,
            R.mipmap.common_business_emoji_tab_animals_nature_selected,
            R.mipmap.common_business_emoji_tab_food_drink_selected,
            R.mipmap.common_business_emoji_tab_activity_selected,
            R.mipmap.common_business_emoji_tab_travel_places_selected,
            R.mipmap.common_business_emoji_tab_objects_selected,
            R.mipmap.common_business_emoji_tab_symbols_selected,
            R.mipmap.common_business_emoji_tab_flags_selected
    };

    public static int[] unselectedIcons = {
            R.mipmap.common_business_emoji_tab_history_unselected,
            R.mipmap.common_business_emoji_tab_smileys_people_unselected,
            R.mipmap.common_business_emoji_tab_animals_nature_unselected,
            R.mipmap.common_business_emoji_tab_food_drink_unselected,
            R.mipmap.common_business_emoji_tab_activity_unselected,
            R.mipmap.common_business_emoji_tab_travel_places_unselected,
            R.mipmap.common_business_emoji_tab_objects_unselected,
            R.mipmap.common_business_emoji_tab_symbols_unselected,
            R.mipmap.common_business_emoji_tab_flags_unselected
    };


    public class EmojiTabVoewHolder extends RecyclerView.ViewHolder {
        /**
         * 布局
         */
        public ConstraintLayout layout;

        /**
         * 图标
         */
        public ImageView icon;

        /**
         * @param itemView item view
         */
        public EmojiTabVoewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.emoji_tab_imv_layout);
            icon = itemView.findViewById(R.id.emoji_tab_imv);
        }
    }

    public EmojiTabAdapter(Context context, OnTabSelectListener listener) {
        this.context = context;
        this.tabListener = listener;
    }


    @Override
    public EmojiTabVoewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View outView = LayoutInflater.from(context).inflate(R.layout.common_business_ext_emoji_tab_item_view, viewGroup, false);
        EmojiTabVoewHolder holder = new EmojiTabVoewHolder(outView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final EmojiTabVoewHolder holder, final int position) {
        int iconResId;
        if (position == selectedPosition) {
            iconResId = selectedIcons[position];
            holder.layout.setBackgroundResource(R.mipmap.common_business_emoji_tab_selected);
        } else {
            iconResId = unselectedIcons[position];
            holder.layout.setBackground(null);
        }
        Glide.with(context).load(iconResId).into(holder.icon);
        // The listener keeps the position from bind time. With no tabListener set, a tap changes
        // nothing and is only tracked.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(final View v) {
                if (tabListener != null) {
                    // The selection is stored before the callback. The callback moves the pager,
                    // whose page callback sets the same position again, and notifyDataSetChanged
                    // then redraws the highlight.
                    selectedPosition = position;
                    tabListener.onTabSelected(position);
                    notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The tab count follows the icon arrays, not the emoji data.
        return unselectedIcons.length;
    }

    public void setSelectedPosition(int position) {
        // Only stores the position; the caller must notify the adapter to redraw, as EmojiBoard
        // does.
        this.selectedPosition = position;
    }
}
