package com.qualatec.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.im.common.databinding.LayoutSealTitleBinding;

/**
 * The title bar of TitleBaseActivity (layout layout_seal_title): a back button on the left, the
 * title, and a text action on the right. The type picks which of the layout's parts show.
 */
public class TitleBar extends FrameLayout {

    public enum Type {
        /** Back button, title and right text; the search box and the typing line are hidden. */
        NORMAL
    }

    public LayoutSealTitleBinding binding;
    public Type type;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutSealTitleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setType(Type type) {
        this.type = type;
        if (type == Type.NORMAL) {
            binding.btnLeft.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvRight.setVisibility(View.VISIBLE);
            binding.llSearch.setVisibility(View.GONE);
            binding.etSearch.setVisibility(View.GONE);
            binding.tvClear.setVisibility(View.GONE);
            binding.tvTyping.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public TextView getTvRight() {
        return binding.tvRight;
    }

    public void setOnBtnLeftClickListener(View.OnClickListener listener) {
        binding.btnLeft.setOnClickListener(listener);
    }
}
