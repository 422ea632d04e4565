/*
 * Home title bar whose custom area holds a connecting-status image and two more images. The
 * constructor runs the superclass, then parseAttributes copies the HomeMessageStyleTitleBar
 * attributes into fields. bindViews then finds the three ImageViews by id and applies those
 * fields, and getters expose the views for changes at runtime. Unlike the drop-down variant, sizes
 * and visibilities are applied whether or not a drawable was given.
 */
package com.qualatec.lib.ui.title.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseHomeTitleBar;

/**
 *
 * 首页消息风格的标题栏
 */

public class HomeMessageStyleTitleBar extends BaseHomeTitleBar {
    public final String simpleClassName = HomeMessageStyleTitleBar.class.getSimpleName();


    public Drawable connectSrc;
    /**
     * Passed to setVisibility; left at 0 it equals View.VISIBLE, so the connecting image shows
     * unless the attribute says otherwise.
     */
    public int connectVisible;
    public Drawable imageView1Src;

    public Drawable imageView2Src;

    public int imageView2Visible;
    /**
     * -1 marks an unset size, keeping the layout's own width or height for that dimension.
     */
    public int imageView1Height = -1;
    public int imageView1Width = -1;
    public int imageView2Height = -1;
    public int imageView2Width = -1;



    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView connectImg;


    public HomeMessageStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public HomeMessageStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMessageStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeMessageStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Has to come before bindViews, which reads the fields filled here.
        parseAttributes(attrs, defStyleAttr, defStyleRes);
        bindViews(customContainer);
    }

    public final void parseAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeMessageStyleTitleBar, defStyleAttr, defStyleRes);
        int indexCount = a.getIndexCount();
        // Only attributes present in XML or styles are visited, so the others keep their defaults.
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.HomeMessageStyleTitleBar_messageImageConnectSrc) {
                connectSrc = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeMessageStyleTitleBar_messageImageConnectVisible) {
                connectVisible = a.getInt(attr, 0);
            } else if (attr == R.styleable.HomeMessageStyleTitleBar_messageImageView1Src) {
                imageView1Src = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeMessageStyleTitleBar_messageImageView2Src) {
                imageView2Src = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeMessageStyleTitleBar_messageImageView2Visible) {
                imageView2Visible = a.getInt(attr,0);
            } else if (attr == R.styleable.HomeMessageStyleTitleBar_messageImageView1Height) {
                imageView1Height = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeMessageStyleTitleBar_messageImageView1Width) {
                imageView1Width = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeMessageStyleTitleBar_messageImageView2Height) {
                imageView2Height = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeMessageStyleTitleBar_messageImageView2Width) {
                imageView2Width = a.getDimensionPixelSize(attr, -1);
            }
        }
        a.recycle();

    }

    public void bindViews(ConstraintLayout customContainer) {

        connectImg = (ImageView) findViewById(R.id.iv_connecting);
        imageView1 = (ImageView) findViewById(R.id.title_img_1);
        imageView2 = (ImageView) findViewById(R.id.title_img_2);


        if (imageView1Src != null){
            imageView1.setImageDrawable(imageView1Src);
        }

        // Sizes apply even when no drawable was given, so a size attribute alone still resizes the
        // layout's image.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView1.getLayoutParams();
        if (imageView1Width != -1){
            layoutParams.width = imageView1Width;
        }
        if (imageView1Height != -1){
            layoutParams.height = imageView1Height;
        }
        imageView1.setLayoutParams(layoutParams);

        if (imageView2Src != null){
            imageView2.setImageDrawable(imageView2Src);
        }
        // Always applied, so without the attribute image 2 is forced to VISIBLE (0).
        imageView2.setVisibility(imageView2Visible);
        layoutParams = (ConstraintLayout.LayoutParams) imageView2.getLayoutParams();
        if (imageView2Width != -1){
            layoutParams.width = imageView2Width;
        }
        if (imageView2Height != -1){
            layoutParams.height = imageView2Height;
        }
        imageView2.setLayoutParams(layoutParams);

        if (connectSrc != null){
            connectImg.setImageDrawable(connectSrc);
        }
        // Likewise applied unconditionally, defaulting to visible.
        connectImg.setVisibility(connectVisible);
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_home_connect_style;
    }

    /**
     * Returns the view bound at construction, for changes at runtime such as swapping its drawable
     * or toggling visibility.
     */
    public ImageView getImageConnect(){
        return connectImg;
    }

    public ImageView getImageView1(){
        return imageView1;
    }

    public ImageView getImageView2(){
        return imageView2;
    }
}
