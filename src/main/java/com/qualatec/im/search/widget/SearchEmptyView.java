/*
 * Shows an empty state for search: an image, a message and a reload link, inflated from a layout
 * into this RelativeLayout. Each constructor chains into the four-argument one, which calls
 * initView to bind the child views. The setters rely on those fields being set, so they work once
 * construction has finished. Callers either pick a preset with setEmptyType or override the text,
 * color and image one at a time, and the reload link passes its clicks to a listener they supply.
 */
package com.qualatec.im.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.qualatec.im.search.R;
import com.qualatec.widget.model.EmptyType;

public class SearchEmptyView extends RelativeLayout {
    public TextView reloadText;
    public TextView emptyText;
    public ImageView emptyImage;
    public LinearLayout rootLayout;

    public SearchEmptyView(Context context) {
        this(context, null);
    }

    public SearchEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SearchEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflating with attachToRoot true makes the layout a child of this view, so the
        // findViewById calls right after it can find the ids inside it.
        LayoutInflater.from(context).inflate(R.layout.beem_contact_empty_view_and_retry, this, true);
        this.rootLayout = findViewById(R.id.root);
        this.emptyText = findViewById(R.id.tv_no_result);
        this.emptyImage = findViewById(R.id.iv_empty);
        this.reloadText = findViewById(R.id.tv_reload);
        // TEXT_ALIGNMENT_GRAVITY makes the alignment follow the view's gravity, so the CENTER
        // gravity set next centres the message; the reload text keeps the gravity the layout gives
        // it.
        this.emptyText.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        this.emptyText.setGravity(Gravity.CENTER);
        this.reloadText.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
    }

    /**
     * Each branch sets the message, image and reload visibility together. The checks compare
     * against distinct constants, so at most one of them matches. A null or any other type only
     * makes the root visible and leaves the earlier text and image as they were.
     */
    public void setEmptyType(EmptyType type) {
        rootLayout.setVisibility(VISIBLE);
        if (type == EmptyType.EMPTY_TYPE_REQUEST) {
            emptyText.setText(getContext().getString(R.string.beem_contact_kit_loading_error));
            emptyImage.setImageResource(R.drawable.baselib_img_failed_to_load);
            reloadText.setVisibility(VISIBLE);
        }
        if (type == EmptyType.EMPTY_TYPE_DATA) {
            emptyText.setText(getContext().getString(R.string.beem_no_result_search_found));
            emptyImage.setImageResource(R.drawable.baselib_img_no_result_found);
            // No results is not a failure, so the reload link is hidden here, while the request
            // and network branches show it.
            reloadText.setVisibility(GONE);
        }
        if (type == EmptyType.EMPTY_TYPE_NET) {
            emptyText.setText(getContext().getString(R.string.beem_contact_kit_no_net_work));
            emptyImage.setImageResource(R.drawable.baselib_img_img_no_network);
            reloadText.setVisibility(VISIBLE);
        }
    }

    public void setOnReloadClickListener(View.OnClickListener listener) {
        reloadText.setOnClickListener(listener);
    }

    /**
     * colorId is a color resource id that ContextCompat resolves against this view's context, not
     * a raw ARGB value.
     */
    public void setEmptyTextColor(@ColorRes int colorId) {

        emptyText.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setReloadTextColor(@ColorRes int colorId) {

        reloadText.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * Overrides only the message, and a later setEmptyType call replaces it again.
     */
    public void setEmptyTextResource(@StringRes int id) {
        emptyText.setText(id);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyImage(@DrawableRes int res) {
        emptyImage.setImageResource(res);
    }
}
