/*
 * Implements a standard title bar with a back icon or text, a title with an optional line beneath
 * it, and a right-hand image and text button. initViews finds the child views by id and passes the
 * styled attributes to applyAttributes. applyAttributes sets texts, images, colours and
 * backgrounds, wires the click listeners, then recycles the TypedArray. Back clicks routed to this
 * class go through onClick, which calls the stored back listener or finishes the hosting Activity,
 * while the right-hand views get their listener directly. Later setters change single views, and
 * setBackgroundColor paints the inherited bodyContainer rather than the bar itself.
 */
package com.qualatec.lib.ui.title.custom;

import android.annotation.SuppressLint;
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

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseAbstractTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 标题栏
 */
public class BaseTitleBar extends BaseAbstractTitleBar implements View.OnClickListener {
    /**
     * Set as this view's tag in applyAttributes, so the bar can be found by tag using this class's
     * simple name.
     */
    public static final String simpleClassName = BaseTitleBar.class.getSimpleName();

    public TextView titleText;
    public ImageView backBtn;
    public TextView backText;
    public TextView titleBottomText;
    public TextView rightTextBtn;
    public ImageView rightImgBtn;
    public RelativeLayout mainBody ;

    /**
     * Read both when the attributes are applied and on each back click routed to onClick; while
     * null, a back click closes the hosting Activity.
     */
    public OnClickListener backBtnClickListener;
    /**
     * Attached to the views only by applyAttributes, when already set at that point, or by
     * setRightBtnClickListener; assigning the field directly later wires nothing.
     */
    public OnClickListener rightBtnClickListener;

    @Override
    @SuppressLint("CustomViewStyleable")
    public void initViews(AttributeSet attrs) {
        backBtn = (ImageView) findViewById(R.id.back_btn);
        backText = (TextView) findViewById(R.id.back_tv);
        mainBody = (RelativeLayout) findViewById(R.id.bar_main_body);
        rightImgBtn = (ImageView) findViewById(R.id.right_img_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        titleBottomText = (TextView) findViewById(R.id.title_bottom_text);
        rightTextBtn = (TextView) findViewById(R.id.right_text_btn);

        // The TypedArray obtained here is recycled at the end of applyAttributes, so nothing may
        // read it after that call returns.
        applyAttributes(getContext().obtainStyledAttributes(attrs,R.styleable.BaseLib_BaseTitleBar));
    }

    /**
     * 读取 XML 属性并应用到标题栏各控件
     */
    public final void applyAttributes(TypedArray a) {
        setTag(simpleClassName);

        // When the attribute is missing or empty, the title keeps whatever text the layout gave
        // it.
        if (!TextUtils.isEmpty(a.getText(R.styleable.BaseLib_BaseTitleBar_baseLib_titleName))) {
            titleText.setText(a.getText(R.styleable.BaseLib_BaseTitleBar_baseLib_titleName));
        }

        if (null != a.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_rightImage)) {
            rightImgBtn.setImageDrawable(a.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_rightImage));
        }


