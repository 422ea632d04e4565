package com.qualatec.im.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.im.common.R;

/**
 * The bar on the conversation list that tells the user the app's notifications are off: its
 * button opens the system's notification settings of the app, the close button hides the bar.
 */
public class NotificationOpenTipView extends LinearLayout {

    public NotificationOpenTipView(Context context) {
        this(context, null);
    }

    public NotificationOpenTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationOpenTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView text = new TextView(context);
        text.setText(R.string.baselib_permission_item_notification_summary);
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView open = new TextView(context);
        open.setText(R.string.baselib_permission_item_notification);
        open.setOnClickListener(v -> openNotificationSettings());
        addView(open, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.ic_close);
        close.setOnClickListener(v -> setVisibility(View.GONE));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void openNotificationSettings() {
        Context context = getContext();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
