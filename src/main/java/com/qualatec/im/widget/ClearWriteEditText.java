/*
 * EditText that shows a clear icon at the end of the field (on the left for right-to-left locales)
 * and empties the field when a touch is released over that icon. Focus and text-change listeners,
 * registered on itself at construction, decide when the icon shows, based on whether there is
 * text. clearDrawableNeverShow stops those listeners from showing the icon.
 * showClearDrawableNoFocus leaves the icon as it is when focus is lost.
 */
package com.qualatec.im.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.text.TextUtilsCompat;

import com.qualatec.im.common.R;

/**
 * 可清除内容的输入框
 */
public class ClearWriteEditText extends EditText implements View.OnFocusChangeListener,
        TextWatcher {

    //注册右测删除图片
    public Drawable clearDrawable;
    /**
     * When true, focus and text changes never show the icon, although setClearIconVisible can
     * still be called directly.
     */
    public boolean clearDrawableNeverShow;
    /**
     * When true, losing focus does not hide the icon.
     */
    public boolean showClearDrawableNoFocus;

    public ClearWriteEditText(Context context) {
        this(context, null);
    }

    public ClearWriteEditText(final Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText appearance, which a default style of 0
        // would drop.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearDrawable();
    }

    public final void initClearDrawable() {
        Drawable temp = getResources().getDrawable(
                R.mipmap.cwedittext_delete);

        clearDrawable = temp;
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
        // the icon would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    public boolean isRtl() {
        Configuration configuration = getContext().getResources().getConfiguration();
        // Direction is taken from the configuration locale, not from the view's own
        // layoutDirection.
        final int ald = TextUtilsCompat.getLayoutDirectionFromLocale(configuration.locale);
        return ald == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused field with clearDrawableNeverShow set falls through to the else branch and is
        // hidden unless showClearDrawableNoFocus is set.
        if (hasFocus && !clearDrawableNeverShow) {
            setClearIconVisible(getText().length() > 0);
        } else {
            if (!showClearDrawableNoFocus) {
                setClearIconVisible(false);
            }
        }
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The icon slot must be filled, and x must lie between the padding edge and padding
            // plus icon width. For example, width 500, right padding 20 and icon width 40 give a
            // hit range of 440 < x < 480. The y position is not checked.
            if (isRtl() ? getCompoundDrawables()[0] != null
                    && event.getX() > getPaddingLeft()
                    && event.getX() < getPaddingLeft() + clearDrawable.getIntrinsicWidth()
                    : getCompoundDrawables()[2] != null
                    && event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())
                    && event.getX() < (getWidth() - getPaddingRight())) {

                // Clearing the text makes onTextChanged hide the icon, and the event still goes on
                // to super below.
                this.setText("");
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // This runs whatever the focus, so setting text in code on an unfocused field also shows
        // the icon.
        if (!clearDrawableNeverShow) {
            setClearIconVisible(s.length() > 0);
        }
    }

    /**
     * 显示或隐藏清除图标，RTL 时放在左侧
     *
     * @param isVisible
     */
    public void setClearIconVisible(boolean isVisible) {
        // Despite its name, this drawable goes in the left slot when the locale is right-to-left.
        Drawable right = isVisible ? clearDrawable : null;
        if (isRtl()) {
            setCompoundDrawables(right, null, null, null);
        } else {
            setCompoundDrawables(null, null, right, null);
        }
    }

    /**
     * drawable must not be null. The new icon stays hidden until the next focus or text event.
     */
    public void setClearDrawable(Drawable drawable) {
        this.clearDrawable = drawable;
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
    }

    public Drawable getClearDrawable() {
        return clearDrawable;
    }

    public void setClearDrawableNeverShow(boolean neverShow) {
        clearDrawableNeverShow = neverShow;
    }

    public void setShowClearDrawableNoFocus(boolean showClearDrawableNoFocus) {
        this.showClearDrawableNoFocus = showClearDrawableNoFocus;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
