/*
 * Builds a home title bar with a title text and one image whose text size, text color, image
 * source and image size can be set from XML attributes. Every constructor ends in the
 * four-argument one, which lets the base class set up, reads the attributes into the public fields
 * and then applies them to the views found by id. Reading must come before binding because the
 * fields carry the values between the two steps.
 */
package com.qualatec.widget.title.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.widget.R;
import com.qualatec.widget.title.base.BaseHomeTitleBar;

/**
 * Description : 主页文字样式的标题栏
 */
public class HomeTextStyleTitleBar extends BaseHomeTitleBar {

    public final String logTag = HomeTextStyleTitleBar.class.getSimpleName();

    public TextView titleText2;
    public ImageView imageView2;

    //标记属性
    public float textSize = -1;
    /**
     * -1 marks "not set" unless the title color attribute was read.
     */
    public int textColor = -1;
    /**
     * Needed because -1 as an ARGB int is opaque white, so an explicit white title color would
     * otherwise look unset.
     */
    private boolean textColorSet;
    public Drawable imageView2Src;
    public int imageView2Height = -1;
    public int imageView2Width = -1;


    public HomeTextStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public HomeTextStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTextStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeTextStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        //解析属性
        readAttributes(attrs, defStyleAttr, defStyleRes);
        //绑定视图组件
        bindViews(customContainer);
    }

    /**
     * Walks only the attributes actually given, leaving the others at their defaults; a null attrs
     * leaves every field unset. The text size is read as whole pixels, so 16sp at a font scale of
     * 2 is stored as 32.
     */
    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeTextStyleTitleBar, defStyleAttr, defStyleRes);
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attrIndex = typedArray.getIndex(i);
            if (attrIndex == R.styleable.HomeTextStyleTitleBar_textStyleTitleTextColor) {
                textColor = typedArray.getColor(attrIndex, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
                textColorSet = true;
            } else if (attrIndex == R.styleable.HomeTextStyleTitleBar_textStyleImageView2Src) {
                imageView2Src = typedArray.getDrawable(attrIndex);
            } else if (attrIndex == R.styleable.HomeTextStyleTitleBar_textStyleTitleTextSize) {
                textSize = typedArray.getDimensionPixelSize(attrIndex, -1);
            }else if (attrIndex == R.styleable.HomeTextStyleTitleBar_textStyleImageView2Height) {
                imageView2Height = typedArray.getDimensionPixelSize(attrIndex, -1);
            }else if (attrIndex == R.styleable.HomeTextStyleTitleBar_textStyleImageView2Width) {
                imageView2Width = typedArray.getDimensionPixelSize(attrIndex, -1);
            }
        }
        typedArray.recycle();
    }

    @Override
    public int getCustomLayoutResId() {
        return R.layout.common_business_home_text_style;
    }

    /**
     * The text is styled only when the title TextView is found. The image's width and height are
     * applied only when a source drawable was given, so size attributes alone change nothing.
     */
    public void bindViews(ConstraintLayout customContainer) {
        titleText2 = findViewById(R.id.text_style_title_textview_1);
        imageView2 = findViewById(R.id.text_style_title_img_2);
        if (titleText2 != null) {
            // -1 means no size attribute; a stored 32 is shown as 32 px instead of being scaled a
            // second time.
            if (textSize != -1) {
                // 属性以像素读取，按像素设置字号
                titleText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // Passes when the attribute was read, including white, or when the public field was
            // set to anything but -1; otherwise the layout's color stays.
            if (textColorSet || textColor != -1) {
                titleText2.setTextColor(textColor);
            }
        }
        if (imageView2Src != null) {
            imageView2.setImageDrawable(imageView2Src);
            //处理大小
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) imageView2.getLayoutParams();
            if (imageView2Width != -1) {
                layoutParams2.width = imageView2Width;
            }
            if (imageView2Height != -1) {
                layoutParams2.height = imageView2Height;
            }
            imageView2.setLayoutParams(layoutParams2);
        }

    }
}
