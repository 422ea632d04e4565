/*
 * Bottom sheet with a take-photo row and a choose-from-album row whose labels, colors, click
 * handlers, select mode and listeners are set through setters before the view is created. A row
 * with empty text is hidden, and a supplied click listener replaces that row's built-in handler.
 * Built-in handlers throttle repeat clicks, make sure permissions are granted, record a source tag
 * and ask the PhotoPicker to capture or pick. Results with request codes 2 to 5 go to the picker,
 * whose callback hands source and Uri to the PictureSelectListener and dismisses the sheet, as it
 * also does on failure.
 */
package com.qualatec.baselib.widgets.dialog;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;

import app.util5.ClickThrottle;
import app.util5.PermissionUtils;
import app.util5.PhotoPicker;

public class SelectPictureBottomDialog extends BottomSheetDialogFragment {
    /**
     * Built anew at the end of each onCreateView with the current selectMode, so it is null until
     * the view has been created once.
     */
    public PhotoPicker pictureSelector;
    /**
     * source is reset to null on each view creation and set to "photo_graph" or "local_album" only
     * by the built-in handlers, then passed to the listener with the result.
     */
    public String choosePhotoText, takePhotoText, thirdText, source;
    /**
     * -1 means keep the layout's color; since opaque white is -1 as an ARGB int, white cannot be
     * applied through these fields.
     */
    public int takePhotoTextColor = -1;
    public int choosePhotoTextColor = -1;
    /**
     * Read only in onCreateView: a non-null listener replaces that row's built-in handler, and
     * null keeps the built-in behaviour.
     */
    public View.OnClickListener firstClickListener;
    public View.OnClickListener secondClickListener;
    public View.OnClickListener thirdClickListener;
    public TextView takePhotoView;
    public TextView choosePhotoView;
    public LinearLayout takePhotoLayout;
    public LinearLayout choosePhotoLayout;
    public PictureSelectListener listener;
    /**
     * Read only when the PhotoPicker is built in onCreateView, so a change after that takes effect
     * on the next view creation.
     */
    public int selectMode;
    /**
     * When set, the album row calls it instead of running the built-in permission check and
     * picker.
     */
    public AlbumListener albumListener;

    public int getSelectMode() {
        return selectMode;
    }

    public void setAlbumListener(AlbumListener albumListener) {
        this.albumListener = albumListener;
    }

    public void setTakePhotoText(String takePhotoText) {
        this.takePhotoText = takePhotoText;
    }

