/*
 * Wraps each screen in a shared layout with a title bar above a flipper container. onCreate
 * installs activity_base, finds the title bar and container, sets the bar to NORMAL and makes its
 * left button finish the activity. Both setContentView overloads add the subclass view into the
 * container rather than replacing the window content, so they work only after this onCreate has
 * run.
 */
package com.qualatec.im.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.qualatec.baselib.widgets.ContentViewFlipper;
import com.qualatec.im.common.R;
import com.qualatec.im.widget.TitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class TitleBaseActivity extends BaseActivity {

    public ContentViewFlipper contentFlipper;
    public TitleBar titleBar;

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void setTitleBarType(TitleBar.Type type) {
        titleBar.setType(type);
    }


    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after finish is requested, whichever path calls finish.
        hideInputKeyboard();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly because the overrides below would add into contentFlipper,
        // which is still null at this point.
        super.setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.title_bar);
        contentFlipper = findViewById(R.id.layout_container);
        setTitleBarType(TitleBar.Type.NORMAL);
        getTitleBar().setOnBtnLeftClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void setContentView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        contentFlipper.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no root, so the layout's own root params are dropped and replaced by the
        // match-parent params above.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(view);
    }

}
