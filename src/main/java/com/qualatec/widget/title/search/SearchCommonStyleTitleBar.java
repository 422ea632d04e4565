/*
 * Builds a search title bar with a back button, a search bar with an icon and an editable field,
 * and a right-hand text button. The constructor chain ends in applyAttributes, which wires click
 * handling and then applies XML styled attributes over the inflated layout. Clicks go through
 * onClick to optional listeners, and every click is reported to the analytics tracker afterwards.
 * Child views are public fields, and setters can change their visibility, image and listeners
 * after construction.
 */
package com.qualatec.widget.title.search;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.widget.R;
import com.qualatec.widget.search.AutoTrimEditText;
import com.qualatec.widget.search.SearchActionBar;
import com.qualatec.widget.title.base.BaseAbstractTitleBar;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchCommonStyleTitleBar extends BaseAbstractTitleBar implements View.OnClickListener {
    public final String tag = CustomLayoutTitleBar.class.getSimpleName();

    public ImageView backButton;
    public ConstraintLayout bodyLayout;
    public TextView rightText;
    public SearchActionBar searchBar;
    public ImageView searchIcon;
    public RelativeLayout headLayout;


    /**
     * Both listeners are null until set. A null back listener falls back to finishing the host
     * Activity; a null cancel listener leaves the right text inert.
     */
    public View.OnClickListener backClickListener, cancelClickListener;
    /**
     * Values are read from XML and stay 0 when the attribute is absent or attrs is null.
     */
    public int leftDrawableResId, leftDrawablePadding, leftDrawableWidth, drawableHeight;

    public SearchCommonStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public SearchCommonStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchCommonStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SearchCommonStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // applyAttributes uses backButton, rightText and searchBar, so initAttributes must already
        // have bound them when this line runs.
        applyAttributes(attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_business_search_common_style_title_bar;
    }

    /**
     * Binds the child views of the title bar.
     */
    @Override
    public void initAttributes(AttributeSet attrs) {
        backButton = findViewById(R.id.back_btn);
        bodyLayout = findViewById(R.id.search_title_bar_body);
        rightText = findViewById(R.id.tv_right_text);
        searchBar = findViewById(R.id.search_bar);
        searchIcon = findViewById(R.id.iv_search);
        // headLayout is taken from the search bar, so searchBar has to be found first.
        headLayout = searchBar.getLayoutHead();
    }

    /**
     * Get Styleable Attributes
     */
    private void applyAttributes(AttributeSet attrs, int defStyleAttr, int defRes) {
        // Click listeners are registered before the attrs check, so clicks also work for bars
        // created in code without attributes.
        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        // Without attrs nothing below runs, so no default colors are applied.
        if (attrs == null) {
            return;
        }
        // obtainStyledAttributes resolves each value from attrs first, then from the defStyleAttr
        // theme attribute, then from defStyleRes.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.SearchCommonStyleTitleBar, defStyleAttr, defRes);

        AutoTrimEditText searchEditText = searchBar.getEtSearch();

        // The hint is replaced only when the attribute is non-empty; otherwise the hint from the
        // layout stays.
        if (!TextUtils.isEmpty(typedArray.getText(R.styleable.SearchCommonStyleTitleBar_search_common_style_hint_text))) {
            searchEditText.setHint(typedArray.getText(R.styleable.SearchCommonStyleTitleBar_search_common_style_hint_text));
        }

        // Back Button
        backButton.setImageResource(R.mipmap.ic_appbar_back);
        // The default image set above is always either replaced or hidden here.
        if (typedArray.getDrawable(R.styleable.SearchCommonStyleTitleBar_search_common_style_backBtnImg) != null) {
            backButton.setImageDrawable(typedArray.getDrawable(R.styleable.SearchCommonStyleTitleBar_search_common_style_backBtnImg));
        } else {
            backButton.setVisibility(GONE);
        }

        //searchbar left drawable info
        leftDrawableResId = typedArray.getResourceId(
                R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_left_drawable, 0);
        leftDrawablePadding = typedArray.getDimensionPixelSize(
                R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_left_drawable_padding, 0);
        leftDrawableWidth = typedArray.getDimensionPixelSize(
                R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_left_drawable_width, 0);
        // Sizes come back in pixels via getDimensionPixelSize.
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_left_drawable_height, 0);
        // 如果 styleable 里设置了该属性，就不使用默认的图
        if (leftDrawableResId != 0) {
            Drawable zoomDrawable = getResources().getDrawable(leftDrawableResId, null);
            searchIcon.setImageDrawable(zoomDrawable);
        }


        // Each color attribute that is missing falls back to a resource color: transparent for the
        // head, white for the body, and the default text color for the right text.
        headLayout.setBackgroundColor(typedArray.getColor(R.styleable.SearchCommonStyleTitleBar_search_common_style_search_head_layout_backgroundColor,
                getContext().getResources().getColor(R.color.baselib_transparent)));
        bodyLayout.setBackgroundColor(typedArray.getColor(R.styleable.SearchCommonStyleTitleBar_search_common_style_backgroundColor,
                getContext().getResources().getColor(R.color.baselib_white_color)));
        rightText.setTextColor(typedArray.getColor(R.styleable.SearchCommonStyleTitleBar_search_common_style_right_text_color,
                getContext().getResources().getColor(R.color.baselib_default_text_color)));
        int rid = typedArray.getResourceId(R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_background,
                0);
        // A resource id of 0 means the attribute is absent, so the edit field's background is left
        // alone.
        if (rid != 0) {
            searchEditText.setBackgroundResource(rid);
        }

        // The TypedArray is recycled once all reads are done and is not touched afterwards.
        typedArray.recycle();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The view id chooses the branch. On back, a custom listener replaces the finish. If the
        // context is not an Activity and no listener is set, nothing happens.
        if (v.getId() == R.id.back_btn) {
            if (backClickListener != null) {
                backClickListener.onClick(v);
            } else if (getContext() instanceof Activity) {// 默认行为
                ((Activity) getContext()).finish();
            }
        } else if (v.getId() == R.id.tv_right_text) {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
        }
        // The click is reported for every view passed in, including ids other than the two handled
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Set Back Button Image
     */
    public void setBackBtnImg(@DrawableRes int resId) {
        // Visibility is not changed here. If no back image attribute was given, the button is
        // GONE, so setLeftBtnImgVisible(true) is also needed to show it.
        backButton.setImageResource(resId);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    /**
     * is Visible
     */
    public void setCancelVisible(boolean show) {
        // GONE also removes the view from layout, so neighbouring views can take its space.
        rightText.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Left Visible
     */
    public void setLeftBtnImgVisible(boolean show) {
        backButton.setVisibility(show ? VISIBLE : GONE);
    }

    public SearchActionBar getSearchBar() {
        return searchBar;
    }

    /**
     * Setting a listener turns off the default finish of the Activity. Passing null brings the
     * default back.
     */
    public void setBackBtnClickListener(View.OnClickListener listener) {
        this.backClickListener = listener;
    }

    public void setOnCancelBtnClickListener(View.OnClickListener cancelBtnClickListener) {
        this.cancelClickListener = cancelBtnClickListener;
    }
}
