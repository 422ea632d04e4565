/*
 * Title bar that returns -1 as its custom layout id and otherwise only replaces the defaults of
 * the base class. After the base colour setup runs, it overwrites the background colour, the back
 * icon and the title text colour with this module's resources. The four constructors chain down to
 * the four-argument base constructor, passing 0 for any missing style attribute or style resource.
 */
package com.qualatec.widget.title.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.widget.R;
import com.qualatec.widget.title.base.BaseCommonAbstractTitleBar;

/**
 * 文件描述：通用头部控件
 */
public class CommonDefaultStyleTitleBar extends BaseCommonAbstractTitleBar {

    public final String tag = CommonDefaultStyleTitleBar.class.getSimpleName();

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
    public int getCustomLayoutId() {
        return -1;
    }

    @Override
    public void initGlobalBackgroundColor() {
        // The base setup runs first, so the three assignments below replace any values it gives
        // these fields; calling it last would let the base values stand.
        super.initGlobalBackgroundColor();
        globalBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
        backIcon = ContextCompat.getDrawable(getContext(), R.drawable.common_business_ic_title_back);
        titleTextColor = ContextCompat.getColor(getContext(), R.color.common_business_title_text_color);
    }
}
