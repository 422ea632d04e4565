/*
 * A home title bar with a drop-down image, a text beside it and two extra images, all configured
 * from XML. The four-argument constructor lets the superclass build the bar, parseAttributes
 * copies the styled attributes into the public fields, and initChildViews then applies those
 * fields to the views of the drop-down layout. Sizes and text settings use -1 as "not set", so a
 * value applies only when its attribute was given. The fields are read once, so changing them
 * later has no effect unless initChildViews runs again.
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

public class HomeDropDownStyleTitleBar extends BaseHomeTitleBar {

    public final String className = HomeDropDownStyleTitleBar.class.getSimpleName();
    public Drawable dropDrawable;
    public Drawable image1Drawable;
    public Drawable image2Drawable;
    public String dropText;
    /**
     * Passed straight to setVisibility, so it must hold a View visibility constant; the default 0
     * is View.VISIBLE.
     */
    public int dropTextVisible;
    /**
     * A pixel size from getDimensionPixelSize, stored as a float for setTextSize.
     */
    public float dropTextSize = -1;
    public int dropTextColor = -1;
    /**
     * Needed because -1 is a valid colour: as an ARGB int it is opaque white, so this flag tells
     * an explicit white apart from no colour.
     */
    private boolean dropTextColorSet;
    /**
     * Dimensions in pixels; -1 keeps the size from the layout.
     */
    public int dropViewHeight = -1;
    public int dropViewWidth = -1;
    public int image1Height = -1;
    public int image1Width = -1;
    public int image2Height = -1;
    public int image2Width = -1;
    /**
     * Like dropTextVisible, a raw visibility value with default 0 (VISIBLE), applied only when
     * image2Drawable is set.
     */
    public int image2Visible;

    public ImageView dropImageView;
    public TextView dropTextView;
    public ImageView image1View;
    public ImageView image2View;

    /**
     * Without attrs every field keeps its default. getIndex visits only the attributes actually
     * present, so absent ones never overwrite the -1 defaults.
     */
    private void parseAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.HomeDropDownStyleTitleBar, defStyleAttr, defStyleRes);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownDropViewSrc) {
                dropDrawable = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownViewWidth) {
                dropViewWidth = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownViewHeight) {
                dropViewHeight = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView1Src) {
                image1Drawable = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView2Src) {
                image2Drawable = a.getDrawable(attr);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView2Visible) {
                image2Visible = a.getInt(attr, 0);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView1Height) {
                image1Height = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView1Width) {
                image1Width = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView2Height) {
                image2Height = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownImageView2Width) {
                image2Width = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownTextSize) {
                dropTextSize = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownTextColor) {
                // The fallback theme colour matters only if the attribute cannot be resolved; the
                // flag is set either way.
                dropTextColor = a.getColor(attr, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
                dropTextColorSet = true;
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownText) {
                dropText = a.getString(attr);
            } else if (attr == R.styleable.HomeDropDownStyleTitleBar_dropDownTextViewVisible) {
                dropTextVisible = a.getInt(attr, 0);
            }
        }
        a.recycle();
    }

    @Override
    public int getCustomLayoutResId() {
        // The layout that holds the title_drop_* and title_img_* views looked up by
        // initChildViews.
        return R.layout.common_business_home_drop_down_style;
    }

    /**
     * Views are looked up on this bar after the superclass has built it. image1View and image2View
     * must exist whenever their drawable is set, and every parent must be a ConstraintLayout for
     * the layout-param casts to succeed.
     */
    public void initChildViews(ConstraintLayout container) {
        dropTextView = findViewById(R.id.title_drop_text_view);
        dropImageView = findViewById(R.id.title_drop_img);
        image1View = findViewById(R.id.title_img_1);
        image2View = findViewById(R.id.title_img_2);
        // Image 1 is changed only when a drawable was given. Width and height override
        // independently, so a width of 72 px with no height changes only the width.
        if (null != image1Drawable) {
            image1View.setImageDrawable(image1Drawable);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) image1View.getLayoutParams();
            if (image1Width != -1) params.width = image1Width;
            if (image1Height != -1) params.height = image1Height;
            image1View.setLayoutParams(params);
        }

        // Image 2's visibility is applied only together with its drawable, so image2Visible alone
        // has no effect.
        if (null != image2Drawable) {
            image2View.setVisibility(image2Visible);
            image2View.setImageDrawable(image2Drawable);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) image2View.getLayoutParams();
            if (image2Width != -1) params.width = image2Width;
            if (image2Height != -1) params.height = image2Height;
            image2View.setLayoutParams(params);
        }

        if (dropImageView != null) {
            // Set even when dropDrawable is null, which then clears any image the layout had.
            dropImageView.setImageDrawable(dropDrawable);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dropImageView.getLayoutParams();
            if (dropViewWidth != -1) params.width = dropViewWidth;
            if (dropViewHeight != -1) params.height = dropViewHeight;
            dropImageView.setLayoutParams(params);
        }

        if (dropTextView != null) {
            dropTextView.setVisibility(dropTextVisible);
            // A null dropText clears the layout's text.
            dropTextView.setText(dropText);
            if (dropTextColorSet || dropTextColor != -1) dropTextView.setTextColor(dropTextColor);
            // COMPLEX_UNIT_PX is used because dropTextSize is already in pixels; the default sp
            // unit would scale it again.
            if (dropTextSize != -1) dropTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dropTextSize);
        }
    }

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

        // Must run before initChildViews, which reads the fields filled here.
        parseAttributes(attrs, defStyleAttr, defStyleRes);

        initChildViews(customContainer);

    }
}
