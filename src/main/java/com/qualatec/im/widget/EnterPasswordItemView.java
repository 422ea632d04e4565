package com.qualatec.im.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.qualatec.im.common.R;
import com.qualatec.im.common.databinding.ItemInputPasswordLayoutBinding;

/**
 * One password field of the set / change password screens: a title, the masked input, a button that
 * shows or hides what was typed and one that clears it.
 */
public class EnterPasswordItemView extends FrameLayout {

    /** Shortest password the field counts as valid. */
    public static final int MIN_LENGTH = 6;
    /** Longest password the field counts as valid. */
    public static final int MAX_LENGTH = 20;

    public interface OnEditTextChangedListener {
        void onTextChanged();
    }

    private final ItemInputPasswordLayoutBinding binding;
    private OnEditTextChangedListener onEditTextChangedListener;

    public EnterPasswordItemView(Context context) {
        this(context, null);
    }

    public EnterPasswordItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnterPasswordItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ItemInputPasswordLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.edittextEnterPwd.setText("");
        showPassword(false);
        binding.ivPwdClear.setVisibility(View.GONE);
        binding.checkboxPwdIfShow.setOnCheckedChangeListener((buttonView, isChecked) -> showPassword(isChecked));
        binding.ivPwdClear.setOnClickListener(v -> binding.edittextEnterPwd.setText(""));
        binding.edittextEnterPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivPwdClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (onEditTextChangedListener != null) {
                    onEditTextChangedListener.onTextChanged();
                }
            }
        });
    }

    private void showPassword(boolean show) {
        int selection = binding.edittextEnterPwd.getSelectionEnd();
        binding.edittextEnterPwd.setInputType(InputType.TYPE_CLASS_TEXT
                | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        binding.checkboxPwdIfShow.setButtonDrawable(show ? R.mipmap.login_pwd_visible_icon : R.mipmap.login_pwd_invisible_icon);
        if (selection >= 0) {
            binding.edittextEnterPwd.setSelection(Math.min(selection, binding.edittextEnterPwd.length()));
        }
    }

    public void setEnterTitleText(@StringRes int resId) {
        binding.tvEnterTitle.setText(resId);
    }

    public void setEnterEditHintText(@StringRes int resId) {
        binding.edittextEnterPwd.setHint(resId);
    }

    public void setOnEditTextChangedListener(OnEditTextChangedListener listener) {
        this.onEditTextChangedListener = listener;
    }

    public String getEnterPasswordContent() {
        return binding.edittextEnterPwd.getText().toString();
    }

    /** Something was typed. */
    public boolean isInputComplete() {
        return binding.edittextEnterPwd.length() > 0;
    }

    /** The typed password has an accepted length ({@link #MIN_LENGTH} to {@link #MAX_LENGTH}). */
    public boolean isInputValid() {
        int length = binding.edittextEnterPwd.length();
        return length >= MIN_LENGTH && length <= MAX_LENGTH;
    }
}
