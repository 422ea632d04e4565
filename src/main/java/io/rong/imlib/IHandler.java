/*
 * Declares a binder interface for a handler object that may live in another process, together with
 * the abstract Stub that serves it. A caller writes the interface token and then one method's
 * arguments. Stub.onTransact checks the token, picks the method by transaction code and reads the
 * arguments back in the same order. It then invokes the abstract method and, in most cases, writes
 * a no-exception header followed by any return value into the reply. Methods that receive a
 * callback binder get no return value in the reply, so their outcome can only travel through that
 * callback. ParcelUtils holds the marker-prefixed encoding the Stub uses to read single Parcelable
 * arguments and to write single results and lists.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import io.rong.imlib.model.ConnectOption;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.ConversationsStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.RemoteHistoryMsgOption;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.SendMessageOption;
import io.rong.imlib.model.TagInfo;
import io.rong.imlib.model.TranslationInfo;
import io.rong.imlib.model.UserData;

import java.util.List;
import java.util.Map;

/**
 * Every method throws RemoteException and is reached through exactly one numeric case in
 * Stub.onTransact. The number is fixed by that switch, not by the order of these declarations.
 * Reordering methods here leaves the wire format alone. Changing a parameter list means changing
 * the matching case and the code that writes that transaction, because the layout is purely
 * positional.
 */
public interface IHandler extends IInterface {

  /**
   * Served by transaction 10. getUnreadByLocator, served by 11, takes the same int, String, String
   * arguments and also returns an int. Only the transaction code chooses between them, and the
   * compiler cannot catch a mix-up.
   */
  int getUnreadCountInChannel(int conversationType, String targetId, String channelId) throws RemoteException;

  /**
   * Served by transaction 87. The conversation may arrive as null, because it is decoded through a
   * 0/1 presence marker.
   */
  boolean isHidden(Conversation conversation) throws RemoteException;

  boolean isBlocked(Conversation conversation) throws RemoteException;

  boolean hasUnreadMention(int conversationType, String targetId) throws RemoteException;

  /**
   * Served by transaction 138. Both the incoming and the returned map pass through Parcel's
   * generic value encoding, so every key and value must be a type that encoding supports.
   */
  Map getMessageExpansions(String messageId, String key, Map values) throws RemoteException;

  /**
   * Served by transaction 17. Only the status header is written back, so anything beyond the
   * dispatch itself must come through SendMessageCallback.
   */
  void sendMessage(Message message, String pushContent, String pushData, SendMessageOption option,
      SendMessageCallback callback) throws RemoteException;

  /**
   * Served by transaction 52. Null elements in the returned list survive the trip, since each
   * element carries its own presence marker.
   */
  List<Conversation> getConversationsByTypes(int[] types) throws RemoteException;

  boolean removeMessageTag(String tagId, int conversationType, String targetId) throws RemoteException;

  /**
   * Served by transaction 101. clearMessages (102) and clearLocalMessages (5) read the same single
   * string list and write only the status header, so nothing in the payload tells the three apart.
   */
  void deleteMessages(List<String> messageIds) throws RemoteException;

  /**
   * Served by transaction 63. status is read before sync, so swapping the two on the writing side
   * silently swaps their meaning.
   */
  boolean setNotificationStatus(int conversationType, String targetId, String channelId, boolean status,
      boolean sync) throws RemoteException;

  void clearData() throws RemoteException;

  /**
   * Served by transaction 131. updateRemoteExtras (132) has the identical layout, so the code
   * alone decides which of the two methods runs.
   */
  void updateLocalExtras(Map extras, String messageId, ResultCallback callback) throws RemoteException;

  int getTotalUnreadCount() throws RemoteException;

  List<Conversation> getAllConversations() throws RemoteException;

  /**
   * Served by transaction 36. A null return reaches the caller as null, because writeString
   * encodes null as a negative length.
   */
  String getChannelName(int index) throws RemoteException;

  /**
   * Served by transaction 23. The conversation is read before the count.
   */
  List<Message> getLatestMessages(Conversation conversation, int count) throws RemoteException;

  boolean updateMessageTime(int conversationType, String targetId, String channelId, long time)
      throws RemoteException;

  /**
   * Served by transaction 141. removeTag (143) takes the same TagInfo-plus-callback layout.
   */
  void addTag(TagInfo tagInfo, ResultCallback callback) throws RemoteException;

  void queryStatus(String id, StatusCallback callback) throws RemoteException;

  /**
   * Served by transaction 127. The answer travels as the int 1 for true and 0 for false.
   */
  boolean isConnected() throws RemoteException;

  void clearCacheByType(int type) throws RemoteException;

  void cleanUserCache(String userId) throws RemoteException;

  void addReadTimeListener(IUltraGroupReadTimeListener listener) throws RemoteException;

  /**
   * Served by transaction 82. The byte array sits between the name and the type strings on the
   * wire, not at the end.
   */
  void sendMediaMessage(String name, byte[] data, String type, Message message, ResultCallback callback)
      throws RemoteException;

  void setTargetInfo(String key, String value) throws RemoteException;

  String getDeviceId() throws RemoteException;

  /**
   * Served by transaction 174, which reads two strings, the int status and then the callback
   * binder.
   */
  void updateMessageStatus(String targetId, String channelId, int status, ResultCallback callback)
      throws RemoteException;

  void setSubscribeEnabled(boolean enabled) throws RemoteException;

  void clearAllUnread(ResultCallback callback) throws RemoteException;

  /**
   * Served by transaction 30. The value itself never goes into the reply, so it can only reach the
   * caller through ValueCallback.
   */
  void getCustomValue(String key, ValueCallback callback) throws RemoteException;

  /**
   * Served by transaction 208. getCountByIds (8) and getCountByChannel (209) share this String,
   * int[] layout and int result, so the transaction code alone selects which count is computed.
   */
  int getCountByTypes(String targetId, int[] types) throws RemoteException;

  void setHeartbeatListener(RtcHeartbeatListener listener) throws RemoteException;

  void setInBackground(boolean inBackground) throws RemoteException;

  List<ConversationTagInfo> getTagsOfConversation(ConversationIdentifier identifier) throws RemoteException;

  void getUnreadDetails(int[] types, int count, RouteProto callback) throws RemoteException;

  /**
   * Served by transaction 119. getStatusCode (118) also returns a bare int and reads no arguments,
   * so again only the code separates them.
   */
  int getConnectionState() throws RemoteException;

  void setRoomTimeout(int type, int timeout, ResultCallback callback) throws RemoteException;

  /**
   * Served by transaction 38. The before flag is the last value read and is decoded as true for
   * any nonzero int.
   */
  List<Message> getMessagesByIds(Conversation conversation, List<String> messageIds, long time, int count,
      boolean before) throws RemoteException;

  void getMessageReaders(String targetId, String channelId, String messageId, GetMessageReaderCallback callback)
      throws RemoteException;

  /**
   * Served by transaction 40. The array may contain null entries, since each element is preceded
   * by its own marker.
   */
  void sendMessages(int conversationType, String targetId, String channelId, Message[] messages,
      ResultCallback callback) throws RemoteException;

  int getCountByChannel(String targetId, int[] types) throws RemoteException;

  void updateRemoteExtras(Map extras, String messageId, ResultCallback callback) throws RemoteException;

  /**
   * Served by transaction 16. Its layout is sendMessage's without the SendMessageOption, so the
   * callback binder comes straight after the two push strings.
   */
  void sendPrivateMessage(Message message, String pushContent, String pushData, SendMessageCallback callback)
      throws RemoteException;

  String getCurrentUserName() throws RemoteException;

  void joinGroupCall(String groupId, String roomId, String data, IGroupCallSignalCallBack callback)
      throws RemoteException;

  boolean isUserBlocked(String userId) throws RemoteException;

  /**
   * Served by transaction 24. The long time is read before the int count.
   */
  List<Message> getMessagesBefore(Conversation conversation, long time, int count) throws RemoteException;

  int getUnreadByChannel(String targetId, boolean flag) throws RemoteException;

  boolean isMessageRead(Conversation conversation, String messageId) throws RemoteException;

  void deliverGroupMessage(String targetId, String channelId, String messageId,
      GroupMessageDeliverCallback callback) throws RemoteException;

