/*
 * Holds one call's id together with the last recorded status for it; both fields can be changed
 * through setters, and the remember store keys these beans by call id.
 */
package io.rong.calllib.remember;

public class CallNoteBean {
  private String callId;
  private CallStatus callStatus;

  public CallNoteBean(String callId, CallStatus callStatus) {
    this.callId = callId;
    this.callStatus = callStatus;
  }

  public String getCallId() {
    return callId;
  }

  public CallStatus getCallStatus() {
    return callStatus;
  }

  public void setCallId(String callId) {
    this.callId = callId;
  }

  public void setCallStatus(CallStatus callStatus) {
    this.callStatus = callStatus;
  }
}
