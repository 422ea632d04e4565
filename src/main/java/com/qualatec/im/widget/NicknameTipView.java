package com.qualatec.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.qualatec.im.common.databinding.LayoutNicknameTipViewBinding;

/**
 * The bar that asks a user still under the default name to set a nickname: tapping the text sets it
 * now, the close button hides the bar.
 */
public class NicknameTipView extends FrameLayout {

    public interface OnNicknameTipListener {
        void onSetNowClick();

        void onCloseClick();
    }

    private final LayoutNicknameTipViewBinding binding;
    private OnNicknameTipListener listener;

    public NicknameTipView(Context context) {
        this(context, null);
    }

    public NicknameTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NicknameTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutNicknameTipViewBinding.inflate(LayoutInflater.from(context), this, true);
        setAllHotSpot(true);
        binding.btnClose.setOnClickListener(v -> {
            setVisibility(View.GONE);
            if (listener != null) {
                listener.onCloseClick();
            }
        });
    }

    public void onSetNowClickListener(OnNicknameTipListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the close button. */
    public void setCloseable(boolean closeable) {
        binding.btnClose.setVisibility(closeable ? View.VISIBLE : View.GONE);
    }

    /**
     * With allHotSpot the whole bar sets the nickname when tapped; without it only the text does.
     */
    public void setAllHotSpot(boolean allHotSpot) {
        View.OnClickListener setNow = v -> {
            if (listener != null) {
                listener.onSetNowClick();
            }
        };
        binding.getRoot().setOnClickListener(allHotSpot ? setNow : null);
        binding.getRoot().setClickable(allHotSpot);
        binding.nicknameTipViewText.setOnClickListener(allHotSpot ? null : setNow);
        binding.nicknameTipViewText.setClickable(!allHotSpot);
    }

    public void setContentTextColor(int color) {
        binding.nicknameTipViewText.setTextColor(color);
    }
}