  /**
   * Served by transaction 96. The draft string is the last value on the wire, after the flag.
   */
  void setConversationDraft(String targetId, String channelId, boolean flag, String draft)
      throws RemoteException;

  /**
   * Served by transaction 26. Only the status header goes back, unlike getMessagesBefore, which
   * writes its list into the reply.
   */
  void getMessageReadInfo(Conversation conversation, long time, int count, ResultCallbackEx callback)
      throws RemoteException;

  void getRouteInfo(int type, RouteProto callback) throws RemoteException;

  void getConversationList(String id, ConversationListCallback callback) throws RemoteException;

  void solveServerHosts(String host, ISolveServerHostsCallBack callback) throws RemoteException;

  /**
   * Served by transaction 216. clearStatus (215) reads the same ConversationsStatus array but
   * without the flag.
   */
  void updateConversationStatus(ConversationsStatus[] statuses, boolean flag, ResultCallback callback)
      throws RemoteException;

  int getCountByIds(String targetId, int[] types) throws RemoteException;

  int getConnectionCount(String id) throws RemoteException;

  /**
   * Served by transaction 2, whose case leaves the reply empty without even the status header. The
   * MediaSaver binder is the only object handed over that could carry anything back.
   */
  void connect(ConnectOption option, boolean first, boolean second, int timeout, MediaSaver callback)
      throws RemoteException;

  /**
   * Served by transaction 200, which reads an int array, a long and two ints before the RouteProto
   * binder.
   */
  void getMessagesWithRoute(int[] types, long time, int count, int order, RouteProto callback)
      throws RemoteException;

  void addExpansionListener(IMessageExpansionListener listener) throws RemoteException;

  void setErrorCallback(ErrorCallback callback) throws RemoteException;

  void setDeliverListener(IMessageDeliverListener listener) throws RemoteException;

  /**
   * Served by transaction 180. The list is rebuilt with createTypedArrayList, so its elements may
   * be null.
   */
  void getBatchMessages(List<Message> messages, BatchMessagesCallback callback) throws RemoteException;

  void sendReadReceipt(String targetId, String channelId, String[] messageIds,
      ISendReadReceiptMessageCallback callback) throws RemoteException;

  void getGroupMembers(int conversationType, String targetId, String channelId, MessageCallback callback)
      throws RemoteException;

  void setReadTime(String targetId, String channelId, long time, ResultCallback callback) throws RemoteException;

  /**
   * Served by transaction 184. The int goes into the reply directly after the status header.
   */
  int getVersion() throws RemoteException;

  void setNotifyStatus(int conversationType, String targetId, int status, ResultCallback callback)
      throws RemoteException;

  void setStatusListener(StatusCallback callback) throws RemoteException;

  /**
   * Served by transaction 137. The id array precedes the type int on the wire.
   */
  void deleteConversations(String[] ids, int type) throws RemoteException;

  /**
   * Served by transaction 56. A null return is encoded as a single 0 int, and a non-null one as 1
   * followed by the conversation's fields.
   */
  Conversation getConversation(int conversationType, String targetId, String channelId) throws RemoteException;

  void getRoute(String targetId, int[] types, int count, RouteProto callback) throws RemoteException;

  Message getMessageById(String messageId) throws RemoteException;

  void recallMessage(Message message, ResultCallback callback) throws RemoteException;

  /**
   * Served by transaction 27. Either parcelable argument may arrive as null.
   */
  void getRemoteHistory(Conversation conversation, RemoteHistoryMsgOption option, ResultCallbackEx callback)
      throws RemoteException;

  void setBitRate(Conversation conversation, int rate, String value, BitRateType callback) throws RemoteException;

  boolean isTagged(ConversationIdentifier identifier, String tagId) throws RemoteException;

  /**
   * Served by transaction 104. The target id comes before the conversation type here, the reverse
   * of getConversation. getMessagesByPage (103) uses the same six-value layout.
   */
  List<Message> searchMessages(String targetId, int conversationType, String channelId, String keyword,
      int count, long time) throws RemoteException;

  void clearConversation(String id, ResultCallback callback) throws RemoteException;

  void setMessageUnread(String targetId, String channelId, boolean unread, ResultCallback callback)
      throws RemoteException;

  /**
   * Served by transaction 106. The keyword is read first and the channel id last.
   */
  List<SearchConversationResult> searchConversations(String keyword, int[] types, String[] objectNames,
      String channelId) throws RemoteException;

  /**
   * Served by transaction 98, which reads seven values: type, two strings, page, flag, count and
   * the UriUtils binder.
   */
  void getHistoryByPage(int conversationType, String targetId, String channelId, int page, boolean flag,
      int count, UriUtils callback) throws RemoteException;

  void setSyncListener(StatusCallback callback) throws RemoteException;

  void setTags(String tagId, List<ConversationIdentifier> identifiers, ResultCallback callback)
      throws RemoteException;

  void setConversationTop(String tagId, ConversationIdentifier identifier, boolean top, ResultCallback callback)
      throws RemoteException;

  String getDraft(Conversation conversation) throws RemoteException;

  void setPersonBuilder(PersonBuilders builder) throws RemoteException;

  void setTagsBatch(List<String> tagIds, String id, ResultCallback callback) throws RemoteException;

  /**
   * Served by transaction 113. A null result costs one 0 int in the reply.
   */
  Message getMessageByUid(int conversationType, String targetId, String messageUid) throws RemoteException;

  void clearMessagesBefore(Conversation conversation, long time, ResultCallback callback) throws RemoteException;

  boolean hasUnreadByTypes(String targetId, int[] types) throws RemoteException;

  void getConversationsByIds(List<String> ids, ConversationListCallback callback) throws RemoteException;

  void clearAllConversations(ResultCallback callback) throws RemoteException;

  boolean isPrivateChat(int conversationType, String targetId, String channelId) throws RemoteException;

  int getUnreadCountByTag(String tagId, int conversationType, String targetId, String channelId)
      throws RemoteException;

  /**
   * Served by transaction 19. sendMediaMessageToUsers (18) has the same layout minus the option.
   */
  void sendMessageToUsers(Message message, String pushContent, String pushData, String[] userIds,
      SendMessageOption option, SendMessageCallback callback) throws RemoteException;

  /**
   * Served by transaction 158. uploadFile (157) reads the same six values in the same order but
   * returns nothing. This method's int is written after the status header.
   */
  int uploadMedia(String key, String value, boolean flag, byte[] data, int type, RtcSignalingCallback callback)
      throws RemoteException;

  void setChannelListener(UltraGroupChannelListener listener) throws RemoteException;

  void getUserInfo(String userId, MessageCallback callback) throws RemoteException;

  boolean isFriend(String userId) throws RemoteException;

  /**
   * Served by transaction 45. isTypeSupported (46) reads the same two ints and also returns a
   * boolean.
   */
  boolean isSupported(int first, int second) throws RemoteException;

  /**
   * Served by transaction 22. The targets array is read before the push strings, whereas in
   * sendMessageToUsers the user id array follows them.
   */
  void sendMessageToTargets(Message message, String[] targets, String pushContent, String pushData,
      SendCallback callback) throws RemoteException;

  void sendMediaMessageToUsers(Message message, String pushContent, String pushData, String[] userIds,
      SendMessageCallback callback) throws RemoteException;

  void setConversationsRead(String tagId, List<ConversationIdentifier> identifiers, ResultCallback callback)
      throws RemoteException;

  List<Conversation> getConversationsByTypesAndId(int[] types, String channelId) throws RemoteException;

  void removeTag(TagInfo tagInfo, ResultCallback callback) throws RemoteException;

  int getCountByIdsAndFlag(String targetId, int[] types, boolean flag) throws RemoteException;

  void getStateChange(String id, StateCallback callback) throws RemoteException;

  int getCountByConversations(Conversation[] conversations) throws RemoteException;

  /**
   * Served by transaction 150, which reads a string, a long and an int and returns the
   * conversations in the marker-prefixed list layout.
   */
  List<Conversation> getConversationsBefore(String tagId, long time, int count) throws RemoteException;

  int getUnreadCount(String id, boolean flag) throws RemoteException;

  void updateReadTime(String targetId, String channelId, long time, ResultCallback callback)
      throws RemoteException;

  boolean isTop(Conversation conversation) throws RemoteException;

