/*
 * Shows up to two images in a home title bar, with each image's drawable and size, and the second
 * image's visibility, taken from XML attributes. The four-argument constructor lets the base class
 * build the bar, then loadAttributes2 copies this class's styleable values into the public fields,
 * then applyImageStyles pushes those fields onto the two ImageViews it finds by id. The fields are
 * read once, during construction, so changing them afterwards has no visible effect unless
 * applyImageStyles runs again.
 */
package com.qualatec.lib.ui.title.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseHomeTitleBar;

public class HomeSearchStyleTitleBar extends BaseHomeTitleBar {
    public final String logTag = HomeSearchStyleTitleBar.class.getSimpleName();

    /**
     * -1 means no size came from XML, and applyImageStyles then keeps the width or height the
     * layout already gives the image.
     */
    public int firstImageHeight = -1;
    public int firstImageWidth = -1;
    public int secondImageHeight = -1;
    public int secondImageWidth = -1;

    public ImageView firstImage; // 图片1
    public Drawable firstImageDrawable;
    public ImageView secondImage; //图片2
    public Drawable secondImageDrawable;
    /**
     * Stays 0 unless the attribute is set, and 0 is the value of View.VISIBLE; it is applied only
     * when a second drawable exists.
     */
    public int secondImageVisibility;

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
        // The attributes must be read into the fields before they are applied, otherwise
        // applyImageStyles would see only the defaults.
        loadAttributes2(attrs, defStyleAttr, defStyleRes);
        applyImageStyles(customContainer);
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_home_search_style;
    }

    /**
     * With null attrs every field keeps its default, so applyImageStyles leaves both images as the
     * layout defines them. Looping over getIndexCount visits only the attributes that have values,
     * so an unset attribute never overwrites its field's default.
     */
    public final void loadAttributes2(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            return;
        }
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeSearchStyleTitleBar, defStyleAttr, defStyleRes);
        final int indexCount = a.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.HomeSearchStyleTitleBar_imageView1Src) {
                firstImageDrawable = a.getDrawable(index);
            } else if (index == R.styleable.HomeSearchStyleTitleBar_imageView2Src) {
                secondImageDrawable = a.getDrawable(index);
            } else if (index == R.styleable.HomeSearchStyleTitleBar_imageView2Visible) {
                // The integer goes unchanged to setVisibility, so it has to hold one of the View
                // visibility constants.
                secondImageVisibility = a.getInt(index, View.VISIBLE);
            } else if (index == R.styleable.HomeSearchStyleTitleBar_imageView1Height) {
                // The value is converted to pixels, so for example 24dp on a density-2 screen is
                // stored as 48.
                firstImageHeight = a.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.HomeSearchStyleTitleBar_imageView1Width) {
                firstImageWidth = a.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.HomeSearchStyleTitleBar_imageView2Height) {
                secondImageHeight = a.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.HomeSearchStyleTitleBar_imageView2Width) {
                secondImageWidth = a.getDimensionPixelSize(index, -1);
            }

        }
        // Recycling hands the TypedArray back to the system, so it must come after the last read.
        a.recycle();
    }

    /**
     * Each image changes only when its drawable was given, so a width or height set without the
     * matching src is ignored. For example, imageView1Width of 48px with no imageView1Src leaves
     * firstImage at its layout size.
     */
    public void applyImageStyles(ConstraintLayout customContainer) {
        firstImage = findViewById(R.id.title_img_1);
        secondImage = findViewById(R.id.title_img_2);

        if (firstImageDrawable != null) {
            firstImage.setImageDrawable(firstImageDrawable);
            // The cast requires the image's parent to supply ConstraintLayout params; any other
            // parent throws ClassCastException here.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) firstImage.getLayoutParams();
            if (firstImageWidth != -1) {
                layoutParams.width = firstImageWidth;
            }
            if (firstImageHeight != -1) {
                layoutParams.height = firstImageHeight;
            }
            // Setting the mutated params back makes the view request a new layout, so the new size
            // takes effect.
            firstImage.setLayoutParams(layoutParams);

        }
        if (secondImageDrawable != null) {
            // Visibility is applied only together with the drawable; without a second src the
            // image keeps its layout visibility.
            secondImage.setVisibility(secondImageVisibility);
            secondImage.setImageDrawable(secondImageDrawable);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) secondImage.getLayoutParams();
            if (secondImageWidth != -1) {
                layoutParams.width = secondImageWidth;
            }
            if (secondImageHeight != -1) {
                layoutParams.height = secondImageHeight;
            }
            secondImage.setLayoutParams(layoutParams);

        }
    }
}
