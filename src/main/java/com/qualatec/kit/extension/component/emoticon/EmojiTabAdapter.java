/*
 * Draws one row of emoji category tabs whose icons come from two parallel resource arrays indexed
 * by tab position. A RecyclerView asks for the item count and then creates and binds rows. Binding
 * shows the selected icon and a highlight background only at selectedPosition, and the unselected
 * icon everywhere else. Icons load through Glide using the shared context field, so that field
 * must be set before any row is created. A tap on an icon is only reported to the analytics
 * helper.
 */
package com.qualatec.kit.extension.component.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Emoji的Tab页adapter
 */
public class EmojiTabAdapter extends RecyclerView.Adapter<EmojiTabAdapter.EmojiTabVoewHolder> {
    /**
     * Index i is tab i, and getItemCount returns this array's length, so selectedIcons must keep
     * the same length and order.
     */
    public static int[] unselectedIcons = new int[]{
            R.mipmap.emoji_tab_history_unselected,
            R.mipmap.emoji_tab_smileys_people_unselected,
            R.mipmap.emoji_tab_animals_nature_unselected,
            R.mipmap.emoji_tab_food_drink_unselected,
            R.mipmap.emoji_tab_activity_unselected,
            R.mipmap.emoji_tab_travel_places_unselected,
            R.mipmap.emoji_tab_objects_unselected,
            R.mipmap.emoji_tab_symbols_unselected,
            R.mipmap.emoji_tab_flags_unselected
    };
    public static int[] selectedIcons = new int[]{
            R.mipmap.emoji_tab_history_selected,
            R.mipmap.emoji_tab_smileys_people_selected,
            R.mipmap.emoji_tab_animals_nature_selected,
            R.mipmap.emoji_tab_food_drink_selected,
            R.mipmap.emoji_tab_activity_selected,
            R.mipmap.emoji_tab_travel_places_selected,
            R.mipmap.emoji_tab_objects_selected,
            R.mipmap.emoji_tab_symbols_selected,
            R.mipmap.emoji_tab_flags_selected
    };
    /**
     * This must be set before the first onCreateViewHolder, because both inflation and Glide use
     * it.
     */
    public Context context;
    /**
     * Defaults to 0, the first tab; if it changes, rows have to be rebound before the highlight
     * moves.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(@NonNull EmojiTabVoewHolder holder, final int position) {
        int iconId;
        if (position == selectedPosition) {
            iconId = selectedIcons[position];
            holder.layout.setBackgroundResource(R.mipmap.emoji_tab_selected);
        } else {
            iconId = unselectedIcons[position];
            // Clears any highlight left on a recycled holder that was last bound as the selected
            // tab.
            holder.layout.setBackground(null);
        }

        Glide.with(context).load(iconId).into(holder.imageView);
        // The listener only sends the click to analytics; it never changes selectedPosition.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public EmojiTabVoewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_tab_item_view, parent, false);
        return new EmojiTabVoewHolder(view);
    }

    @Override
    public int getItemCount() {
        return unselectedIcons.length;
    }

    public class EmojiTabVoewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ConstraintLayout layout;

        public EmojiTabVoewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.emoji_tab_imv_layout);
            imageView = itemView.findViewById(R.id.emoji_tab_imv);
        }
    }
}
