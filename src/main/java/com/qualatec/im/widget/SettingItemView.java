package com.qualatec.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.im.common.R;
import com.qualatec.im.common.databinding.ItemSettingBinding;

/**
 * One row of a settings screen: an optional icon, the title (item_content), a value on the right
 * (item_value, text or image), and at the end either an arrow, a loading spinner or a switch.
 */
public class SettingItemView extends FrameLayout {

    private final ItemSettingBinding binding;
    private CompoundButton.OnCheckedChangeListener switchCheckListener;
    private int rightImageVisibilityBeforeLoading = View.VISIBLE;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ItemSettingBinding.inflate(LayoutInflater.from(context), this, true);
        binding.sbSwitch.setVisibility(View.GONE);
        binding.rightLoading.setVisibility(View.GONE);
        binding.ivValue.setVisibility(View.GONE);
        binding.ivValueLogo.setVisibility(View.GONE);
        binding.ivSelectImage.setVisibility(View.GONE);
        binding.tvSubContent.setVisibility(View.GONE);
        binding.tvContent.setText("");
        binding.tvValue.setText("");

        CharSequence content = null;
        CharSequence value = null;
        Drawable image = null;
        Drawable tagImage = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
            content = a.getText(R.styleable.SettingItemView_item_content);
            value = a.getText(R.styleable.SettingItemView_item_value);
            image = a.getDrawable(R.styleable.SettingItemView_item_image);
            tagImage = a.getDrawable(R.styleable.SettingItemView_item_tag_image);
            a.recycle();
        }
        if (content != null) {
            binding.tvContent.setText(content);
        }
        if (value != null) {
            binding.tvValue.setText(value);
        }
        binding.ivImage.setImageDrawable(image);
        binding.ivImage.setVisibility(image != null ? View.VISIBLE : View.GONE);
        binding.ivTagImage.setImageDrawable(tagImage);
        binding.ivTagImage.setVisibility(tagImage != null ? View.VISIBLE : View.GONE);
    }

    public void setContent(CharSequence content) {
        binding.tvContent.setText(content);
    }

    public void setContent(int resId) {
        binding.tvContent.setText(resId);
    }

    /**
     * The smaller line under the title; it stays hidden until setSubContentVisibility shows it.
     */
    public void setSubContent(int resId) {
        binding.tvSubContent.setText(resId);
    }

    public void setSubContentVisibility(int visibility) {
        binding.tvSubContent.setVisibility(visibility);
    }

    public void setContentColor(int color) {
        binding.tvContent.setTextColor(color);
    }

    public void setValue(CharSequence value) {
        binding.tvValue.setText(value);
        binding.tvValue.setVisibility(View.VISIBLE);
    }

    public String getValue() {
        return binding.tvValue.getText().toString();
    }

    public TextView getValueView() {
        return binding.tvValue;
    }

    public void setValueVisibility(int visibility) {
        binding.tvValue.setVisibility(visibility);
    }

    /** The image shown as the value (an avatar ...); shown once it is sized. */
    public ImageView getValueImageView() {
        return binding.ivValue;
    }

    public void setValueImageSize(int width, int height) {
        ViewGroup.LayoutParams lp = binding.ivValue.getLayoutParams();
        lp.width = width;
        lp.height = height;
        binding.ivValue.setLayoutParams(lp);
        binding.ivValue.setVisibility(View.VISIBLE);
    }

    public void setImageVisibility(int visibility) {
        binding.ivImage.setVisibility(visibility);
    }

    /** The arrow at the end of the row. */
    public void setRightImageVisibility(int visibility) {
        binding.ivRightImage.setVisibility(visibility);
    }

    /** The tag beside the title (item_tag_image), e.g. the mark of a newer version. */
    public void setVersionImageVisibility(int visibility) {
        binding.ivTagImage.setVisibility(visibility);
    }

    /** A spinner in place of the arrow while something loads. */
    public void setRightLoading(boolean loading) {
        boolean wasLoading = binding.rightLoading.getVisibility() == View.VISIBLE;
        binding.rightLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            if (!wasLoading) {
                rightImageVisibilityBeforeLoading = binding.ivRightImage.getVisibility();
            }
            binding.ivRightImage.setVisibility(View.GONE);
        } else if (wasLoading) {
            binding.ivRightImage.setVisibility(rightImageVisibilityBeforeLoading);
        }
    }

    /** Makes this a switch row; the listener hears the user's changes. */
    public void setSwitchCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchCheckListener = listener;
        showSwitch();
        binding.sbSwitch.setOnCheckedChangeListener(listener);
        // A tap anywhere on the row flips its switch (the listener hears it).
        setOnClickListener(v -> binding.sbSwitch.toggle());
    }

    public void setChecked(boolean checked) {
        showSwitch();
        binding.sbSwitch.setChecked(checked);
    }

    /** Sets the switch without telling the listener (the state came from elsewhere). */
    public void setCheckedImmediatelyWithOutEvent(boolean checked) {
        showSwitch();
        binding.sbSwitch.setOnCheckedChangeListener(null);
        binding.sbSwitch.setCheckedImmediately(checked);
        binding.sbSwitch.setOnCheckedChangeListener(switchCheckListener);
    }

    public boolean isChecked() {
        return binding.sbSwitch.isChecked();
    }

    public void setSwitchClickable(boolean clickable) {
        binding.sbSwitch.setClickable(clickable);
    }

    /** The icon at the start of the row (item_image). */
    public void setImage(int resId) {
        binding.ivImage.setImageResource(resId);
        binding.ivImage.setVisibility(View.VISIBLE);
    }

    private void showSwitch() {
        binding.sbSwitch.setVisibility(View.VISIBLE);
        binding.ivRightImage.setVisibility(View.GONE);
    }
}
