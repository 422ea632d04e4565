/*
 * A title bar with an empty custom area. Every constructor funnels into the four-argument one,
 * filling a missing AttributeSet with null and missing style values with 0. The base class does
 * all the building; this subclass only swaps the default colors and answers -1 where other title
 * bars return a layout resource.
 */
package com.qualatec.lib.ui.title.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseCommonAbstractTitleBar;

/**
 * 对应的自定义区域为空
 */
public class CommonDefaultStyleTitleBar extends BaseCommonAbstractTitleBar {

    public final String tag5 = CommonDefaultStyleTitleBar.class.getSimpleName();

    public CommonDefaultStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonDefaultStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDefaultStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommonDefaultStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initDefaultColor() {
        // Super runs first so the three values set below override whatever the base assigned.
        super.initDefaultColor();
        globalBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
        backSrc = ContextCompat.getDrawable(getContext(), R.drawable.common_business_ic_title_back);
        titleTextColor = ContextCompat.getColor(getContext(), R.color.common_business_title_text_color);
    }

    @Override
    public int getCustomLayoutId() {
        // Not a resource id; the other title bars return a real layout here.
        return -1;
    }
}
