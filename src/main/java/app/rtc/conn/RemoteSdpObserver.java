/*
 * Observes only the setting of a remote description: it logs the outcome under the set-remote tag
 * and passes it on through an optional RemoteSdpCallback. The create callbacks are left empty
 * because this observer is used for a set call, not for creating an offer or answer.
 */
package app.rtc.conn;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.SdpObserver;
import cn.rongcloud.rtc.core.SessionDescription;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;

public class RemoteSdpObserver implements SdpObserver {

  /**
   * Kept so that a failure log can include the SDP that was rejected.
   */
  public SessionDescription remoteDescription;
  public RemoteSdpCallback callback;

  public RemoteSdpObserver(SessionDescription remoteDescription, RemoteSdpCallback callback) {
    this.callback = callback;
    this.remoteDescription = remoteDescription;
  }

  /**
   * Called on failure of Create{Offer,Answer}().
   */
  @Override
  public void onCreateFailure(String s) {

  }

  /**
   * Called on success of Create{Offer,Answer}().
   */
  @Override
  public void onCreateSuccess(SessionDescription sessionDescription) {

  }

  /**
   * Called on failure of Set{Local,Remote}Description().
   */
  @Override
  public void onSetFailure(String s) {
    // remoteDescription must be non-null here, because its JSON form is added to the failure log.
    RtcLogger.logListenerEvent(RtcLogTag.SETREMOTESDP, "code|errorMsg|sdp", RTCErrorCode.RongRTCCodeSessionNegotiateSetRemoteError.getValue(), s, remoteDescription.toJsonString());
    if (callback != null) {
      callback.onFailure(s);
    }
  }

  /**
   * Called on success of Set{Local,Remote}Description().
   */
  @Override
  public void onSetSuccess() {
    // Success is logged with code 0 before the callback is notified; the callback gets no
    // arguments.
    RtcLogger.logListenerEvent(RtcLogTag.SETREMOTESDP, "code", 0);
    if (callback != null) {
      callback.onSuccess();
    }
  }

  public interface RemoteSdpCallback {
    void onSuccess();

    void onFailure(String error);
  }
}
