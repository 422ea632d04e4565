/*
 * Passes the server's event details to the caller; a null body becomes INVALID_RESPONSE, errors
 * are forwarded through onFail rather than onError, and nothing is stored locally.
 */
package app.calendar;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.net.model.BMEventInfoBean;

public class EventInfoCallback extends IBMCallback. ResultCallback<BMEventInfoBean> {
    public final CalendarManager manager;
    public final IBMCallback.ResultCallback outerCallback;

    public EventInfoCallback(CalendarManager manager, IBMCallback.ResultCallback outerCallback_)
    {
        this.manager = manager;
        this.outerCallback = outerCallback_;

    }

    @Override
    public void onSuccess(BMEventInfoBean eventInfoBean) {
        // outerCallback is called without a null check, which relies on getEventInfo taking it as
        // @NonNull.
        if (null != eventInfoBean) {
            outerCallback.onCallback(eventInfoBean);
        } else {
            outerCallback.onFail(BMCalendarConst.BMCalendarErrorCode.INVALID_RESPONSE);
        }
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        outerCallback.onFail(errorCode);
    }
}
