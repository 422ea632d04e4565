/*
 * Shows search loading as a progress wheel with an optional information line, inflated into this
 * FrameLayout. Every constructor reaches initView, which binds the children. setLoadingInfo then
 * stores the text and shows the line only when that text is non-empty.
 */
package com.qualatec.im.search.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.search.R;

public class SearchLoadingView extends FrameLayout {
    public TextView infoText;
    public String loadingInfo;
    public ConstraintLayout rootLayout;
    public ProgressWheel progressWheel;

    public SearchLoadingView(Context context) {
        this(context, null);
    }

    public SearchLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SearchLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_dialog_loading, this, true);
        infoText = view.findViewById(R.id.common_dialog_tv_information);
        progressWheel = view.findViewById(R.id.dialog_progress_wheel);
        rootLayout = view.findViewById(R.id.dialog_root);
        // This runs during construction, before any setter can be called, so loadingInfo is still
        // null here and the info line starts hidden.
        if (TextUtils.isEmpty(loadingInfo)) {
            infoText.setVisibility(GONE);
        } else {
            infoText.setText(loadingInfo);
            infoText.setVisibility(VISIBLE);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so setLoadingInfo("Searching") shows the line
     * and a later setLoadingInfo(null) hides it again.
     */
    public void setLoadingInfo(String loadingInfo) {
        this.loadingInfo = loadingInfo;
        if (TextUtils.isEmpty(loadingInfo)) {
            infoText.setVisibility(GONE);
        } else {
            infoText.setText(this.loadingInfo);
            infoText.setVisibility(VISIBLE);
        }
    }
}
