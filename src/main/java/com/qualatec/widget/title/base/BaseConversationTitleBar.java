/*
 * Implements a conversation title bar with a back button, a circular logo, an icon shown through
 * setDisappearVisible and a slot for a subclass's custom layout. The base class inflates the
 * layout and calls initAttributes to find views; this constructor then reads sizes and drawables
 * from XML and applies them. Sizes use -1 to mean not set.
 */
package com.qualatec.widget.title.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.widget.R;

public abstract class BaseConversationTitleBar extends BaseAbstractTitleBar {
    public final String conversationTag = BaseConversationTitleBar.class.getSimpleName();
    public ConstraintLayout conversationTitleLayout;
    public ConstraintLayout customContainer;
    public CircleImageView titleLogo;
    public ImageView backButton;
    public ImageView disappearTimeIcon;
    public Drawable logoDrawable;
    /**
     * These initializers run after the superclass constructor but before readAttributes, so they
     * reset the sizes to -1 without erasing XML values.
     */
    public int logoHeight = -1;
    public int logoWidth = -1;
    public Drawable backDrawable;
    public int backHeight = -1;
    public int backWidth = -1;

    public BaseConversationTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseConversationTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseConversationTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseConversationTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // readAttributes must come before applyLayoutParams, and both depend on views that
        // initAttributes found during the superclass constructor.
        readAttributes(attrs, defStyleAttr, defStyleRes);
        applyLayoutParams();

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_business_base_conversation_title_bar;
    }

    /**
     * 初始化在base文件中必须有的dom元素。其他自定义元素在子类初始化
     */
    @Override
    public void initAttributes(AttributeSet attrs) {
        conversationTitleLayout = findViewById(R.id.conversation_title);
        customContainer = findViewById(R.id.custom_container);
        backButton = findViewById(R.id.back_btn);
        titleLogo = findViewById(R.id.title_logo);
        disappearTimeIcon = findViewById(R.id.iv_title_disappear_time);

        // A subclass returns -1 to use no custom layout; otherwise it is inflated into
        // customContainer during the superclass constructor.
        if(getCustomLayoutId() == -1){
            return;
        }
        LayoutInflater.from(getContext())
                        .inflate(getCustomLayoutId(), customContainer, true);


    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if(attrs == null){
            return;
        }
        TypedArray ta = getContext()
                        .obtainStyledAttributes(attrs, R.styleable.BaseConversationTitleBar, defStyleAttr, defStyleRes);
        int count = ta.getIndexCount();
        // Only attributes present in XML appear in the index list, so the others keep their -1 or
        // null value.
        for (int i = 0; i < count; i++){
            int attr = ta.getIndex(i);
            if(attr == R.styleable.BaseConversationTitleBar_conversationTitleLogoSrc){
                logoDrawable = ta.getDrawable(attr);
            }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleLogoHeight){
                // The fallback -1 matches the field default, so an unresolvable size still counts
                // as unset.
                logoHeight = ta.getDimensionPixelSize(attr, -1);
            }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleLogoWidth){
                logoWidth = ta.getDimensionPixelSize(attr, -1);
            }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleBackSrc){
                backDrawable = ta.getDrawable(attr);
            }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleBackHeight){
                backHeight = ta.getDimensionPixelSize(attr, -1);
            }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleBackWidth){
                backWidth = ta.getDimensionPixelSize(attr, -1);
            }
        }
        ta.recycle();

    }

    private void applyLayoutParams(){
        if(titleLogo != null){
            titleLogo.setImageDrawable(logoDrawable);
            // The casts require the logo and back button to sit directly in a ConstraintLayout;
            // only sizes other than -1 replace the layout's own, so a width of 0 given in XML is
            // applied.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleLogo.getLayoutParams();
            if(logoWidth != -1){
                layoutParams.width = logoWidth;
            }
            if(logoHeight != -1){
                layoutParams.height = logoHeight;
            }
            titleLogo.setLayoutParams(layoutParams);
        }
        if(backButton != null){
            backButton.setImageDrawable(backDrawable);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backButton.getLayoutParams();
            if(backWidth != -1){
                layoutParams.width = backWidth;
            }
            if(backHeight != -1){
                layoutParams.height = backHeight;
            }
            backButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * 返回自定义layout id
     * @return  获取子类自定义view
     */
    public abstract int getCustomLayoutId();

    /**
     * The call is skipped if the layout has no such icon; hiding uses GONE, so the icon gives up
     * its space.
     */
    public void setDisappearVisible(boolean disappearVisible){
        if(disappearTimeIcon != null){
            disappearTimeIcon.setVisibility(disappearVisible ? VISIBLE : GONE);
        }
    }
}
