/*
 * Built once per client: the constructor takes the default mic stream from RTCManager and wraps
 * the default camera stream together with the client. Both getters return those same instances on
 * every call and log each access.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallAudioVideoStream;
import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.rtc.RCCallCameraOutputStreamWrapper;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;

public class CallAudioVideoStreamImpl extends RCCallAudioVideoStream {

    final private RCCallCameraOutputStream mCameraOutputStream;
    final private RCRTCMicOutputStream mMicOutputStream;

    public CallAudioVideoStreamImpl(RCCallClientImpl client) {
        mMicOutputStream = RTCManager.getInstance().getDefaultAudioStream();
        // The camera stream is exposed only through this wrapper, never directly as the RTC
        // stream.
        mCameraOutputStream = new RCCallCameraOutputStreamWrapper(RTCManager.getInstance().getDefaultVideoStream(), client);
        CallReportUtil.libStatus("createLocalAudioVideoStream", "RCCallCameraOutputStream|RCRTCMicOutputStream",
                mCameraOutputStream, mMicOutputStream);
    }

    @Override
    public RCCallCameraOutputStream getCameraOutputStream() {
        CallReportUtil.libStatus("createLocalAudioVideoStream","getCameraOutputStream",
                mCameraOutputStream);
        return mCameraOutputStream;
    }

    @Override
    public RCRTCMicOutputStream getMicOutputStream() {
        CallReportUtil.libStatus("createLocalAudioVideoStream","getMicOutputStream ",
                mMicOutputStream);
        return mMicOutputStream;
    }
}
