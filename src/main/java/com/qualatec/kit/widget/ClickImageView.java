/*
 * Builds, in code, a centred block of an icon with a small caption under it. Both sit inside an
 * inner RelativeLayout that is added as this layout's only child. Both constructors run initView,
 * so textView and imageView are set before any setter is used. The setters then change the
 * caption, the icon, the icon's enabled state and the caption's visibility.
 */
package com.qualatec.kit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatec.im.conversation.R;

public class ClickImageView extends RelativeLayout {

    public TextView textView;
    public ImageView imageView;

    public ClickImageView(Context context) {
        super(context);
        initView(context);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        this.imageView = new ImageView(context);

        int imageWidth = context.getResources().getDimensionPixelSize(
                R.dimen.rc_ext_more_imgage_width);
        // Width comes from getDimensionPixelSize, which rounds, and height from
        // getDimensionPixelOffset, which truncates fractional pixels.
        int imageHeight = context.getResources().getDimensionPixelOffset(
                R.dimen.rc_ext_more_imgage_height);
        LayoutParams paramsIV = new LayoutParams(imageWidth, imageHeight);
        paramsIV.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsIV.addRule(RelativeLayout.CENTER_VERTICAL);
        // The id must be set before the caption's BELOW rule reads it; otherwise that rule would
        // point at no view.
        imageView.setId(R.id.rc_click_view_image_id);
        imageView.setLayoutParams(paramsIV);

        relativeLayout.addView(imageView);

        this.textView = new TextView(context);
        textView.setTextSize(12f);
        textView.setTextColor(context.getResources().getColor(R.color.rc_text_main_color));

        LayoutParams paramsTV = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsTV.topMargin = context.getResources().getDimensionPixelOffset(
                R.dimen.rc_margin_size_4);
        paramsTV.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsTV.addRule(RelativeLayout.BELOW, imageView.getId());
        textView.setLayoutParams(paramsTV);
        relativeLayout.addView(textView);

        LayoutParams paramsRL = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the icon-and-caption block inside this view.
        paramsRL.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(paramsRL);

        this.addView(relativeLayout);
    }

    public void setClickText(String text) {
        textView.setText(text);
    }

    public void setEnable(boolean enable) {
        imageView.setEnabled(enable);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setTextViewVisible(boolean isVisible) {
        if (textView == null) {
            return;
        }
        // Uses GONE rather than INVISIBLE, so a hidden caption frees its space and the block
        // re-centres on the icon.
        textView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
