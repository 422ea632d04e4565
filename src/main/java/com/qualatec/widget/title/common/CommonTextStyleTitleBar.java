/*
 * Title bar with a text button on the right. The constructor lets the base build the bar, reads
 * the text, colour and pixel size from XML into public fields, then initViews finds the TextView
 * with id text_view and applies them. The setters below change that same TextView later and rely
 * on it having been found. initDefaults overrides a base hook to give the background, back icon
 * and text colour this module's resources.
 */
package com.qualatec.widget.title.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.widget.R;
import com.qualatec.widget.title.base.BaseCommonAbstractTitleBar;

/**
 * 文件描述：右侧带文字的头部控件
 */
public class CommonTextStyleTitleBar extends BaseCommonAbstractTitleBar {
    public final String tag = CommonTextStyleTitleBar.class.getSimpleName();
    /**
     * 0 in textSize or textColor means unset, and initViews then keeps the TextView's own value,
     * so a colour of exactly 0 (fully transparent) cannot be applied this way.
     */
    public float textSize = 0;
    public int textColor = 0;
    public String text;
    public TextView rightTextView;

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
        initViews(customContainer);
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_common_text_style;
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // The base hook runs first, so these assignments replace any values it gives the same
        // fields.
        globalBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
        backIcon = ContextCompat.getDrawable(getContext(), R.drawable.common_business_ic_title_back);
        textColor = ContextCompat.getColor(getContext(), R.color.common_business_title_text_color);
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Without attributes text stays null, and initViews then sets empty text.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTextStyleTitleBar, defStyleAttr, defStyleRes);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.CommonTextStyleTitleBar_commonTextStyleTitleTextColor) {
                textColor = a.getColor(attr, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
            } else if (attr == R.styleable.CommonTextStyleTitleBar_commonTextStyleTitleTextSize) {
                // The pixel size is stored as a float and later applied in COMPLEX_UNIT_PX, so it
                // is not scaled twice; for example 16sp at 2 pixels per sp is read as 32 and shown
                // as 32px.
                textSize = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.CommonTextStyleTitleBar_commonTextStyleTitleText) {
                text = a.getString(attr);
            }
        }
        a.recycle();
    }

    public void initViews(ConstraintLayout customContainer) {
        rightTextView = findViewById(R.id.text_view);
        if (rightTextView != null) {
            if (textSize != 0) {
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (textColor != 0) {
                rightTextView.setTextColor(textColor);
            }
            // Called even when no text attribute was read, so the layout file's text is always
            // replaced, by empty text if text is null.
            rightTextView.setText(text);
        }
    }

    /**
     * 右侧文字
     */
    public void setRightBtnClickListener(OnClickListener listener) {
        // A null listener is ignored rather than clearing an existing one.
        if (listener == null) {
            return;
        }
        rightTextView.setOnClickListener(listener);
    }

    /**
     * 右边可用不可用
     */
    public void setRightTextEnable(boolean enable) {
        // A disabled TextView does not deliver clicks to the listener set above.
        rightTextView.setEnabled(enable);
    }

    public void setRightTextVisible(boolean visible) {
        // Hiding uses GONE, so the view also gives up its space in the layout.
        rightTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour int, unlike the textColor field.
     */
    public void setRightTextColor(@ColorRes int color) {
        rightTextView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Exposes the same TextView so callers can change what these setters don't cover.
     */
    public TextView getRightTextBtn() {
        return rightTextView;
    }
}
