/*
 * Home-screen title bar with a circular logo, a title text and an optional custom area. The parent
 * constructor inflates the home layout into the body, and initViews finds the views and adds any
 * custom layout. This constructor then reads the BaseHomeTitleBar attributes into the public
 * fields, and applyAttributes sets text, color, size and logo on the views. The two getters expose
 * the logo and title views for later changes.
 */
package com.qualatec.lib.ui.title.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.R;
import com.qualatec.baselib.widgets.CircleImageView;

/**
 * 主页的标题，
 * Logo + 标题（title）
 */
public abstract class BaseHomeTitleBar extends BaseAbstractTitleBar {

    public final String tag4 = BaseHomeTitleBar.class.getSimpleName();

    public float titleTextSize = -1;
    /**
     * The default -1 is the ARGB int 0xFFFFFFFF, and applyAttributes sets the color without
     * checking it, so with no titleTextColor attribute the title is opaque white.
     */
    public int titleTextColor = -1;
    public String titleText;
    public ConstraintLayout customContainer;
    public TextView titleView;
    public CircleImageView titleLogo;
    public Drawable logoSrc;
    public int logoHeight = -1;
    public int logoWidth = -1;

    public BaseHomeTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseHomeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseHomeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseHomeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Field initializers such as the -1 defaults are assigned after super returns, so
        // attributes are read only now to keep them from being overwritten.
        loadAttributes(attrs, defStyleAttr, defStyleRes);

        applyAttributes();
    }


    @Override
    public void initViews(AttributeSet attributeSet) {
        //初始化控件
        customContainer = findViewById(R.id.custom_container);
        titleLogo = findViewById(R.id.title_logo);
        titleView = findViewById(R.id.title_text);
        // Called during super construction, so getCustomLayoutId must not depend on subclass
        // fields; -1 means no custom layout.
        if (getCustomLayoutId() == -1) return;
        LayoutInflater.from(getContext()).inflate(getCustomLayoutId(), customContainer, true);

    }


    @Override
    public int getLayoutId() {
        return R.layout.common_business_base_home_title_bar;
    }

    /**
     * 自定义布局id，返回-1表示不添加自定义布局
     */
    public abstract int getCustomLayoutId();

    /**
     * 从TypedArray里面获取设置的属性
     */
    public final void loadAttributes(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Without an AttributeSet the fields keep their defaults, including the white title color.
        if (attributeSet == null) return;
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.BaseHomeTitleBar, defStyleAttr, defStyleRes);
        int attrCount = attributes.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attr = attributes.getIndex(i);
            if (attr == R.styleable.BaseHomeTitleBar_titleTextSize) {
                // Stored in pixels and later applied with COMPLEX_UNIT_PX, so 18sp at a scaled
                // density of 3 is stored as 54.
                titleTextSize = attributes.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.BaseHomeTitleBar_titleTextColor) {
                titleTextColor = attributes.getColor(attr,
                        ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
            } else if (attr == R.styleable.BaseHomeTitleBar_titleText) {
                titleText = attributes.getString(attr);
            }else if(attr == R.styleable.BaseHomeTitleBar_titleLogoSrc){
                logoSrc = attributes.getDrawable(attr);
            }
            else if(attr == R.styleable.BaseHomeTitleBar_titleLogoHeight){
                logoHeight = attributes.getDimensionPixelSize(attr,-1);
            }
            else if(attr == R.styleable.BaseHomeTitleBar_titleLogoWidth){
                logoWidth = attributes.getDimensionPixelSize(attr,-1);

            }
        }
        attributes.recycle();

    }

    public final void applyAttributes(){
        if(titleView != null){
            if(titleTextSize != -1){
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            // A null titleText leaves the title empty.
            titleView.setText(titleText);
            titleView.setTextColor(titleTextColor);
        }
        if(titleLogo != null){
            // A null logoSrc clears the layout's image, and the cast below needs title_logo inside
            // a ConstraintLayout.
            titleLogo.setImageDrawable(logoSrc);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleLogo.getLayoutParams();

            // -1 means unset and keeps the layout's own size.
            if(logoWidth!=-1){
                lp.width = logoWidth;
            }
            if(logoHeight!=-1){
                lp.height= logoHeight;
            }
            titleLogo.setLayoutParams(lp);
        }
    }

    public CircleImageView getTitleLogo() {
        return titleLogo;
    }

    /**
     * Returns the title TextView, not its text.
     */
    public TextView getTitleText() {
        return titleView;
    }

}
