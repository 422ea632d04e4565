/*
 * Holds one sound row in the setting list. A click plays the row's sound through RingtoneStore and
 * passes the row's position to the adapter's select. bind reads the item from the adapter, shows
 * its title and shows the check image only for a selected item.
 */
package com.qualatec.ringtone.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

public class RingtoneSettingViewHolder extends BaseViewHolder {
    public final RingtoneSettingAdapter adapter;
    public final SettingItemView soundItemView;
    /**
     * Set by bind; a click plays this item's URI.
     */
    public RingtoneItem ringtone;

    public RingtoneSettingViewHolder(@NonNull View itemView, RingtoneSettingAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.soundItemView = itemView.findViewById(R.id.siv_item_sound_info);
        soundItemView.setOnClickListener(this::onItemViewClick);
    }

    @SensorsDataInstrumented
    private void onItemViewClick(View v) {
        selectRingtone();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void selectRingtone() {
        // The absolute adapter position is the one the adapter's item list uses.
        int position = getAbsoluteAdapterPosition();
        RingtoneStore instance = RingtoneStore.getInstance();
        instance.play(soundItemView.getContext(), ringtone.getUri());
        adapter.select(position);
    }

    @Override
    public void bind(int position) {
        // getItem returns the first item for an out-of-range position.
        this.ringtone = adapter.getItem(position);
        // 设置条目名称
        soundItemView.setContent(ringtone.getTitle());

        // 设置选中态
        int visibility = ringtone.isSelected() ? View.VISIBLE : View.GONE;
        soundItemView.setRightImageVisibility(visibility);
    }
}
