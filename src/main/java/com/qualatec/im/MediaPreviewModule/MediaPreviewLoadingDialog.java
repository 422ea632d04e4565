/*
 * Loading dialog for media preview that inflates its own layout holding a progress view and blocks
 * ordinary cancellation; the back key instead closes both the dialog and its host Activity.
 */
package com.qualatec.im.MediaPreviewModule;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.dialog.LoadingDialog;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.FileRectangleProgress;

/**
 * - 用于消息预览的loadingDialog
 */
@Deprecated
public class MediaPreviewLoadingDialog extends LoadingDialog {

    /**
     * Left public so the owner can update download progress after onCreateView has assigned it; it
     * is null before then.
     */
    public FileRectangleProgress downloadProgress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.media_preview_dialog_loading, container, false);

        downloadProgress = (FileRectangleProgress) view.findViewById(R.id.download_progress);

        // With cancelling disabled, back presses still reach the key listener below, and that
        // listener is the only place this dialog closes itself.
        setCancelable(false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    MediaPreviewLoadingDialog.this.dismiss();
                    MediaPreviewLoadingDialog.this.getActivity().finish();
                }
                // Returning false leaves the event unconsumed, so the dialog's default key
                // handling still sees it.
                return false;
            }
        });
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        return view;
    }

}
