/*
 * Builds a search title bar with a back button, a SearchActionBar with its edit field and head
 * layout, a search icon, and a right-side cancel text. loadAttributes needs initViews to have
 * filled the view fields first, because it dereferences them straight away; it then attaches this
 * class as the click listener and applies any XML styling. Clicks on the back button and the right
 * text go to onClick, which looks at the view id and calls the listener stored by the matching
 * setter. A back click with no listener finishes the hosting Activity.
 */
package com.qualatec.lib.ui.title.search;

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

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseAbstractTitleBar;
import com.qualatec.lib.ui.title.custom.CustomLayoutTitleBar;
import com.qualatec.lib.ui.widget.AutoTrimEditText;
import com.qualatec.lib.ui.widget.SearchActionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchCommonStyleTitleBar extends BaseAbstractTitleBar implements View.OnClickListener {
    public final String logTag = CustomLayoutTitleBar.class.getSimpleName();

    public ImageView backButton;

    public RelativeLayout searchHeadLayout;
    public ConstraintLayout searchBodyLayout;
    public TextView rightTextView;
    public SearchActionBar searchBar;

    /**
     * When this is null, a back click finishes the context if that context is an Activity.
     */
    public View.OnClickListener backClickListener;
    public View.OnClickListener cancelClickListener;

    public ImageView searchIcon;
    /**
     * 0 means the attribute was absent, and the search icon then keeps its layout image.
     */
    public int leftDrawableRes;
    public int leftDrawablePadding;
    public int leftDrawableWidth;
    public int leftDrawableHeight;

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
        // initViews must already have filled backButton, rightTextView and searchBar; otherwise
        // loadAttributes throws NullPointerException on its first line.
        loadAttributes(attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_business_search_common_style_title_bar;
    }

    @Override
    public void initViews(AttributeSet attrs) {
        backButton = findViewById(R.id.back_btn);
        searchBodyLayout = findViewById(R.id.search_title_bar_body);
        rightTextView = findViewById(R.id.tv_right_text);
        searchBar = findViewById(R.id.search_bar);
        searchIcon = findViewById(R.id.iv_search);

        // The head layout comes from the search bar rather than from an id lookup, so searchBar
        // has to be found before this line runs.
        searchHeadLayout = searchBar.getLayoutHead();
    }

    /**
     * With null attrs this returns after the click listeners are attached but before the default
     * back image is set.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The listeners are attached before the null check, so clicks work on bars created from
        // code as well.
        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        if (attrs == null) {
            return;
        }
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchCommonStyleTitleBar, defStyleAttr, defStyleRes);

        AutoTrimEditText etSearch = searchBar.getEtSearch();
        // A missing or empty hint attribute keeps whatever hint the edit field already has.
        if (!TextUtils.isEmpty(a.getText(R.styleable.SearchCommonStyleTitleBar_search_common_style_hint_text))) {
            etSearch.setHint(a.getText(R.styleable.SearchCommonStyleTitleBar_search_common_style_hint_text));
        }

        // The default image is set first so that it still shows if setLeftBtnImgVisible(true) is
        // called later on a bar that had no backBtnImg attribute.
        backButton.setImageResource(R.mipmap.ic_appbar_back);
        if (a.getDrawable(R.styleable.SearchCommonStyleTitleBar_search_common_style_backBtnImg) != null) {
            backButton.setImageDrawable(a.getDrawable(R.styleable.SearchCommonStyleTitleBar_search_common_style_backBtnImg));
        } else {
            // Without a backBtnImg attribute the back button is hidden until
            // setLeftBtnImgVisible(true) shows it.
            backButton.setVisibility(View.GONE);
        }

        // Only leftDrawableRes is applied in this method; the other three values are kept in the
        // public fields.
        leftDrawableRes = a.getResourceId(R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_left_drawable, 0);
        leftDrawablePadding = a.getDimensionPixelSize(R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_left_drawable_padding, 0);
        leftDrawableWidth = a.getDimensionPixelSize(R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_left_drawable_width, 0);
        leftDrawableHeight = a.getDimensionPixelSize(R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_left_drawable_height, 0);
        if (leftDrawableRes != 0) {
            // Passing a null theme means theme attributes inside the drawable are not resolved
            // against the current theme.
            Drawable drawable = getResources().getDrawable(leftDrawableRes, null);
            searchIcon.setImageDrawable(drawable);
        }

        // These three colors are always set when attrs is non-null, so the fallback resources
        // replace any colors the layout XML gave these views.
        int searchHeadBgColor = a.getColor(R.styleable.SearchCommonStyleTitleBar_search_common_style_search_head_layout_backgroundColor, getContext().getResources().getColor(R.color.baselib_transparent));
        searchHeadLayout.setBackgroundColor(searchHeadBgColor);

        int searchBodyBgColor = a.getColor(R.styleable.SearchCommonStyleTitleBar_search_common_style_backgroundColor, getContext().getResources().getColor(R.color.baselib_white_color));
        searchBodyLayout.setBackgroundColor(searchBodyBgColor);

        int rightTextColor = a.getColor(R.styleable.SearchCommonStyleTitleBar_search_common_style_right_text_color, getContext().getResources().getColor(R.color.baselib_default_text_color));
        rightTextView.setTextColor(rightTextColor);

        // 0 means the attribute was absent, and the edit field then keeps its layout background.
        int editTextBgId = a.getResourceId(R.styleable.SearchCommonStyleTitleBar_search_common_style_edit_background, 0);
        if(editTextBgId != 0){
            etSearch.setBackgroundResource(editTextBgId);
        }

        // Recycling comes after the last read from the TypedArray.
        a.recycle();

    }

    public SearchActionBar getSearchBar() {
        return searchBar;
    }

    /**
     * The listener is only stored and is read in onClick.
     */
    public void setBackBtnClickListener(View.OnClickListener listener) {
        backClickListener = listener;
    }

    /**
     * This does not change visibility, so a button hidden because backBtnImg was absent also needs
     * setLeftBtnImgVisible(true).
     */
    public void setBackBtnImg(@DrawableRes int backBtnImg) {
        backButton.setImageResource(backBtnImg);
    }

    @Override
    public void setBackgroundColor(int color) {
        // This colors the bar itself; searchHeadLayout and searchBodyLayout keep the colors that
        // loadAttributes gave them.
        super.setBackgroundColor(color);
    }

    public void setCancelVisible(boolean visible) {
        // GONE also frees the space the text took.
        rightTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftBtnImgVisible(boolean visible) {
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Read in onClick, which the right text view reaches once loadAttributes has run.
     */
    public void setOnCancelBtnClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and only back_btn and tv_right_text are given this listener in
        // loadAttributes.
        if (v.getId() == R.id.back_btn) {
            if (backClickListener != null) {
                backClickListener.onClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (v.getId() == R.id.tv_right_text) {
            // With no cancel listener, a click on the right text only gets tracked.
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
        }
        // SensorsDataAutoTrackHelper records every click after dispatch, including clicks that
        // reached no listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