        if (!TextUtils.isEmpty(a.getString(R.styleable.BaseLib_BaseTitleBar_baseLib_rightText))) {
            rightTextBtn.setText(a.getString(R.styleable.BaseLib_BaseTitleBar_baseLib_rightText));
        }
        // A background image takes precedence, and main_backgroundColor is then ignored entirely.
        if(a.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_background_img)!=null)
        {
            mainBody.setBackground(a.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_background_img));
        } else {
            // Without a background image the main body defaults to transparent.
            mainBody.setBackgroundColor(a.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_main_backgroundColor, getContext().getResources().getColor(R.color.baselib_transparent)));
        }

        rightTextBtn.setTextColor(a.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_rightTextColor, getContext().getResources().getColor(R.color.baselib_main_theme_color)));

        if (null != rightBtnClickListener) {
            rightImgBtn.setOnClickListener(rightBtnClickListener);
            rightTextBtn.setOnClickListener(rightBtnClickListener);
        }

        // A custom listener goes straight onto the views, so a later setBackBtnClickListener call
        // will not replace it there; only the fallback path through onClick reads the field at
        // click time.
        if (null != backBtnClickListener) {
            backBtn.setOnClickListener(backBtnClickListener);
            backText.setOnClickListener(backBtnClickListener);
        } else {
            //如果自定义点击事件外面没数值，则默认关闭当前页面
            backBtn.setOnClickListener(this);
            backText.setOnClickListener(this);
        }


        // The outer container defaults to white.
        bodyContainer.setBackgroundColor(a.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_backgroundColor, getContext().getResources().getColor(R.color.baselib_white_color)));
        titleText.setTextColor(a.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_titleName_color, getContext().getResources().getColor(R.color.baselib_default_text_color)));
        backText.setTextColor(a.getColor(R.styleable.BaseLib_BaseTitleBar_baseLib_backText_color, getContext().getResources().getColor(R.color.baselib_default_text_color)));

        // The stock back icon is set first so that a baseLib_backBtnImg drawable, checked next,
        // overrides it.
        backBtn.setImageResource(R.drawable.common_business_ic_title_back);

        if (null != a.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_backBtnImg)) {
            backBtn.setImageDrawable(a.getDrawable(R.styleable.BaseLib_BaseTitleBar_baseLib_backBtnImg));
        }
        // Every attribute read has to happen above this line, because the array is handed back to
        // the framework here.
        a.recycle();
    }

    /**
     * 获取右按钮文本控件
     */
    public View getRightTextBtn() {
        return rightTextBtn;
    }

    /**
     * 标题栏点击事件处理
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the two back views are handled; any other view routed here is still tracked below,
        // but nothing else happens.
        if (view.getId() == R.id.back_btn || view.getId() == R.id.back_tv) {
            if (null != backBtnClickListener) {
                backBtnClickListener.onClick(view);
            } else {
                // When the context is not an Activity, for example a ContextThemeWrapper around
                // one, a back click with no listener does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        }
        // Reports every click routed here to the Sensors Data auto-track helper, back views or
        // not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置标题栏的返回键文本
     */
    public void setBackText(String backText) {
        // Switches the back area from icon to text by removing the image from layout and showing
        // the text.
        this.backBtn.setVisibility(GONE);
        this.backText.setText(backText);
        this.backText.setVisibility(VISIBLE);
    }

    /**
     * 设置右按钮点击监听事件
     */
    public void setRightBtnClickListener(OnClickListener rightBtnClickListener) {
        // The listener is stored as well as attached, so a later applyAttributes call would attach
        // it again.
        this.rightBtnClickListener = rightBtnClickListener;

        this.rightImgBtn.setOnClickListener(this.rightBtnClickListener);
        this.rightTextBtn.setOnClickListener(this.rightBtnClickListener);

    }

    public void setRightText(String text) {
        this.rightTextBtn.setText(text);
    }

    /***
     * 设置标题栏下方的文案
     */
    public void setTitleBottomText(String text){
        // Empty or null text is ignored, leaving the subtitle and the title layout unchanged.
        if (!TextUtils.isEmpty(text)){
            // Replaces the title's layout params with wrap-content ones that are centred
            // horizontally, dropping any rules the layout file gave it.
            RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.titleText.setLayoutParams(lp);//设置标题样式跟底部并列，大居中
            this.titleBottomText.setText(text);
            this.titleBottomText.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置标题名字
     */
    public void setTitleName(String titleName) {
        this.titleText.setText(titleName);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Affects only the image button; the right text button keeps its visibility.
     */
    public void hideRightBtn()
    {
        this.rightImgBtn.setVisibility(GONE);
    }
    public void showRightBtn()
    {
        this.rightImgBtn.setVisibility(VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comon_business_layout_base_title_bar;
    }

    public void setRightText(@StringRes int res) {
        this.rightTextBtn.setText(res);
    }

    public void setTitleName(@StringRes int res) {
        this.titleText.setText(res);
    }

    /**
     * Unlike the String overload, this version neither checks for empty text nor changes the
     * subtitle's visibility.
     */
    public void setTitleBottomText(@StringRes int res) {
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.titleText.setLayoutParams(lp);//设置标题样式跟底部并列，大居中
        this.titleBottomText.setText(res);
    }

    /**
     * 设置返回按钮点击监听事件
     */
    public void setBackBtnClickListener(OnClickListener backBtnClickListener) {
        // Only stores the listener. The back views already point at onClick when no listener was
        // set at attribute time, and onClick reads this field on each click.
        this.backBtnClickListener = backBtnClickListener;
    }

    public void setBackBtnImg(@DrawableRes int res) {
        this.backBtn.setImageResource(res);
    }

    @Override
    public void setBackgroundColor(int color) {
        this.bodyContainer.setBackgroundColor(color);
    }

    public void setLeftBtnImgVisible(boolean show) {
        backBtn.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightBtnImg(@DrawableRes int res) {
        this.rightImgBtn.setImageResource(res);
    }

    /**
     * Takes a colour resource id and resolves it, whereas setTitleTextColor takes an already
     * resolved colour int.
     */
    public void setRightTextColor(@ColorRes int colorRes) {
        this.rightTextBtn.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setRightTextEnable(boolean enable) {
        this.rightTextBtn.setEnabled(enable);
    }


    public void setTitleTextColor(@ColorInt int color) {
        this.titleText.setTextColor(color);
    }
}
