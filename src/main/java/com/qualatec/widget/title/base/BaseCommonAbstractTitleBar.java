/*
 * Implements a standard title bar with a back button, title text and a slot for a subclass's
 * custom layout. Construction runs in order: the base class inflates the layout and calls
 * initAttributes to find views, then initDefaults, readAttributes and applyAttributes set a
 * default color, overlay values from XML and push them onto the views. By default the back button
 * finishes the hosting activity.
 */
package com.qualatec.widget.title.base;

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

import com.qualatec.widget.R;

public abstract class BaseCommonAbstractTitleBar extends BaseAbstractTitleBar {

    public final String commonTitleTag = BaseCommonAbstractTitleBar.class.getSimpleName();
    /**
     * These view fields have no initializers, so the values initAttributes assigns during the
     * superclass constructor are not overwritten afterwards.
     */
    public ConstraintLayout customContainer;
    public ImageView backButton;
    public float titleTextSize;
    public TextView titleText;
    public int titleTextColor;
    public String titleContent;
    public int backHeight;
    public int backWidth;
    public Drawable backIcon;
    public int titleTextVisible;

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

        // initDefaults must run before readAttributes so a color given in XML overrides the global
        // default, and applyAttributes must run last so the views are found and the values are
        // read.
        initDefaults();

        readAttributes(attrs, defStyleAttr, defStyleRes);

        applyAttributes();

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_business_base_common_title_bar;
    }

    /**
     * 初始化在base文件中必须有的dom元素。其他自定义元素在子类初始化
     */
    @Override
    public void initAttributes(AttributeSet attrs) {
        customContainer = findViewById(R.id.custom_container);
        backButton = findViewById(R.id.back_btn);
        titleText = findViewById(R.id.title_text);

        // A subclass returns -1 to use no custom layout; this call also happens during the
        // superclass constructor.
        if(getCustomLayoutId() == -1){
            return;
        }
        LayoutInflater.from(getContext())
                        .inflate(getCustomLayoutId(), customContainer, true);
    }

    public void initDefaults(){
        titleTextColor =
                ContextCompat.getColor(getContext(),R.color.common_business_title_text_color); //获取全局默认色
    }

    /**
     * With no AttributeSet, as in the one-argument constructor, every field keeps its default.
     */
    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if(attrs == null){
            return;
        }
        TypedArray ta = getContext()
                        .obtainStyledAttributes(attrs, R.styleable.BaseCommonTitleBar, defStyleAttr, defStyleRes);
        int count = ta.getIndexCount();
        // getIndexCount covers only attributes actually present, so absent attributes leave their
        // fields untouched.
        for (int i = 0; i < count; i++){
            int attr = ta.getIndex(i);
            if(attr == R.styleable.BaseCommonTitleBar_commonTitleTextSize){
                titleTextSize = ta.getDimensionPixelSize(attr, 0);
            }else if(attr == R.styleable.BaseCommonTitleBar_commonTitleTextColor){
                titleTextColor = ta.getColor(attr, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
            }else if(attr == R.styleable.BaseCommonTitleBar_commonTitleText){
                titleContent = ta.getString(attr);
            }else if(attr == R.styleable.BaseCommonTitleBar_commonTitleBackSrc){
                backIcon = ta.getDrawable(attr);
            }else if(attr == R.styleable.BaseCommonTitleBar_commonTitleBackHeight){
                backHeight = ta.getDimensionPixelSize(attr, 0);
            }else if(attr == R.styleable.BaseCommonTitleBar_commonTitleBackWidth){
                backWidth = ta.getDimensionPixelSize(attr, 0);
            }else if(attr == R.styleable.BaseCommonTitleBar_commonTitleTextVisible){
                // When not set, titleTextVisible stays 0, which equals View.VISIBLE.
                titleTextVisible = ta.getInt(attr, View.VISIBLE);
            }
        }
        ta.recycle();

    }

    private void applyAttributes(){
        if(titleText != null){
            titleText.setVisibility(titleTextVisible);
            // A size or color of 0 counts as unset, so the layout's own value is kept.
            if(titleTextSize != 0){
                // The value is already converted to pixels, so it is applied in px: 18sp at a
                // density scale of 2 is 36 px and is not scaled again.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            if(titleTextColor != 0){
                titleText.setTextColor(titleTextColor);
            }
            titleText.setText(titleContent);
        }
        if(backButton != null){
            backButton.setOnClickListener(
                            this::onBackClick
            );
            backButton.setImageDrawable(backIcon);
            // The cast requires the back button's parent in the layout to be a ConstraintLayout; a
            // width or height of 0 keeps the layout's value.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backButton.getLayoutParams();
            if(backWidth != 0){
                layoutParams.width = backWidth;
            }
            if(backHeight != 0){
                layoutParams.height = backHeight;
            }
            backButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Finishes the hosting activity only when the view's context is an Activity.
     */
    public final void onBackClick(View view) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * A null listener is ignored, so the default finish behavior remains; any other listener
     * replaces it.
     */
    public void setBackBtnClickListener(OnClickListener listener){
        if(listener == null){
            return;
        }
        backButton.setOnClickListener(listener);
    }

    /**
     * 返回自定义layout id
     * @return  获取子类自定义view
     */
    public abstract int getCustomLayoutId();

    /**
     * 设置左边按钮是否可见
     */
    public void setLeftBtnImgVisible(boolean visible){
        // GONE rather than INVISIBLE, so the button gives up its space in the layout.
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题
     */
    public void setTitleName(@StringRes int title) {
        titleText.setText(title);
    }

    public void setTitleName(String title) {
        titleText.setText(title);
    }
}
