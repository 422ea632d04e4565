/*
 * A RelativeLayout that records where each touch starts and holds sizing data given from outside.
 * Intercept records the Y of each ACTION_DOWN yet returns the default result, so children still
 * get the gesture; setParams captures a LayoutParams, its height at that moment, and the screen
 * height.
 */
package com.qualatec.im.conversation.extension.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util5.DensityUtils;

public class BoardFlideRelativeLayout extends RelativeLayout
{
    public boolean canFlide = false;
    public float touchDownY;
    public int originalHeight;
    public int screenHeight;
    public ViewGroup.LayoutParams layoutParams = null;

    public BoardFlideRelativeLayout(Context context) {
        super(context);
    }

    public BoardFlideRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoardFlideRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            touchDownY = ev.getY();
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setParams(ViewGroup.LayoutParams params){
        this.layoutParams = params;
        // params must be non-null; its height may be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather
        // than pixels.
        this.originalHeight = this.layoutParams.height;
        screenHeight = DensityUtils.getScreenHeight();
    }

    public void setCanFlide(boolean canFlide) {
        this.canFlide = canFlide;
    }


}
