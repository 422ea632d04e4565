/*
 * Shows a brief prompt dialog whose layout is chosen by a ClipMode: one layout for CLIP_MANUAL and
 * another for every other value. The mode comes in through the constructor and is saved and
 * restored through the instance state, so it survives recreation of the fragment. onStart centers
 * the dialog, removes its background and the dimming behind it, and schedules a dismiss one second
 * later on a Handler. onStop drops that pending dismiss, and the lifecycle callbacks also report
 * to Sensors Data analytics.
 */
package com.qualatec.im.conversation.extension.component.sticker.stickerEditor.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public class StickerClipPromptDialog extends DialogFragment {
    /**
     * Created in onCreate with the Looper of the calling thread and used only for the delayed
     * dismiss.
     */
    public Handler handler;
    /**
     * Stays null when the no-argument constructor is used and there is no saved state;
     * onCreateView then picks the rect layout.
     */
    public ClipMode clipMode;

    private static final String KEY_CLIP_MODE = "clipMode";

    /**
     * The framework recreates fragments through this constructor, and in that case clipMode comes
     * back from the saved Bundle.
     */
    public StickerClipPromptDialog() {
    }

    public StickerClipPromptDialog(ClipMode clipMode){
        this.clipMode = clipMode;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The enum is Serializable, so the mode can go straight into the Bundle.
        outState.putSerializable(KEY_CLIP_MODE, clipMode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Bundle is present only on recreation; on first creation the value from the constructor
        // is kept.
        if (savedInstanceState != null) {
            clipMode = (ClipMode) savedInstanceState.getSerializable(KEY_CLIP_MODE);
        }
        handler = new Handler();
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Any mode other than CLIP_MANUAL, null included, falls through to the rect layout.
        if (clipMode == ClipMode.CLIP_MANUAL) {
            return inflater.inflate(R.layout.manual_clip_pomp_dialog, container, false);
        } else {
            return inflater.inflate(R.layout.rect_clip_pomp_dialog, container, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of zero leaves the screen behind the prompt undarkened.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);

        // Close the prompt automatically after one second
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);


    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing null clears every pending runnable, so the dismiss scheduled in onStart does not
        // fire while stopped; a later onStart schedules a fresh one-second timer.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public enum ClipMode {
        CLIP_MANUAL, CLIP_RECT
    }
}
