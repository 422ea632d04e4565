/*
 * Bottom sheet that offers delete-for-me, delete-for-everyone and delete-and-unpin choices, plus
 * cancel. The caller sets the show flags and optional label texts on the public fields before the
 * view is created. onCreateView reads those fields to show or hide each option together with its
 * divider line, and to replace the default labels. A tap on any option or on cancel dismisses the
 * sheet and reports the click to the analytics helper. showDeleteAll is written into the saved
 * state and read back when the view is recreated. onStart applies a dim amount to the window.
 */
package com.qualatec.kit.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.qualatec.protocol.utils.DimUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SelectDeleteTypeBottomDialog extends BaseBottomDialog {

    public TextView deleteMeView;
    public TextView deleteEveryoneView;

    /**
     * Controls the delete-for-everyone row and its divider, and is the only flag kept in the saved
     * state.
     */
    public boolean showDeleteAll;

    /**
     * 是否显示删除以及取消置顶
     */
    public boolean showUnpin;

    /**
     * 是否显示删除置顶信息的提示语
     */
    public boolean showTips;

    /**
     * A null or empty value keeps the label from the layout, because updateDeleteMeText skips it.
     */
    public String deleteMeText;

    public String deleteEveryoneText;

    public static OnSelectListener getSelectListener(SelectDeleteTypeBottomDialog dialog) {
        return null;
    }

    /**
     * If called before onCreateView, this does nothing because the view is still null;
     * onCreateView calls it again once the view exists, which applies the field then.
     */
    public void updateDeleteEveryoneText() {
        if (!TextUtils.isEmpty(deleteEveryoneText) && deleteEveryoneView != null) {
            deleteEveryoneView.setText(deleteEveryoneText);
        }
    }

    public void updateDeleteMeText() {
        if (!TextUtils.isEmpty(deleteMeText) && deleteMeView != null) {
            deleteMeView.setText(deleteMeText);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the root element's layout_ attributes are not applied
        // from a parent.
        View view = inflater.inflate(R.layout.dialog_select_delete_message_type, null);
        deleteMeView = view.findViewById(R.id.tv_delete_me);
        deleteEveryoneView = view.findViewById(R.id.tv_delete_everyone);
        TextView cancelView = view.findViewById(R.id.tv_cancle_edit_photo);
        TextView deleteUnpinView = view.findViewById(R.id.tv_delete_and_unpin);
        TextView deleteTips = view.findViewById(R.id.tv_delete_tips);

        View deleteTipsLine = view.findViewById(R.id.delete_tips_line);
        View deleteEveryLine = view.findViewById(R.id.delete_everyone_line);
        View deleteUnpinLine = view.findViewById(R.id.delete_and_unpin_line);

        deleteMeView.setOnClickListener(v -> {
            getSelectListener(SelectDeleteTypeBottomDialog.this);
            SelectDeleteTypeBottomDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        deleteEveryoneView.setOnClickListener(v -> {
            getSelectListener(SelectDeleteTypeBottomDialog.this);
            SelectDeleteTypeBottomDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        deleteUnpinView.setOnClickListener(v -> {
            getSelectListener(SelectDeleteTypeBottomDialog.this);
            SelectDeleteTypeBottomDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 删除消息重新设置是否可见
        if (savedInstanceState != null) {
            // Reads the value stored under the same key that onSaveInstanceState writes; the
            // restored sheet is then dismissed.
            showDeleteAll = savedInstanceState.getBoolean("showDeleteAll");
            dismiss();
        }
        // Each row is toggled together with its divider line, so a hidden option leaves no stray
        // separator.
        deleteEveryLine.setVisibility(showDeleteAll ? View.VISIBLE : View.GONE);
        deleteEveryoneView.setVisibility(showDeleteAll ? View.VISIBLE : View.GONE);

        deleteTips.setVisibility(showTips ? View.VISIBLE : View.GONE);
        deleteTipsLine.setVisibility(showTips ? View.VISIBLE : View.GONE);

        deleteUnpinView.setVisibility(showUnpin ? View.VISIBLE : View.GONE);
        deleteUnpinLine.setVisibility(showUnpin ? View.VISIBLE : View.GONE);

        // These run after the views are found, so texts assigned to the fields before the sheet is
        // shown are applied now.
        updateDeleteMeText();
        updateDeleteEveryoneText();

        cancelView.setOnClickListener(v -> {
            SelectDeleteTypeBottomDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only this flag is stored. In a recreated instance, showTips, showUnpin and both texts
        // start from their field defaults.
        outState.putBoolean("showDeleteAll", showDeleteAll);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can return null, so the dim is applied only when a dialog window exists.
        if (getDialog() != null) {
            DimUtils.applyDimAmount(getContext(), getDialog().getWindow());
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
    }

    public interface OnSelectListener {
    }
}
