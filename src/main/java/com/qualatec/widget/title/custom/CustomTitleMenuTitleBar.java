package com.qualatec.widget.title.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util5.DensityUtils;

public class CustomTitleMenuTitleBar  extends BaseTitleBar {

    public View menuView;

    public CustomTitleMenuTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * add menu view
     */
    public void addMenuView(View menu) {
        // Null is ignored. If a view with the same id is already in bodyContainer, only the passed
        // view is made visible; a view without an id is always added, and adding one that already
        // has a parent throws.
        if(menu == null)return;
        menuView = menu;
        int menuViewId = menu.getId();
        View contains = bodyContainer.findViewById(menuViewId);
        if(contains != null){
            menu.setVisibility(VISIBLE);
        }else {
            // Full width, 44dp tall.
            menu.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(44.0F)));
            bodyContainer.addView(menu);
        }
    }

    /**
     * remove menu view
     */
    public void removeMenuView(View menu) {
        if(menu == null)return;
        int menuViewId = menu.getId();
        View contains = bodyContainer.findViewById(menuViewId);
        if(contains != null){
            // Removes the passed instance, not the one found by id; menuView still refers to the
            // last added view.
            bodyContainer.removeView(menu);
        }
    }

    public void setNormalTitleVisible(int visibility) {
        getBarMainBody().setVisibility(visibility);
    }

}
