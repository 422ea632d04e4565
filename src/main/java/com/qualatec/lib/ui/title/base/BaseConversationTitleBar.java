/*
 * Conversation-screen title bar with a back button, a circular logo and an optional custom area.
 * The parent constructor inflates the conversation layout into the body, and initViews finds the
 * views and adds any custom layout. This constructor then reads the BaseConversationTitleBar
 * attributes into the public fields and applies the drawables and sizes to the views. Both steps
 * are private, so subclasses cannot change them, and no click handling is attached to the back
 * button here.
 */
package com.qualatec.lib.ui.title.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.R;
import com.qualatec.baselib.widgets.CircleImageView;

/**
 * 基础会话界面标题
 */
public abstract class BaseConversationTitleBar extends BaseAbstractTitleBar {
    public final String tag3 = BaseConversationTitleBar.class.getSimpleName();

    public ImageView backBtn;
    public CircleImageView titleLogo;
    public ConstraintLayout customContainer;
    public ConstraintLayout conversationTitle;

    /**
     * Sizes in pixels where -1 means unset, so a value equal to MATCH_PARENT, which is also -1,
     * leaves the layout's own size in place.
     */
    public int logoHeight = -1; public int logoWidth = -1;
    public int backHeight = -1; public int backWidth = -1;

    public Drawable logoSrc;
    public Drawable backSrc;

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
        // The field initializers above, such as the -1 sizes, are assigned only after super
        // returns, so attributes must be loaded after it, as here, or they would be overwritten.
        super(context, attrs, defStyleAttr, defStyleRes);
        /** 1.remember get styleAttrs attributes */
        loadAttributes(attrs, defStyleAttr, defStyleRes);

        /** 2.binding attrs to views */
        applyAttributes();

    }

    private void loadAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // No AttributeSet means no attributes are read, style defaults included, and the fields
        // keep their initial values.
        if(attrs==null)return;
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.BaseConversationTitleBar, defStyleAttr, defStyleRes);
        int count = attributes.getIndexCount();
        for(int i=0;i<count;i++){
           int attr = attributes.getIndex(i);
           if(attr == R.styleable.BaseConversationTitleBar_conversationTitleLogoSrc){
               logoSrc = attributes.getDrawable(attr);
           }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleLogoHeight){
               logoHeight = attributes.getDimensionPixelSize(attr,-1);
           }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleLogoWidth){
               logoWidth = attributes.getDimensionPixelSize(attr,-1);

           }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleBackSrc){
               backSrc = attributes.getDrawable(attr);
           }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleBackHeight){
               backHeight = attributes.getDimensionPixelSize(attr,-1);
           }else if(attr == R.styleable.BaseConversationTitleBar_conversationTitleBackWidth){
               backWidth = attributes.getDimensionPixelSize(attr,-1);
           }
        }
        attributes.recycle();

    }

    private void applyAttributes() {
        if(titleLogo != null){
            // An unset logoSrc is null and clears any image the layout gave the logo.
            titleLogo.setImageDrawable(logoSrc);
            // Requires title_logo to be a direct child of a ConstraintLayout, or the cast throws.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleLogo.getLayoutParams();

            // Example: a 40dp width attribute at density 2 is stored as 80 px and set here; with
            // no attribute the field stays -1 and the layout width stays.
            if(logoWidth!=-1){
                lp.width = logoWidth;
            }
            if(logoHeight!=-1){
                lp.height= logoHeight;
            }
            titleLogo.setLayoutParams(lp);
        }

        if(backBtn != null){
            backBtn.setImageDrawable(backSrc);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) backBtn.getLayoutParams();

            if(backWidth!=-1){
                lp.width = backWidth;
            }
            if(backHeight!=-1){
                lp.height= backHeight;
            }
            backBtn.setLayoutParams(lp);
        }

    }

    @Override
    public void initViews(AttributeSet attrs) {
        //初始化控件
        conversationTitle = findViewById(R.id.conversation_title);
        customContainer = findViewById(R.id.custom_container);
        backBtn = findViewById(R.id.back_btn);
        titleLogo = findViewById(R.id.title_logo);
        // getCustomLayoutId is called during super construction, before subclass fields are
        // initialized, so it should return a constant; -1 adds nothing.
        if (getCustomLayoutId() == -1) return;
        LayoutInflater.from(getContext()).inflate(getCustomLayoutId(), customContainer, true);
    }

    /**
     * 自定义布局id，返回-1表示不添加自定义布局
     */
    public abstract int getCustomLayoutId();

    @Override
    public int getLayoutId() {
        return R.layout.common_business_base_conversation_title_bar;
    }

}