  void setUnreadTime(int conversationType, String targetId, String channelId, String value, long time)
      throws RemoteException;

  void getStatus(int conversationType, String targetId, String channelId, StatusCallback callback)
      throws RemoteException;

  /**
   * Served by transaction 124. The token string goes back through writeString after the status
   * header.
   */
  String getToken() throws RemoteException;

  void deleteMessage(Message message, ResultCallback callback) throws RemoteException;

  void clearMessages(List<String> ids) throws RemoteException;

  void setAutoLogin(boolean autoLogin) throws RemoteException;

  void sendReadMessage(Message message, SentMessageCallback callback) throws RemoteException;

  void clearStatus(ConversationsStatus[] statuses, ResultCallback callback) throws RemoteException;

  /**
   * Served by transaction 206. getCountByTypePair (207) reads two int arrays the same way and also
   * returns an int.
   */
  int getCountByDualTypes(int[] first, int[] second) throws RemoteException;

  Message getMessageByIndex(int index) throws RemoteException;

  /**
   * Served by transaction 25, whose case writes nothing into the reply.
   */
  void getHistoryMessages(Conversation conversation, long time, int count, GetHistoryMessagesCallback callback)
      throws RemoteException;

  int getMessageCount(String id) throws RemoteException;

  void setChannelAttribute(String id, int value, ResultCallback callback) throws RemoteException;

  void setGroupCallSignalListener(IGroupCallSignalListener listener) throws RemoteException;

  boolean hasDraft(String id) throws RemoteException;

  void clearMessagesAfter(Conversation conversation, long time, ResultCallback callback) throws RemoteException;

  void getRouteMessages(int[] types, long time, int count, String channelId, int order, RouteProto callback)
      throws RemoteException;

  int getTotalCount(int[] types) throws RemoteException;

  void setGroupConversationListener(UltraGroupConversationListener listener) throws RemoteException;

  void getRouteByFlags(int[] types, String channelId, int flags, RouteProto callback) throws RemoteException;

  void getRouteByTarget(String targetId, int first, int second, RouteProto callback) throws RemoteException;

  /**
   * Served by transaction 81. The long is written with writeLong after the status header.
   */
  long getServerTime() throws RemoteException;

  /**
   * Served by transaction 128. The flag int sits between the option and the callback binder.
   */
  void sendMessageWithFlags(Message message, String pushContent, String pushData, String[] userIds,
      SendMessageOption option, boolean flag, SendMessageCallback callback) throws RemoteException;

  void getConversationState(int conversationType, String targetId, ConversationStateCallback callback)
      throws RemoteException;

  String getCurrentUserId() throws RemoteException;

  List<TagInfo> getTags() throws RemoteException;

  void getChannelInfo(String id, MessageCallback callback) throws RemoteException;

  void updateMessage(Message message, ResultCallback callback) throws RemoteException;

  void clearChannel(String id, ResultCallback callback) throws RemoteException;

  boolean isConversationPinned(Conversation conversation) throws RemoteException;

  /**
   * Served by transaction 114. The two longs are read in parameter order.
   */
  boolean isSameTime(long first, long second) throws RemoteException;

  boolean isMessageExpired(String id, long time) throws RemoteException;

  List<Message> getMessagesFrom(Conversation conversation, String objectName, long time, int count,
      boolean before) throws RemoteException;

  String getConversationName(Conversation conversation) throws RemoteException;

  long getLastReadTime(String id) throws RemoteException;

  void clearLocalMessages(List<String> ids) throws RemoteException;

  void clearUserData(String id, ResultCallback callback) throws RemoteException;

  void setConfiguration(RCConfiguration configuration) throws RemoteException;

  boolean verifyPayload(int type, byte[] payload, String value) throws RemoteException;

  /**
   * Served by transaction 116, whose case leaves the reply empty.
   */
  void reset() throws RemoteException;

  boolean isMessageSaved(Conversation conversation, String messageId) throws RemoteException;

  void setConversationTags(ConversationIdentifier identifier, List<String> tagIds, ResultCallback callback)
      throws RemoteException;

  void clearTypingStatus(String id) throws RemoteException;

  void setRoomEventListener(RtcRoomEventListener listener) throws RemoteException;

  /**
   * Served by transaction 210. Any loaded data can only come back through MessageLoadCallback.
   */
  void loadMessages(String targetId, String channelId, long time, int count, MessageLoadCallback callback)
      throws RemoteException;

  int getStatusCode() throws RemoteException;

  int getUnreadByLocator(int conversationType, String targetId, String channelId) throws RemoteException;

  void getChannelMembers(int conversationType, String targetId, String channelId, MessageCallback callback)
      throws RemoteException;

  void getRemoteMessages(int conversationType, String targetId, String channelId, List<String> ids,
      UriUtils callback) throws RemoteException;

  void setTagNames(List<String> names, String id, ResultCallback callback) throws RemoteException;

  /**
   * Served by transaction 140. The list is rebuilt element by element from marked entries before
   * this method sees it.
   */
  boolean containsMessages(List<Message> messages) throws RemoteException;

  List<Message> getMessageList(String targetId, int conversationType, String channelId, int count, long time)
      throws RemoteException;

  void removeConversation(String id, ResultCallback callback) throws RemoteException;

  void disconnect() throws RemoteException;

  /**
   * Served by transaction 66. The two ints are read in parameter order after the id.
   */
  void setMessageExpiration(String id, int first, int second, ResultCallback callback) throws RemoteException;

  TranslationInfo getTranslation(int type, String id) throws RemoteException;

  void getChannelCount(int conversationType, String targetId, MessageCallback callback) throws RemoteException;

  void getRouteFor(String targetId, int type, RouteProto callback) throws RemoteException;

  int getRemainingCount() throws RemoteException;

  /**
   * Served by transaction 139. The map is read with the Stub's class loader before this call.
   */
  void setExtras(Map extras) throws RemoteException;

  void clearConversationTop(String id, ResultCallback callback) throws RemoteException;

  void setLocalPath(int type, String id, String path) throws RemoteException;

  int getCountByList(String targetId, int conversationType, String[] ids, String channelId)
      throws RemoteException;

  void getChannelStatus(int type, MessageCallback callback) throws RemoteException;

  void sendTargetMessage(Message message, String pushContent, String pushData, SendCallback callback)
      throws RemoteException;

  int getUnreadState(Conversation conversation) throws RemoteException;

  long getLastTime(int type) throws RemoteException;

  void setCallStateListener(CallState listener) throws RemoteException;

  void getChannelDetails(String targetId, String channelId, MessageCallback callback) throws RemoteException;

  boolean hasAnyTypes(int[] types) throws RemoteException;

  /**
   * Served by transaction 202. getMessageHistory (105) reads an extra object name string between
   * the channel id and the two longs.
   */
  List<Message> getMessageRange(String targetId, int conversationType, String channelId, long startTime,
      long endTime, int first, int second) throws RemoteException;

  List<Message> getMessagesByPage(String targetId, int conversationType, String channelId, String objectName,
      int count, long time) throws RemoteException;

  void setConnectionListener(ConnectionListener listener) throws RemoteException;

  /**
   * Served by transaction 12. The listener is rebuilt from a strong binder reference.
   */
  void setOnReceiveMessageListener(OnReceiveMessageListener2 listener) throws RemoteException;

  void sendMessageWithOption(Message message, String pushContent, String pushData, SendMessageOption option,
      SendCallback callback) throws RemoteException;

  void setChannelFlag(String targetId, String channelId, int flag, ResultCallback callback)
      throws RemoteException;

  void setMessageSender(MessageSender sender) throws RemoteException;

  /**
   * Served by transaction 115, whose case returns without writing the status header.
   */
  void init() throws RemoteException;

  void getRouteByType(int type, String targetId, int count, RouteProto callback) throws RemoteException;

  void setConversationListener(ConversationListener listener) throws RemoteException;

  void setMediaData(String id, byte[] data, ResultCallback callback) throws RemoteException;

  void setMessageChangeListener(IUltraGroupMessageChangeListener listener) throws RemoteException;

  void setTypingListener(UltraGroupTypingStatusListener listener) throws RemoteException;

  boolean isSameChannel(String first, String second) throws RemoteException;

  /**
   * Served by transaction 15. The returned message is written marker-prefixed, so null costs one 0
   * int.
   */
  Message insertMessage(Message message) throws RemoteException;

