/*
 * Compound view that inflates create_broadcast_button into itself and exposes a text label and a
 * tag image. Every constructor calls initView, which inflates the layout with this view as parent
 * and looks up tv_content and iv_tag_image. The setters and getTagImageVisibility use those two
 * fields, so they need the layout to contain both ids; attrs reaches initView but is not read
 * there.
 */
package com.qualatec.im.broadcast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;

public class CreateBroadcastView extends LinearLayout {
    public TextView content;
    public ImageView tagImage;

    public CreateBroadcastView(Context context) {
        super(context);
        initView(null);
    }

    public CreateBroadcastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CreateBroadcastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {
        // Inflating with this as parent adds the layout's views as children of this LinearLayout.
        View.inflate(getContext(), R.layout.create_broadcast_button, this);
        content = (TextView) findViewById(R.id.tv_content);
        tagImage = (ImageView) findViewById(R.id.iv_tag_image);
    }

    public int getTagImageVisibility() {
        return tagImage.getVisibility();
    }

    /**
     * This overload takes a string resource id, not a number to display.
     */
    public void setContent(int res) {
        content.setText(res);
    }

    public void setContent(String s) {
        content.setText(s);
    }

    /**
     * setTextColor takes a packed color value, so a color resource id must be resolved to a color
     * before being passed here.
     */
    public void setContentColor(int res){
        content.setTextColor(res);
    }

    public void setTagImage(int res) {
        tagImage.setImageResource(res);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE, as taken by setVisibility.
     */
    public void setTagImageVisibility(int visibility) {
        tagImage.setVisibility(visibility);
    }
}
