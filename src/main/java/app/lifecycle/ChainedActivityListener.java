/*
 * Wraps a delegate listener so the callback from BroadcastSession runs onBefore and onAfter around
 * the delegate's dispatch; a null callback or a null delegate is skipped.
 */
package app.lifecycle;

import android.app.Activity;

public class ChainedActivityListener implements ActivityListener
{
    public final ActivityListener delegate;

    public ChainedActivityListener(ActivityListener delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void dispatch(Object watchedObject, Activity activity)
    {
        // Fetched once per dispatch, so both hooks reach the same callback instance.
        ActivityCallback broadcastCall = BroadcastSession.listByResType().getActivityCallback();

        if (broadcastCall != null)
            broadcastCall.onBefore(watchedObject, activity);

        if (delegate != null)
            delegate.dispatch(watchedObject, activity);

        if (broadcastCall != null)
            broadcastCall.onAfter(watchedObject, activity);
    }
}
