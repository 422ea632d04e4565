/*
 * A title bar whose custom area shows up to two image buttons on the right. The four-argument
 * constructor lets the base build the bar, then readAttributes copies drawables, visibilities and
 * pixel sizes from XML into fields, and setupViews finds both ImageViews by id and applies those
 * fields, so readAttributes must run first. For drawables and sizes, setupViews treats fields left
 * at their initial values as "keep the layout's setting". After construction the public methods
 * show or hide the first image, attach click listeners and change the first image.
 */
package com.qualatec.lib.ui.title.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseCommonAbstractTitleBar;

/**
 * 常规界面右侧只有图片按钮类型的
 * 可以只显示一个，也可以隐藏两个
 */
public class CommonImageStyleTitleBar extends BaseCommonAbstractTitleBar {

    public final String tag6 = CommonImageStyleTitleBar.class.getSimpleName();

    public ImageView firstImageView;
    public ImageView secondImageView;

    /**
     * Left at 0 when XML does not set them, and 0 is View.VISIBLE, so both images show by default.
     */
    public int firstVisibility;
    public int secondVisibility;
    public Drawable firstDrawable;
    public Drawable secondDrawable;


    /**
     * -1 marks a size as unset; setupViews only applies values above 0, so -1 or 0 keeps the
     * layout's own width or height.
     */
    public int firstHeight = -1;
    public int firstWidth = -1;
    public int secondHeight = -1;
    public int secondWidth = -1;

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
        // setupViews reads the fields filled here, so the two calls must stay in this order.
        readAttributes(attrs, defStyleAttr, defStyleRes);
        setupViews(customContainer);
    }

    @Override
    public void initDefaultColor() {
        super.initDefaultColor();
        // Applied after super so these replace the base's background and back icon.
        globalBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
        backSrc = ContextCompat.getDrawable(getContext(), R.drawable.common_business_ic_title_back);
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            // 直接这样，后续的方法会去获取默认值
            return;
        }
        // Values come from the XML attributes first, then from the theme style named by
        // defStyleAttr, then from defStyleRes.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonImageStyleTitleBar, defStyleAttr, defStyleRes);
        // 获取定义的属性个数
        int indexCount = typedArray.getIndexCount();
        // getIndex only yields attributes that actually have a value, so fields for absent
        // attributes keep their initial values; setting only the first source, for example, leaves
        // firstWidth at -1.
        for (int i = 0; i < indexCount; i++) {
            // 获取定义的属性的资源id,在获取属性赋值时，使用该id
            int index = typedArray.getIndex(i);
            if (index == R.styleable.CommonImageStyleTitleBar_commonImageView1Src) {
                firstDrawable = typedArray.getDrawable(index);
            } else if (index == R.styleable.CommonImageStyleTitleBar_commonImageView2Src) {
                secondDrawable = typedArray.getDrawable(index);
            } else if (index == R.styleable.CommonImageStyleTitleBar_commonImageView1Visible) {
                // The int is later handed unchanged to setVisibility.
                firstVisibility = typedArray.getInt(index, View.VISIBLE);
            } else if (index == R.styleable.CommonImageStyleTitleBar_commonImageView2Visible) {
                secondVisibility = typedArray.getInt(index, View.VISIBLE);
            } else if (index == R.styleable.CommonImageStyleTitleBar_commonImageView1Height) {
                // Converted to whole pixels: 24dp on a density-2 screen yields 48.
                firstHeight = typedArray.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.CommonImageStyleTitleBar_commonImageView1Width) {
                firstWidth = typedArray.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.CommonImageStyleTitleBar_commonImageView2Height) {
                secondHeight = typedArray.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.CommonImageStyleTitleBar_commonImageView2Width) {
                secondWidth = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        // Returns the TypedArray for reuse; no reads may follow.
        typedArray.recycle();
    }

    public void setupViews(ConstraintLayout customContainer) {
        firstImageView = findViewById(R.id.title_img_1);
        secondImageView = findViewById(R.id.title_img_2);
        // Only a drawable given in XML replaces the image set in the layout.
        if (firstDrawable != null) {
            firstImageView.setImageDrawable(firstDrawable);
        }
        if (secondDrawable != null) {
            secondImageView.setImageDrawable(secondDrawable);
        }
        if (firstImageView != null) {
            firstImageView.setVisibility(firstVisibility);
            // The cast needs the ImageView's parent to be a ConstraintLayout; other layout params
            // would throw ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) firstImageView.getLayoutParams();
            // Only a positive size overrides the layout's width or height.
            if (firstWidth > 0) {
                layoutParams.width = firstWidth;
            }
            if (firstHeight > 0) {
                layoutParams.height = firstHeight;
            }
            // Setting the params back makes the view lay out again with the new size.
            firstImageView.setLayoutParams(layoutParams);
        }
        if (secondImageView != null) {
            secondImageView.setVisibility(secondVisibility);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) secondImageView.getLayoutParams();
            if (secondWidth > 0) {
                layoutParams.width = secondWidth;
            }
            if (secondHeight > 0) {
                layoutParams.height = secondHeight;
            }
            secondImageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_common_image_style;
    }

    public void hideFirstImageView() {
        // GONE also frees the space the image took, unlike INVISIBLE.
        firstImageView.setVisibility(GONE);
    }

    public void showFirstImageView() {
        firstImageView.setVisibility(VISIBLE);
    }

    /**
     * 设置可见的右侧按钮1的点击事件
     */
    public void setRightBtn1ClickListener(OnClickListener onClickListener) {
        // A null listener is ignored, so this cannot clear an existing listener.
        if (onClickListener == null) {
            return;
        }
        firstImageView.setOnClickListener(onClickListener);
    }

    /**
     * 设置可见的右侧按钮2的点击事件
     */
    public void setRightBtn2ClickListener(OnClickListener onClickListener) {
        if (onClickListener == null) {
            return;
        }
        secondImageView.setOnClickListener(onClickListener);
    }

    /**
     * Targets the first image, the same view as setRightBtn1ClickListener.
     */
    public void setRightBtnClickListener(OnClickListener onClickListener) {
        if (onClickListener == null) {
            return;
        }
        firstImageView.setOnClickListener(onClickListener);
    }

    public void setRightBtnImg(@DrawableRes int resourceId) {
        // Changes only the first image; the second has no setter here.
        firstImageView.setImageResource(resourceId);
    }
}
