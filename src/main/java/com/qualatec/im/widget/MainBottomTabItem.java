package com.qualatec.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.qualatec.im.common.databinding.ItemTabBinding;

/**
 * One tab of the main screen's bottom bar: its icon and title, the unread number, the green dot
 * (a call in progress) and the red "new" tip. Selected, the icon plays the tab's animation when it
 * has one; otherwise the icon's selector shows the selected state.
 */
public class MainBottomTabItem extends FrameLayout {

    private final ItemTabBinding binding;
    private TipViewParams tab;

    public MainBottomTabItem(Context context) {
        this(context, null);
    }

    public MainBottomTabItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomTabItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ItemTabBinding.inflate(LayoutInflater.from(context), this, true);
        binding.dpvNum.setVisibility(View.GONE);
        binding.ivGreen.setVisibility(View.GONE);
        binding.ivRed.setVisibility(View.GONE);
        binding.newTip.setVisibility(View.GONE);
    }

    /** Shows the tab's title and icon. */
    public void setTab(TipViewParams tab) {
        this.tab = tab;
        binding.tvTabText.setText(tab.subtitle != null ? tab.subtitle : tab.title);
        showIcon();
    }

    private void showIcon() {
        if (tab == null) {
            return;
        }
        binding.ivTabImg.cancelAnimation();
        if (tab.iconResId != 0) {
            binding.ivTabImg.setImageResource(tab.iconResId);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (!changed || tab == null) {
            return;
        }
        if (selected && tab.rawResId != 0) {
            binding.ivTabImg.setAnimation(tab.rawResId);
            binding.ivTabImg.playAnimation();
        } else {
            showIcon();
        }
    }

    /** The unread count; more than 99 shows as "99+". */
    public void setNum(int num) {
        binding.dpvNum.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    public void setNumVisibility(int visibility) {
        binding.dpvNum.setVisibility(visibility);
    }

    public int getNumVisibility() {
        return binding.dpvNum.getVisibility();
    }

    public void setGreenVisibility(int visibility) {
        binding.ivGreen.setVisibility(visibility);
    }

    public void setRedNewTipVisibility(int visibility) {
        binding.ivRed.setVisibility(visibility);
    }

    public int getRedNewTipVisibility() {
        return binding.ivRed.getVisibility();
    }
}
