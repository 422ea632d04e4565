/*
 * Shows a bottom sheet with take-photo, choose-from-album and cancel entries, and sends the album
 * choice through a permission check before opening an album picker. newInstance sets the texts,
 * select mode and listener, and installs an AlbumPermissionAction that carries the choose mode,
 * GIF flag and listener. When permissions are missing it requests them, and
 * OnAlbumPermissionGranted later resumes the same path. showChooseAlbum dismisses this sheet,
 * hands the three settings to ChooseAlbumBottomDialog as arguments and forwards the chosen Uri to
 * the listener tagged "local_album".
 */
package com.qualatec.imkit.picture;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.qualatec.baselib.widgets.dialog.SelectPictureBottomDialog;
import com.qualatec.im.common.R;
import com.qualatec.imkit.picture.dialog.ChooseAlbumBottomDialog;

import media.MediaTypes;

import app.util5.PermissionUtils;

/**
 * 照片入口框
 */
public class SelectImageEntranceDialog extends SelectPictureBottomDialog {
    public static SelectImageEntranceDialog newInstance(
            final FragmentActivity activity, int selectMode, int chooseMode, boolean gif, final PictureSelectListener listenerReceived) {

        SelectImageEntranceDialog dialog = new SelectImageEntranceDialog();

        dialog.setTakePhotoText(activity.getString(R.string.baselib_app_take_a_photo));
        dialog.setChoosePhotoText(activity.getString(R.string.baselib_app_choose_from_album));
        dialog.setThirdText(activity.getString(R.string.baselib_cancel));

        dialog.setSelectMode(selectMode);
        dialog.setListener(listenerReceived);

        // The base dialog stores only the select mode, so the choose mode and GIF flag reach the
        // album picker through this action alone.
        dialog.setAlbumListener(new AlbumPermissionAction(dialog, chooseMode, gif, listenerReceived));

        return dialog;
    }

    private static class AlbumPermissionAction implements AlbumListener {
        private final SelectImageEntranceDialog dialog;
        private final int chooseMode;
        private final boolean isGif;
        private final PictureSelectListener listener;

        public AlbumPermissionAction(SelectImageEntranceDialog dialog, int chooseMode, boolean isGif, PictureSelectListener listener) {
            this.dialog = dialog;
            this.chooseMode = chooseMode;
            this.isGif = isGif;
            this.listener = listener;
        }

        @Override
        public void onAlbumClick() {
            // The check runs on every album tap. When it fails, the method returns after
            // requesting, so the album opens only from the granted callback.
            if (!PermissionUtils.hasPermissions(dialog.getContext(), PermissionUtils.getRequiredPermissions())) {
                PermissionUtils.requestPermissions(dialog, PermissionUtils.getRequiredPermissions(),
                        new OnAlbumPermissionGranted(this));
                return;
            }

            openAlbumAfterPermission(dialog, chooseMode, isGif, listener);
        }
    }

    /**
     * Reads the fields of the action it was built with, so the album opens with the same dialog,
     * mode, GIF flag and listener as the original tap.
     */
    private static class OnAlbumPermissionGranted extends PermissionUtils.PermissionCallback.AllGrantedCallback {
        private final AlbumPermissionAction action;

        public OnAlbumPermissionGranted(AlbumPermissionAction action) {
            this.action = action;
        }

        @Override
        public void onAllGranted() {
            openAlbumAfterPermission(action.dialog, action.chooseMode, action.isGif, action.listener);
        }
    }

    public static SelectImageEntranceDialog newInstanceDefault(
            final FragmentActivity activity, int selectMode, boolean gif, final PictureSelectListener listenerReceived) {

        // Only the choose mode is defaulted; the rest passes through unchanged to newInstance.
        int chooseMode = MediaTypes.getDefaultChooseMode();

        return newInstance(activity, selectMode, chooseMode, gif, listenerReceived);
    }

    public static void openAlbumAfterPermission(SelectImageEntranceDialog dialog, int chooseMode, boolean isGif, PictureSelectListener listener) {

        showChooseAlbum(dialog, chooseMode, isGif, listener);
    }

    public static void showChooseAlbum(SelectImageEntranceDialog dialog, int chooseMode, boolean isGif, PictureSelectListener listener) {

        // Dismissing while allowing state loss avoids the exception a plain dismiss throws once
        // the host's state is saved.
        dialog.dismissAllowingStateLoss();

        //本地相册
        ChooseAlbumBottomDialog chooseAlbumBottomDialog = new ChooseAlbumBottomDialog();

        Bundle bundle = new Bundle();
        // The select mode is read back from the dialog, so it must have been set first, as
        // newInstance does. Keys are plain strings, so a renamed key is not caught at compile
        // time.
        bundle.putInt("type", dialog.getSelectMode());
        bundle.putInt("chooseMode", chooseMode);
        bundle.putBoolean("isGif", isGif);

        chooseAlbumBottomDialog.setArguments(bundle);

        chooseAlbumBottomDialog.setChooseImageListener(new ChooseAlbumBottomDialog.ChooseImageListener() {
            @Override
            public void onImageChosen(Uri imageUri) {

                // The listener may be null, in which case the chosen image is silently dropped.
                if (listener != null) {
                    listener.onPictureSelected("local_album", imageUri);
                }
            }
        });

        chooseAlbumBottomDialog.show(dialog.getActivity().getSupportFragmentManager(), "photoList");
    }
}
