/*
 * Setting-style row that inflates layout_common_item into itself: a left text with an optional
 * start icon, a right text with an optional end icon, and a bottom divider. The constructor reads
 * styled attributes into public fields, and updateViews then applies every field to the child
 * views. The setters below change the child views directly. Only setLeftText and setLeftDrawable
 * also update the matching field, so a later updateViews call keeps those two changes and reverts
 * the others. Taps on the left block and the right text both go to onClick.
 */
package com.qualatec.im.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.im.common.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonItemLayoutView extends RelativeLayout implements View.OnClickListener {
    public TextView leftTextView;
    public TextView rightTextView;
    public View lineView;
    public LinearLayout leftLayout;
    /**
     * Icon sizes are pixel bounds with a default of 0, so an icon given without a width and height
     * is drawn with zero size.
     */
    public int leftDrawableRes;
    public int leftDrawablePadding;
    public int leftDrawableHeight;
    public int leftDrawableWidth;
    public int rightDrawableRes;
    public int rightDrawablePadding;
    public int rightDrawableHeight;
    public int rightDrawableWidth;
    public String leftText;
    public int leftTextColor;//显示左侧 text 颜色
    public String rightText;
    public int rightTextColor;//显示右侧 text 颜色
    public boolean leftVisible;//控制左侧（image+text） 是否显示
    public boolean rightVisible;//控制右侧（image+text） 是否显示
    public boolean rightTextVisible;//控制右侧 text 是否显示
    public boolean lineVisible;//控制是否隐藏底部的分隔线
    public int rightDrawableMarginRight;//设置右侧显示图标（箭头）距离右侧边距
    public int lineMarginLeft;//设置分割线左侧边距
    public int lineMarginRight;//设置分割线右侧边距

    public interface OnCommonItemClickListener {
    }

    public CommonItemLayoutView(Context context) {
        this(context, null);
    }

    public CommonItemLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the inflated children to this layout, so view is this
        // layout itself.
        View view = View.inflate(getContext(), R.layout.layout_common_item, this);
        leftTextView = view.findViewById(R.id.tv_info);
        leftLayout = view.findViewById(R.id.rl_info);
        rightTextView = view.findViewById(R.id.tv_info_next);
        lineView = view.findViewById(R.id.v_info);
        // Without attrs the fields take the same defaults as an empty attribute set: no texts,
        // every visibility flag true and both colors the item text color.
        if (attrs != null) {
            @SuppressLint("CustomViewStyleable") TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItemLayoutView, defStyleAttr, 0);
            // 0 means no icon, and updateViews skips it.
            leftDrawableRes = a.getResourceId(R.styleable.CommonItemLayoutView_isCommonItemViewLeftDrawable, 0);
            leftDrawablePadding = a.getDimensionPixelSize(R.styleable.CommonItemLayoutView_isCommonItemViewLeftDrawablePadding, 0);
            leftDrawableWidth = a.getDimensionPixelSize(R.styleable.CommonItemLayoutView_isCommonItemViewLeftDrawableWidth, 0);
            leftDrawableHeight = a.getDimensionPixelSize(R.styleable.CommonItemLayoutView_isCommonItemViewLeftDrawableHeight, 0);

            rightDrawableRes = a.getResourceId(R.styleable.CommonItemLayoutView_isCommonItemViewRightDrawable, 0);
            rightDrawablePadding = a.getDimensionPixelSize(R.styleable.CommonItemLayoutView_isCommonItemViewRightDrawablePadding, 0);
            rightDrawableWidth = a.getDimensionPixelSize(R.styleable.CommonItemLayoutView_isCommonItemViewRightDrawableWidth, 0);
            rightDrawableHeight = a.getDimensionPixelSize(R.styleable.CommonItemLayoutView_isCommonItemViewRightDrawableHeight, 0);

            leftText = a.getString(R.styleable.CommonItemLayoutView_isCommonItemViewLeftText);
            leftTextColor = a.getColor(R.styleable.CommonItemLayoutView_isCommonItemViewLeftTextColor, getResources().getColor(R.color.beem_common_item_text_color));
            rightText = a.getString(R.styleable.CommonItemLayoutView_isCommonItemViewRightText);
            rightTextColor = a.getColor(R.styleable.CommonItemLayoutView_isCommonItemViewRightTextColor, getResources().getColor(R.color.beem_common_item_text_color));
            leftVisible = a.getBoolean(R.styleable.CommonItemLayoutView_isCommonItemViewLeftVisible, true);
            rightVisible = a.getBoolean(R.styleable.CommonItemLayoutView_isCommonItemViewRightVisible, true);
            rightTextVisible = a.getBoolean(R.styleable.CommonItemLayoutView_isCommonItemViewRightTextVisible, true);
            lineVisible = a.getBoolean(R.styleable.CommonItemLayoutView_isCommonItemViewLineVisible, true);
            rightDrawableMarginRight = a.getDimensionPixelSize(R.styleable.CommonItemLayoutView_isCommonItemViewRightDrawableMarginRight, 0);
            lineMarginLeft = a.getDimensionPixelSize(R.styleable.CommonItemLayoutView_isCommonItemViewLineMarginLeft, 0);
            lineMarginRight = a.getDimensionPixelSize(R.styleable.CommonItemLayoutView_isCommonItemViewLineMarginRight, 0);
            a.recycle();
        } else {
            leftTextColor = getResources().getColor(R.color.beem_common_item_text_color);
            rightTextColor = leftTextColor;
            leftVisible = true;
            rightVisible = true;
            rightTextVisible = true;
            lineVisible = true;
        }
        updateViews();
    }

    public final void updateViews() {
        // A hidden left text keeps its space (INVISIBLE), while a hidden right side gives its
        // space up (GONE).
        leftTextView.setVisibility(leftVisible ? VISIBLE : INVISIBLE);
        leftTextView.setText(leftText);
        leftTextView.setTextColor(leftTextColor);
        // Hiding only the right text blanks it but leaves the view and its icon shown; for
        // example, rightText "v1.0" with rightTextVisible false shows just the arrow.
        rightTextView.setText(rightTextVisible && !TextUtils.isEmpty(rightText) ? rightText : "");
        rightTextView.setVisibility(rightVisible ? VISIBLE : GONE);
        rightTextView.setTextColor(rightTextColor);
        lineView.setVisibility(lineVisible ? VISIBLE : INVISIBLE);
        rightTextView.setOnClickListener(this);
        leftLayout.setOnClickListener(this);

        if (rightDrawableMarginRight != 0) {
            // The cast requires the right text to sit in a LinearLayout, and the margin is applied
            // only when it is non-zero.
            ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) rightTextView.getLayoutParams();
            params.setMarginEnd(rightDrawableMarginRight);
            rightTextView.setLayoutParams(params);
        }

        if (leftDrawableRes != 0) {
            Drawable drawable = getResources().getDrawable(leftDrawableRes, null);
            if (null!= drawable){
                // Bounds must be set before setCompoundDrawablesRelative or the icon is not drawn
                // at a visible size; 24×24 px bounds give a 24 px square.
                drawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
            }
            // The relative start slot is on the left in left-to-right layouts and on the right in
            // right-to-left ones.
            leftTextView.setCompoundDrawablesRelative(drawable, null, null, null);
            leftTextView.setCompoundDrawablePadding(leftDrawablePadding);
        }

        if (rightDrawableRes != 0) {
            Drawable drawable = getResources().getDrawable(rightDrawableRes, null);
            if (null!= drawable){
                drawable.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight);
            }
            rightTextView.setCompoundDrawablesRelative(null, null, drawable, null);
            rightTextView.setCompoundDrawablePadding(rightDrawablePadding);
        }

        // This needs the divider to be a direct child of a ConstraintLayout. It runs every time,
        // so margins from the layout file are replaced, with 0 when the attributes are absent.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lineView.getLayoutParams();
        params.setMarginStart(lineMarginLeft);
        params.setMarginEnd(lineMarginRight);
        lineView.setLayoutParams(params);
    }

    /**
     * 获取右侧 Text TextView 对象
     */
    public TextView getRightTextView() {
        // Returns the live child view, so changes made through it are shown at once.
        return rightTextView;
    }

    public String getRightText() {
        // Reads the displayed text, which is "" when updateViews blanked it because of
        // rightTextVisible.
        return rightTextView.getText().toString();
    }

    public void setOnCommonItemClickListener(OnCommonItemClickListener onCommonItemClickListener) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        v.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 动态设置左侧图标
     */
    public void setLeftDrawable(@DrawableRes int res){
        // Passing 0 records that there is no icon but leaves the current one on screen. The stored
        // width and height set the new icon's size.
        this.leftDrawableRes = res;
        if (leftDrawableRes != 0) {
            Drawable drawable = getResources().getDrawable(leftDrawableRes, null);
            if (null!= drawable){
                drawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
            }
            leftTextView.setCompoundDrawablesRelative(drawable, null, null, null);
            leftTextView.setCompoundDrawablePadding(leftDrawablePadding);
        }
    }

    /**
     * 动态设置左边文字
     */
    public void setLeftText(String content) {
        this.leftText = content;
        // Also updates leftText, so a later updateViews shows the same text.
        leftTextView.setText(content);
    }

    /**
     * 动态设置右边文字
     */
    public void setRightText(String content) {
        // Changes only the view: rightText and rightTextVisible are untouched, so a later
        // updateViews restores the attribute value.
        rightTextView.setText(content);
    }

    /**
     * 动态显示右边文字的显示与否
     */
    public void setRightTextVisible(boolean isVisible) {
        // Uses INVISIBLE, keeping the space, where updateViews uses GONE. It hides the icon along
        // with the text.
        rightTextView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }
}
