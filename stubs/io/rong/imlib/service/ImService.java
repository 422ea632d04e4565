// Stand-in (stubs/): the RongCloud IM service and its native connection libRongIMLib, in-process.
package io.rong.imlib.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the RongCloud IM service together with the native connection library that reaches
 * it (libRongIMLib, driven through io.rong.imlib.NativeClient), which can't run here. It lives in
 * this process and uses no network: a service is started under an address (the host that the IM
 * setting names, this machine), clients connect to it with a token that the service issued for a
 * user, and messages are stored per user with ids and timestamps and handed to the receivers that
 * are connected. A user who is not connected gets the stored messages on the next connect.
 *
 * Every user has a mailbox that plays the part of the client's local message store: messageIds
 * are local to it, the UId is the same on both sides.
 */
public final class ImService {

    /** One conversation type value of the client for one-to-one conversations; others fan out by group. */
    public static final int GROUP = 3;
    /** The conversation type value of chat rooms: messages go to the users who joined the room. */
    public static final int CHATROOM = 4;
    /**
     * The conversation type value of broadcast lists: the sender keeps one conversation with the list,
     * each member receives the message in the one-to-one chat with the sender.
     */
    public static final int BROADCAST_LIST = 14;
    private static final int PRIVATE = 1;

    private static final Map<String, ImService> BY_ADDRESS = new ConcurrentHashMap<>();

    /** The service running under the address, started on first use. */
    public static ImService start(String address) {
        return BY_ADDRESS.computeIfAbsent(address, a -> new ImService());
    }

    /** The service running under the address, or null when none is. */
    public static ImService at(String address) {
        return address == null ? null : BY_ADDRESS.get(address);
    }

    public static void stop(String address) {
        BY_ADDRESS.remove(address);
    }

    /** The receiving side of a connection: the client's native listener. */
    public interface Receiver {
        /** A message arrived; left is how many more of this batch follow, offline when it waited for the connect. */
        void onReceived(Entry entry, int left, boolean offline);

        /** A message of the user's was recalled by its sender. */
        void onRecalled(Entry entry);

        /** The other side of a conversation read the messages sent up to lastMessageSendTime. */
        void onReadReceipt(int conversationType, String targetId, String channelId, long lastMessageSendTime);

        /** userId is typing a message of typingContentType (its object name) in the conversation. */
        default void onTypingStatus(int conversationType, String targetId, String channelId, String userId,
                                    String typingContentType, long sentTime) {
        }

        /** Disappearing messages of the user's whose time passed were deleted from the user's mailbox. */
        default void onDisappeared(List<Entry> entries) {
        }
    }

    /** A message as one user's mailbox holds it. */
    public static final class Entry {
        public int messageId;
        public String uid;
        public int conversationType;
        /** The conversation's target from this user's side: the other user, or the group. */
        public String targetId;
        public String channelId;
        public String senderId;
        public boolean outgoing;
        public String objectName;
        public byte[] content;
        public int flag;
        public long sentTime;
        public long receivedTime;
        public boolean read;
        public boolean readByPeer;
        /** The receiver's status bits (io.rong.imlib.model.Message.ReceivedStatus: read, listened, ...). */
        public int receivedFlag;
        public String extra;
        public String recalledBy;
        public long recallTime;
        /** Key-value pairs shared by every copy of the message (reactions ...); null when none. */
        public Map<String, String> expansion;
        /** The sent status the sender set on its copy (io.rong.imlib.model.Message.SentStatus, e.g. canceled); 0 when it follows from delivery. */
        public int sentStatus;
        /** How long after it is sent a disappearing message is deleted from every mailbox; 0 when it stays. */
        public long disappearingSeconds;
        /** The group read-receipt state this user's client stored on its copy (JSON); null when none. */
        public String readReceiptInfo;

        Entry copy() {
            Entry e = new Entry();
            e.messageId = messageId;
            e.uid = uid;
            e.conversationType = conversationType;
            e.targetId = targetId;
            e.channelId = channelId;
            e.senderId = senderId;
            e.outgoing = outgoing;
            e.objectName = objectName;
            e.content = content;
            e.flag = flag;
            e.sentTime = sentTime;
            e.receivedTime = receivedTime;
            e.read = read;
            e.readByPeer = readByPeer;
            e.receivedFlag = receivedFlag;
            e.extra = extra;
            e.recalledBy = recalledBy;
            e.recallTime = recallTime;
            e.expansion = expansion == null ? null : new HashMap<>(expansion);
            e.sentStatus = sentStatus;
            e.disappearingSeconds = disappearingSeconds;
            e.readReceiptInfo = readReceiptInfo;
            return e;
        }
    }

    /** The flag bits of a message type (io.rong.imlib.MessageTag). */
    private static final int PERSISTED = 1;
    private static final int COUNTED = 2;
    private static final int STATUS = 16;

