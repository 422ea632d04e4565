/*
 * Common title bar with a back button, a title text and an optional custom area. After the parent
 * inflates the shared layout and initViews finds the views, the constructor runs initDefaults,
 * loadAttributes and applyAttributes in that order. The default title color is set first, then
 * overridden by any BaseCommonTitleBar attribute, and only then are the fields pushed onto the
 * views. By default, tapping back finishes the host Activity and reports the click through the
 * SensorsData auto-track helper.
 */
package com.qualatec.lib.ui.title.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 该类最基础的抽象标题基类步骤：
 * initViews方法，init view
 * loadAttributes()方法，remember get styleAttrs attributes
 * applyAttributes()方法，binding attrs to views
 */
public abstract class BaseCommonAbstractTitleBar  extends BaseAbstractTitleBar{

    public final String tag2 = BaseCommonAbstractTitleBar.class.getSimpleName();

    public  ImageView backBtn;
    public TextView titleView;

    public String titleText;
    public int titleTextColor;
    public float titleTextSize;
    public Drawable backSrc;
    public int backHeight,backWidth;
    public ConstraintLayout customContainer;
    /**
     * Passed straight to setVisibility, so the unset default 0 is View.VISIBLE, and a stored value
     * must be a View visibility constant.
     */
    public int titleTextVisible;



    @Override
    public void initViews(AttributeSet attributeSet) {
        //初始化控件
        customContainer = findViewById(R.id.custom_container);
        backBtn = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.title_text);
        // getCustomLayoutId is called during super construction, so an override must return a
        // fixed id rather than read its own fields; -1 skips the custom area.
        if (getCustomLayoutId() == -1) return;
        LayoutInflater.from(getContext()).inflate(getCustomLayoutId(), customContainer, true);
    }

    public BaseCommonAbstractTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseCommonAbstractTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCommonAbstractTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseCommonAbstractTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        /** 1.初始化默认值*/
        initDefaults();

        /** 2.remember get styleAttrs attributes */
        loadAttributes(attrs, defStyleAttr, defStyleRes);

        /** 3.binding attrs to views */
        applyAttributes();



    }

    /**
     * 自定义布局id，返回-1表示不添加自定义布局
     */
    public abstract int getCustomLayoutId();

    /**
     * 初始化默认数据
     */
    public void initDefaults() {
        titleTextColor = ContextCompat.getColor(getContext(), R.color.common_business_title_text_color);
    }


    /**
     * 从TypedArray里面获取设置的属性
     */
    public final void loadAttributes(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // With no AttributeSet nothing is read, so style defaults are ignored and the fields keep
        // their initial values.
        if (attributeSet == null) return;
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.BaseCommonTitleBar, defStyleAttr, defStyleRes);
        int attrCount = attributes.getIndexCount();
        // getIndexCount and getIndex visit only attributes that have a value, so unset ones leave
        // their field untouched.
        for (int i = 0; i < attrCount; i++) {
            int attr = attributes.getIndex(i);
            if(attr==R.styleable.BaseCommonTitleBar_commonTitleTextSize){
                titleTextSize = attributes.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.BaseCommonTitleBar_commonTitleTextColor) {
                titleTextColor = attributes.getColor(attr,
                        ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
            } else if (attr == R.styleable.BaseCommonTitleBar_commonTitleText) {
                titleText = attributes.getString(attr);
            }else if (attr == R.styleable.BaseCommonTitleBar_commonTitleBackSrc) {
                backSrc = attributes.getDrawable(attr);
            }else if (attr == R.styleable.BaseCommonTitleBar_commonTitleBackHeight) {
                backHeight = attributes.getDimensionPixelSize(attr,0);
            }else if (attr == R.styleable.BaseCommonTitleBar_commonTitleBackWidth) {
                backWidth = attributes.getDimensionPixelSize(attr,0);
            }else if (attr == R.styleable.BaseCommonTitleBar_commonTitleTextVisible) {
                titleTextVisible = attributes.getInt(attr,0);
            }
        }
        attributes.recycle();
    }

    /**
     * 将获取到的属性应用于View中
     */
    public final void applyAttributes(){
        if(titleView != null){
            titleView.setVisibility(titleTextVisible);
            // A size of 0 is skipped, so the TextView keeps the size from the layout; a stored
            // value is applied in pixels.
            if(titleTextSize != 0){
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            // A color of 0, fully transparent, is treated as unset and never applied.
            if(titleTextColor!=0){
                titleView.setTextColor(titleTextColor);
            }
            titleView.setText(titleText);
        }

        if(backBtn != null){
            // Default back action; setBackBtnClickListener replaces it, after which this class no
            // longer finishes the Activity or reports the click.
            backBtn.setOnClickListener(this::onBackClick);
            // An unset backSrc is null here and clears any image the layout gave the button.
            backBtn.setImageDrawable(backSrc);

            // The cast requires back_btn to sit directly in a ConstraintLayout, otherwise it
            // throws ClassCastException; sizes of 0 keep the layout's own width or height.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) backBtn.getLayoutParams();

            if(backWidth!=0){
                lp.width = backWidth;
            }
            if(backHeight!=0){
                lp.height = backHeight;
            }
            backBtn.setLayoutParams(lp);
        }


    }


    /**
     * 设置标题
     */
    public void setTitleName(String titleName){
        // Requires the layout to contain title_text, since titleView is null otherwise.
        titleView.setText(titleName);
    }

    /**
     * 设置标题
     */
    public void setTitleName(@StringRes int id){
        titleView.setText(id);
    }

    /**
     * 返回按钮点击：宿主为Activity时关闭页面，并上报点击事件
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Only a Context that is itself an Activity is finished; any other Context, including a
        // wrapper around an Activity, just has the click reported.
        if (!(getContext() instanceof Activity)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((Activity) getContext()).finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置返回按钮的按钮点击监听者
     */
    public void setBackBtnClickListener(View.OnClickListener l){
        // A null listener is ignored, so it cannot be used to remove the current one.
        if(l == null)return;
        backBtn.setOnClickListener(l);
    }

    /**
     * 设置左侧返回按钮是否可见
     */
    public void setLeftBtnImgVisible(boolean visible){
        backBtn.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_business_base_common_title_bar;
    }
}
