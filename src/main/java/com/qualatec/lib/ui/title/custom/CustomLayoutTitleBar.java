/*
 * Title bar whose content is any layout named by the customTitleLayoutRes XML attribute. The
 * four-argument constructor reads that attribute into layoutRes and then inflates the layout into
 * the inherited bodyContainer. findTypedViewById lets callers look up views in that layout without
 * casting. The default top-area colour is replaced with the primary colour.
 */
package com.qualatec.lib.ui.title.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseThemeTitleBar;

/**
 *
 * 自定义标题栏
 */

public class CustomLayoutTitleBar extends BaseThemeTitleBar {
    public final String simpleClassName = CustomLayoutTitleBar.class.getSimpleName();
    /**
     * -1 means no custom layout: parseAttributes replaces it with the attribute's resource id, and
     * inflateCustomLayout skips inflating while it is still -1.
     */
    public int layoutRes = -1;


    public CustomLayoutTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomLayoutTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLayoutTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomLayoutTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The order matters: inflateCustomLayout reads layoutRes, so it must be parsed first. With
        // no attrs or no customTitleLayoutRes, layoutRes stays -1 and nothing is inflated.
        parseAttributes(attrs, defStyleAttr, defStyleRes);
        inflateCustomLayout();
    }



    @Override
    public void initDefaultColor() {
        super.initDefaultColor();
        // Runs after the superclass defaults, so this colour replaces whatever the superclass set
        // for the top area.
        titleTopAreaBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
    }

    public final void parseAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if(attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomLayoutTitleBar, defStyleAttr, defStyleRes);
        int indexCount = a.getIndexCount();
        // Visits only attributes actually present, so when customTitleLayoutRes is absent,
        // layoutRes is left untouched.
        for(int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if(attr == R.styleable.CustomLayoutTitleBar_customTitleLayoutRes) {
                layoutRes = a.getResourceId(attr, -1);
            }
        }
        a.recycle();

    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findTypedViewById(@IdRes int layoutId) {
        return (T) findViewById(layoutId);
    }

    public final void inflateCustomLayout() {
        if (layoutRes == -1) {
            return;
        }
        // Inflates into bodyContainer and attaches the result there.
        LayoutInflater.from(getContext()).inflate(layoutRes, bodyContainer, true);
    }
}
