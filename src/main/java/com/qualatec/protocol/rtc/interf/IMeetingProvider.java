package com.qualatec.protocol.rtc.interf;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.common.business.rtc.listener.QuitMeetingListener;
import com.qualatec.protocol.rtc.model.JoinMeetingParam;
import com.qualatec.protocol.rtc.model.ShareBean;
import com.qualatec.protocol.rtc.model.StartMeetingParam;

/**
 * The meeting module's public calls as the protocol layer makes them: start and join take the
 * protocol's parameter objects. The new (IMeeting2Provider) and the old (IOldMeetingProvider)
 * meeting modules both serve it.
 */
public interface IMeetingProvider extends IProvider {

    void startMeeting(Activity activity, StartMeetingParam param);

    void joinMeeting(Activity activity, JoinMeetingParam param);

    void quitMeeting(QuitMeetingListener listener);

    boolean hasMeeting();

    void meetingCallState(int state);

    void copyMeetingShareInfo(ShareBean shareBean);
}
