/*
 * Title bar that returns its own layout resource and configures two images, looked up by id, from
 * XML attributes. The constructor lets the base class build the bar, then readAttributes copies
 * the image sources, visibilities and pixel sizes into public fields. initViews then finds both
 * ImageViews and applies those fields, so it only sees what readAttributes has already stored. The
 * click and image setters act on the same looked-up views and rely on the constructor having run
 * initViews.
 */
package com.qualatec.widget.title.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.widget.R;
import com.qualatec.widget.title.base.BaseCommonAbstractTitleBar;

/**
 * 文件描述：有图片的头部控件
 */
public class CommonImageStyleTitleBar extends BaseCommonAbstractTitleBar {

    public final String tag = CommonImageStyleTitleBar.class.getSimpleName();
    public ImageView imageView1;
    public ImageView imageView2;
    public Drawable imageDrawable1;
    public Drawable imageDrawable2;
    /**
     * Passed straight to setVisibility; when the attribute is absent they stay 0, which equals
     * View.VISIBLE.
     */
    public int visibility1, visibility2;
    /**
     * Pixel sizes from XML; -1 marks that there is no override.
     */
    public int height1 = -1;
    public int width1 = -1;
    public int height2 = -1;
    public int width2 = -1;

    public CommonImageStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonImageStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonImageStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommonImageStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, defStyleAttr, defStyleRes);
        // customContainer is a field of the base class; initViews ignores the argument and
        // searches this view's whole tree by id.
        initViews(customContainer);
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_common_image_style;
    }

    @Override
    public void initGlobalBackgroundColor() {
        // As in the default style, base values are replaced afterwards, but the title text colour
        // is not overwritten here.
        super.initGlobalBackgroundColor();
        globalBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
        backIcon = ContextCompat.getDrawable(getContext(), R.drawable.common_business_ic_title_back);
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Without an attribute set the fields keep their defaults: no drawables, visibility 0
        // (visible) and sizes of -1.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonImageStyleTitleBar, defStyleAttr, defStyleRes);
        // getIndex only yields attributes that have a value, from XML or the given default style,
        // so absent ones never overwrite the field defaults.
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.CommonImageStyleTitleBar_commonImageView1Src) {
                imageDrawable1 = a.getDrawable(attr);
            } else if (attr == R.styleable.CommonImageStyleTitleBar_commonImageView2Src) {
                imageDrawable2 = a.getDrawable(attr);
            } else if (attr == R.styleable.CommonImageStyleTitleBar_commonImageView1Visible) {
                visibility1 = a.getInt(attr, View.VISIBLE);
            } else if (attr == R.styleable.CommonImageStyleTitleBar_commonImageView2Visible) {
                visibility2 = a.getInt(attr, View.VISIBLE);
            } else if (attr == R.styleable.CommonImageStyleTitleBar_commonImageView1Height) {
                height1 = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.CommonImageStyleTitleBar_commonImageView1Width) {
                width1 = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.CommonImageStyleTitleBar_commonImageView2Height) {
                height2 = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.CommonImageStyleTitleBar_commonImageView2Width) {
                width2 = a.getDimensionPixelSize(attr, -1);
            }
        }
        // recycle hands the TypedArray back to the framework; it must not be read after this
        // point.
        a.recycle();
    }

    public void initViews(ConstraintLayout customContainer) {
        imageView1 = findViewById(R.id.title_img_1);
        imageView2 = findViewById(R.id.title_img_2);
        // A drawable is set only if one was given, so otherwise the source from the layout file is
        // kept.
        if (imageDrawable1 != null) {
            imageView1.setImageDrawable(imageDrawable1);
        }
        if (imageDrawable2 != null) {
            imageView2.setImageDrawable(imageDrawable2);
        }
        if (imageView1 != null) {
            imageView1.setVisibility(visibility1);
            // The cast requires each image to sit directly in a ConstraintLayout. Only a positive
            // size overrides the size from the layout file.
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) imageView1.getLayoutParams();
            if (width1 > 0) {
                params1.width = width1;
            }
            if (height1 > 0) {
                params1.height = height1;
            }
            // setLayoutParams makes the view lay out again with the new size. For example, a width
            // attribute of 48px sets the width to 48, while 0dp gives 0, which is not above 0, so
            // the layout file's width stays.
            imageView1.setLayoutParams(params1);
        }
        if (imageView2 != null) {
            // Same steps as for the first image, using the second set of fields.
            imageView2.setVisibility(visibility2);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) imageView2.getLayoutParams();
            if (width2 > 0) {
                params2.width = width2;
            }
            if (height2 > 0) {
                params2.height = height2;
            }
            imageView2.setLayoutParams(params2);
        }
    }

    /**
     * A null listener is ignored rather than clearing an existing one.
     */
    public void setRightBtn1ClickListener(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        imageView1.setOnClickListener(listener);
    }

    public void setRightBtn2ClickListener(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        imageView2.setOnClickListener(listener);
    }

    /**
     * Same effect as setRightBtn1ClickListener: it also targets the first image.
     */
    public void setRightBtnClickListener(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        imageView1.setOnClickListener(listener);
    }

    /**
     * Replaces any drawable from the first image's source attribute; size and visibility stay as
     * initViews set them.
     */
    public void setRightBtnImg(@DrawableRes int resId) {
        imageView1.setImageResource(resId);
    }
}
