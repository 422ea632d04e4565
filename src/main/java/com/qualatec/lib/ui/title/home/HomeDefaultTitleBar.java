/*
 * Home title bar with no extra content of its own: it reports View.NO_ID as its custom layout and
 * otherwise relies entirely on BaseHomeTitleBar.
 */
package com.qualatec.lib.ui.title.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.lib.ui.title.base.BaseHomeTitleBar;

public class HomeDefaultTitleBar extends BaseHomeTitleBar {
    public final String simpleClassName = HomeDefaultTitleBar.class.getSimpleName();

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

    @Override
    public int getCustomLayoutId() {
        return View.NO_ID;
    }
}