    public void setChoosePhotoText(String choosePhotoText) {
        this.choosePhotoText = choosePhotoText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 2 to 5 reach the picker; any other code goes to the superclass alone.
        switch (requestCode) {
            case 2:
            case 3:
            case 4:
            case 5:
                pictureSelector.onActivityResult(this, requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is stored before the dialog is created in a later lifecycle step, so the
        // transparent bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BaseLib_TransparentBottomSheetDialogTheme);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.baselib_dialog_select_picture, null);
        // Cleared on every view creation, so a result with no built-in click since then reports a
        // null source.
        source = null;

        takePhotoView = rootView.findViewById(R.id.tv_take_photo);
        choosePhotoView = rootView.findViewById(R.id.tv_choose_photo);
        takePhotoLayout = (LinearLayout) rootView.findViewById(R.id.text1_layout);
        choosePhotoLayout = (LinearLayout) rootView.findViewById(R.id.text2_layout);

        // Null or empty text hides the whole row, and the color is applied only to a visible row.
        if (!TextUtils.isEmpty(takePhotoText)) {
            takePhotoView.setText(takePhotoText);
            if (-1 != takePhotoTextColor) {
                takePhotoView.setTextColor(takePhotoTextColor);
            }
        } else {
            takePhotoLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(choosePhotoText)) {
            choosePhotoView.setText(choosePhotoText);
            if (-1 != choosePhotoTextColor) {
                choosePhotoView.setTextColor(choosePhotoTextColor);
            }
        } else {
            choosePhotoLayout.setVisibility(View.GONE);
        }


        if (null == firstClickListener) {
            takePhotoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // A click that ClickThrottle reports as too fast is only tracked and does
                    // nothing else.
                    if (ClickThrottle.isFastClickWithin(800L)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
                    String[] requiredPermissions = PermissionUtils.getRequiredPermissions();
                    // Camera comes first, then the required permissions; with two required ones
                    // the array has length 3, copyOf pads indices 1 and 2 with null, and arraycopy
                    // fills them starting at 3 - 2 = 1.
                    String[] unionPermissionSet = Arrays.copyOf(cameraPermissions, cameraPermissions.length
                            + requiredPermissions.length);
                    System.arraycopy(requiredPermissions, 0, unionPermissionSet, unionPermissionSet.length - requiredPermissions.length, requiredPermissions.length);
                    // With any permission missing, the request is started and the click ends; the
                    // capture then happens only from onAllGranted.
                    if (!PermissionUtils.hasPermissions(getActivity(), unionPermissionSet)) {
                        PermissionUtils.requestPermissions(SelectPictureBottomDialog.this,
                                PermissionUtils.getCameraRationale(getContext()), unionPermissionSet,
                                new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                                    @Override
                                    public void onAllGranted() {
                                        source = "photo_graph";
                                        pictureSelector.takePicture(SelectPictureBottomDialog.this);
                                    }
                                });
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    source = "photo_graph";
                    pictureSelector.takePicture(SelectPictureBottomDialog.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            takePhotoLayout.setOnClickListener(firstClickListener);
        }

        if (null == secondClickListener) {
            choosePhotoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (ClickThrottle.isFastClickWithin(800L)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Set before the branch, so even the albumListener path leaves source as
                    // "local_album" for a later result.
                    source = "local_album";
                    if (albumListener != null) {
                        albumListener.onAlbumClick();
                    } else {
                        String[] permissions = PermissionUtils.getRequiredPermissions();
                        if (!PermissionUtils.hasPermissions(getActivity(), permissions)) {
                            // Unlike the camera row, this checks only the required permissions,
                            // without camera.
                            PermissionUtils.requestPermissions(SelectPictureBottomDialog.this,
                                    PermissionUtils.getAlbumRationale(getContext()), permissions,
                                    new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                                        @Override
                                        public void onAllGranted() {
                                            pictureSelector.selectPicture(SelectPictureBottomDialog.this);
                                        }
                                    });
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        pictureSelector.selectPicture(SelectPictureBottomDialog.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            choosePhotoLayout.setOnClickListener(secondClickListener);
        }

        // Created after both rows are wired, so a click can only reach the picker once
        // onCreateView has returned.
        pictureSelector = new PhotoPicker(getContext(),
                new PhotoPicker.PhotoResultListener() {
                    @Override
                    public void onPhotoResult(Uri photoUri) {
                        if (null != listener) {
                            listener.onPictureSelected(source, photoUri);
                        }
                        // The sheet closes after a result even when the host has already saved its
                        // state.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onPhotoFailed() {
                        dismissAllowingStateLoss();
                    }
                }, selectMode);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Colors the navigation bar to match the sheet, and only when a dialog window exists.
            getDialog().getWindow().setNavigationBarColor(ContextCompat.getColor(getDialog().getWindow().getContext(), R.color.baselib_color_FFFFFF_night_11232E));
        }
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Must be called before the view is created, since onCreateView reads the listener only once.
     */
    public void setFirstOnClickListener(View.OnClickListener listener) {
        this.firstClickListener = listener;
    }

    public void setListener(PictureSelectListener listener) {
        this.listener = listener;
    }

    public void setSecondOnClickListener(View.OnClickListener listener) {
        this.secondClickListener = listener;
    }

    public void setThirdOnClickListener(View.OnClickListener listener) {
        this.thirdClickListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface PictureSelectListener {
        void onPictureSelected(String source, Uri uri);
    }

    public interface AlbumListener {
        void onAlbumClick();
    }
}
