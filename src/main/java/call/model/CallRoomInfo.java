/*
 * Declares a call's summary: call id, conversation type, user ids, owner, user status, media type,
 * room id and member count, all supplied by subclasses.
 */
package call.model;

import java.util.List;

public abstract class CallRoomInfo {

  public abstract String getCallId();

  public abstract ConversationType getType();

  public abstract List<String> getUserIds();

  public abstract String getOwnerId();

  public abstract CallUserStatus getStatus();

  public abstract cn.rongcloud.rtc.base.RCRTCMediaType getMediaType();

  public abstract String getRoomId();

  public abstract int getMemberCount();
}
