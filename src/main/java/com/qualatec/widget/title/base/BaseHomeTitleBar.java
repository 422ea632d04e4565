/*
 * A title bar showing a round logo, a text line and a slot for subclass content, built on
 * BaseAbstractTitleBar with common_business_base_home_title_bar as its layout. Every constructor
 * leads into the four-argument one, which runs the superclass constructor, reads the styleable
 * attributes into the public fields, then pushes them onto the views. initAttributes binds the
 * child views and inflates the subclass layout into customContainer. applyAttributes touches only
 * views that are already bound, because it skips null ones.
 */
package com.qualatec.widget.title.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.widget.R;

public abstract class BaseHomeTitleBar extends BaseAbstractTitleBar {

    public final String TAG11 = BaseHomeTitleBar.class.getSimpleName();

    public ConstraintLayout homeTitleContainer;
    public ConstraintLayout customContainer;
    public CircleImageView titleLogo;
    public TextView titleText;

    /**
     * -1 means "not set" for the text size and both logo sizes, and applyAttributes then leaves
     * the layout's own value in place.
     */
    public float titleTextSize = -1;
    /**
     * When the attribute is absent this stays -1, which as an ARGB int is opaque white, and it is
     * still passed to setTextColor.
     */
    public int titleTextColor = -1;
    public Drawable titleLogoDrawable;
    public String titleString;
    public int titleLogoHeight = -1;
    public int titleLogoWidth = -1;

    public BaseHomeTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseHomeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseHomeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseHomeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, defStyleAttr, defStyleRes);
        applyAttributes();
    }

    /**
     * With no AttributeSet every field keeps its initial value. Looping over getIndexCount and
     * getIndex visits only the attributes that are actually present, not every styleable entry.
     */
    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseHomeTitleBar, defStyleAttr, defStyleRes);
        int count = typedArray.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.BaseHomeTitleBar_titleTextSize) {
                // getDimensionPixelOffset truncates to an int before storage as a float, so a
                // dimension that resolves to 35.6 px is stored as 35.0.
                titleTextSize = typedArray.getDimensionPixelOffset(attr, -1);
            } else if (attr == R.styleable.BaseHomeTitleBar_titleTextColor) {
                titleTextColor = typedArray.getColor(attr, ContextCompat.getColor(getContext(),R.color.baselib_main_theme_color));
            } else if (attr == R.styleable.BaseHomeTitleBar_titleText) {
                titleString = typedArray.getString(attr);
            } else if (attr == R.styleable.BaseHomeTitleBar_titleLogoSrc) {
                titleLogoDrawable = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.BaseHomeTitleBar_titleLogoHeight) {
                titleLogoHeight = typedArray.getDimensionPixelSize(attr,-1);
            } else if (attr == R.styleable.BaseHomeTitleBar_titleLogoWidth) {
                titleLogoWidth = typedArray.getDimensionPixelSize(attr,-1);
            }

        }
        typedArray.recycle();
    }



    private void applyAttributes() {
        if (titleText != null) {
            if (titleTextSize != -1) {
                // The size is already resolved to pixels, so it is applied in raw pixel units and
                // not rescaled.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            titleText.setText(titleString);
            titleText.setTextColor(titleTextColor);
        }

        if (titleLogo != null) {
            titleLogo.setImageDrawable(titleLogoDrawable);
            // The cast assumes the logo sits directly in a ConstraintLayout. Setting the params
            // back is what makes the new width and height take effect.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleLogo.getLayoutParams();
            if (titleLogoWidth != -1) {
                layoutParams.width = titleLogoWidth;
            }
            if (titleLogoHeight != -1) {
                layoutParams.height = titleLogoHeight;
            }
            titleLogo.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_business_base_home_title_bar;
    }

    public CircleImageView getTitleLogo() {
        return titleLogo;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public abstract int getCustomLayoutResId();

    @Override
    public void initAttributes(AttributeSet attrs) {
        homeTitleContainer = findViewById(R.id.cl_home_title);
        customContainer = findViewById(R.id.custom_container);
        titleLogo = findViewById(R.id.title_logo);
        titleText = findViewById(R.id.title_text);

        // -1 from the subclass means it has no extra content. Otherwise its layout is inflated and
        // attached straight into customContainer.
        if (getCustomLayoutResId() == -1) {
            return;
        }

        LayoutInflater.from(getContext()).inflate(getCustomLayoutResId(), customContainer, true);
    }


}