  void sendReadReceiptMessage(String targetId, String channelId, String messageId, String value,
      ISendReadReceiptMessageCallback callback) throws RemoteException;

  void setNotifyFlags(int conversationType, String targetId, String channelId, int flags,
      ResultCallback callback) throws RemoteException;

  void setConversationExtra(String id, String extra) throws RemoteException;

  void getMessageContent(String targetId, String messageId, MessageCallback callback) throws RemoteException;

  void updateUserData(UserData userData, ResultCallback callback) throws RemoteException;

  /**
   * Served by transaction 72. Four strings are read before the PhoneAccountBuilder binder.
   */
  void createPhoneAccount(String first, String second, String third, String fourth, PhoneAccountBuilder builder)
      throws RemoteException;

  List<Message> getMessageHistory(String targetId, int conversationType, String channelId, String objectName,
      long startTime, long endTime, int first, int second) throws RemoteException;

  void setNavigator(Message message, BusinessNavigator navigator) throws RemoteException;

  void getChannels(int type, ChannelCallback callback) throws RemoteException;

  /**
   * Served by transaction 107. The time precedes the count here, while getMessageList (201) reads
   * the count before the time.
   */
  List<Message> getMessagesPage(String targetId, int conversationType, String channelId, long time, int count,
      int order) throws RemoteException;

  int getCountByTypePair(int[] first, int[] second) throws RemoteException;

  boolean isTypeSupported(int first, int second) throws RemoteException;

  /**
   * Served by transaction 176, which reads two strings and then the long.
   */
  boolean isReadBy(String targetId, String userId, long time) throws RemoteException;

  boolean isNotifiable(String id, boolean flag) throws RemoteException;

  void setUserStatusCallback(UserStatusCallback callback) throws RemoteException;

  boolean isGroupMember(int conversationType, String targetId, String userId) throws RemoteException;

  void uploadFile(String key, String value, boolean flag, byte[] data, int type, RtcSignalingCallback callback)
      throws RemoteException;

  /**
   * Served by transaction 203. searchConversations (106) reads the same three values plus a
   * trailing channel id.
   */
  List<SearchConversationResult> searchConversationsByIds(String keyword, int[] types, String[] objectNames)
      throws RemoteException;

  /**
   * Transaction 218: stores a group message's read-receipt state (GroupReadReceiptInfoV2 as JSON)
   * with the message of that UId.
   */
  void updateReadReceiptInfo(String messageUId, String readReceiptInfo) throws RemoteException;

  /**
   * Server half of the contract: a Binder whose onTransact turns each parcel back into a call on
   * the abstract IHandler methods that a subclass supplies. Stub implements IHandler and asBinder
   * returns the object itself. The same instance is therefore both the local handler and the
   * binder handed to other processes.
   */
  abstract class Stub extends Binder implements IHandler {

    /**
     * Registers this object under the descriptor string, so a lookup by that descriptor in the
     * same process finds the object directly. The same literal is checked by enforceInterface and
     * returned for INTERFACE_TRANSACTION, so the three must stay identical.
     */
    public Stub() {
      this.attachInterface(this, "io.rong.imlib.IHandler");
    }

