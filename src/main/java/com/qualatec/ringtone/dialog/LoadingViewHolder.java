/*
 * Holds the full-height loading row in the ringtone list and tints its spinner with the disabled
 * colour each time it is bound.
 */
package com.qualatec.ringtone.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.qualatec.im.conversation.R;

public class LoadingViewHolder extends BaseViewHolder {

    public final Context context;
    public final ProgressBar progressBar;

    public LoadingViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The progress bar is looked up once, so each bind only reapplies the colour filter.
        progressBar = itemView.findViewById(R.id.pb_sound_loading);
    }

    @Override
    public void bind(int position) {
        // SRC_IN keeps the spinner's shape and replaces its colour with the given one.
        progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.beem_ringtone_setting_disable_color), PorterDuff.Mode.SRC_IN);
    }
}
