/*
 * Builds a tile that shows an image centred horizontally above a 12sp text label. The image and
 * the label sit together in an inner RelativeLayout, and that layout is centred inside this view.
 * Both constructors call initView, so imageView and textView are non-null once construction
 * returns. The setters only pass their values on to those two child views.
 */
package com.qualatec.im.conversation.extension.component.moreaction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatec.im.conversation.R;

public class ClickImageView extends RelativeLayout {
    public ImageView imageView;
    public TextView textView;

    public ClickImageView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Called from both constructors. Calling it again would add a second inner layout beside the
     * first rather than replace it.
     */
    public final void initView(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        imageView = new ImageView(context);
        int width = context.getResources().getDimensionPixelSize(R.dimen.rc_ext_more_imgage_width);
        // The width uses getDimensionPixelSize, which rounds and keeps a non-zero size at least 1
        // px. The height uses getDimensionPixelOffset, which truncates, so the two can differ by a
        // pixel for fractional dimensions.
        int height = context.getResources().getDimensionPixelOffset(R.dimen.rc_ext_more_imgage_height);
        LayoutParams lp = new LayoutParams(width, height);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The id has to be assigned before the BELOW rule is added for the label. Without it,
        // imageView.getId() would return View.NO_ID and the label would not be placed under the
        // image.
        imageView.setId(R.id.rc_click_view_image_id);
        imageView.setLayoutParams(lp);
        relativeLayout.addView(imageView);

        textView = new TextView(context);
        textView.setTextSize(12f);
        textView.setTextColor(context.getResources().getColor(R.color.baselib_1E242A));
        LayoutParams textViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.rc_margin_size_4);
        textViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textViewLayoutParams.addRule(RelativeLayout.BELOW, imageView.getId());
        textView.setLayoutParams(textViewLayoutParams);
        relativeLayout.addView(textView);
        // The inner layout wraps its content and is centred in this view, so the image-and-label
        // pair sits in the middle both horizontally and vertically.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(params);
        addView(relativeLayout);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public void setClickText(String text) {
        textView.setText(text);
    }

    /**
     * Only the image's enabled state changes. The label and this layout keep their own enabled
     * state.
     */
    public void setEnable(boolean enable) {
        imageView.setEnabled(enable);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

}
