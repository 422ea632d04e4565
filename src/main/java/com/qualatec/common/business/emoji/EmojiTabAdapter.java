/*
 * Adapter for the row of emoji category tabs, with one tab per entry of unselectedIcons. The tab
 * at selectedPosition shows its selected icon and a highlight background, and the other tabs show
 * their unselected icon with no background. Tapping a tab, when a listener is set, records it as
 * selected, tells tabSelectListener and rebinds all tabs. setSelectedPosition only stores the
 * index, so the caller must refresh the adapter to redraw.
 */
package com.qualatec.common.business.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.common.business.R;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.qualatec.widget.emoji.OnTabSelectListener;

/**
 *  表情 tabs adapter
 */

public class EmojiTabAdapter extends RecyclerView.Adapter<EmojiTabAdapter.EmojiTabVoewHolder>{
    /**
     * Indexed by tab position in parallel with selectedIcons, so both arrays must keep the same
     * length and order; the tab count comes from this array alone.
     */
    public static int[] unselectedIcons = new int[]{
        R.mipmap.common_business_emoji_tab_history_unselected,
        R.mipmap.common_business_emoji_tab_smileys_people_unselected,
        R.mipmap.common_business_emoji_tab_animals_nature_unselected,
            R.mipmap.common_business_emoji_tab_food_drink_unselected,
        R.mipmap.common_business_emoji_tab_activity_unselected,
        R.mipmap.common_business_emoji_tab_travel_places_unselected,
        R.mipmap.common_business_emoji_tab_objects_unselected,
            R.mipmap.common_business_emoji_tab_symbols_unselected,
            R.mipmap.common_business_emoji_tab_flags_unselected,
    };

    public static int[] selectedIcons = new int[]{
            R.mipmap.common_business_emoji_tab_history_selected,
            R.mipmap.common_business_emoji_tab_smileys_people_selected,
            R.mipmap.common_business_emoji_tab_animals_nature_selected,
            R.mipmap.common_business_emoji_tab_food_drink_selected,
            R.mipmap.common_business_emoji_tab_activity_selected,
            R.mipmap.common_business_emoji_tab_travel_places_selected,
            R.mipmap.common_business_emoji_tab_objects_selected,
            R.mipmap.common_business_emoji_tab_symbols_selected,
            R.mipmap.common_business_emoji_tab_flags_selected,
    };

    public Context context;

    /**
     * Index of the highlighted tab, starting at the first entry.
     */
    public int selectedPosition = 0;

    //对外tabs切换接口
    public OnTabSelectListener tabSelectListener;

    public EmojiTabAdapter(Context context, OnTabSelectListener tabSelectListener) {
        this.context = context;
        this.tabSelectListener = tabSelectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiTabVoewHolder holder, int position) {
        int iconId;
        if (position == selectedPosition) {
            iconId = selectedIcons[position];
            // Any tab drawn as selected gets the highlight background.
            holder.tabLayout.setBackgroundResource(R.mipmap.common_business_emoji_tab_selected);
        } else {
            iconId = unselectedIcons[position];
            // Clearing the background is needed because holders are reused, and a recycled holder
            // would otherwise keep an old highlight.
            holder.tabLayout.setBackground(null);
        }

        Glide.with(context)
                .load(iconId).into(holder.tabIcon);
        // The click listener is set again on each bind so that it captures this bind's position.
        holder.tabIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without a listener, a tap leaves the selection unchanged and only records the
                // click for tracking.
                if (tabSelectListener != null) {
                    selectedPosition = position;
                    tabSelectListener.onTabSelected(position);
                    // A full rebind redraws both the old and the new selected tab.
                    notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @NonNull
    @Override
    public EmojiTabVoewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.common_business_ext_emoji_tab_item_view, parent, false);
        return new EmojiTabVoewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Nine tabs, one per icon pair.
        return unselectedIcons.length;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not notify the adapter, so the highlight changes only on the next rebind.
        this.selectedPosition = selectedPosition;
    }

    public class EmojiTabVoewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout tabLayout;
        public ImageView tabIcon;

        public EmojiTabVoewHolder(@NonNull View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.emoji_tab_imv_layout);
            tabIcon = itemView.findViewById(R.id.emoji_tab_imv);
        }
    }
}
