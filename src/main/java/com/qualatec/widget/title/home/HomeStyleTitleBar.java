/*
 * Builds a home title bar holding a connection icon and two image views whose source, visibility
 * and size can be set from XML attributes. Every constructor funnels into the four-argument one,
 * which lets the base class set up first, then reads the attributes into the public fields, then
 * pushes those fields onto the views it finds by id. The fields are the only link between the two
 * steps, so reading has to come before binding. With no attributes the fields keep their defaults
 * and the views keep what the layout gives them.
 */
package com.qualatec.widget.title.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.widget.R;
import com.qualatec.widget.title.base.BaseHomeTitleBar;

/**
 * Description : 主页样式的标题栏
 */
public class HomeStyleTitleBar extends BaseHomeTitleBar {

    public final String logTag = HomeStyleTitleBar.class.getSimpleName();

    public ImageView imageConnect;
    public ImageView imageView1;
    public ImageView imageView2;

    //标记属性
    public Drawable connectSrc;
    public Drawable imageView1Src;
    public Drawable imageView2Src;
    /**
     * Passed straight to setVisibility; the default 0 equals View.VISIBLE, so the icon shows when
     * the attribute is absent.
     */
    public int connectVisible;
    public int imageView2Visible;
    /**
     * Sizes are in pixels; -1 means the attribute was not given, and the layout's own width or
     * height is kept.
     */
    public int imageView1Height = -1;
    public int imageView1Width = -1;
    public int imageView2Height = -1;
    public int imageView2Width = -1;


    public HomeStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public HomeStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        //解析属性
        readAttributes(attrs, defStyleAttr, defStyleRes);
        //绑定视图组件
        bindViews(customContainer);
    }

    /**
     * Only attributes present in the XML or style come back from getIndexCount, so the loop
     * touches just those fields and leaves the rest at their defaults. For example, a width of
     * 24dp on a density-3 screen is stored as 72 px in imageView1Width. A null attrs returns at
     * once, so even the style defaults are not read.
     */
    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeMessageStyleTitleBar, defStyleAttr, defStyleRes);
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attrIndex = typedArray.getIndex(i);
            if (attrIndex == R.styleable.HomeMessageStyleTitleBar_messageImageConnectSrc) {
                connectSrc = typedArray.getDrawable(attrIndex);
            } else if (attrIndex == R.styleable.HomeMessageStyleTitleBar_messageImageConnectVisible) {
                connectVisible = typedArray.getInt(attrIndex, View.VISIBLE);
            } else if (attrIndex == R.styleable.HomeMessageStyleTitleBar_messageImageView1Src) {
                imageView1Src = typedArray.getDrawable(attrIndex);
            }else if (attrIndex == R.styleable.HomeMessageStyleTitleBar_messageImageView2Src) {
                imageView2Src = typedArray.getDrawable(attrIndex);
            }else if (attrIndex == R.styleable.HomeMessageStyleTitleBar_messageImageView2Visible) {
                imageView2Visible = typedArray.getInt(attrIndex, View.VISIBLE);
            }else if (attrIndex == R.styleable.HomeMessageStyleTitleBar_messageImageView1Height) {
                imageView1Height = typedArray.getDimensionPixelSize(attrIndex, -1);
            }else if (attrIndex == R.styleable.HomeMessageStyleTitleBar_messageImageView1Width) {
                imageView1Width = typedArray.getDimensionPixelSize(attrIndex, -1);
            }else if (attrIndex == R.styleable.HomeMessageStyleTitleBar_messageImageView2Height) {
                imageView2Height = typedArray.getDimensionPixelSize(attrIndex, -1);
            }else if (attrIndex == R.styleable.HomeMessageStyleTitleBar_messageImageView2Width) {
                imageView2Width = typedArray.getDimensionPixelSize(attrIndex, -1);
            }
        }
        typedArray.recycle();
    }

    @Override
    public int getCustomLayoutResId() {
        // Layout resource this subclass hands to BaseHomeTitleBar through the overridden method.
        return R.layout.common_business_home_connect_style;
    }

    /**
     * Looks up the three views with findViewById and applies the stored fields, changing only what
     * was set: a drawable only when non-null, a size only when not -1. Visibility is always
     * applied to imageView2 and the connect icon, while imageView1 has no visibility attribute.
     * Calling it again reapplies the current field values.
     */
    public void bindViews(ConstraintLayout customContainer) {
        imageConnect = findViewById(R.id.iv_connecting);
        imageView1 = findViewById(R.id.title_img_1);
        imageView2 = findViewById(R.id.title_img_2);
        //imageView1
        if (imageView1Src != null) {
            imageView1.setImageDrawable(imageView1Src);
        }
        // The cast requires the view's params to be ConstraintLayout params; writing them back
        // with setLayoutParams makes the view lay out again with the new size.
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) imageView1.getLayoutParams();
        if (imageView1Width != -1) {
            layoutParams1.width = imageView1Width;
        }
        if (imageView1Height != -1) {
            layoutParams1.height = imageView1Height;
        }
        imageView1.setLayoutParams(layoutParams1);
        //imageView2
        if (imageView2Src != null) {
            imageView2.setImageDrawable(imageView2Src);
        }
        imageView2.setVisibility(imageView2Visible);
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) imageView2.getLayoutParams();
        if (imageView2Width != -1) {
            layoutParams2.width = imageView2Width;
        }
        if (imageView2Height != -1) {
            layoutParams2.height = imageView2Height;
        }
        imageView2.setLayoutParams(layoutParams2);
        //imageViewConnect
        if (connectSrc != null) {
            imageConnect.setImageDrawable(connectSrc);
        }
        imageConnect.setVisibility(connectVisible);
    }

    /**
     * The getters hand out the live views, so callers can change them after construction.
     */
    public ImageView getImageConnect() {
        return imageConnect;
    }

    public ImageView getImageView1() {
        return imageView1;
    }

    public ImageView getImageView2() {
        return imageView2;
    }

}
