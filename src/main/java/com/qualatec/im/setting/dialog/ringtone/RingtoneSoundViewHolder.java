/*
 * Row holder for one sound. Binding shows the item's title and a check mark when the item is
 * selected, and a click plays the sound and asks the adapter to make this row the selection.
 */
package com.qualatec.im.setting.dialog.ringtone;

import android.view.View;

import androidx.annotation.NonNull;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

public class RingtoneSoundViewHolder extends BaseViewHolder
{
    public final SettingItemView       soundItemView;
    public final RingtoneSoundAdapter  adapter;
    /**
     * The item bound last; a click plays this item's URI.
     */
    public       RingtoneItem          savedItem;

    public RingtoneSoundViewHolder( @NonNull View itemView, RingtoneSoundAdapter adapter )
    {
        super( itemView );
        this.adapter = adapter;

        soundItemView = itemView.findViewById( R.id.siv_item_sound_info );
        soundItemView.setOnClickListener( this::onClick );
    }

    @SensorsDataInstrumented
    private void onClick( View v )
    {
        playAndSelect();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bind( int position )
    {
        savedItem = adapter.getItem( position );
        soundItemView.setContent( savedItem.getTitle() );
        int imageVisibility = savedItem.isSelected() ? View.VISIBLE : View.GONE;
        soundItemView.setRightImageVisibility( imageVisibility );
    }

    public final void playAndSelect()
    {
        // The adapter position is read at click time, not captured in bind, so it reflects later
        // inserts and changes.
        int position = getAbsoluteAdapterPosition();
        RingtoneStore.getInstance().play( soundItemView.getContext(), savedItem.getUri() );
        adapter.selectItem( position );
    }
}
