/*
 * Shows a short prompt that the user cannot cancel, with a layout chosen by the clip mode, and
 * closes it one second after the dialog starts. The mode comes from the one-argument constructor.
 * It is saved to the instance-state bundle and read back from it, because a re-created fragment is
 * built through the empty constructor. onStart posts the delayed dismiss on a Handler made in
 * onCreate, and onStop clears everything pending on that handler. The remaining overrides pass
 * lifecycle events to the analytics tracker.
 */
package com.qualatec.im.conversation.emoticon.sticker.editor.view;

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
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StickerClipPromptDialog extends DialogFragment {
    /**
     * Chooses the layout that onCreateView inflates. CLIP_MANUAL picks the manual layout, and any
     * other value, null included, picks the rect layout.
     */
    public enum ClipMode {
        CLIP_MANUAL,
        CLIP_RECT;

        /**
         * Builds a new array on each call, so a caller that changes it does not affect other
         * callers.
         */
        public static ClipMode[] getAllModes() {
            return new ClipMode[]{CLIP_MANUAL, CLIP_RECT};
        }
    }

    /**
     * Stays null when the dialog is built with the empty constructor and no saved bundle exists,
     * and onCreateView then uses the rect layout.
     */
    public ClipMode clipMode;
    /**
     * Made in onCreate with no Looper argument, so it posts to the looper of the thread that runs
     * onCreate.
     */
    public Handler handler;

    private static final String KEY_CLIP_MODE = "clipMode";

    /**
     * The framework uses this constructor to re-create the fragment, and clipMode is filled only
     * later, from the saved bundle in onCreate.
     */
    public StickerClipPromptDialog() {
    }

    public StickerClipPromptDialog(ClipMode clipMode) {
        this.clipMode = clipMode;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_CLIP_MODE, clipMode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is restored only when a bundle exists, so on first creation the value from the
        // constructor is kept.
        if (savedInstanceState != null) {
            clipMode = (ClipMode) savedInstanceState.getSerializable(KEY_CLIP_MODE);
        }
        handler = new Handler();
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // For example, new StickerClipPromptDialog(ClipMode.CLIP_RECT) inflates
        // rect_clip_pomp_dialog, and CLIP_MANUAL inflates manual_clip_pomp_dialog.
        return clipMode == ClipMode.CLIP_MANUAL ? inflater.inflate(R.layout.manual_clip_pomp_dialog, container, false) :
                inflater.inflate(R.layout.rect_clip_pomp_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the prompt at full brightness.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);

        // The prompt closes itself after one second
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler's looper one second after onStart, unless onStop has removed
                // it first.
                dismiss();
            }
        }, 1000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null token removes every pending callback and message on this handler, so the timed
        // dismiss never runs after the fragment stops. If the fragment starts again, onStart posts
        // a new one-second timer.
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
}
