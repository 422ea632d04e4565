/*
 * Builds a settings-style row from a fixed layout: a left label, a clickable container, a right
 * text with an optional end drawable, and a divider line. The three-argument constructor reads
 * styled attributes into public fields, or sets defaults when no attribute set is given.
 * applyAttributes then pushes those fields onto the inflated child views. Clicks on the container
 * and on the right text both go to onClick, which maps the view id to a ClickArea for the
 * registered listener. The setters change single views afterwards; some also store the value in
 * the matching field, others only change the view.
 */
package com.qualatec.contact.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.contact.kit.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ContactItemLayoutView extends RelativeLayout implements View.OnClickListener {

    /**
     * Resource id of the drawable at the start of the left label; 0 means none, and both
     * applyAttributes and setLeftDrawable then skip it.
     */
    public int leftDrawableRes;
    public int leftDrawablePadding;
    public int leftDrawableWidth;
    /**
     * Pixel bounds for the left drawable; if both stay 0 the drawable gets zero-size bounds
     * (0,0,0,0).
     */
    public int leftDrawableHeight;
    public int rightDrawableRes;
    public int rightDrawablePadding;
    public int rightDrawableWidth;
    public int rightDrawableHeight;
    public String leftText;
    public int leftTextColor;
    public String rightText;
    public int rightTextColor;
    public boolean leftVisible;
    public boolean rightVisible;
    public boolean rightTextVisible;
    public boolean lineVisible;
    public int rightDrawableMarginRight;
    public int lineMarginLeft;
    public int lineMarginRight;
    /**
     * Background resource for the container; -1 means the layout's own background is kept.
     */
    public int contentBackgroundRes;

    public View rootView;
    public TextView leftTextView;
    public LinearLayout container;
    public TextView rightTextView;
    public View lineView;

    /**
     * May be null; onClick checks it before each callback.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ClickArea area);
    }

    public enum ClickArea {
        CLICK_ITEM,
        CLICK_RIGHT;

        /**
         * Returns a new array on each call, with the two areas in declaration order.
         */
        public static ClickArea[] all() {
            return new ClickArea[]{
              CLICK_ITEM, CLICK_RIGHT
            };
        }
    }

    public ContactItemLayoutView(Context context) {
        this(context, null);
    }

    public ContactItemLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When attrs is null the fields take the same defaults as an empty attribute set: every
     * visibility flag is true, colors are the item text color and contentBackgroundRes is -1.
     */
    public ContactItemLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the parent attaches the layout as children, so rootView is this
        // view and the lookups below search those children.
        rootView = View.inflate(getContext(), R.layout.beem_contact_layout_common_item, this);

        leftTextView = rootView.findViewById(R.id.tv_info);
        container = rootView.findViewById(R.id.rl_info);
        rightTextView = rootView.findViewById(R.id.tv_info_next);
        lineView = rootView.findViewById(R.id.v_info);

        if (attrs != null) {
            // defStyleAttr is passed so a theme style can supply values; each dimension defaults
            // to 0 and each visibility flag to true.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BeemContactItemLayoutView, defStyleAttr, 0);
            leftDrawableRes = array.getResourceId(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLeftDrawable, 0);
            leftDrawablePadding = array.getDimensionPixelSize(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLeftDrawablePadding, 0);
            leftDrawableWidth = array.getDimensionPixelSize(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLeftDrawableWidth, 0);
            leftDrawableHeight = array.getDimensionPixelSize(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLeftDrawableHeight, 0);
            rightDrawableRes = array.getResourceId(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewRightDrawable, 0);
            rightDrawablePadding = array.getDimensionPixelSize(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewRightDrawablePadding, 0);
            rightDrawableWidth = array.getDimensionPixelSize(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewRightDrawableWidth, 0);
            rightDrawableHeight = array.getDimensionPixelSize(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewRightDrawableHeight, 0);
            leftText = array.getString(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLeftText);
            leftTextColor = array.getColor(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLeftTextColor, ContextCompat.getColor(context, R.color.beem_common_item_text_color));
            rightText = array.getString(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewRightText);
            rightTextColor = array.getColor(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewRightTextColor, ContextCompat.getColor(context, R.color.beem_common_item_text_color));
            leftVisible = array.getBoolean(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLeftVisible, true);
            rightVisible = array.getBoolean(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewRightVisible, true);
            rightTextVisible = array.getBoolean(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewRightTextVisible, true);
            lineVisible = array.getBoolean(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLineVisible, true);
            rightDrawableMarginRight = array.getDimensionPixelSize(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewRightDrawableMarginRight, 0);
            lineMarginLeft = array.getDimensionPixelSize(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLineMarginLeft, 0);
            lineMarginRight = array.getDimensionPixelSize(R.styleable.BeemContactItemLayoutView_BeemContactIsItemViewLineMarginRight, 0);
            contentBackgroundRes = array.getResourceId(R.styleable.BeemContactItemLayoutView_BeemContactItemViewContentBackground, -1);
            // Recycled only after every value is copied into fields; the array must not be read
            // after this.
            array.recycle();
        } else {
            // Drawable ids, sizes, paddings and margins keep Java's default 0 here, so no drawable
            // or custom margin is applied.
            leftTextColor = ContextCompat.getColor(context, R.color.beem_common_item_text_color);
            rightTextColor = leftTextColor;
            leftVisible = true;
            rightVisible = true;
            rightTextVisible = true;
            lineVisible = true;
            contentBackgroundRes = -1;
        }

        // Must run after the four lookups, since applyAttributes writes to each of those views.
        applyAttributes();
    }

    /**
     * Can be called again after changing the public fields; each call re-sets text, colors,
     * visibility, click listeners and line margins from the current field values.
     */
    public final void applyAttributes() {
        if (contentBackgroundRes != -1) {
            container.setBackgroundResource(contentBackgroundRes);
        }

        // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift.
        leftTextView.setVisibility(leftVisible ? VISIBLE : INVISIBLE);
        leftTextView.setText(leftText);
        leftTextView.setTextColor(leftTextColor);

        // The right text is shown only when rightTextVisible is true and rightText is non-empty.
        // Example: rightTextVisible=false with rightText="Edit" sets "", while the view stays
        // visible if rightVisible is true.
        String rightTextStr = "";
        if (rightTextVisible && !TextUtils.isEmpty(rightText)) {
            rightTextStr = rightText;
        }

        rightTextView.setText(rightTextStr);
        // GONE removes the right text and its drawable from layout entirely, unlike the INVISIBLE
        // used for the label and the line.
        rightTextView.setVisibility(rightVisible ? VISIBLE : GONE);
        rightTextView.setTextColor(rightTextColor);
        lineView.setVisibility(lineVisible ? VISIBLE : INVISIBLE);

        // Both listeners are this view; onClick tells them apart by view id.
        rightTextView.setOnClickListener(this);
        container.setOnClickListener(this);

        // A zero margin leaves the layout's own end margin; the cast requires the right text's
        // parent to be a LinearLayout.
        if (rightDrawableMarginRight != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightTextView.getLayoutParams();
            params.setMarginEnd(rightDrawableMarginRight);
            rightTextView.setLayoutParams(params);
        }
        if (leftDrawableRes != 0) {
            // Compound drawables are drawn at their bounds, so setBounds must come first; the
            // relative start slot is the left side in left-to-right locales.
            Drawable drawable = getResources().getDrawable(leftDrawableRes, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
            }
            leftTextView.setCompoundDrawablesRelative(drawable, null, null, null);
            leftTextView.setCompoundDrawablePadding(leftDrawablePadding);
        }
        // 设置右侧的图片
        if (rightDrawableRes != 0) {
            Drawable drawable = getResources().getDrawable(rightDrawableRes, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight);
            }
            // The end slot draws the drawable after the text, with the padding as the gap between
            // them.
            rightTextView.setCompoundDrawablesRelative(null, null, drawable, null);
            rightTextView.setCompoundDrawablePadding(rightDrawablePadding);
        }

        // Margins are set on every call, even when 0, so zero fields clear any margin from the
        // layout; the cast requires the line's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams lineLayoutParams = (ConstraintLayout.LayoutParams) lineView.getLayoutParams();
        lineLayoutParams.setMarginStart(lineMarginLeft);
        lineLayoutParams.setMarginEnd(lineMarginRight);
        lineView.setLayoutParams(lineLayoutParams);
    }

    public TextView getTvInfo() {
        return leftTextView;
    }

    /**
     * Reads the view, not the rightText field, so it returns what is shown, including "" when
     * applyAttributes blanked the text.
     */
    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * Replaces any earlier listener; with null, clicks produce no callback but are still passed to
     * the tracking helper.
     */
    public void setOnCommonItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Ids come from the inflated layout; a view with any other id triggers no callback.
        if (v.getId() == R.id.rl_info) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(ClickArea.CLICK_ITEM);
            }
        } else if (v.getId() == R.id.tv_info_next) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(ClickArea.CLICK_RIGHT);
            }
        }
        // Runs on every click, after the listener, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setLeftDrawable(@DrawableRes int leftDrawableRes) {
        this.leftDrawableRes = leftDrawableRes;

        // A 0 id only stores the field and leaves the current drawable in place.
        if (leftDrawableRes != 0) {
            Drawable drawable = getResources().getDrawable(leftDrawableRes, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
            }
            leftTextView.setCompoundDrawablesRelative(drawable, null, null, null);
            leftTextView.setCompoundDrawablePadding(leftDrawablePadding);
        }
    }

    /**
     * The field is updated too, so a later applyAttributes keeps this text.
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
        leftTextView.setText(leftText);
    }

    /**
     * Only the view changes; the rightText field keeps its old value, so a later applyAttributes
     * shows that value again.
     */
    public void setRightText(String rightText) {
        rightTextView.setText(rightText);
    }

    public void setRightDrawableMarginRight(int rightDrawableMarginRight) {
        // Zero leaves the current end margin unchanged, and the rightDrawableMarginRight field is
        // not updated.
        if (rightDrawableMarginRight != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightTextView.getLayoutParams();
            params.setMarginEnd(rightDrawableMarginRight);
            rightTextView.setLayoutParams(params);
        }
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
        lineView.setVisibility(lineVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * Switches the view between VISIBLE and INVISIBLE without storing the flag; applyAttributes
     * instead uses rightTextVisible to blank the text and rightVisible for the view's visibility.
     */
    public void setRightTextVisible(boolean rightTextVisible) {
        rightTextView.setVisibility(rightTextVisible ? VISIBLE : INVISIBLE);
    }
}
