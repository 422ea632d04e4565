/*
 * Bottom dialog that asks the user to confirm deleting a sticker. The delete button notifies the
 * listener, if one is set, and then dismisses the dialog; the cancel button only dismisses it.
 * show first removes this instance from the given manager before showing it, and any exception
 * from either step is printed and swallowed. onDestroy clears the listener, so a reused instance
 * needs setListener to be called again.
 */
package com.qualatec.im.conversation.extension.component.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StickerDeleteDialog extends BaseBottomDialog {

    public OnStickerDeleteListener listener;

    public void setListener(OnStickerDeleteListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the container is non-null, this two-argument inflate attaches the layout to it and
        // returns the container. findViewById still finds both buttons, because it searches the
        // descendants.
        View view = inflater.inflate(R.layout.sticker_delete_dialog_layout, container);
        view.findViewById(R.id.sticker_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (listener != null) {
                    // The listener is notified before dismissal, while the dialog is still
                    // attached.
                    listener.onDeleteConfirmed();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        view.findViewById(R.id.tv_cancel_delete_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destruction the instance no longer holds the callback. Confirming on a later
        // showing of the same instance does nothing unless setListener is called again.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Drop a previously added instance before showing again
            FragmentTransaction ft = manager.beginTransaction();
            // commit schedules the removal rather than running it at once; super.show then commits
            // its own add. If either step throws, for example when state has already been saved,
            // the catch below prints the exception and the dialog is simply not shown.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnStickerDeleteListener {
        void onDeleteConfirmed();

    }

}
