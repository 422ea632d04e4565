/*
 * A settings-list row that inflates a layout with a switch, a title and an optional count into
 * this LinearLayout. It then reads the swb_list_item attributes for the title and for whether the
 * count is shown. A tap anywhere on the inner layout is forwarded to the switch, so the switch's
 * click and check-change listeners run, and the click is then reported to analytics. The public
 * methods are thin wrappers over the child views, which exist only after init has run in the
 * constructor.
 */
package com.qualatec.rtc.meetingkit.widget.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.rtc.meetingkit.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ListItemSwitchButton extends LinearLayout {

    public ConstraintLayout layout;
    public SwitchMaterial switchButton;
    public TextView titleView;
    public TextView numView;

    public ListItemSwitchButton(Context context) {
        // Passing null attributes skips all attribute-based setup in init.
        this(context, null);
    }

    public ListItemSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemSwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // Using this as the root attaches the inflated views as children. The call returns this
        // view, so the lookups below search inside the row.
        View rootView = inflate(getContext(), R.layout.meeting2_view_switch_button_list_item, this);
        layout = rootView.findViewById(R.id.cl_switch_button_layout);
        switchButton = rootView.findViewById(R.id.switch_button);
        titleView = rootView.findViewById(R.id.tv_title);
        numView = rootView.findViewById(R.id.tv_num);

        // 根据Attrs配置相应属性
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.swb_list_item);
            String title = typedArray.getString(R.styleable.swb_list_item_swb_item_title);
            // The count stays hidden when the attribute is missing, because the default is false.
            boolean shouldShow = typedArray.getBoolean(R.styleable.swb_list_item_swb_show_item_num, false);
            if (shouldShow) {
                numView.setVisibility(View.VISIBLE);
            } else {
                numView.setVisibility(View.GONE);
            }
            // If no title attribute is given, title is null and the text shows empty.
            titleView.setText(title);

            // The array is recycled only after every value has been read from it.
            typedArray.recycle();
        }

        // When attrs is null, the count view keeps whatever visibility the layout file gives it.
        layout.setOnClickListener(v -> onLayoutClick(v));
    }

    @SensorsDataInstrumented
    public final void onLayoutClick(View view) {
        // performClick toggles the switch and runs its click listener, and the check-change
        // listener fires when the state changes.
        switchButton.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 获取当前的数量
     */
    public String getListItemNum() {
        return numView.getText().toString();
    }

    /**
     * 设置当前开关是否开启
     */
    public void setChecked(boolean checked) {
        switchButton.setChecked(checked);
    }

    /**
     * 设置当前开关的状态(即时生效)
     */
    public void setCheckedImmediately(boolean checked) {
        // This makes the same call as setChecked, so a registered check-change listener fires here
        // too.
        switchButton.setChecked(checked);
    }

    /**
     * 设置当前内容
     */
    public void setContent(String content) {
        titleView.setText(content);
    }

    public void setContentColor(int color) {
        titleView.setTextColor(color);
    }

    public TextView getContent() {
        return titleView;
    }

    /**
     * 设置数量
     */
    public void setListItemNum(String num) {
        // Null or empty input leaves both the text and the visibility unchanged, so this method
        // can never hide the count. For example, passing "" after "3" keeps showing "3".
        if (num == null || num.isEmpty()) return;
        numView.setVisibility(View.VISIBLE);
        numView.setText(num);
    }

    /**
     * 设置透明度
     */
    public void setListItemSwitchButtonAlpha(float alpha) {
        // The alpha applies to the whole row, including the switch.
        setAlpha(alpha);
    }

    /**
     * 设置开关的监听器
     */
    public void setSwitchButtonChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        // This listener also receives toggles caused by taps on the row, because the row forwards
        // its clicks to the switch.
        switchButton.setOnCheckedChangeListener(listener);
    }

    /**
     * 设置开关点击事件
     */
    public void setSwitchButtonClickListener(OnClickListener onClickListener) {
        // This replaces the switch's own click listener, which also runs when the row forwards a
        // tap through performClick.
        switchButton.setOnClickListener(onClickListener);
    }

}
