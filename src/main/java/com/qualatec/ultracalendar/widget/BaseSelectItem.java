package com.qualatec.ultracalendar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.BMCalendarConst;

/**
 * One row of a choice list: a title and a check mark that shows while the row is checked. A tap
 * toggles the row; with allowCancelClick false a checked row stays checked and the tap goes to the
 * locked-click listener instead. "Checked" and "item selected" name the same state; both change
 * listeners hear every change, from a tap or from a setter.
 */
public class BaseSelectItem extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(boolean selected);
    }

    public interface OnLockedClickListener {
        void onLockedClick();
    }

    public final TextView title;
    public final ImageView checkMark;
    public boolean checked;
    public boolean allowCancelClick = true;
    /** True: an unchecked mark is INVISIBLE (keeps its space); false: GONE. */
    public boolean invisibleHide;
    public BMCalendarConst.BMNotificationType notificationType;
    public OnCheckedChangeListener onCheckedChangeListener;
    public OnSelectChangedListener onSelectChangedListener;
    public OnLockedClickListener onLockedClickListener;

    public BaseSelectItem(Context context) {
        this(context, null);
    }

    public BaseSelectItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(16);
        setPadding(padding, dp(12), padding, dp(12));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The row's words: its android:text in the layout (a row without one gets its words from the code).
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        checkMark = new ImageView(context);
        checkMark.setImageResource(R.drawable.bu_common_fake_checkbox);
        addView(checkMark, new LayoutParams(dp(20), dp(20)));

        setOnClickListener(v -> onRowClicked());
        updateMark();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public final void onRowClicked() {
        if (checked && !allowCancelClick) {
            if (onLockedClickListener != null) {
                onLockedClickListener.onLockedClick();
            }
            return;
        }
        setChecked(!checked);
    }

    public TextView getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        updateMark();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(checked);
        }
        if (onSelectChangedListener != null) {
            onSelectChangedListener.onSelectChanged(checked);
        }
    }

    public boolean isItemSelected() {
        return checked;
    }

    public void setItemSelected(boolean selected) {
        setChecked(selected);
    }

    public void setAllowCancelClick(boolean allowCancelClick) {
        this.allowCancelClick = allowCancelClick;
    }

    public void setInvisibleHide(boolean invisibleHide) {
        this.invisibleHide = invisibleHide;
        updateMark();
    }

    public BMCalendarConst.BMNotificationType getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(BMCalendarConst.BMNotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.onSelectChangedListener = listener;
    }

    public void setOnLockedClickListener(OnLockedClickListener listener) {
        this.onLockedClickListener = listener;
    }

    private void updateMark() {
        checkMark.setVisibility(checked ? View.VISIBLE : (invisibleHide ? View.INVISIBLE : View.GONE));
    }
}
