/*
 * Shows a text title and one image in a home title bar, styled from XML attributes. The
 * constructor runs the base setup, then loadAttributes3 fills the size, color and drawable fields,
 * then applyViewStyles finds the title TextView and the ImageView by id and applies only the
 * values that were given.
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

public class HomeTextStyleTitleBar extends BaseHomeTitleBar {
    public final String logTag = HomeTextStyleTitleBar.class.getSimpleName();

    public TextView titleView2;
    /**
     * -1 means no size was given; any size that was given is stored in pixels.
     */
    public float titleTextSize2 = -1; // 标题文字大小
    /**
     * -1 is also the int value of opaque white (0xFFFFFFFF), so titleTextColorSet2 records that a
     * color was given, which lets white still be applied.
     */
    public int titleTextColor2 = -1;
    private boolean titleTextColorSet2;

    public int imageWidth=-1;
    public int imageHeight=-1;
    public Drawable imageDrawable;
    public ImageView imageView;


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
        loadAttributes3(attrs, defStyleAttr, defStyleRes);
        applyViewStyles(customContainer);
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_home_text_style;
    }

    public final void loadAttributes3(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            return;
        }
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeTextStyleTitleBar, defStyleAttr, defStyleRes);
        final int indexCount = a.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.HomeTextStyleTitleBar_textStyleTitleTextColor) {
                // The flag is set whenever the attribute appears, whatever color it holds.
                titleTextColor2 = a.getColor(index, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
                titleTextColorSet2 = true;
            } else if (index == R.styleable.HomeTextStyleTitleBar_textStyleTitleTextSize) {
                // The size is stored in pixels, so for example 16sp at a font scale of 2 becomes
                // 32.
                titleTextSize2 = a.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.HomeTextStyleTitleBar_textStyleImageView2Height) {
                imageHeight = a.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.HomeTextStyleTitleBar_textStyleImageView2Width) {
                imageWidth = a.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.HomeTextStyleTitleBar_textStyleImageView2Src) {
                imageDrawable = a.getDrawable(index);
            }
        }
        a.recycle();
    }

    public void applyViewStyles(ConstraintLayout customContainer) {
        titleView2 = findViewById(R.id.text_style_title_textview_1);
        imageView = findViewById(R.id.text_style_title_img_2);
        // When no view has this id, the text styling is skipped.
        if (titleView2 != null) {
            if (titleTextSize2 != -1) {
                // Pixel units are used because the stored value is already converted; the plain
                // setTextSize(float) would treat it as sp and scale it again.
                titleView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize2);
            }
            // Either test alone would miss a case: the flag catches an explicit white, and the !=
            // -1 check catches a color assigned straight to the public field.
            if (titleTextColorSet2 || titleTextColor2 != -1) {
                titleView2.setTextColor(titleTextColor2);
            }
        }
        // The width and height overrides apply only together with a drawable, so sizes given
        // without a src are ignored.
        if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            if (imageWidth != -1) {
                layoutParams.width = imageWidth;
            }
            if (imageHeight != -1) {
                layoutParams.height = imageHeight;
            }
            imageView.setLayoutParams(layoutParams);

        }
    }
}
