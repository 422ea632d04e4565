/*
 * Turns a View click into a call on a shared Listener and tags it with the source id fixed at
 * construction, so one listener can tell several views apart. After the callback returns, the
 * click is also passed to the analytics auto-track helper.
 */
package cn.rongcloud.sealmeeting.generated.callback;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
