/*
 * Bottom dialog with delete and cancel actions. Delete notifies the listener and then dismisses;
 * cancel only dismisses. The listener is set through setListener and dropped in onDestroy. show
 * first removes this fragment from the manager and then shows it again.
 */
package com.qualatec.im.conversation.emoticon.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StickerDeleteDialog extends BaseBottomDialog {

   public StickerDeleteListener listener;

    public interface StickerDeleteListener {
        void onDeleteClick();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_delete_dialog_layout, container);
        view.findViewById(R.id.sticker_delete).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Delete still dismisses when no listener is set.
                if (listener != null) {
                    listener.onDeleteClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.tv_cancel_delete_sticker).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once destroyed the dialog no longer refers to the caller's listener; a reused instance
        // needs setListener again.
        if (listener != null) {
            listener = null;
        }
    }

    //先移除自身再显示，异常时忽略
    @Override
    public void show(final FragmentManager manager, final String tag) {
        // An exception from either step is only printed, so in that case the dialog does not
        // appear.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(StickerDeleteListener listener){
        this.listener = listener;
    }
}
