/*
 * The plain home title bar adds no attributes or views of its own. It differs from the drop-down
 * and search styles only in returning -1 as its custom layout id.
 */
package com.qualatec.widget.title.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.widget.title.base.BaseHomeTitleBar;

public class HomeDefaultTitleBar extends BaseHomeTitleBar {

    public final String className = HomeDefaultTitleBar.class.getSimpleName();


    @Override
    public int getCustomLayoutResId() {
        // Returns -1 instead of a layout id, where the other home styles return their own layouts.
        return -1;
    }


    public HomeDefaultTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public HomeDefaultTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeDefaultTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeDefaultTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
