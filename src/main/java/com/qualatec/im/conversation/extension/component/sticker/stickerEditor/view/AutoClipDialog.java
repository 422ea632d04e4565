/*
 * Shows the auto_clip_loading_dialog layout as a centered dialog on a transparent window that the
 * user cannot close, so whoever shows it must also dismiss it. Each lifecycle callback below calls
 * super first and then reports the event to Sensors Data's FragmentTrackHelper for analytics.
 */
package com.qualatec.im.conversation.extension.component.sticker.stickerEditor.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public class AutoClipDialog extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off cancel means the back key and touches outside the dialog do nothing, so the
        // dialog stays up until code calls dismiss.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go in onStart because the dialog and its window exist by this point in
        // the DialogFragment lifecycle.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        // A transparent background hides the default dialog frame, so only the inflated layout's
        // own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here because the DialogFragment adds it to the
        // dialog itself.
        View rootView = inflater.inflate(R.layout.auto_clip_loading_dialog, container, false);
        return rootView;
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
