/*
 * Keeps an in-memory map from call id to call note, handed out through a lazily created shared
 * instance. Adding a note for an id that is already present replaces the earlier note; lookups
 * with a null or empty id return null without touching the map.
 */
package io.rong.calllib.remember;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class RongCallRemember {
  private static RongCallRemember instance;
  private final Map<String, CallNoteBean> callNoteBeanMap;

  public static RongCallRemember getInstance() {
    if (instance == null) {
      instance = new RongCallRemember();
    }
    return instance;
  }

  public RongCallRemember() {
    callNoteBeanMap = new HashMap<>();
  }

  //记录收到通话消息
  public void addCallNote(String callId, CallStatus callStatus) {
    CallNoteBean callNoteBean = new CallNoteBean(callId, callStatus);
    callNoteBeanMap.put(callId, callNoteBean);
    Logger.get().d("RongCallRemember", "addCallNote callId:" + callId);
  }

  //获取通话记录
  public CallNoteBean getCallNote(String callId) {
    if (TextUtils.isEmpty(callId)) {
      return null;
    } else {
      return callNoteBeanMap.get(callId);
    }
  }
}
