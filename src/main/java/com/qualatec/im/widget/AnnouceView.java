/*
 * Compound view that inflates an announcement layout with message, icon and arrow into itself, and
 * forwards taps on its clickable container to a registered listener along with the current
 * announcement text.
 */
package com.qualatec.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnnouceView extends RelativeLayout {

    public TextView messageView;
    public ImageView iconView;
    public ImageView arrowView;
    /**
     * Text handed to the listener on a tap; while it is null or empty, taps are not forwarded.
     */
    public String announceText;

    public OnAnnounceClickListener listener;

    public AnnouceView(Context context) {
        super(context);
        initView();
    }

    public AnnouceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AnnouceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Because this view is passed as the root, inflate attaches the layout to it and returns
        // it, so rootView is this view and the lookups below search its new children.
        View rootView = inflate(getContext(), R.layout.conversation_view_annouce, this);
        messageView = rootView.findViewById(R.id.tv_announce_msg);
        iconView = rootView.findViewById(R.id.iv_announce);
        arrowView = rootView.findViewById(R.id.iv_announce_arrow);
        rootView.findViewById(R.id.ll_annouce).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Both checks must pass; with no listener or empty text the tap is only tracked by
                // the analytics helper below, which runs on every tap.
                if (listener != null && !TextUtils.isEmpty(announceText)) {
                    listener.onAnnounceClick(view, announceText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setOnAnnounceClickListener(OnAnnounceClickListener listener) {
        this.listener = listener;
    }

    public interface OnAnnounceClickListener {
        void onAnnounceClick(View view, String announce);

    }
}
