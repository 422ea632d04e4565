package com.qualatec.im.conversation.extension.component.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.VoiceWaveView;
import com.bumptech.glide.Glide;

import util.ResourceUtils;

/**
 * This class represents the floating panel which contains the recording views.
 */
public class FloatingVoiceBoard extends LinearLayout {

    /**
     * These public fields are filled by bindViews. Each stays null if its id is not in the
     * inflated layout.
     */
    public LinearLayout voiceBack;
    public Chronometer timer;
    public TextView tip;
    public RelativeLayout voiceContainer;
    public ImageView deleteImage;
    public ImageView recordImage;
    public VoiceWaveView waveView;

    public FloatingVoiceBoard(Context context) {
        this(context, null);
    }

    public FloatingVoiceBoard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so each instance inflates its own layout. The attrs value is
     * passed on but not read by init.
     */
    public FloatingVoiceBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each id must exist in kit_layout_floating_voice_board with the cast type, or a
     * ClassCastException is thrown.
     */
    public final void bindViews() {
        voiceBack = (LinearLayout) findViewById(R.id.ll_voice_back);
        timer = (Chronometer) findViewById(R.id.tv_timer);
        tip = (TextView) findViewById(R.id.tv_tip);
        voiceContainer = (RelativeLayout) findViewById(R.id.ll_voice_container);
        deleteImage = (ImageView) findViewById(R.id.iv_delete_voice);
        recordImage = (ImageView) findViewById(R.id.iv_record_voice);
        waveView = (VoiceWaveView) findViewById(R.id.voice_wave);
    }

    public final void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.kit_input_voice_board_bg_color));
        // Inflating with this view as the root makes the layout's children children of this
        // LinearLayout. This must run before bindViews, since findViewById searches those
        // children.
        View.inflate(context, R.layout.kit_layout_floating_voice_board, this);
        bindViews();
    }

    public void setCurrentVoiceLevel(int level) {
        waveView.setCurrentVoiceLevel(level);
    }

    /**
     * Set the tip to be shown on the floating panel.
     *
     * @param id The string resource id.
     */
    public void setTextTip(int id) {
        // The text is looked up through LanguageUtils, not through this view's own resources.
        tip.setText(ResourceUtils.getString(id));
    }

    /**
     * Set the tip to be shown on the floating panel.
     *
     * @param text The text content to show.
     */
    public void setTextTip(String text) {
        tip.setText(text);
    }

    /**
     * Set the tip's text color.
     *
     * @param resid The color resource id.
     */
    public void setTextTipColor(int resid) {
        // The colour is resolved with the timer's context, which is the same context this view was
        // inflated with.
        tip.setTextColor(ResourceUtils.getColor(timer.getContext(), resid));
    }

    /**
     * Set the image of the delete button.
     */
    public void setDeleteVoiceImg(int resid) {
        deleteImage.setImageResource(resid);
    }

    /**
     * Set the image of the record button.
     */
    public void setVoiceButtonImg(int resid) {
        // Loaded through Glide and tied to this view's lifecycle, so the image can appear after
        // this call returns. setDeleteVoiceImg sets its image immediately.
        Glide.with(this)
                .load(resid)
                .into(recordImage);
    }

    /**
     * Set the voice timer's background drawable.
     *
     * @param resid The resource id of the drawable.
     */
    public void setVoiceTimerBackground(int resid) {
        voiceBack.setBackgroundResource(resid);
    }

    /**
     * Get the container of the voice views.
     *
     * @return The RelativeLayout container which actually include the voice panel.
     */
    public RelativeLayout getVoiceContainer() {
        return voiceContainer;
    }
}
