package com.qualatec.kit.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 网页、文件预览、位置等界面的标题栏：左侧返回（图标或文字），中间标题，右侧图标/文字按钮。
 * 视图来自 rc_title_bar 布局（tool_bar_left / tool_bar_middle / tool_bar_right）。
 */
public class TitleBar extends FrameLayout {
    public TextView leftView;
    public TextView middleView;
    public TextView rightView;
    public Drawable rightIconDrawable;
    public OnRightIconClickListener onRightIconClickListener;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.rc_title_bar, this, true);
        leftView = findViewById(R.id.tool_bar_left);
        middleView = findViewById(R.id.tool_bar_middle);
        rightView = findViewById(R.id.tool_bar_right);
        // The layout's other views belong to the conversation title bar; this bar uses only three.
        hideOthers();
        middleView.setText(null);

        // Default style: a back arrow on the left, the "more" icon on the right.
        setLeftText(null, R.drawable.rc_title_bar_back);
        rightIconDrawable = ContextCompat.getDrawable(context, R.drawable.rc_title_bar_more);
        rightView.setText(null);
        setRightIconDrawableVisibility(true);

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The left view closes the screen it sits on.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onRightIconClickListener != null) {
                    onRightIconClickListener.onRightIconClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void hideOthers() {
        int[] others = {R.id.title_middle, R.id.title_middle_content, R.id.tool_bar_bot, R.id.tool_bar_call,
                R.id.tool_bar_count, R.id.tool_bar_middle_typing, R.id.tv_lastseen};
        for (int id : others) {
            View view = findViewById(id);
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
    }

    public CharSequence getTitle() {
        return middleView.getText();
    }

    public void setTitle(String title) {
        middleView.setText(title);
    }

    public TextView getRightView() {
        return rightView;
    }

    /**
     * Shows the text on the left, with the drawable of iconResId before it (0: no icon).
     */
    public void setLeftText(String text, int iconResId) {
        Drawable icon = null;
        if (iconResId != 0) {
            icon = ContextCompat.getDrawable(getContext(), iconResId);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        }
        leftView.setCompoundDrawables(icon, null, null, null);
        leftView.setText(text);
        leftView.setVisibility(VISIBLE);
    }

    /**
     * Shows or removes the right icon; the right view stays visible while it has an icon or a text.
     */
    public void setRightIconDrawableVisibility(boolean visible) {
        Drawable icon = null;
        if (visible && rightIconDrawable != null) {
            icon = rightIconDrawable;
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        }
        rightView.setCompoundDrawables(null, null, icon, null);
        rightView.setVisibility(icon != null || rightView.getText().length() > 0 ? VISIBLE : GONE);
    }

    /**
     * Turns the bar into its plain text style: no back arrow, no left or right text, the title kept.
     * Callers then set the texts, colours and sizes they want.
     */
    public void resetStyle() {
        leftView.setCompoundDrawables(null, null, null, null);
        leftView.setText(null);
        rightView.setText(null);
        rightView.setVisibility(rightView.getCompoundDrawables()[2] != null ? VISIBLE : GONE);
    }

    public void setLeftTextColor(int color) {
        leftView.setTextColor(color);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    /** Sizes are in sp. */
    public void setLeftTextSize(float size) {
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleTextSize(float size) {
        middleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightTextSize(float size) {
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setOnRightIconClickListener(OnRightIconClickListener listener) {
        this.onRightIconClickListener = listener;
    }

    public interface OnRightIconClickListener {
        void onRightIconClick(View v);
    }
}
