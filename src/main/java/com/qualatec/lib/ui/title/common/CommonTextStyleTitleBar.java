/*
 * A title bar whose custom area holds a single text button on the right. The four-argument
 * constructor builds the base bar, then readAttributes copies text, color and pixel size from XML
 * into fields and setupViews finds the TextView by id and applies them, so the two must run in
 * that order. Later calls change the text, color, enabled state and click listener of that same
 * TextView, which getRightTextBtn also exposes.
 */
package com.qualatec.lib.ui.title.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseCommonAbstractTitleBar;

/**
 * 常规界面，右侧只有文字按钮的,用来响应点击事件
 */
public class CommonTextStyleTitleBar extends BaseCommonAbstractTitleBar {

    public final String tag7 = CommonTextStyleTitleBar.class.getSimpleName();

    public TextView rightTextView;

    /**
     * 0 means unset for both size and color; setupViews skips 0, so an XML color of 0 (fully
     * transparent) is treated like no color.
     */
    public float textSize = 0f;
    public int textColor = 0;
    public String text;


    public CommonTextStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonTextStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTextStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommonTextStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, defStyleAttr, defStyleRes);
        setupViews(customContainer);
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // Set after super so these replace the base's background, back icon and this bar's text
        // color.
        globalBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
        backSrc = ContextCompat.getDrawable(getContext(), R.drawable.common_business_ic_title_back);
        textColor = ContextCompat.getColor(getContext(), R.color.common_business_title_text_color);
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            // 直接这样，后续的方法会去获取默认值
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTextStyleTitleBar, defStyleAttr, defStyleRes);
        // 获取定义的属性个数
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            // 获取定义的属性的资源id,在获取属性赋值时，使用该id
            int index = typedArray.getIndex(i);
            if (index == R.styleable.CommonTextStyleTitleBar_commonTextStyleTitleTextColor) {
                // Only present attributes reach this loop, so the fallback color matters only when
                // the attribute resolves to nothing.
                textColor = typedArray.getColor(index, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
            } else if (index == R.styleable.CommonTextStyleTitleBar_commonTextStyleTitleTextSize) {
                // Stored in pixels, e.g. 14sp at a scaled density of 2 gives 28.
                textSize = typedArray.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.CommonTextStyleTitleBar_commonTextStyleTitleText) {
                text = typedArray.getString(index);
            }
        }
        typedArray.recycle();
    }

    public void setupViews(ConstraintLayout customContainer) {
        rightTextView = findViewById(R.id.text_view);
        if (rightTextView != null) {
            if (textSize != 0) {
                // The size is already in pixels; the plain setTextSize(float) would read it as sp
                // and scale it again, turning 28 into 56 at the same density.
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (textColor != 0) {
                rightTextView.setTextColor(textColor);
            }
            // Runs even without an XML text; a null text makes the TextView empty.
            rightTextView.setText(text);
        }
    }

    public TextView getRightTextBtn() {
        return rightTextView;
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_common_text_style;
    }

    public void setRightBtnClickListener(OnClickListener onClickListener) {
        // A null listener is ignored, so this cannot remove a listener already set.
        if (onClickListener == null) {
            return;
        }
        rightTextView.setOnClickListener(onClickListener);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setRightTextColor(@ColorRes int colorId) {
        // Takes a color resource id and resolves it, while the field read from XML already holds a
        // color value.
        rightTextView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setRightTextEnable(boolean enable) {
        rightTextView.setEnabled(enable);
    }
}