    private final Map<String, String> userByToken = new HashMap<>();
    private final Map<String, Receiver> online = new HashMap<>();
    private final Map<String, List<Entry>> mailboxes = new HashMap<>();
    private final Map<String, List<Entry>> pending = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, Set<String>> chatRooms = new HashMap<>();
    private final Map<String, Integer> nextId = new HashMap<>();
    private long lastTime;

    private ImService() {
    }

    /** A token for the user, as the app's server asks the IM service for one at sign-in. */
    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        userByToken.put(token, userId);
        return token;
    }

    /** The members of each broadcast list, as the app's server tells the IM service. */
    private final Map<String, List<String>> broadcastLists = new HashMap<>();

    public synchronized void setBroadcastMembers(String broadcastId, List<String> userIds) {
        broadcastLists.put(broadcastId, new ArrayList<>(userIds));
    }

    /** The users each user blocked, as the app's server tells the IM service: their one-to-one messages don't reach the user. */
    private final Map<String, Set<String>> blocked = new HashMap<>();

    public synchronized void setBlocked(String userId, String otherId, boolean block) {
        if (block) {
            blocked.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(otherId);
        } else {
            blocked.getOrDefault(userId, Collections.emptySet()).remove(otherId);
        }
    }

    /** The members of a group, as the app's server tells the IM service. */
    public synchronized void setGroupMembers(String groupId, List<String> userIds) {
        groups.put(groupId, new LinkedHashSet<>(userIds));
    }

    /**
     * The navi config that the service hands a client on connect (the native side's navi answer); its
     * "app" section offers the disappearing-message timers (disappearMsgCfgs: labels, delay in seconds);
     * videoTimes is the longest video a user may record, in seconds.
     */
    public String navi() {
        return "{\"videoTimes\":300,\"app\":{\"disappearMsgCfgs\":["
                + "{\"en\":\"1 minute\",\"ar\":\"دقيقة واحدة\",\"disappear_delay\":60},"
                + "{\"en\":\"1 hour\",\"ar\":\"ساعة واحدة\",\"disappear_delay\":3600},"
                + "{\"en\":\"1 day\",\"ar\":\"يوم واحد\",\"disappear_delay\":86400},"
                + "{\"en\":\"7 days\",\"ar\":\"7 أيام\",\"disappear_delay\":604800}]}}";
    }

    /**
     * Connects the token's user: the receiver gets messages from now on, first those that waited.
     * Returns the user id, or null for a token the service did not issue.
     */
    public String connect(String token, Receiver receiver) {
        List<Entry> waiting;
        String userId;
        synchronized (this) {
            userId = userByToken.get(token);
            if (userId == null) {
                return null;
            }
            online.put(userId, receiver);
            waiting = pending.remove(userId);
            if (waiting != null) {
                long now = System.currentTimeMillis();
                for (Entry e : waiting) {
                    e.receivedTime = now;
                }
            }
        }
        if (waiting != null) {
            for (int i = 0; i < waiting.size(); i++) {
                receiver.onReceived(waiting.get(i).copy(), waiting.size() - 1 - i, true);
            }
        }
        return userId;
    }

    public synchronized void disconnect(String userId, Receiver receiver) {
        if (online.get(userId) == receiver) {
            online.remove(userId);
        }
    }

    /**
     * Sends a message from the user into a conversation: stores it in the sender's mailbox and, for
     * a persisted type, in each receiver's, then hands it to those who are connected. Returns the
     * sender's entry, with its id, UId and sent time.
     */
    public Entry send(String senderId, int conversationType, String targetId, String channelId,
                      String objectName, byte[] content, int flag) {
        return send(senderId, conversationType, targetId, channelId, objectName, content, flag, null);
    }

    /**
     * Sends as above; toUserIds, when not null, limits the receivers to those of the conversation's
     * members (a directional message in a group).
     */
    public Entry send(String senderId, int conversationType, String targetId, String channelId,
                      String objectName, byte[] content, int flag, List<String> toUserIds) {
        return send(senderId, conversationType, targetId, channelId, objectName, content, flag, toUserIds, 0);
    }

    /**
     * Sends as above; a message with disappearingSeconds above 0 is deleted from every mailbox once
     * that time has passed after it was sent (see expireDisappeared).
     */
    public Entry send(String senderId, int conversationType, String targetId, String channelId,
                      String objectName, byte[] content, int flag, List<String> toUserIds, long disappearingSeconds) {
        return send(senderId, conversationType, targetId, channelId, objectName, content, flag, toUserIds,
                disappearingSeconds, 0);
    }

    /** The next message id of the user's mailbox, taken now (the client's store gives the id before the send). */
    public synchronized int reserveId(String userId) {
        return nextId.merge(userId, 1, Integer::sum);
    }

    /** Sends as above; a messageId above 0 (from reserveId) is the id of the sender's copy. */
    public Entry send(String senderId, int conversationType, String targetId, String channelId, String objectName,
                      byte[] content, int flag, List<String> toUserIds, long disappearingSeconds, int messageId) {
        Map<Receiver, Entry> deliveries = new HashMap<>();
        Entry sent;
        synchronized (this) {
            long now = Math.max(System.currentTimeMillis(), lastTime + 1);
            lastTime = now;
            String uid = UUID.randomUUID().toString();
            sent = new Entry();
            sent.uid = uid;
            sent.conversationType = conversationType;
            sent.targetId = targetId;
            sent.channelId = channelId == null ? "" : channelId;
            sent.senderId = senderId;
            sent.outgoing = true;
            sent.objectName = objectName;
            sent.content = content;
            sent.flag = flag;
            sent.sentTime = now;
            sent.receivedTime = now;
            sent.read = true;
            sent.disappearingSeconds = Math.max(0, disappearingSeconds);
            if ((flag & PERSISTED) != 0) {
                store(senderId, sent, messageId);
            }
            for (String receiverId : receiversOf(senderId, conversationType, targetId)) {
                if (toUserIds != null && !toUserIds.contains(receiverId)
                        || conversationType == PRIVATE && blocked.getOrDefault(receiverId, Collections.emptySet()).contains(senderId)) {
                    continue;
                }
                Entry in = sent.copy();
                in.outgoing = false;
                in.read = false;
                in.targetId = conversationType == GROUP || conversationType == CHATROOM ? targetId : senderId;
                if (conversationType == BROADCAST_LIST) {
                    in.conversationType = PRIVATE;
                }
                if ((flag & PERSISTED) != 0) {
                    store(receiverId, in, 0);
                }
                Receiver receiver = online.get(receiverId);
                if (receiver != null) {
                    deliveries.put(receiver, in.copy());
                } else if ((flag & STATUS) == 0) {
                    // Only status messages (typing and the like) are dropped for a user who is offline.
                    pending.computeIfAbsent(receiverId, k -> new ArrayList<>()).add(in);
                }
            }
        }
        for (Map.Entry<Receiver, Entry> delivery : deliveries.entrySet()) {
            delivery.getKey().onReceived(delivery.getValue(), 0, false);
        }
        return sent.copy();
    }

    /**
     * Sends as the server API does on a user's behalf (isIncludeSender): as send(), and the sender's
     * own connection gets the message too, as its outgoing one.
     */
    public Entry publish(String senderId, int conversationType, String targetId, String channelId,
                         String objectName, byte[] content, int flag) {
        Entry sent = send(senderId, conversationType, targetId, channelId, objectName, content, flag, null);
        Receiver self;
        synchronized (this) {
            self = online.get(senderId);
        }
        if (self != null) {
            self.onReceived(sent.copy(), 0, false);
        }
        return sent;
    }

    /**
     * The time of the disappearing messages with these UIds has passed (the clients' timers count it, on
     * the device's clock): they are deleted from every mailbox and from what waits for users who are
     * offline; each connected user whose mailbox held them is told, once.
     */
    public void expireDisappeared(java.util.Collection<String> uids) {
        Map<Receiver, List<Entry>> gone = new HashMap<>();
        synchronized (this) {
            for (Map.Entry<String, List<Entry>> box : mailboxes.entrySet()) {
                List<Entry> removed = new ArrayList<>();
                box.getValue().removeIf(e -> e.disappearingSeconds > 0 && uids.contains(e.uid) && removed.add(e.copy()));
                Receiver receiver = online.get(box.getKey());
                if (!removed.isEmpty() && receiver != null) {
                    gone.put(receiver, removed);
                }
            }
            for (List<Entry> waiting : pending.values()) {
                waiting.removeIf(e -> e.disappearingSeconds > 0 && uids.contains(e.uid));
            }
        }
        for (Map.Entry<Receiver, List<Entry>> told : gone.entrySet()) {
            told.getKey().onDisappeared(told.getValue());
        }
    }

    /** The readers of each group message, by UId: reader id and read time, in reading order. */
    private final Map<String, Map<String, Long>> groupReaders = new HashMap<>();

    /**
     * The reader read the group's messages that it received from the one with beginUid to the one
     * with endUid: each is marked read by the reader, and its sender gets the new read and total
     * counts (the total is the group's members, the sender among them, as the chat's read mark counts it) as a
     * read-receipt command (RC:GrpRRV2Msg).
     */
    public void groupReadReceipt(String readerId, String groupId, String channelId, String beginUid, String endUid) {
        List<Entry> read = new ArrayList<>();
        synchronized (this) {
            Entry begin = messageByUid(readerId, beginUid);
            Entry end = messageByUid(readerId, endUid);
            if (begin == null || end == null) {
                return;
            }
            long now = Math.max(System.currentTimeMillis(), lastTime + 1);
            for (Entry e : mailboxes.getOrDefault(readerId, Collections.emptyList())) {
                if (!e.outgoing && inConversation(e, GROUP, groupId, channelId)
                        && e.sentTime >= begin.sentTime && e.sentTime <= end.sentTime
                        && groupReaders.computeIfAbsent(e.uid, k -> new java.util.LinkedHashMap<>()).putIfAbsent(readerId, now) == null) {
                    read.add(e.copy());
                }
            }
        }
        for (Entry e : read) {
            String json = "{\"messageUId\":\"" + e.uid + "\",\"readCount\":" + groupReaders(e.uid).size()
                    + ",\"totalCount\":" + groupMemberCount(groupId) + "}";
            send(readerId, GROUP, groupId, channelId, "RC:GrpRRV2Msg", json.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    0, Collections.singletonList(e.senderId));
        }
    }

    /** Who read the group message with this UId, with the read times, in reading order. */
    public synchronized Map<String, Long> groupReaders(String uid) {
        return new java.util.LinkedHashMap<>(groupReaders.getOrDefault(uid, Collections.emptyMap()));
    }

    /** Stores the client's read-receipt state on the user's copy of the message; false when there is none. */
    public synchronized boolean setReadReceiptInfo(String userId, String uid, String info) {
        Entry e = null;
        for (Entry candidate : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (candidate.uid.equals(uid)) {
                e = candidate;
            }
        }
        if (e != null) {
            e.readReceiptInfo = info;
        }
        return e != null;
    }

    private List<String> receiversOf(String senderId, int conversationType, String targetId) {
        if (conversationType == GROUP) {
            List<String> members = new ArrayList<>(groups.getOrDefault(targetId, Collections.emptySet()));
            members.remove(senderId);
            return members;
        }
        if (conversationType == BROADCAST_LIST) {
            List<String> members = new ArrayList<>(broadcastLists.getOrDefault(targetId, Collections.emptyList()));
            members.remove(senderId);
            return members;
        }
        if (conversationType == CHATROOM) {
            List<String> members = new ArrayList<>(chatRooms.getOrDefault(targetId, Collections.emptySet()));
            members.remove(senderId);
            return members;
        }
        return targetId.equals(senderId) ? Collections.emptyList() : Collections.singletonList(targetId);
    }

    private void store(String userId, Entry entry, int reservedId) {
        entry.messageId = reservedId > 0 ? reservedId : nextId.merge(userId, 1, Integer::sum);
        mailboxes.computeIfAbsent(userId, k -> new ArrayList<>()).add(entry);
    }

    /**
     * The user's messages of a conversation older than oldestMessageId (all when it is -1 or 0),
     * newest first, at most count.
     */
    public synchronized List<Entry> history(String userId, int conversationType, String targetId,
                                            String channelId, int oldestMessageId, int count) {
        List<Entry> result = new ArrayList<>();
        List<Entry> box = mailboxes.getOrDefault(userId, Collections.emptyList());
        for (int i = box.size() - 1; i >= 0 && result.size() < count; i--) {
            Entry e = box.get(i);
            if (inConversation(e, conversationType, targetId, channelId)
                    && (oldestMessageId <= 0 || e.messageId < oldestMessageId)) {
                result.add(e.copy());
            }
        }
        return result;
    }

    /**
     * The user's messages of a conversation sent before sentTime (older, newest first) or after it
     * (newest last), at most count; objectNames, when given, keeps only those types. A sentTime of 0
     * going older starts from the newest message.
     */
    public synchronized List<Entry> historyByTime(String userId, int conversationType, String targetId,
                                                  String channelId, List<String> objectNames, long sentTime,
                                                  int count, boolean older) {
        List<Entry> result = new ArrayList<>();
        List<Entry> box = mailboxes.getOrDefault(userId, Collections.emptyList());
        int start = older ? box.size() - 1 : 0;
        int step = older ? -1 : 1;
        for (int i = start; i >= 0 && i < box.size() && result.size() < count; i += step) {
            Entry e = box.get(i);
            boolean inRange = older ? (sentTime <= 0 || e.sentTime < sentTime) : e.sentTime > sentTime;
            if (inRange && inConversation(e, conversationType, targetId, channelId)
                    && (objectNames == null || objectNames.isEmpty() || objectNames.contains(e.objectName))) {
                result.add(e.copy());
            }
        }
        return result;
    }

    /**
     * Puts a message into the user's own mailbox only (nothing is sent): an outgoing one as the
     * user's, an incoming one from senderId. Returns the stored entry with its id; a sentTime of 0
     * or less takes the current time.
     */
    public synchronized Entry insert(String userId, int conversationType, String targetId, String channelId,
                                     String senderId, boolean outgoing, String objectName, byte[] content,
                                     int receivedFlag, long sentTime) {
        long now = Math.max(System.currentTimeMillis(), lastTime + 1);
        lastTime = now;
        Entry entry = new Entry();
        entry.uid = UUID.randomUUID().toString();
        entry.conversationType = conversationType;
        entry.targetId = targetId;
        entry.channelId = channelId == null ? "" : channelId;
        entry.senderId = outgoing ? userId : senderId;
        entry.outgoing = outgoing;
        entry.objectName = objectName;
        entry.content = content;
        entry.flag = PERSISTED;
        entry.sentTime = sentTime > 0 ? sentTime : now;
        entry.receivedTime = now;
        entry.receivedFlag = receivedFlag;
        entry.read = outgoing || (receivedFlag & 1) != 0;
        store(userId, entry, 0);
        return entry.copy();
    }

    public synchronized Entry message(String userId, int messageId) {
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (e.messageId == messageId) {
                return e.copy();
            }
        }
        return null;
    }

    /** A user's daily window without notifications: its start ("HH:mm:ss") and length in minutes. */
    public static final class QuietHours {
        public final String startTime;
        public final int spanMinutes;

        QuietHours(String startTime, int spanMinutes) {
            this.startTime = startTime;
            this.spanMinutes = spanMinutes;
        }
    }

    private final Map<String, QuietHours> quietHours = new HashMap<>();

    public synchronized void setQuietHours(String userId, String startTime, int spanMinutes) {
        quietHours.put(userId, new QuietHours(startTime, spanMinutes));
    }

    public synchronized void removeQuietHours(String userId) {
        quietHours.remove(userId);
    }

    /** The user's quiet hours, or null when none are set. */
    public synchronized QuietHours quietHours(String userId) {
        return quietHours.get(userId);
    }

    /**
     * Removes the user's messages of the conversation sent at or before recordTime (all of them for
     * a recordTime of 0 or less); returns how many went.
     */
    public synchronized int clearHistory(String userId, int conversationType, String targetId, String channelId,
                                         long recordTime) {
        List<Entry> box = mailboxes.getOrDefault(userId, Collections.emptyList());
        int before = box.size();
        box.removeIf(e -> inConversation(e, conversationType, targetId, channelId)
                && (recordTime <= 0 || e.sentTime <= recordTime));
        return before - box.size();
    }

    private final Map<String, Boolean> pushReceive = new HashMap<>();

    /** Whether the user's phone gets pushes and offline messages (off while a computer is signed in, if the user chose so). */
    public synchronized boolean pushReceiveStatus(String userId) {
        return pushReceive.getOrDefault(userId, true);
    }

    public synchronized void setPushReceiveStatus(String userId, boolean receive) {
        pushReceive.put(userId, receive);
    }

    /** Per user and conversation: the sent time of the newest message when the user removed it from the list. */
    private final Map<String, Long> removedConversations = new HashMap<>();

    private static String conversationKey(String userId, int conversationType, String targetId, String channelId) {
        return userId + ";" + conversationType + ";" + targetId + ";" + (channelId == null ? "" : channelId);
    }

    /**
     * The conversation as the user's list shows it: its newest message, or null when it has none or
     * the user removed it from the list and nothing newer came since.
     */
    public synchronized Entry latest(String userId, int conversationType, String targetId, String channelId) {
        List<Entry> box = mailboxes.getOrDefault(userId, Collections.emptyList());
        for (int i = box.size() - 1; i >= 0; i--) {
            Entry e = box.get(i);
            if (inConversation(e, conversationType, targetId, channelId)) {
                Long removedAt = removedConversations.get(conversationKey(userId, conversationType, targetId, channelId));
                return removedAt != null && e.sentTime <= removedAt ? null : e.copy();
            }
        }
        return null;
    }

    /**
     * A page of the user's conversation list in one channel (null: every channel), pinned first, then newest: the
     * newest message of each conversation of the given types whose newest message was sent before
     * beforeTime (0: from the newest on), at most count of them.
     */
    public synchronized List<Entry> conversations(String userId, String channelId, int[] conversationTypes,
                                                  long beforeTime, int count) {
        List<Entry> box = mailboxes.getOrDefault(userId, Collections.emptyList());
        Map<String, Entry> newest = new HashMap<>();
        for (Entry e : box) {
            if (channelId != null && !channelId.equals(e.channelId)) {
                continue;
            }
            boolean typeWanted = conversationTypes == null || conversationTypes.length == 0;
            for (int type : conversationTypes == null ? new int[0] : conversationTypes) {
                typeWanted |= type == e.conversationType;
            }
            if (!typeWanted) {
                continue;
            }
            String key = conversationKey(userId, e.conversationType, e.targetId, e.channelId);
            Entry known = newest.get(key);
            if (known == null || e.sentTime >= known.sentTime) {
                newest.put(key, e);
            }
        }
        List<Entry> page = new ArrayList<>();
        for (Map.Entry<String, Entry> item : newest.entrySet()) {
            Entry e = item.getValue();
            Long removedAt = removedConversations.get(item.getKey());
            if ((removedAt == null || e.sentTime > removedAt) && (beforeTime <= 0 || e.sentTime < beforeTime)) {
                page.add(e.copy());
            }
        }
        // Pinned conversations first (as the SDK's list), each group newest first.
        page.sort(java.util.Comparator.<Entry, Boolean>comparing(e -> !isTop(userId, e.conversationType, e.targetId, e.channelId))
                .thenComparing(e -> -e.sentTime));
        return page.size() > count ? new ArrayList<>(page.subList(0, Math.max(count, 0))) : page;
    }

    /** Takes the conversation off the user's list; its messages stay, and a newer message brings it back. */
    public synchronized boolean removeConversation(String userId, int conversationType, String targetId, String channelId) {
        Entry newest = latest(userId, conversationType, targetId, channelId);
        if (newest == null) {
            return false;
        }
        removedConversations.put(conversationKey(userId, conversationType, targetId, channelId), newest.sentTime);
        return true;
    }

    /** Per user and conversation: 0 when the user muted it (do not disturb); notify when absent. */
    private final Map<String, Integer> notificationStatus = new HashMap<>();

    /** The conversation's notification status for the user: 0 do not disturb, 1 notify. */
    public synchronized int notificationStatus(String userId, int conversationType, String targetId, String channelId) {
        return notificationStatus.getOrDefault(conversationKey(userId, conversationType, targetId, channelId), 1);
    }

    public synchronized void setNotificationStatus(String userId, int conversationType, String targetId, String channelId,
                                                   int status) {
        notificationStatus.put(conversationKey(userId, conversationType, targetId, channelId), status);
    }

    /** Per user and conversation: the conversations the user pinned to the top of the list. */
    private final Map<String, Boolean> pinned = new HashMap<>();

    /** Whether the user pinned the conversation to the top of the list. */
    public synchronized boolean isTop(String userId, int conversationType, String targetId, String channelId) {
        return pinned.getOrDefault(conversationKey(userId, conversationType, targetId, channelId), false);
    }

    public synchronized void setTop(String userId, int conversationType, String targetId, String channelId, boolean top) {
        String key = conversationKey(userId, conversationType, targetId, channelId);
        if (top) {
            pinned.put(key, true);
        } else {
            pinned.remove(key);
        }
    }

    /** Per user and conversation: the unsent text the user left in the conversation's input. */
    private final Map<String, String> drafts = new HashMap<>();

    /** The user's draft in the conversation; null when there is none. */
    public synchronized String draft(String userId, int conversationType, String targetId, String channelId) {
        return drafts.get(conversationKey(userId, conversationType, targetId, channelId));
    }

    /** Stores the user's draft in the conversation; a null or empty text removes it. */
    public synchronized void setDraft(String userId, int conversationType, String targetId, String channelId, String content) {
        String key = conversationKey(userId, conversationType, targetId, channelId);
        if (content == null || content.isEmpty()) {
            drafts.remove(key);
        } else {
            drafts.put(key, content);
        }
    }

    /** Per user: the official accounts (org id + account id) the user follows. */
    private final java.util.Set<String> officialFollows = new java.util.HashSet<>();

    /**
     * Follows (or unfollows) the official account for the user. False when nothing changes: the
     * user already follows it, or does not follow it.
     */
    public synchronized boolean setOfficialAccountFollow(String userId, String orgId, String accountId, boolean follow) {
        String key = userId + "\u0000" + orgId + "\u0000" + accountId;
        return follow ? officialFollows.add(key) : officialFollows.remove(key);
    }

    /** The users who follow the official account. */
    public synchronized List<String> officialAccountFollowers(String orgId, String accountId) {
        List<String> followers = new ArrayList<>();
        String suffix = "\u0000" + orgId + "\u0000" + accountId;
        for (String key : officialFollows) {
            if (key.endsWith(suffix)) {
                followers.add(key.substring(0, key.length() - suffix.length()));
            }
        }
        return followers;
    }

    private final Map<String, Boolean> pushContentShow = new HashMap<>();

    /** Whether the user's pushes show the message text (true) or only that a message came. */
    public synchronized boolean pushContentShowStatus(String userId) {
        return pushContentShow.getOrDefault(userId, true);
    }

    public synchronized void setPushContentShowStatus(String userId, boolean show) {
        pushContentShow.put(userId, show);
    }

    private final Map<String, String> pushLanguage = new HashMap<>();

    /** The language the user's push texts are written in (a code like "zh_CN"). */
    public synchronized void setPushLanguage(String userId, String languageCode) {
        pushLanguage.put(userId, languageCode);
    }

    /** The user's copy of the message with this UId, or null when the mailbox has none. */
    public synchronized Entry messageByUid(String userId, String uid) {
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (uid != null && uid.equals(e.uid)) {
                return e.copy();
            }
        }
        return null;
    }

    /** Sets the local extra of the user's message; false when the mailbox has no such message. */
    public synchronized boolean setExtra(String userId, int messageId, String extra) {
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (e.messageId == messageId) {
                e.extra = extra;
                return true;
            }
        }
        return false;
    }

    /** Sets the receiver's status bits of the user's message (bit 1 is read); false when the mailbox has no such message. */
    public synchronized boolean setReceivedStatus(String userId, int messageId, int flag) {
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (e.messageId == messageId) {
                e.receivedFlag = flag;
                e.read = (flag & 1) != 0;
                return true;
            }
        }
        return false;
    }

    /** Sets the sent status of the user's own copy of a message it sent; false when it has none. */
    public synchronized boolean setSentStatus(String userId, int messageId, int status) {
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (e.messageId == messageId && e.outgoing) {
                e.sentStatus = status;
                return true;
            }
        }
        return false;
    }

    /** How many received, counted messages of the conversation the user has not read. */
    public synchronized int unreadCount(String userId, int conversationType, String targetId, String channelId) {
        int count = 0;
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (!e.outgoing && !e.read && (e.flag & COUNTED) != 0 && e.recalledBy == null
                    && (targetId == null || inConversation(e, conversationType, targetId, channelId))) {
                count++;
            }
        }
        return count;
    }

    /** The oldest received, counted message of the conversation that the user has not read; null when none. */
    public synchronized Entry firstUnread(String userId, int conversationType, String targetId, String channelId) {
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (!e.outgoing && !e.read && (e.flag & COUNTED) != 0 && e.recalledBy == null
                    && inConversation(e, conversationType, targetId, channelId)) {
                return e.copy();
            }
        }
        return null;
    }

    /** Marks every received message of the conversation as read by the user. */
    public synchronized boolean clearUnread(String userId, int conversationType, String targetId, String channelId) {
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (!e.outgoing && inConversation(e, conversationType, targetId, channelId)) {
                e.read = true;
            }
        }
        return true;
    }

    /**
     * The user tells the other side of a one-to-one conversation that the messages up to
     * lastMessageSendTime are read: their sent copies are marked read by the peer and the peer's
     * receiver hears of it.
     */
    public void readReceipt(String userId, int conversationType, String targetId, String channelId,
                            long lastMessageSendTime) {
        Receiver peer;
        synchronized (this) {
            for (Entry e : mailboxes.getOrDefault(targetId, Collections.emptyList())) {
                if (e.outgoing && inConversation(e, conversationType, userId, channelId)
                        && e.sentTime <= lastMessageSendTime) {
                    e.readByPeer = true;
                }
            }
            peer = online.get(targetId);
        }
        if (peer != null) {
            peer.onReadReceipt(conversationType, userId, channelId == null ? "" : channelId, lastMessageSendTime);
        }
    }

    /**
     * The sender recalls a message by its UId: every mailbox's copy is marked recalled and the
     * connected receivers hear of it. Returns the sender's copy, or null when the user did not send
     * such a message.
     */
    public Entry recall(String userId, String uid) {
        List<Receiver> receivers = new ArrayList<>();
        List<Entry> recalled = new ArrayList<>();
        Entry own = null;
        synchronized (this) {
            long now = Math.max(System.currentTimeMillis(), lastTime + 1);
            lastTime = now;
            for (Map.Entry<String, List<Entry>> box : mailboxes.entrySet()) {
                for (Entry e : box.getValue()) {
                    if (!uid.equals(e.uid)) {
                        continue;
                    }
                    if (!userId.equals(e.senderId)) {
                        return null;
                    }
                    e.recalledBy = userId;
                    e.recallTime = now;
                    if (box.getKey().equals(userId)) {
                        own = e.copy();
                    } else if (online.get(box.getKey()) != null) {
                        receivers.add(online.get(box.getKey()));
                        recalled.add(e.copy());
                    }
                }
            }
        }
        for (int i = 0; i < receivers.size(); i++) {
            receivers.get(i).onRecalled(recalled.get(i));
        }
        return own;
    }

    /** Deletes messages from the user's own mailbox; other users keep theirs. */
    public synchronized boolean delete(String userId, int[] messageIds) {
        List<Entry> box = mailboxes.get(userId);
        if (box == null) {
            return false;
        }
        boolean removed = false;
        for (int id : messageIds) {
            removed |= box.removeIf(e -> e.messageId == id);
        }
        return removed;
    }

    private static boolean inConversation(Entry e, int conversationType, String targetId, String channelId) {
        return e.conversationType == conversationType && e.targetId.equals(targetId)
                && (channelId == null || channelId.equals(e.channelId));
    }

    /** Replaces the content of the user's message (its type unchanged when objectName is empty); false when the mailbox has no such message. */
    public synchronized boolean updateContent(String userId, int messageId, String objectName, byte[] content) {
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (e.messageId == messageId) {
                // An empty type keeps the message's own (a media file deleted: only its path goes).
                if (!objectName.isEmpty()) {
                    e.objectName = objectName;
                }
                e.content = content;
                return true;
            }
        }
        return false;
    }

    /** A snap message's countdown as its reader started it: start time and seconds. */
    public static final class SnapStart {
        public final long startTime;
        public final int countdown;

        SnapStart(long startTime, int countdown) {
            this.startTime = startTime;
            this.countdown = countdown;
        }
    }

    /** The started countdowns of snap messages, by message UId; every copy of the message shares it. */
    private final Map<String, SnapStart> snapStarts = new HashMap<>();

    /**
     * Records that the user started reading the snap message with this UId; false when the user
     * has no such message in that conversation.
     */
    public synchronized boolean startSnap(String userId, int conversationType, String targetId, String channelId,
                                          String uid, long startTime, int countdown) {
        for (Entry e : mailboxes.getOrDefault(userId, Collections.emptyList())) {
            if (uid != null && uid.equals(e.uid) && inConversation(e, conversationType, targetId, channelId)) {
                snapStarts.putIfAbsent(uid, new SnapStart(startTime, countdown));
                return true;
            }
        }
        return false;
    }

    /** The started countdown of the snap message with this UId, or null while nobody read it. */
    public synchronized SnapStart snapStart(String uid) {
        return snapStarts.get(uid);
    }

    /** The user joins the chat room (made on first join) and from now on gets its messages. */
    public synchronized void joinChatRoom(String userId, String roomId) {
        chatRooms.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(userId);
    }

    /** The user leaves the chat room; false when the user was not in it. A room left empty is gone. */
    public synchronized boolean quitChatRoom(String userId, String roomId) {
        Set<String> members = chatRooms.get(roomId);
        if (members == null || !members.remove(userId)) {
            return false;
        }
        if (members.isEmpty()) {
            chatRooms.remove(roomId);
        }
        return true;
    }

    /**
     * Sets (and, for removedKeys, drops) key-value pairs of the message's expansion in every
     * mailbox that holds it; false when no mailbox does.
     */
    public synchronized boolean updateExpansion(String uid, Map<String, String> keyValues, List<String> removedKeys) {
        boolean found = false;
        for (List<Entry> box : mailboxes.values()) {
            for (Entry e : box) {
                if (uid != null && uid.equals(e.uid)) {
                    found = true;
                    if (e.expansion == null) {
                        e.expansion = new HashMap<>();
                    }
                    if (keyValues != null) {
                        e.expansion.putAll(keyValues);
                    }
                    if (removedKeys != null) {
                        for (String key : removedKeys) {
                            e.expansion.remove(key);
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * When the other side's device got the sender's one-to-one message with this UId; 0 while it
     * waits for the receiver to connect (or no one else holds it).
     */
    public synchronized long deliverTime(String senderId, String uid) {
        for (Map.Entry<String, List<Entry>> box : mailboxes.entrySet()) {
            if (box.getKey().equals(senderId)) {
                continue;
            }
            for (Entry e : box.getValue()) {
                if (uid != null && uid.equals(e.uid)) {
                    List<Entry> waiting = pending.get(box.getKey());
                    return waiting != null && waiting.contains(e) ? 0L : e.receivedTime;
                }
            }
        }
        return 0L;
    }

    /**
     * The receivers of the message with this UId who listened to it (status bit 2), each with the
     * time their copy was received, in the order of the mailboxes.
     */
    public synchronized Map<String, Long> listenedBy(String senderId, String uid) {
        Map<String, Long> result = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, List<Entry>> box : mailboxes.entrySet()) {
            if (box.getKey().equals(senderId)) {
                continue;
            }
            for (Entry e : box.getValue()) {
                if (uid != null && uid.equals(e.uid) && (e.receivedFlag & 2) != 0) {
                    result.put(box.getKey(), e.receivedTime);
                }
            }
        }
        return result;
    }

    /**
     * The receivers whose device got the message with this UId (their copy no longer waits for them to
     * connect), each with the time their copy was received, in the order of the mailboxes.
     */
    public synchronized Map<String, Long> deliveredTo(String senderId, String uid) {
        Map<String, Long> result = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, List<Entry>> box : mailboxes.entrySet()) {
            List<Entry> waiting = pending.get(box.getKey());
            for (Entry e : box.getValue()) {
                if (!box.getKey().equals(senderId) && uid != null && uid.equals(e.uid)
                        && (waiting == null || !waiting.contains(e))) {
                    result.put(box.getKey(), e.receivedTime);
                }
            }
        }
        return result;
    }

    /** How many members the group has. */
    public synchronized int groupMemberCount(String groupId) {
        return groups.getOrDefault(groupId, Collections.emptySet()).size();
    }

    /** Whether the user is a member of the group. */
    public synchronized boolean isGroupMember(String groupId, String userId) {
        return groups.getOrDefault(groupId, Collections.emptySet()).contains(userId);
    }

    /** Tells the connected receivers of the conversation that the user is typing; nothing is stored. */
    public void typing(String senderId, int conversationType, String targetId, String channelId,
                       String typingContentType) {
        Map<Receiver, String> receivers = new HashMap<>();
        synchronized (this) {
            for (String receiverId : receiversOf(senderId, conversationType, targetId)) {
                Receiver receiver = online.get(receiverId);
                if (receiver != null) {
                    receivers.put(receiver, receiverId);
                }
            }
        }
        String shownTarget = conversationType == GROUP || conversationType == CHATROOM ? targetId : senderId;
        long now = System.currentTimeMillis();
        for (Receiver receiver : receivers.keySet()) {
            receiver.onTypingStatus(conversationType, shownTarget, channelId == null ? "" : channelId, senderId,
                    typingContentType, now);
        }
    }
}
