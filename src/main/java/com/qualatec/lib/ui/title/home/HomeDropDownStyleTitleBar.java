/*
 * Home title bar whose custom area holds a drop-down label with an arrow image and two further
 * images. The constructor runs the superclass, then parseAttributes copies the
 * HomeDropDownStyleTitleBar XML attributes into the public fields. bindViews then finds the child
 * views by id and applies those fields. Sizes left at the -1 sentinel keep the layout's own sizes,
 * and the text colour uses a separate flag because -1 is also a valid colour.
 */
package com.qualatec.lib.ui.title.home;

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

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseHomeTitleBar;

/**
 * 首页下拉风格的标题栏
 *
 */

public class HomeDropDownStyleTitleBar extends BaseHomeTitleBar {
    public final String simpleClassName = HomeDropDownStyleTitleBar.class.getSimpleName();

    //下拉框和标题
    public Drawable dropDownSrc;
    public TextView dropText;
    public ImageView dropImg;
    public float dropDownTextSize = -1;
    public int dropDownTextColor = -1;
    /**
     * Needed because -1 is both the unset marker and opaque white (0xFFFFFFFF); without the flag,
     * an explicit white would be ignored.
     */
    private boolean dropDownTextColorSet;
    public String dropDownText;
    /**
     * Passed straight to setVisibility, so it holds View constants: the default 0 is VISIBLE, 4 is
     * INVISIBLE and 8 is GONE.
     */
    public int dropDownTextVisible;
    public int dropViewWidth = -1;
    public int dropViewHeight = -1;

    //图片1和图片2
    public Drawable imageView1Src;

    public Drawable imageView2Src;

    /**
     * Same convention as dropDownTextVisible, but only applied when imageView2Src is set.
     */
    public int imageView2Visible;
    public int imageView1Height = -1;
    public int imageView1Width = -1;
    public int imageView2Height = -1;
    public int imageView2Width = -1;

    public ImageView imageView1;
    public ImageView imageView2;

    public HomeDropDownStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public HomeDropDownStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeDropDownStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeDropDownStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Must run before bindViews, which reads the fields filled here; with null attrs, every
        // field keeps its default.
        parseAttributes(attrs, defStyleAttr, defStyleRes);
        bindViews(customContainer);
    }

    public final void parseAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeDropDownStyleTitleBar, defStyleAttr, defStyleRes);
        int indexCount = a.getIndexCount();
        // Visits only attributes given in XML or styles, so absent ones keep their -1, 0 or null
        // defaults.
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownDropViewSrc) {
                dropDownSrc = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownViewWidth) {
                dropViewWidth = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownViewHeight) {
                dropViewHeight = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView1Src) {
                imageView1Src = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView2Src) {
                imageView2Src = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView2Visible) {
                imageView2Visible = a.getInt(attr,0);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView1Height) {
                imageView1Height = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView1Width) {
                imageView1Width = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView2Height) {
                imageView2Height = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView2Width) {
                imageView2Width = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownTextSize){
                // Stored in pixels; for example, 16sp with a scaled density of 2 gives 32, later
                // applied as 32px.
                dropDownTextSize = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownTextColor){
                // Because only present attributes are visited, the flag records that a colour was
                // given, whatever its value.
                dropDownTextColor = a.getColor(attr, ContextCompat.getColor(getContext(),R.color.baselib_main_theme_color));
                dropDownTextColorSet = true;
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownText){
                dropDownText = a.getString(attr);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownTextViewVisible){
                dropDownTextVisible = a.getInt(attr,0);
            }
        }
        a.recycle();

    }

    public void bindViews(ConstraintLayout customContainer) {

        dropText = (TextView) findViewById(R.id.title_drop_text_view);
        dropImg = (ImageView) findViewById(R.id.title_drop_img);
        imageView1 = (ImageView) findViewById(R.id.title_img_1);
        imageView2 = (ImageView) findViewById(R.id.title_img_2);

        // Image 1 is sized only when a source drawable was given; otherwise the layout's own size
        // stands.
        if (imageView1Src != null){
            imageView1.setImageDrawable(imageView1Src);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView1.getLayoutParams();
            if (imageView1Width != -1){
                layoutParams.width = imageView1Width;
            }
            if (imageView1Height != -1){
                layoutParams.height = imageView1Height;
            }

            imageView1.setLayoutParams(layoutParams);
        }
        if (imageView2Src != null){
            // The visibility of image 2 is changed only when a source is set, so without one it
            // keeps the layout's visibility.
            imageView2.setVisibility(imageView2Visible);
            imageView2.setImageDrawable(imageView2Src);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView2.getLayoutParams();
            if (imageView2Width != -1){
                layoutParams.width = imageView2Width;
            }
            if (imageView2Height != -1){
                layoutParams.height = imageView2Height;
            }
            imageView2.setLayoutParams(layoutParams);
        }

        if (dropImg != null){
            // Sets the arrow drawable even when dropDownSrc is null, which clears any image the
            // layout gave it.
            dropImg.setImageDrawable(dropDownSrc);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dropImg.getLayoutParams();
            if (dropViewWidth != -1){
                layoutParams.width = dropViewWidth;
            }
            if (dropViewHeight != -1){
                layoutParams.height = dropViewHeight;
            }
            dropImg.setLayoutParams(layoutParams);
        }

        if (dropText != null){
            dropText.setVisibility(dropDownTextVisible);
            // A null dropDownText leaves the label empty.
            dropText.setText(dropDownText);

            // The colour is applied only when one was given, so the layout's own text colour
            // otherwise stays.
            if (dropDownTextColorSet || dropDownTextColor != -1) {
                dropText.setTextColor(dropDownTextColor);
            }
            if (dropDownTextSize != -1){
                // COMPLEX_UNIT_PX keeps the pixel value from parseAttributes from being scaled a
                // second time.
                dropText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dropDownTextSize);
            }
        }


    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_home_drop_down_style;
    }
}
