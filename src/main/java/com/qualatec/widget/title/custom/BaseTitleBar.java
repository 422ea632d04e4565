/*
 * A general-purpose title bar with a back icon and back text on the left, a title with an optional
 * second line, and a right icon and right text. initAttributes looks up the child views in the
 * inflated layout and hands the styled attributes to applyStyledAttributes, which sets text,
 * images, colours and click listeners. The public setters then change single parts at run time.
 * Back clicks reach onClick unless a back listener already existed when the attributes were
 * applied; onClick either forwards to backClickListener or finishes the hosting Activity. Both
 * right views share rightClickListener.
 */
package com.qualatec.widget.title.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.widget.R;
import com.qualatec.widget.title.base.BaseAbstractTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.DensityUtils;

/**
 * 普通标题栏
 */
public class BaseTitleBar extends BaseAbstractTitleBar implements View.OnClickListener {


    public TextView rightText;
    public TextView titleText;
    public TextView backText;
    public TextView titleBottomText;

    public RelativeLayout barMainBody;
    public ImageView backImageView, rightImageView;
    /**
     * Both right views share rightClickListener and both back views share backClickListener.
     * applyStyledAttributes reads them once; after that, setRightBtnClickListener rebinds the
     * views at once, while setBackBtnClickListener only stores the field.
     */
    public View.OnClickListener rightClickListener, backClickListener;
    public ConstraintLayout customViewContainer;
    /**
     * Set as this view's tag by applyStyledAttributes, so the bar carries its simple class name as
     * its tag.
     */
    public final static String TAG2 = BaseTitleBar.class.getSimpleName();

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout whose children initAttributes looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.comon_business_layout_base_title_bar;
    }


    @Override
    public void initAttributes(AttributeSet attrs) {

        // The views must be looked up before applyStyledAttributes, which writes to most of them.
        backImageView = findViewById(R.id.back_btn);
        backText = findViewById(R.id.back_tv);
        barMainBody = findViewById(R.id.bar_main_body);
        rightImageView = findViewById(R.id.right_img_btn);
        titleText = findViewById(R.id.title_text);
        titleBottomText = findViewById(R.id.title_bottom_text);
        rightText = findViewById(R.id.right_text_btn);
        customViewContainer = findViewById(R.id.custom_view_container);

        // applyStyledAttributes recycles this array, so nothing here may read it after that call.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseLib_BaseTitleBar);
        applyStyledAttributes(typedArray);
    }

    public void hideRightImage() {
        rightImageView.setVisibility(View.GONE);
    }

    /**
     * Takes ownership of typedArray and recycles it at the end, so the caller must not use it
     * afterwards. Title and right text are replaced only when the attribute is non-empty;
     * otherwise the layout's own text stays.
     */
    public final void applyStyledAttributes(TypedArray typedArray) {
        setTag(TAG2);
        if (!TextUtils.isEmpty(typedArray.getText(R.styleable.BaseLib_BaseTitleBar_baseLib_titleName))) {
            titleText.setText(typedArray.getText(R.styleable.BaseLib_BaseTitleBar_baseLib_titleName));
        }

        if (typedArray.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_rightImage) != null) {
            rightImageView.setImageDrawable(typedArray.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_rightImage));
        }

        if (!TextUtils.isEmpty(typedArray.getString(R.styleable.BaseLib_BaseTitleBar_baseLib_rightText))) {
            rightText.setText(typedArray.getString(R.styleable.BaseLib_BaseTitleBar_baseLib_rightText));
        }

        // A background drawable takes precedence. Only without one is baseLib_main_backgroundColor
        // used, and it defaults to transparent.
        if (typedArray.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_background_img) != null) {
            barMainBody.setBackground(typedArray.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_background_img));
        } else {
            barMainBody.setBackgroundColor(typedArray.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_main_backgroundColor, getContext().getResources().getColor(R.color.baselib_transparent)));
        }

        rightText.setTextColor(typedArray.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_rightTextColor, getContext().getResources().getColor(R.color.baselib_main_theme_color)));

        // A listener is bound here only if it is already stored when this runs; one set later is
        // bound by its own setter.
        if (rightClickListener != null) {
            rightImageView.setOnClickListener(rightClickListener);
            rightText.setOnClickListener(rightClickListener);
        }
        // Without a back listener, both back views point at this bar, so onClick handles them.
        // That is also what lets setBackBtnClickListener, which only stores the field, take effect
        // later.
        if (backClickListener != null) {
            backImageView.setOnClickListener(backClickListener);
            backText.setOnClickListener(backClickListener);
        } else {
            backImageView.setOnClickListener(this);
            backText.setOnClickListener(this);
        }
        // The inherited bodyContainer gets baseLib_backgroundColor, default white. barMainBody
        // above has its own background, so the two layers are set separately.
        bodyContainer.setBackgroundColor(typedArray.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_backgroundColor, getContext().getResources().getColor(R.color.baselib_white_color)));
        titleText.setTextColor(typedArray.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_titleName_color, getContext().getResources().getColor(R.color.baselib_default_text_color)));
        backText.setTextColor(typedArray.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_backText_color, getContext().getResources().getColor(R.color.baselib_default_text_color)));

        // The default back icon is set first and is replaced only if baseLib_backBtnImg is given.
        backImageView.setImageResource(R.drawable.common_business_ic_title_back);
        if (typedArray.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_backBtnImg) != null) {
            backImageView.setImageDrawable(typedArray.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_backBtnImg));
        }

        typedArray.recycle();
    }

    /**
     * INVISIBLE keeps the back text's space, so the views around it do not shift.
     */
    public void setBackTextVisible(Boolean visible) {
        backText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void showRightImage() {
        rightImageView.setVisibility(View.VISIBLE);
    }

    public void setTitleVisible(Boolean visible) {
        titleText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * The shown code routes only the two back views here. A back listener is honoured whenever it
     * was set; without one, the bar finishes its context if that context is an Activity and
     * otherwise does nothing.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn || v.getId() == R.id.back_tv) {
            if (backClickListener != null) {
                backClickListener.onClick(v);
            } else {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        }
        // Every click that reaches this method is reported to the Sensors Data tracker, whichever
        // branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setBackBtnImg(@DrawableRes int resId) {
        backImageView.setImageResource(resId);
    }

    /**
     * Switches the left side from icon to text by hiding the back image and showing the text.
     * setBackTextOnly changes the text without touching visibility.
     */
    public void setBackText(String text) {
        backImageView.setVisibility(View.GONE);
        backText.setText(text);
        backText.setVisibility(View.VISIBLE);
    }

    public void setBackTextOnly(String text) {
        backText.setText(text);
    }

    /**
     * Paints the inherited bodyContainer instead of this view itself, which is the same layer that
     * baseLib_backgroundColor sets.
     */
    @Override
    public void setBackgroundColor(int color) {
        bodyContainer.setBackgroundColor(color);
    }

    /**
     * Takes a colour resource id, not a colour value, unlike setTitleTextColor.
     */
    public void setLeftBackTextColor(@ColorRes int color) {
        backText.setTextColor(getContext().getResources().getColor(color));
    }

    /**
     * GONE frees the icon's space, unlike the INVISIBLE used by setBackTextVisible and
     * setTitleVisible.
     */
    public void setLeftBtnImgVisible(boolean visible) {
        backImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the listener at once to both right views, unlike setBackBtnClickListener.
     */
    public void setRightBtnClickListener(OnClickListener listener) {
        rightClickListener = listener;
        rightImageView.setOnClickListener(rightClickListener);
        rightText.setOnClickListener(rightClickListener);
    }

    public void setRightBtnImg(@DrawableRes int resId) {
        rightImageView.setImageResource(resId);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }


    public void setRightTextColor(@ColorRes int color) {
        rightText.setTextColor(getContext().getResources().getColor(color));
    }

    public void setRightTextEnable(boolean isEnable) {
        rightText.setEnabled(isEnable);
    }

    /**
     * margin is in dp and becomes the end margin through DensityUtils.dpToPx. Fresh layout params
     * replace the old ones, so rules and margins from the layout are lost; only end alignment and
     * vertical centring are added back.
     */
    public void setRightTextMargin(int margin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, DensityUtils.dpToPx(margin), 0);
        rightText.setLayoutParams(params);

    }

    public void setRightTextVisible(boolean visible) {
        rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Null or empty text changes nothing. Otherwise the title gets fresh wrap-content params
     * centred horizontally, which drops its earlier rules, and the second line is filled and made
     * visible.
     */
    public void setTitleBottomText(String title) {
        if (!TextUtils.isEmpty(title)) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleText.setLayoutParams(params);
            titleBottomText.setText(title);
            titleBottomText.setVisibility(View.VISIBLE);
        }

    }

    public void setTitleName(String name) {
        titleText.setText(name);
    }

    public void setTitleTextColor(@ColorInt int color) {
        titleText.setTextColor(color);
    }


    public void setRightText(@StringRes int text) {
        rightText.setText(text);
    }

    public void setTitleName(@StringRes int text) {
        titleText.setText(text);
    }

    /**
     * Makes the same layout change as the String overload, but has no empty check and does not
     * change the bottom text's visibility.
     */
    public void setTitleBottomText(@StringRes int textId) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleText.setLayoutParams(params);
        titleBottomText.setText(textId);
    }

    public RelativeLayout getBarMainBody() {
        return barMainBody;
    }

    public View getRightTextBtn() {
        return rightText;
    }

    /**
     * 标题栏 (返回键）点击监听
     */
    public void setBackBtnClickListener(OnClickListener backClickListener) {
        // Only stores the listener. onClick reads it on each back click, so it takes effect as
        // long as the back views still have this bar as their listener.
        this.backClickListener = backClickListener;
    }
}
