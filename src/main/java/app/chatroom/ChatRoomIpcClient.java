/*
 * Client-side bridge for chatroom operations: listener registration, join, rejoin, quit, clearing,
 * history fetch and a feature query all go through one singleton. No state is kept between calls,
 * because each request builds a fresh map. Callbacks travel inside the map under the key
 * "callback", and results come back through them. The one exception is isJoinMultiChatRoomEnabled,
 * which reads the map that doMethod returns.
 */
package app.chatroom;

import android.os.RemoteException;

import io.rong.imlib.chatroom.base.ChatRoomExtensionIPCModule;
import io.rong.imlib.i_2;
import io.rong.imlib.j;
import io.rong.imlib.k_2;
import io.rong.imlib.m4_2;
import io.rong.imlib.n0_2;
import io.rong.imlib.RongCoreClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Each call packs its arguments into a map and forwards it by method name to
 * ChatRoomExtensionIPCModule through RongCoreClient. The string keys and method names are the whole
 * contract, so they must stay in step with the receiving side.
 */
public class ChatRoomIpcClient {

  public static ChatRoomIpcClient getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public void setChatRoomEventListener(i_2 listener) throws RemoteException {
    Map<String, Object> params = new HashMap<>();
    params.put("callback", listener);
    RongCoreClient.getInstance().doMethod(ChatRoomExtensionIPCModule.class.getName(), "setChatRoomEventListener", params);
  }

  public void setKvStatusListener(m4_2 listener) throws RemoteException {
    Map<String, Object> params = new HashMap<>();
    params.put("callback", listener);
    RongCoreClient.getInstance().doMethod(ChatRoomExtensionIPCModule.class.getName(), "setKvStatusListener", params);
  }

  /**
   * Parameter names differ from the wire keys: chatroomId is sent as "id" and joinType as
   * "joinMode". A mismatch with the receiver would silently drop the value.
   */
  public void joinChatRoom(String chatroomId, final int defMessageCount, k_2 callback, int joinType) throws RemoteException {
    Map<String, Object> params = new HashMap<>();
    params.put("id", chatroomId);
    params.put("defMessageCount", defMessageCount);
    params.put("callback", callback);
    params.put("joinMode", joinType);
    RongCoreClient.getInstance().doMethod(ChatRoomExtensionIPCModule.class.getName(), "joinChatRoom", params);
  }

  /**
   * Sends the same keys as joinChatRoom plus "keepMsg", which carries the after flag, to the
   * remote method joinExistChatRoom.
   */
  public void joinExistChatRoom(String chatroomId, final int defMessageCount, k_2 callback, boolean after, int joinType) throws RemoteException {
    Map<String, Object> params = new HashMap<>();
    params.put("id", chatroomId);
    params.put("defMessageCount", defMessageCount);
    params.put("callback", callback);
    params.put("keepMsg", after);
    params.put("joinMode", joinType);
    RongCoreClient.getInstance().doMethod(ChatRoomExtensionIPCModule.class.getName(), "joinExistChatRoom", params);
  }

  /**
   * Sends exactly the keys of joinChatRoom, but the remote name is "reJoinChatRoom" with a capital
   * J, which must match the receiver character for character.
   */
  public void rejoinChatRoom(String chatroomId, final int defMessageCount, k_2 callback, int joinType) throws RemoteException {
    Map<String, Object> params = new HashMap<>();
    params.put("id", chatroomId);
    params.put("defMessageCount", defMessageCount);
    params.put("callback", callback);
    params.put("joinMode", joinType);
    RongCoreClient.getInstance().doMethod(ChatRoomExtensionIPCModule.class.getName(), "reJoinChatRoom", params);
  }

  public void quitChatRoom(String roomId, n0_2 callback) throws RemoteException {
    Map<String, Object> params = new HashMap<>();
    params.put("id", roomId);
    params.put("callback", callback);
    RongCoreClient.getInstance().doMethod(ChatRoomExtensionIPCModule.class.getName(), "quitChatRoom", params);
  }

  /**
   * Unlike the join and quit calls, this one keys the room as "chatRoomId" rather than "id". The
   * remote method name covers clearing both messages and KV entries.
   */
  public void clearMessages(String sessionId) throws RemoteException {
    Map<String, Object> params = new HashMap<>();
    params.put("chatRoomId", sessionId);
    RongCoreClient.getInstance().doMethod(ChatRoomExtensionIPCModule.class.getName(), "clearChatRoomMessagesAndKV", params);
  }

  /**
   * sessionId goes out as "targetId" and sentTime as "recordTime". count and order pass through
   * unchanged as ints and are interpreted only on the receiving side.
   */
  public void fetchHistoryMessages(String sessionId, long sentTime, int count, int order, j callback) throws RemoteException {
    Map<String, Object> params = new HashMap<>();
    params.put("targetId", sessionId);
    params.put("recordTime", sentTime);
    params.put("count", count);
    params.put("order", order);
    params.put("callback", callback);
    RongCoreClient.getInstance().doMethod(ChatRoomExtensionIPCModule.class.getName(), "getChatroomHistoryMessages", params);
  }

  public boolean isJoinMultiChatRoomEnabled() throws RemoteException {
    Map<String, Object> params = new HashMap<>();
    // An empty map is sent because the query takes no arguments.
    Map<String, Object> result = RongCoreClient.getInstance().doMethod(ChatRoomExtensionIPCModule.class.getName(), "getJoinMultiChatRoomEnable", params);
    // A null reply map reads as disabled; otherwise the boolean stored under "result" is returned.
    return null != result ? (boolean) result.get("result") : false;
  }

  public ChatRoomIpcClient() {
  }

  /**
   * The holder class is initialised on first access from getInstance, which gives one lazily
   * created shared instance.
   */
  public static class SingletonHolder {
    public static ChatRoomIpcClient INSTANCE = new ChatRoomIpcClient();
  }

}
