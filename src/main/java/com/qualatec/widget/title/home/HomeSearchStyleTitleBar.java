/*
 * A home title bar using the search-style layout with two configurable images. The four-argument
 * constructor lets the superclass build the bar, and parseAttributes copies the image drawables,
 * sizes and the second image's visibility into public fields. initChildViews then applies them to
 * title_img_1 and title_img_2. Sizes use -1 for "not set", so only given dimensions replace those
 * of the layout.
 */
package com.qualatec.widget.title.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.widget.R;
import com.qualatec.widget.title.base.BaseHomeTitleBar;

public class HomeSearchStyleTitleBar extends BaseHomeTitleBar {

    public final String className = HomeSearchStyleTitleBar.class.getSimpleName();
    public Drawable image1Drawable;
    public Drawable image2Drawable;
    public int image1Height = -1;
    public int image1Width = -1;
    public int image2Height = -1;
    public int image2Width = -1;
    /**
     * Passed straight to setVisibility, so it must hold a View visibility constant; the default 0
     * is View.VISIBLE.
     */
    public int image2Visible;

    public ImageView image1View;
    public ImageView image2View;

    /**
     * getIndex visits only the attributes present in XML or style, so absent ones leave the
     * defaults untouched; without attrs nothing is read.
     */
    private void parseAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.HomeSearchStyleTitleBar, defStyleAttr, defStyleRes);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.HomeSearchStyleTitleBar_imageView1Src) {
                image1Drawable = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeSearchStyleTitleBar_imageView2Src) {
                image2Drawable = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeSearchStyleTitleBar_imageView2Visible) {
                image2Visible = a.getInt(attr, 0);
            } else if (attr == R.styleable.HomeSearchStyleTitleBar_imageView1Height) {
                image1Height = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeSearchStyleTitleBar_imageView1Width) {
                image1Width = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeSearchStyleTitleBar_imageView2Height) {
                image2Height = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeSearchStyleTitleBar_imageView2Width) {
                image2Width = a.getDimensionPixelSize(attr, -1);
            }
        }
        a.recycle();
    }

    @Override
    public int getCustomLayoutResId() {
        // The layout that provides the title_img_1 and title_img_2 views looked up in
        // initChildViews.
        return R.layout.common_business_home_search_style;
    }

    /**
     * Each image is used without a null check once its drawable is set, and its layout params are
     * cast to ConstraintLayout.LayoutParams. The layout must therefore supply both views inside a
     * ConstraintLayout.
     */
    public void initChildViews(ConstraintLayout container) {
        image1View = findViewById(R.id.title_img_1);
        image2View = findViewById(R.id.title_img_2);
        if (null != image1Drawable) {
            image1View.setImageDrawable(image1Drawable);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) image1View.getLayoutParams();
            // Width and height override independently: with image1Width set to 60 px and no
            // height, only the width changes.
            if (image1Width != -1) params.width = image1Width;
            if (image1Height != -1) params.height = image1Height;
            image1View.setLayoutParams(params);
        }

        // The visibility is applied only together with a drawable, so image2Visible alone has no
        // effect.
        if (null != image2Drawable) {
            image2View.setVisibility(image2Visible);
            image2View.setImageDrawable(image2Drawable);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) image2View.getLayoutParams();
            if (image2Width != -1) params.width = image2Width;
            if (image2Height != -1) params.height = image2Height;
            image2View.setLayoutParams(params);
        }
    }

    public HomeSearchStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public HomeSearchStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSearchStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HomeSearchStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Must run before initChildViews, which reads the fields filled here.
        parseAttributes(attrs, defStyleAttr, defStyleRes);

        initChildViews(customContainer);

    }
}
