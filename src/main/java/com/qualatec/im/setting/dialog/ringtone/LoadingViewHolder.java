/*
 * Holder for the full-height loading row that is shown while ringtones are still loading.
 */
package com.qualatec.im.setting.dialog.ringtone;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.qualatec.im.main.R;

public class LoadingViewHolder extends BaseViewHolder
{
    public final ProgressBar progressBar;
    public final Context     context;

    public LoadingViewHolder( @NonNull View itemView )
    {
        super( itemView );
        this.context = itemView.getContext();
        progressBar = itemView.findViewById( R.id.pb_sound_loading );
    }

    @Override
    public void bind( int position )
    {
        // The position is ignored. Binding tints the spinner's indeterminate drawable with the
        // disabled color, and SRC_IN keeps the drawable's shape while replacing its colors.
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        int color = context.getResources().getColor( R.color.beem_seeting_ringtone_disable_color );
        indeterminateDrawable.setColorFilter( color, PorterDuff.Mode.SRC_IN );
    }
}
