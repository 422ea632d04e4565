/*
 * Bottom sheet offering up to three options plus cancel. The caller sets type, texts, colours and
 * a listener before showing; onCreateView inflates the layout, initViews applies visibility by
 * type and then text and colour, and setClickListeners wires only the visible items. Each option
 * click dismisses the dialog and calls the matching listener method.
 */
package com.qualatec.im.MediaPreviewModule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.ResourceUtils;

/**
 * 底部弹框，最多显示三个选项和一个取消按钮
 */
public class ThreeTipsBottomDialog extends BaseBottomDialog {

    public TextView firstItem;
    public TextView secondItem;
    public TextView thirdItem;
    public View cancelView;

    public OperationListener listener;

    /**
     * 1 hides the first item, 2 the second, 3 the third; any other value leaves the layout's own
     * visibility.
     */
    public int type = 0; // default 0

    /**
     * -1 marks an unset resource id; firstText is a plain-string alternative for the first item
     * only.
     */
    public int firstTextResId = -1;
    public int secondTextResId = -1;
    public int thirdTextResId = -1;
    public String firstText = "";
    @ColorRes
    public int firstColorRes = -1;
    @ColorRes
    public int secondColorRes = -1;
    @ColorRes
    public int thirdColorRes = -1;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_media_preview_operation_more, container);
        initViews(view);
        setClickListeners();
        return view;
    }

    /**
     * Must run after initViews, since only items left visible by it get a click listener.
     */
    private void setClickListeners() {
        if (firstItem.getVisibility() == View.VISIBLE) {
            firstItem.setOnClickListener(this::onFirstClick);
        }
        if (secondItem.getVisibility() == View.VISIBLE) {
            secondItem.setOnClickListener(this::onSecondClick);
        }
        if (thirdItem.getVisibility() == View.VISIBLE) {
            thirdItem.setOnClickListener(this::onThirdClick);
        }

        cancelView.setOnClickListener(this::onCancelClick);
    }

    private void initViews(View view) {
        firstItem = view.findViewById(R.id.tv_first_item);
        View firstLine = view.findViewById(R.id.first_line);
        secondItem = view.findViewById(R.id.tv_second_item);
        View secondLine = view.findViewById(R.id.second_line);
        thirdItem = view.findViewById(R.id.tv_third_item);
        cancelView = view.findViewById(R.id.tv_cancel);
        // Case 3 also hides the second divider, since no item follows the second one.
        switch (type) {
            case 1:
                firstItem.setVisibility(View.GONE);
                firstLine.setVisibility(View.GONE);
                secondItem.setVisibility(View.VISIBLE);
                secondLine.setVisibility(View.VISIBLE);
                thirdItem.setVisibility(View.VISIBLE);
                break;
            case 2:
                firstItem.setVisibility(View.VISIBLE);
                firstLine.setVisibility(View.VISIBLE);
                secondItem.setVisibility(View.GONE);
                secondLine.setVisibility(View.GONE);
                thirdItem.setVisibility(View.VISIBLE);
                break;
            case 3:
                firstItem.setVisibility(View.VISIBLE);
                firstLine.setVisibility(View.VISIBLE);
                secondItem.setVisibility(View.VISIBLE);
                secondLine.setVisibility(View.GONE);
                thirdItem.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // 设置文字
        if (hasFirstText() && firstItem.getVisibility() == View.VISIBLE) {
            applyFirstText();
        }
        if (secondTextResId != -1 && secondItem.getVisibility() == View.VISIBLE) {
            secondItem.setText(secondTextResId);
        }
        if (thirdTextResId != -1 && thirdItem.getVisibility() == View.VISIBLE) {
            thirdItem.setText(thirdTextResId);
        }

        if (firstColorRes != -1) {
            firstItem.setTextColor(ResourceUtils.getColorOrDefault(getContext(), firstColorRes));
        }
        if (secondColorRes != -1) {
            secondItem.setTextColor(ResourceUtils.getColorOrDefault(getContext(), secondColorRes));
        }
        if (thirdColorRes != -1) {
            thirdItem.setTextColor(ResourceUtils.getColorOrDefault(getContext(), thirdColorRes));
        }
    }

    /**
     * 检查是否有第一项的文本配置
     */
    public final boolean hasFirstText() {
        // Either a resource id or a non-empty string counts as configured.
        return firstTextResId != -1 || !TextUtils.isEmpty(firstText);
    }

    /**
     * 应用第一项的文本配置
     */
    public final void applyFirstText() {
        // When both are set, the resource text wins, e.g. resId set and firstText "Save" shows the
        // resource.
        if (firstTextResId != -1) {
            // 设置资源ID文本，优先级更高
            firstItem.setText(firstTextResId);
        } else if (!TextUtils.isEmpty(firstText)) {
            // 设置普通文本
            firstItem.setText(firstText);
        }
    }

    @SensorsDataInstrumented
    private void onFirstClick(View view) {
        // Each option dismisses before notifying, so the listener runs with the dialog already
        // closing.
        dismiss();
        if (listener != null) {
            listener.onFirstSelected();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSecondClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onSecondSelected();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onThirdClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onThirdSelected();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the caller's listener so no callback outlives the dialog.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this instance first lets show be called on a dialog that is still added;
            // any exception is printed and swallowed, in which case the dialog is not shown.
            FragmentTransaction ft = manager.beginTransaction();
            // 先移除当前片段再显示
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OperationListener listener) {
        this.listener = listener;
    }

    public void setFirstTextResId(@StringRes int resId) {
        firstTextResId = resId;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSecondTextResId(@StringRes int resId) {
        secondTextResId = resId;
    }

    public void setThirdTextResId(@StringRes int resId) {
        thirdTextResId = resId;
    }

    public void setThirdColorRes(int color) {
        thirdColorRes = color;
    }

    /**
     * One callback per option; cancel only dismisses and has no callback.
     */
    public interface OperationListener {
        void onFirstSelected();

        void onSecondSelected();

        void onThirdSelected();
    }
}
