/*
 * A themed title bar whose body is filled from a layout resource named in XML. The four-argument
 * constructor lets the superclass build the bar, reads customTitleLayoutRes, then inflates that
 * layout into bodyContainer. It also replaces the top-area background colour with the primary
 * colour.
 */
package com.qualatec.widget.title.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.widget.R;
import com.qualatec.widget.title.base.BaseThemeTitleBar;

/**
 * 自定义布局标题栏
 */
public class CustomLayoutTitleBar extends BaseThemeTitleBar {

    public final String className = CustomLayoutTitleBar.class.getSimpleName();
    /**
     * With no attrs or no customTitleLayoutRes this stays -1, and inflateCustomLayout then inflates
     * nothing.
     */
    public int customLayoutRes = -1;


    /**
     * Returns at once for bars created in code without attrs. Otherwise only customTitleLayoutRes
     * is read among the attributes present, and a resource that does not resolve leaves -1.
     */
    private void parseAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomLayoutTitleBar, defStyleAttr, defStyleRes);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.CustomLayoutTitleBar_customTitleLayoutRes) {
                customLayoutRes = a.getResourceId(attr, -1);
            }
        }
        a.recycle();
    }

    /**
     * 填充布局
     */
    private void inflateCustomLayout() {
        if (customLayoutRes == -1) {
            return;
        }
        // attachToRoot is true, so the inflated views become children of bodyContainer directly.
        LayoutInflater.from(getContext())
                .inflate(customLayoutRes,
                        bodyContainer,
                        true);
    }


    @Override
    public void initGlobalBackgroundColor() {
        super.initGlobalBackgroundColor();
        // The superclass sets its defaults first; only the top-area colour is overwritten
        // afterwards.
        titleTopAreaBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
    }

    /**
     * The return type is inferred at the call site, so asking for the wrong type fails there with
     * a ClassCastException.
     */
    public <T extends View> T findChildView(@IdRes int viewId) {
        return findViewById(viewId);
    }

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

        // Parsing must come before inflating, because inflateCustomLayout reads customLayoutRes.
        parseAttributes(attrs, defStyleAttr, defStyleRes);

        inflateCustomLayout();

    }
}