    /**
     * Each recognised case returns true after its call, and codes outside the switch go to the
     * superclass. What a case writes into reply is all the caller gets back, apart from what flows
     * through callback binders.
     */
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
        throws RemoteException {
      // Only ordinary call codes carry the interface token at the front of the parcel.
      // enforceInterface consumes it and throws SecurityException when it names another interface.
      // It has to run before any argument is read, because the argument reads start right after
      // the token. INTERFACE_TRANSACTION lies outside this range, so it is answered without a
      // token check.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        data.enforceInterface("io.rong.imlib.IHandler");
      }
      // Java evaluates call arguments left to right. The order of the data.read calls inside each
      // call expression is therefore exactly the order in which the caller must have written the
      // values. Moving one read inside an argument list changes the wire layout.
      switch (code) {
        // Answers a descriptor query with the same literal used at registration, and no status
        // header precedes it.
        case INTERFACE_TRANSACTION: {
          reply.writeString("io.rong.imlib.IHandler");
          return true;
        }
        // No arguments and no return value, so only the status header is written.
        case 1: {
          this.disconnect();
          reply.writeNoException();
          return true;
        }
        case 2: {
          // Reads a marker-prefixed ConnectOption, an int for each of the two flags, the timeout
          // int and then the MediaSaver binder. For example, a caller that wrote 1 then 0 for the
          // flags arrives here as first == true, second == false.
          this.connect((ConnectOption) ParcelUtils.readParcelable(data, ConnectOption.CREATOR),
              data.readInt() != 0, data.readInt() != 0, data.readInt(),
              MediaSaver.Stub.asInterface(data.readStrongBinder()));
          return true;
        }
        case 3: {
          // Any nonzero int decodes as true, so a caller that writes 2 still means true; only 0
          // means false.
          this.setSubscribeEnabled(data.readInt() != 0);
          reply.writeNoException();
          return true;
        }
        case 4: {
          this.cleanUserCache(data.readString());
          reply.writeNoException();
          return true;
        }
        case 5: {
          // createStringArrayList reads a length and then that many strings. A negative length, as
          // written for a null list, gives null here.
          this.clearLocalMessages(data.createStringArrayList());
          reply.writeNoException();
          return true;
        }
        case 6: {
          // The string is read before the int flag, and the count is written as a bare int after
          // the status header.
          final int ret = this
              .getUnreadCount(data.readString(), data.readInt() != 0);
          reply.writeNoException();
          reply.writeInt(ret);
          return true;
        }
        case 7: {
          // createTypedArray reads the array length and then, for each element, a 1 or 0 marker,
          // so the array can hold null entries.
          final int _result = this
              .getCountByConversations(data.createTypedArray(Conversation.CREATOR));
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 8: {
          final int _result = this.getCountByIds(data.readString(), data.createIntArray());
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 9: {
          // Reads the id, then the int array as a length and its elements, then the flag. For
          // example, "t", [1, 3], true is carried as the string, then 2, 1, 3, then 1.
          final int _result = this
              .getCountByIdsAndFlag(data.readString(), data.createIntArray(),
                  data.readInt() != 0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 10: {
          final int _result = this
              .getUnreadCountInChannel(data.readInt(), data.readString(), data.readString());
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 11: {
          final int _result = this.getUnreadByLocator(data.readInt(), data.readString(), data.readString());
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 12: {
          // The listener travels as a strong binder reference and is turned back into an
          // OnReceiveMessageListener2 by that type's Stub.asInterface.
          this.setOnReceiveMessageListener(
              OnReceiveMessageListener2.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 13: {
          this.setCallStateListener(CallState.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 14: {
          // The index is a plain int, and the result follows the status header.
          final Message _result = this.getMessageByIndex(data.readInt());
          reply.writeNoException();
          // The flag marks the object as a return value. A null result is written as a single 0 marker.
          ParcelUtils.writeParcelable(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case 15: {
          // Inside onTransact the argument is either null or a fresh object built by
          // Message.CREATOR. Edits the implementation makes to it stay on this side unless they
          // appear in the returned message.
          final Message _result = this.insertMessage((Message) ParcelUtils.readParcelable(data, Message.CREATOR));
          reply.writeNoException();
          ParcelUtils.writeParcelable(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case 16: {
          // Reads the marker-prefixed message, the push content string, the push data string and
          // then the callback binder.
          this.sendPrivateMessage((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              data.readString(), data.readString(),
              SendMessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 17: {
          this.sendMessage((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              data.readString(), data.readString(),
              (SendMessageOption) ParcelUtils.readParcelable(data, SendMessageOption.CREATOR),
              SendMessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 18: {
          // Wire order: message, two strings, the user id array through createStringArray, then
          // the callback binder.
          this.sendMediaMessageToUsers((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              data.readString(), data.readString(), data.createStringArray(),
              SendMessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 19: {
          // Same prefix as transaction 18, with the marker-prefixed option read before the
          // callback binder.
          this.sendMessageToUsers((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              data.readString(), data.readString(), data.createStringArray(),
              (SendMessageOption) ParcelUtils.readParcelable(data, SendMessageOption.CREATOR),
              SendMessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 20: {
          // Transactions 20, 21 and 22 wrap their callback as SendCallback, while 16 to 19 use
          // SendMessageCallback. A caller must pass a binder of the matching kind.
          this.sendTargetMessage((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              data.readString(), data.readString(),
              SendCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 21: {
          // Same reads as transaction 17; only the callback type differs.
          this.sendMessageWithOption((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              data.readString(), data.readString(),
              (SendMessageOption) ParcelUtils.readParcelable(data, SendMessageOption.CREATOR),
              SendCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 22: {
          // The string array is the second value read, directly after the message.
          this.sendMessageToTargets((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              data.createStringArray(), data.readString(), data.readString(),
              SendCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 23: {
          // The literal 1 equals Parcelable.PARCELABLE_WRITE_RETURN_VALUE, the flag the
          // single-object cases pass by name. List items and single results are therefore written
          // with the same flag.
          final List<Message> messages = this.getLatestMessages((Conversation) ParcelUtils.readParcelable(data,
              Conversation.CREATOR), data.readInt());
          reply.writeNoException();
          ParcelUtils.writeList(reply, messages, 1);
          return true;
        }
        case 24: {
          final List<Message> _result = this
              .getMessagesBefore((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
                  data.readLong(), data.readInt());
          reply.writeNoException();
          ParcelUtils.writeList(reply, _result, 1);
          return true;
        }
        case 25: {
          // No status header and no result follow this call, and the case returns true with the
          // reply untouched.
          this.getHistoryMessages((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
              data.readLong(), data.readInt(),
              GetHistoryMessagesCallback.Stub.asInterface(data.readStrongBinder()));
          return true;
        }
        case 26: {
          // Reads the marker-prefixed conversation, a long, an int and the ResultCallbackEx
          // binder.
          this.getMessageReadInfo((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
              data.readLong(), data.readInt(),
              ResultCallbackEx.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 27: {
          // Two marker-prefixed parcelables come in a row, and each marker is consumed before its
          // object. A 0 for the conversation is followed directly by the option's marker.
          this.getRemoteHistory((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
              (RemoteHistoryMsgOption) ParcelUtils.readParcelable(data, RemoteHistoryMsgOption.CREATOR),
              ResultCallbackEx.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 28: {
          // Transactions 28 and 29 read the same conversation, long, callback layout. The code
          // alone selects clearMessagesBefore or clearMessagesAfter.
          this.clearMessagesBefore((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
              data.readLong(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 29: {
          this.clearMessagesAfter((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
              data.readLong(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 30: {
          // Reads the key string and then the ValueCallback binder; nothing beyond the status
          // header is written.
          this.getCustomValue(data.readString(),
              ValueCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 31: {
          this.getChannels(data.readInt(),
              ChannelCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 32: {
          this.getConversationsByIds(data.createStringArrayList(),
              ConversationListCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 33: {
          // The boolean is read third, between the channel id and the callback binder.
          this.setMessageUnread(data.readString(), data.readString(), data.readInt() != 0,
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 34: {
          this.setUserStatusCallback(UserStatusCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 35: {
          // Reads the type int, then the target id; this layout has no channel id.
          this.getConversationState(data.readInt(), data.readString(),
              ConversationStateCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 36: {
          // The caller reads the string result with readString after checking the header.
          final String _result = this.getChannelName(data.readInt());
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case 37: {
          // Reads the conversation, the object name, a long, an int count and an int decoded as
          // the before flag.
          final List<Message> _result = this
              .getMessagesFrom((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
                  data.readString(), data.readLong(), data.readInt(), data.readInt() != 0);
          reply.writeNoException();
          ParcelUtils.writeList(reply, _result, 1);
          return true;
        }
        case 38: {
          // Reads the ids with createStringArrayList, then the long, the count and the flag.
          final List<Message> _result = this
              .getMessagesByIds((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
                  data.createStringArrayList(), data.readLong(),
                  data.readInt(), data.readInt() != 0);
          reply.writeNoException();
          ParcelUtils.writeList(reply, _result, 1);
          return true;
        }
        case 39: {
          // Boolean results are written as the ints 1 or 0, mirroring how boolean arguments are
          // decoded.
          final boolean _result = this.hasAnyTypes(data.createIntArray());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 40: {
          // Four values are read before the binder: the type int, two strings and the typed
          // Message array.
          this.sendMessages(data.readInt(), data.readString(), data.readString(),
              data.createTypedArray(Message.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 41: {
          final boolean _result = this
              .isGroupMember(data.readInt(), data.readString(), data.readString());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 42: {
          final boolean _result = this
              .isTop((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR));
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 43: {
          final boolean _result = this
              .isBlocked((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR));
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 44: {
          // Reads the type int and the target id string; there is no channel id here.
          final boolean _result = this.hasUnreadMention(data.readInt(), data.readString());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 45: {
          final boolean _result = this.isSupported(data.readInt(), data.readInt());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 46: {
          final boolean _result = this.isTypeSupported(data.readInt(), data.readInt());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 47: {
          // Looks the message up by string id and writes it marker-prefixed.
          final Message _result = this.getMessageById(data.readString());
          reply.writeNoException();
          ParcelUtils.writeParcelable(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case 48: {
          // Reads an int array, a string, an int and the RouteProto binder. Transactions 48, 50,
          // 51, 53, 54, 181, 199, 200 and 204 all hand over a RouteProto binder and write only the
          // status header.
          this.getRouteByFlags(data.createIntArray(), data.readString(), data.readInt(),
              RouteProto.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 49: {
          // No arguments are read, and the whole conversation list goes into the reply.
          final List<Conversation> _result = this.getAllConversations();
          reply.writeNoException();
          ParcelUtils.writeList(reply, _result, 1);
          return true;
        }
        case 50: {
          this.getRouteFor(data.readString(), data.readInt(),
              RouteProto.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 51: {
          this.getRouteInfo(data.readInt(),
              RouteProto.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 52: {
          final List<Conversation> _result = this.getConversationsByTypes(data.createIntArray());
          reply.writeNoException();
          ParcelUtils.writeList(reply, _result, 1);
          return true;
        }
        case 53: {
          // Reads the target id, an int array, an int count and the RouteProto binder.
          this.getRoute(data.readString(), data.createIntArray(), data.readInt(),
              RouteProto.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 54: {
          // Reads an int array, a long, an int, the channel id string, another int and the binder.
          // The channel id sits between the two ints.
          this.getRouteMessages(data.createIntArray(), data.readLong(), data.readInt(),
              data.readString(), data.readInt(), RouteProto.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 55: {
          final List<Conversation> _result = this
              .getConversationsByTypesAndId(data.createIntArray(), data.readString());
          reply.writeNoException();
          ParcelUtils.writeList(reply, _result, 1);
          return true;
        }
        case 56: {
          // Reads the type int and two strings, and writes the result marker-prefixed.
          final Conversation _result = this
              .getConversation(data.readInt(), data.readString(), data.readString());
          reply.writeNoException();
          ParcelUtils.writeParcelable(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case 57: {
          final boolean _result = this
              .isPrivateChat(data.readInt(), data.readString(), data.readString());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 58: {
          // Reads the conversation first and the message id string second.
          final boolean _result = this
              .isMessageSaved((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
                  data.readString());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 59: {
          final String _result = this.getDraft((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR));
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case 60: {
          final boolean _result = this
              .isConversationPinned((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR));
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 61: {
          // The int, String, String layout of transactions 10 and 11 is followed here by a
          // MessageCallback binder. getGroupMembers (190) reads the identical layout.
          this.getChannelMembers(data.readInt(), data.readString(), data.readString(),
              MessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 62: {
          // The flags int is read after the two strings and before the callback binder.
          this.setNotifyFlags(data.readInt(), data.readString(), data.readString(),
              data.readInt(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 63: {
          // Example: the ints 1 then 0 arrive as status == true, sync == false.
          final boolean _result = this
              .setNotificationStatus(data.readInt(), data.readString(), data.readString(),
                  data.readInt() != 0, data.readInt() != 0);
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 64: {
          // The int result is written as it is, so negative values pass through unchanged.
          final int _result = this.getUnreadState((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR));
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 65: {
          final boolean _result = this.hasUnreadByTypes(data.readString(), data.createIntArray());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 66: {
          // Reads the id string, two ints and then the callback binder.
          this.setMessageExpiration(data.readString(), data.readInt(), data.readInt(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 67: {
          this.clearAllUnread(ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 68: {
          this.setMessageSender(MessageSender.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 69: {
          this.sendReadMessage((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              SentMessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 70: {
          // Reads the conversation, the rate int, a string and the BitRateType binder.
          this.setBitRate((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR), data.readInt(),
              data.readString(), BitRateType.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 71: {
          this.setNavigator((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              BusinessNavigator.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 72: {
          // Four readString calls in a row map by position onto the first to fourth parameters.
          this.createPhoneAccount(data.readString(), data.readString(), data.readString(),
              data.readString(),
              PhoneAccountBuilder.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 73: {
          this.updateMessage((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 74: {
          // Transactions 73, 74 and 75 all read a marker-prefixed message and a ResultCallback.
          // The code alone picks update, recall or delete.
          this.recallMessage((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 75: {
          this.deleteMessage((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 76: {
          this.clearConversationTop(data.readString(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 77: {
          final boolean _result = this
              .isUserBlocked(data.readString());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 78: {
          this.getStateChange(data.readString(),
              StateCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 79: {
          final boolean _result = this.isFriend(data.readString());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 80: {
          this.clearAllConversations(ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 81: {
          // The long follows the status header, and the caller reads it with readLong.
          final long ret = this.getServerTime();
          reply.writeNoException();
          reply.writeLong(ret);
          return true;
        }
        case 82: {
          // Reads a string, the byte array, a string, the marker-prefixed message and the
          // callback. A negative array length yields a null array.
          this.sendMediaMessage(data.readString(), data.createByteArray(), data.readString(),
              (Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 83: {
          this.clearConversation(data.readString(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 84: {
          this.clearUserData(data.readString(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 85: {
          final String _result = this.getConversationName((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR));
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case 86: {
          final boolean _result = this
              .isMessageRead((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR),
                  data.readString());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 87: {
          final boolean _result = this
              .isHidden((Conversation) ParcelUtils.readParcelable(data, Conversation.CREATOR));
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 88: {
          this.setStatusListener(StatusCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 89: {
          this.getConversationList(data.readString(),
              ConversationListCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 90: {
          this.queryStatus(data.readString(),
              StatusCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 91: {
          this.updateUserData((UserData) ParcelUtils.readParcelable(data, UserData.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 92: {
          final boolean _result = this
              .updateMessageTime(data.readInt(), data.readString(), data.readString(),
                  data.readLong());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 93: {
          // Takes an int and writes a long.
          final long _result = this.getLastTime(data.readInt());
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        case 94: {
          // Reads an int and two strings before the StatusCallback binder. Transactions 88, 90, 94
          // and 108 all take a StatusCallback binder.
          this.getStatus(data.readInt(), data.readString(),
              data.readString(),
              StatusCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 95: {
          final String _result = this.getCurrentUserId();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case 96: {
          // Reads two strings, then an int decoded as the flag, then the draft string.
          this.setConversationDraft(data.readString(), data.readString(), data.readInt() != 0,
              data.readString());
          reply.writeNoException();
          return true;
        }
        case 97: {
          // Reads an int, the byte array and a string, and answers with 1 or 0.
          final boolean _result = this.verifyPayload(data.readInt(), data.createByteArray(),
              data.readString());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 98: {
          this.getHistoryByPage(data.readInt(), data.readString(), data.readString(),
              data.readInt(), data.readInt() != 0, data.readInt(),
              UriUtils.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 99: {
          final boolean _result = this.isSameChannel(data.readString(), data.readString());
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 100: {
          this.clearTypingStatus(data.readString());
          reply.writeNoException();
          return true;
        }
        case 101: {
          this.deleteMessages(data.createStringArrayList());
          reply.writeNoException();
          return true;
        }
        case 102: {
          this.clearMessages(data.createStringArrayList());
          reply.writeNoException();
          return true;
        }
        case 103: {
          // Reads the target id, type, channel id, object name, count and long, in that order.
          final List<Message> messages = this.getMessagesByPage(data.readString(), data.readInt(),
              data.readString(),
              data.readString(),
              data.readInt(), data.readLong());
          reply.writeNoException();
          ParcelUtils.writeList(reply, messages, 1);
          return true;
        }
        case 104: {
          final List<Message> messages = this.searchMessages(data.readString(), data.readInt(),
              data.readString(),
              data.readString(),
              data.readInt(), data.readLong());
          reply.writeNoException();
          ParcelUtils.writeList(reply, messages, 1);
          return true;
        }
        case 105: {
          // Reads eight values: string, int, string, string, long, long, int, int.
          final List<Message> list = this.getMessageHistory(data.readString(), data.readInt(), data.readString(), data.readString(), data.readLong(), data.readLong(), data.readInt(), data.readInt());
          reply.writeNoException();
          ParcelUtils.writeList(reply, list, 1);
          return true;
        }
        case 106: {
          // Reads the keyword string, an int array, a string array and the channel id string.
          final List<SearchConversationResult> list = this.searchConversations(data.readString(), data.createIntArray(), data.createStringArray(), data.readString());
          reply.writeNoException();
          ParcelUtils.writeList(reply, list, 1);
          return true;
        }
        case 107: {
          // Reads string, int, string, long, int, int.
          final List<Message> list = this.getMessagesPage(data.readString(), data.readInt(), data.readString(), data.readLong(), data.readInt(), data.readInt());
          reply.writeNoException();
          ParcelUtils.writeList(reply, list, 1);
          return true;
        }
        case 108: {
          this.setSyncListener(StatusCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 109: {
          // Reads an int, three strings and a long. The extra string is read right after the
          // channel id.
          this.setUnreadTime(data.readInt(), data.readString(), data.readString(), data.readString(), data.readLong());
          reply.writeNoException();
          return true;
        }
        case 110: {
          final String _result = this.getCurrentUserName();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case 111: {
          this.getChannelInfo(data.readString(), MessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 112: {
          this.setConversationExtra(data.readString(), data.readString());
          reply.writeNoException();
          return true;
        }
        case 113: {
          final Message message = this.getMessageByUid(data.readInt(), data.readString(), data.readString());
          reply.writeNoException();
          ParcelUtils.writeParcelable(reply, message, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case 114: {
          // Reads the two longs in parameter order.
          final boolean isSameTime = this.isSameTime(data.readLong(), data.readLong());
          reply.writeNoException();
          reply.writeInt(isSameTime ? 1 : 0);
          return true;
        }
        case 115: {
          // Transactions 115 and 116 read no arguments and return with the reply untouched.
          this.init();
          return true;
        }
        case 116: {
          this.reset();
          return true;
        }
        case 117: {
          // The background flag arrives as an int and is true for any nonzero value.
          this.setInBackground(data.readInt() != 0);
          reply.writeNoException();
          return true;
        }
        case 118: {
          final int _result = this.getStatusCode();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 119: {
          final int _result = this.getConnectionState();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 120: {
          this.setErrorCallback(ErrorCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 121: {
          this.setPersonBuilder(PersonBuilders.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 122: {
          this.setConversationListener(ConversationListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 123: {
          this.clearData();
          reply.writeNoException();
          return true;
        }
        case 124: {
          final String _result = this.getToken();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case 125: {
          this.solveServerHosts(data.readString(),
              ISolveServerHostsCallBack.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 126: {
          this.setConnectionListener(ConnectionListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 127: {
          final boolean _result = this.isConnected();
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 128: {
          // Seven reads in order: message, two strings, string array, marker-prefixed option, flag
          // int and the callback binder.
          this.sendMessageWithFlags((Message) ParcelUtils.readParcelable(data, Message.CREATOR),
              data.readString(), data.readString(), data.createStringArray(),
              (SendMessageOption) ParcelUtils.readParcelable(data, SendMessageOption.CREATOR),
              data.readInt() != 0,
              SendMessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 129: {
          final String _result = this.getDeviceId();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case 130: {
          this.setAutoLogin(data.readInt() != 0);
          reply.writeNoException();
          return true;
        }
        case 131: {
          // The map is read first, using the Stub class's loader to resolve any Parcelable values
          // in it. The message id string follows.
          this.updateLocalExtras(data.readHashMap(this.getClass().getClassLoader()), data.readString(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 132: {
          // Same read sequence as transaction 131; only the method called differs.
          this.updateRemoteExtras(data.readHashMap(this.getClass().getClassLoader()), data.readString(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 133: {
          // Reads a string list, a string and a callback. setTagsBatch (179) reads the same list,
          // string, callback layout.
          this.setTagNames(data.createStringArrayList(), data.readString(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 134: {
          this.clearChannel(data.readString(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 135: {
          // This listener is wrapped through a nested type named IMessageExpansionListenerStub
          // rather than Stub. Transactions 167 and 171 also use differently named nested stubs.
          this.addExpansionListener(
              IMessageExpansionListener.IMessageExpansionListenerStub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 136: {
          this.setHeartbeatListener(RtcHeartbeatListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 137: {
          // The string array is read before the type int.
          this.deleteConversations(data.createStringArray(), data.readInt());
          reply.writeNoException();
          return true;
        }
        case 138: {
          // Reads the two strings before the map.
          final Map expansions = this.getMessageExpansions(data.readString(), data.readString(),
              data.readHashMap(this.getClass().getClassLoader()));
          reply.writeNoException();
          // The returned map follows the status header, where the caller can read it back with
          // readHashMap.
          reply.writeMap(expansions);
          return true;
        }
        case 139: {
          // The map is read with the same class loader as in transactions 131 and 132.
          final Map extras = data.readHashMap(this.getClass().getClassLoader());
          this.setExtras(extras);
          reply.writeNoException();
          return true;
        }
        case 140: {
          // Messages are rebuilt with createTypedArrayList, one marker per element.
          final boolean _result = this.containsMessages(data.createTypedArrayList(Message.CREATOR));
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case 141: {
          // TagInfo arrives marker-prefixed, so it may be null.
          this.addTag((TagInfo) ParcelUtils.readParcelable(data, TagInfo.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 142: {
          this.removeConversation(data.readString(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 143: {
          this.removeTag((TagInfo) ParcelUtils.readParcelable(data, TagInfo.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 144: {
          final List<TagInfo> list = this.getTags();
          reply.writeNoException();
          ParcelUtils.writeList(reply, list, 1);
          return true;
        }
        case 145: {
          // The identifier arrives marker-prefixed, and the tag list goes back in list layout.
          final List<ConversationTagInfo> tag = this.getTagsOfConversation((ConversationIdentifier) ParcelUtils.readParcelable(data, ConversationIdentifier.CREATOR));
          reply.writeNoException();
          ParcelUtils.writeList(reply, tag, 1);
          return true;
        }
        case 146: {
          // Reads the identifier first, then the tag id string.
          final boolean tagged = this.isTagged((ConversationIdentifier) ParcelUtils.readParcelable(data, ConversationIdentifier.CREATOR), data.readString());
          reply.writeNoException();
          reply.writeInt(tagged ? 1 : 0);
          return true;
        }
        case 147: {
          // Reads the tag id, then the identifier list through createTypedArrayList. setTags (148)
          // reads the same layout.
          this.setConversationsRead(data.readString(),
              data.createTypedArrayList(ConversationIdentifier.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 148: {
          this.setTags(data.readString(),
              data.createTypedArrayList(ConversationIdentifier.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 149: {
          // The identifier comes first here and the string list second, the reverse of setTags.
          this.setConversationTags((ConversationIdentifier) ParcelUtils.readParcelable(data, ConversationIdentifier.CREATOR),
              data.createStringArrayList(),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 150: {
          // Reads a string, a long and an int.
          final List<Conversation> conversations = this.getConversationsBefore(data.readString(), data.readLong(), data.readInt());
          reply.writeNoException();
          ParcelUtils.writeList(reply, conversations, 1);
          return true;
        }
        case 151: {
          final int unreadCount = this.getUnreadByChannel(data.readString(), data.readInt() != 0);
          reply.writeNoException();
          reply.writeInt(unreadCount);
          return true;
        }
        case 152: {
          // Reads a string, the marker-prefixed identifier, an int decoded as the top flag and the
          // callback binder.
          this.setConversationTop(data.readString(), (ConversationIdentifier) ParcelUtils.readParcelable(data, ConversationIdentifier.CREATOR), data.readInt() != 0, ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 153: {
          final int remainingCount = this.getRemainingCount();
          reply.writeNoException();
          reply.writeInt(remainingCount);
          return true;
        }
        case 154: {
          // Reads two strings, a string array and the callback binder. Transaction 214 uses the
          // same callback type but reads four strings.
          this.sendReadReceipt(data.readString(), data.readString(), data.createStringArray(), ISendReadReceiptMessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 155: {
          this.getMessageReaders(data.readString(), data.readString(), data.readString(), GetMessageReaderCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 156: {
          this.setTargetInfo(data.readString(), data.readString());
          reply.writeNoException();
          return true;
        }
        case 157: {
          // Reads two strings, a flag int, the byte array, an int and the RtcSignalingCallback
          // binder.
          this.uploadFile(data.readString(), data.readString(), data.readInt() != 0, data.createByteArray(), data.readInt(), RtcSignalingCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 158: {
          // Same six reads as transaction 157, and the int result is then written after the
          // header.
          final int byteCount = this.uploadMedia(data.readString(), data.readString(), data.readInt() != 0, data.createByteArray(), data.readInt(), RtcSignalingCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          reply.writeInt(byteCount);
          return true;
        }
        case 159: {
          final int ret = this.getTotalCount(data.createIntArray());
          reply.writeNoException();
          reply.writeInt(ret);
          return true;
        }
        case 160: {
          this.setRoomEventListener(RtcRoomEventListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 161: {
          // Reads the tag id, the type int and the target id.
          final boolean result = this.removeMessageTag(data.readString(), data.readInt(), data.readString());
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        }
        case 162: {
          // Reads a string, an int, a string array and a string.
          final int result = this.getCountByList(data.readString(), data.readInt(), data.createStringArray(), data.readString());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
        case 163: {
          final boolean result = this.hasDraft(data.readString());
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        }
        case 164: {
          final boolean result = this.isNotifiable(data.readString(), data.readInt() != 0);
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        }
        case 165: {
          this.getMessageContent(data.readString(), data.readString(), MessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 166: {
          this.deliverGroupMessage(data.readString(), data.readString(), data.readString(), GroupMessageDeliverCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 167: {
          // Wrapped through the nested IMessageDeliverListenerStub.
          this.setDeliverListener(IMessageDeliverListener.IMessageDeliverListenerStub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 168: {
          final long lastTime = this.getLastReadTime(data.readString());
          reply.writeNoException();
          reply.writeLong(lastTime);
          return true;
        }
        case 169: {
          final int result = this.getMessageCount(data.readString());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
        case 170: {
          this.addReadTimeListener(IUltraGroupReadTimeListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 171: {
          // Wrapped through the nested UltraGroupTypingStatusListenerStub.
          this.setTypingListener(UltraGroupTypingStatusListener.UltraGroupTypingStatusListenerStub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 172: {
          this.setMessageChangeListener(IUltraGroupMessageChangeListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 173: {
          // Transactions 173 and 177 read the same two strings, long and callback layout.
          this.updateReadTime(data.readString(), data.readString(), data.readLong(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 174: {
          this.updateMessageStatus(data.readString(), data.readString(), data.readInt(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 175: {
          final boolean result = this.isMessageExpired(data.readString(), data.readLong());
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        }
        case 176: {
          final boolean result = this.isReadBy(data.readString(), data.readString(), data.readLong());
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        }
        case 177: {
          this.setReadTime(data.readString(), data.readString(), data.readLong(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 178: {
          // Reads the id, the byte array and the callback binder.
          this.setMediaData(data.readString(), data.createByteArray(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 179: {
          this.setTagsBatch(data.createStringArrayList(), data.readString(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 180: {
          // Reads the message list and then the BatchMessagesCallback binder.
          this.getBatchMessages(data.createTypedArrayList(Message.CREATOR), BatchMessagesCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 181: {
          this.getRouteByType(data.readInt(), data.readString(), data.readInt(), RouteProto.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 182: {
          final int result = this.getConnectionCount(data.readString());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
        case 183: {
          final int result = this.getTotalUnreadCount();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
        case 184: {
          final int version = this.getVersion();
          reply.writeNoException();
          reply.writeInt(version);
          return true;
        }
        case 185: {
          this.setGroupConversationListener(UltraGroupConversationListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 186: {
          this.setChannelListener(UltraGroupChannelListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 187: {
          // The configuration arrives marker-prefixed and may be null.
          this.setConfiguration((RCConfiguration) ParcelUtils.readParcelable(data, RCConfiguration.CREATOR));
          reply.writeNoException();
          return true;
        }
        case 188: {
          // Reads an int and a string, and writes the result marker-prefixed.
          final TranslationInfo translationInfo = this.getTranslation(data.readInt(), data.readString());
          reply.writeNoException();
          ParcelUtils.writeParcelable(reply, translationInfo, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case 189: {
          // Reads the int first, then the two strings.
          this.setLocalPath(data.readInt(), data.readString(), data.readString());
          reply.writeNoException();
          return true;
        }
        case 190: {
          this.getGroupMembers(data.readInt(), data.readString(), data.readString(), MessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 191: {
          // Reads an int, a string, an int and the binder; there is no channel id here.
          this.setNotifyStatus(data.readInt(), data.readString(), data.readInt(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 192: {
          // Reads two ints and then the callback binder.
          this.setRoomTimeout(data.readInt(), data.readInt(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 193: {
          this.getChannelCount(data.readInt(), data.readString(), MessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 194: {
          this.getChannelStatus(data.readInt(), MessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 195: {
          this.getUserInfo(data.readString(), MessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 196: {
          this.getChannelDetails(data.readString(), data.readString(), MessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 197: {
          this.setChannelAttribute(data.readString(), data.readInt(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 198: {
          this.setChannelFlag(data.readString(), data.readString(), data.readInt(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 199: {
          // Reads an int array, an int and the RouteProto binder.
          this.getUnreadDetails(data.createIntArray(), data.readInt(), RouteProto.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 200: {
          // Reads an int array, a long, two ints and the binder.
          this.getMessagesWithRoute(data.createIntArray(), data.readLong(), data.readInt(), data.readInt(), RouteProto.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 201: {
          // Reads string, int, string, the count int and then the time long.
          final List<Message> messageList = this.getMessageList(data.readString(), data.readInt(), data.readString(), data.readInt(), data.readLong());
          reply.writeNoException();
          ParcelUtils.writeList(reply, messageList, 1);
          return true;
        }
        case 202: {
          // Seven reads: string, int, string, two longs and two ints.
          final List<Message> messages = this.getMessageRange(data.readString(), data.readInt(), data.readString(), data.readLong(), data.readLong(), data.readInt(), data.readInt());
          reply.writeNoException();
          ParcelUtils.writeList(reply, messages, 1);
          return true;
        }
        case 203: {
          final List<SearchConversationResult> results = this.searchConversationsByIds(data.readString(), data.createIntArray(), data.createStringArray());
          reply.writeNoException();
          ParcelUtils.writeList(reply, results, 1);
          return true;
        }
        case 204: {
          this.getRouteByTarget(data.readString(), data.readInt(), data.readInt(), RouteProto.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 205: {
          this.clearCacheByType(data.readInt());
          reply.writeNoException();
          return true;
        }
        case 206: {
          // The two int arrays are read in parameter order.
          final int ret = this.getCountByDualTypes(data.createIntArray(),
              data.createIntArray());
          reply.writeNoException();
          reply.writeInt(ret);
          return true;
        }
        case 207: {
          final int ret = this.getCountByTypePair(data.createIntArray(), data.createIntArray());
          reply.writeNoException();
          reply.writeInt(ret);
          return true;
        }
        case 208: {
          final int _result = this.getCountByTypes(data.readString(), data.createIntArray());
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 209: {
          final int _result = this.getCountByChannel(data.readString(), data.createIntArray());
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case 210: {
          // Reads two strings, a long, an int and the MessageLoadCallback binder.
          this.loadMessages(data.readString(), data.readString(), data.readLong(), data.readInt(),
              MessageLoadCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 211: {
          // Reads an int, two strings, a string list and the UriUtils binder. Transaction 98 also
          // uses UriUtils.
          this.getRemoteMessages(data.readInt(), data.readString(), data.readString(),
              data.createStringArrayList(),
              UriUtils.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 212: {
          // Reads three strings and then the IGroupCallSignalCallBack binder.
          this.joinGroupCall(data.readString(), data.readString(), data.readString(),
              IGroupCallSignalCallBack.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 213: {
          this.setGroupCallSignalListener(
              IGroupCallSignalListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 214: {
          // Reads four strings before the callback binder.
          this.sendReadReceiptMessage(data.readString(), data.readString(), data.readString(),
              data.readString(),
              ISendReadReceiptMessageCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 215: {
          // The ConversationsStatus array is read through createTypedArray, then the callback
          // binder.
          this.clearStatus(data.createTypedArray(ConversationsStatus.CREATOR),
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 216: {
          // Same array as transaction 215, followed by a flag int before the binder.
          this.updateConversationStatus(
              data.createTypedArray(ConversationsStatus.CREATOR),
              data.readInt() != 0,
              ResultCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case 217: {
          // Reads the tag id first, then the type int and two strings.
          final int ret = this.getUnreadCountByTag(data.readString(), data.readInt(),
              data.readString(),
              data.readString());
          reply.writeNoException();
          reply.writeInt(ret);
          return true;
        }
        case 218: {
          // Reads two strings and writes only the status header.
          this.updateReadReceiptInfo(data.readString(), data.readString());
          reply.writeNoException();
          return true;
        }
      }
      // Codes the switch does not match are handed to Binder.onTransact, which returns false for
      // codes it does not recognise.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * The Stub is its own binder, so handing this object to another process hands over the object
     * that receives the transactions.
     */
    public IBinder asBinder() {
      return this;
    }

    /**
     * Redeclaring the method abstract leaves subclasses' duties unchanged, since an abstract class
     * implementing IHandler already leaves it for them to supply.
     */
    @Override
    public abstract void setOnReceiveMessageListener(OnReceiveMessageListener2 listener) throws RemoteException;
  }

  /**
   * Static helpers for the presence-marker encoding. A single object is preceded by 1, or replaced
   * by 0 when null. A list carries its size, or -1 when null, before its marked elements.
   */
  class ParcelUtils {

    /**
     * Untyped wrapper over readTypedObject. The raw Creator makes the result an Object, which is
     * why each call site casts it to the expected model type.
     */
    public static Object readParcelable(Parcel in, Parcelable.Creator c) {
      return readTypedObject(in, c);
    }

    /**
     * Untyped entry point for writeTypedList, so call sites can pass lists of any Parcelable model
     * type without a cast.
     */
    public static void writeList(Parcel out, List l, int parcelableFlags) {
      writeTypedList(out, l, parcelableFlags);
    }

    /**
     * Passes straight through to writeTypedObject with the caller's flags.
     */
    public static void writeParcelable(Parcel out, Parcelable value, int parcelableFlags) {
      writeTypedObject(out, value, parcelableFlags);
    }

    /**
     * Reads the presence int first. Any nonzero value hands the parcel to the creator, and 0
     * yields null without consuming more. It must mirror writeTypedObject exactly, or every later
     * read from the same parcel is shifted.
     */
    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
      return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * Layout example for a list of two messages where the second is null: 2, then 1 and the first
     * message's fields, then 0.
     */
    public static <T extends Parcelable> void writeTypedList(Parcel parcel, List<T> val, int parcelableFlags) {
      if (val == null) {
        // A null list is written as -1 and an empty list as 0 with nothing after it, so a reader
        // can tell the two apart.
        parcel.writeInt(-1);
      } else {
        // The size is read once and written before any element, so the list must not change while
        // it is being written or the count and the items would disagree.
        final int N = val.size();
        parcel.writeInt(N);
        for (int i = 0; i < N; ++i) {
          // Each element gets its own marker, so nulls inside the list are allowed.
          writeTypedObject(parcel, val.get(i), parcelableFlags);
        }
      }
    }

    public static <T extends Parcelable> void writeTypedObject(Parcel parcel, T val, int parcelableFlags) {
      if (val != null) {
        // The 1 goes before the object's fields so that readTypedObject knows to call the creator.
        parcel.writeInt(1);
        val.writeToParcel(parcel, parcelableFlags);
      } else {
        // Null costs a single 0 int and no fields.
        parcel.writeInt(0);
      }
    }
  }

}
