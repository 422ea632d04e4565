package io.rong.imlib;

import io.rong.imlib.service.ImService;

import java.util.HashMap;
import java.util.Map;

/**
 * The native face of the IM SDK: the calls that the SDK's Java side makes into its native library
 * and the listeners through which the library answers. The connection goes through the in-process
 * IM service (io.rong.imlib.service.ImService) under the address that the IM setting names; the
 * locally stored messages (SaveMessage, SetSendStatus, SetMessageContent) live in this object, as
 * the native side's message table.
 *
 * Connection status values handed to {@link ConnectionStatusListener}: {@link #STATUS_CONNECTED},
 * {@link #STATUS_CONNECTING}, {@link #STATUS_DISCONNECTED}.
 */
public class NativeObject {
    public static final int STATUS_CONNECTED = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_DISCONNECTED = 2;

    /** Code of a call that needs a connection and has none (RC_NET_CHANNEL_INVALID). */
    public static final int NOT_CONNECTED = 30001;
    /** Code of a connect with a token the service did not issue (RC_CONN_USER_OR_PASSWD_ERROR). */
    public static final int TOKEN_INCORRECT = 31004;
    /** Code of a file call without a file server set (RC_FILE_UPLOAD_FAILED). */
    public static final int NO_FILE_SERVER = 30008;

    /** Answers a connection change: the code of the cause, the new status, the connected user. */
    public interface ConnectionStatusListener {
        void OnConnectionStatusChanged(int code, int status, String userId);
    }

    /** Answers a send: code 0 with the message's UId and sent time, or the error code. */
    public interface PublishAckListener {
        void operationComplete(int code, String uid, long timestamp);
    }

    /** Answers a download-url request: code 0 with the url, or the error code. */
    public interface TokenListener {
        void OnError(int code, String url);
    }

    /** Answers an upload-token request: code 0 with the upload's parameters, or the error code. */
    public interface FileTokenListener {
        void OnError(int code, String key, String title, String author, String remark,
                     String status, String host, String suffix, String token, String duration,
                     String type, String url, String thumbUrl, String format, String md5,
                     String id, String extension, String region, String bucketName,
                     String version, String name, String width, String height,
                     String size, String chunkUri);
    }

    /** The push settings that travel with a sent message. */
    public static class PushConfig {
        private boolean disablePushTitle;
        private String pushTitle;
        private String pushContent;
        private String pushData;
        private boolean forceShowDetailContent;
        private String notificationId;
        private String channelConfig;
        private String templateId;

        public boolean isDisablePushTitle() {
            return disablePushTitle;
        }

        public void setDisablePushTitle(boolean disablePushTitle) {
            this.disablePushTitle = disablePushTitle;
        }

        public String getPushTitle() {
            return pushTitle;
        }

        public void setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
        }

        public String getPushContent() {
            return pushContent;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public String getPushData() {
            return pushData;
        }

        public void setPushData(String pushData) {
            this.pushData = pushData;
        }

        public boolean isForceShowDetailContent() {
            return forceShowDetailContent;
        }

        public void setForceShowDetailContent(boolean forceShowDetailContent) {
            this.forceShowDetailContent = forceShowDetailContent;
        }

        public String getNotificationId() {
            return notificationId;
        }

        public void setNotificationId(String notificationId) {
            this.notificationId = notificationId;
        }

        public String getChannelConfig() {
            return channelConfig;
        }

        public void setChannelConfig(String channelConfig) {
            this.channelConfig = channelConfig;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }
    }

    /** One row of the local message table. */
    private static final class Row {
        String targetId;
        int conversationType;
        String objectName;
        String senderId;
        byte[] content;
        int sentStatus;
        long sentTime;
        String channelId;
        String uid;
    }

    private final Map<Long, Row> rows = new HashMap<>();
    private long nextRowId;
    private ConnectionStatusListener statusListener;
    private ImService service;
    private ImService.Receiver receiver;
    private String userId;
    private String cacheNavi;
    private String httpDnsAccountId;
    private String httpDnsSecret;

    public void SetConnectionStatusListener(ConnectionStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * Connects the token's user to the service under the IM address: CONNECTING first, then
     * CONNECTED with the user id, or DISCONNECTED with the cause's code.
     */
    public void Connect(String token) {
        notifyStatus(0, STATUS_CONNECTING, null);
        ImService target = ImService.at(System.getProperty(NativeClient.SERVER_SETTING, "localhost"));
        if (target == null) {
            notifyStatus(NOT_CONNECTED, STATUS_DISCONNECTED, null);
            return;
        }
        ImService.Receiver newReceiver = new ImService.Receiver() {
            @Override
            public void onReceived(ImService.Entry entry, int left, boolean offline) {
            }

            @Override
            public void onRecalled(ImService.Entry entry) {
            }

            @Override
            public void onReadReceipt(int conversationType, String targetId, String channelId, long lastMessageSendTime) {
            }
        };
        String connected = target.connect(token, newReceiver);
        if (connected == null) {
            notifyStatus(TOKEN_INCORRECT, STATUS_DISCONNECTED, null);
            return;
        }
        ImService oldService;
        ImService.Receiver oldReceiver;
        String oldUser;
        synchronized (this) {
            oldService = service;
            oldReceiver = receiver;
            oldUser = userId;
            service = target;
            receiver = newReceiver;
            userId = connected;
        }
        if (oldService != null) {
            oldService.disconnect(oldUser, oldReceiver);
        }
        notifyStatus(0, STATUS_CONNECTED, connected);
    }

    /** Leaves the service; the reason is the code that the DISCONNECTED status carries. */
    public void Disconnect(int reason, boolean notify) {
        ImService target;
        String user;
        ImService.Receiver oldReceiver;
        synchronized (this) {
            target = service;
            user = userId;
            oldReceiver = receiver;
            service = null;
            receiver = null;
            userId = null;
        }
        if (target != null) {
            target.disconnect(user, oldReceiver);
        }
        if (notify) {
            notifyStatus(reason, STATUS_DISCONNECTED, user);
        }
    }

    private void notifyStatus(int code, int status, String user) {
        ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            listener.OnConnectionStatusChanged(code, status, user);
        }
    }

    /** The navigation answer that the last connect cached; null before any. */
    public String GetCacheNavi() {
        return cacheNavi;
    }

    public String GetHttpDnsAccountId() {
        return httpDnsAccountId;
    }

    public String GetHttpDnsSecret() {
        return httpDnsSecret;
    }

    /** Stores a message in the local table and returns its id. */
    public synchronized long SaveMessage(String targetId, int conversationType, String objectName, String senderId,
                                         byte[] content, boolean read, int receivedStatus, int sentStatus,
                                         long sentTime, String searchableWord, int direction, String extra,
                                         boolean disableNotification, boolean canIncludeExpansion,
                                         String expansion, String channelId, int sessionFlag) {
        Row row = new Row();
        row.targetId = targetId;
        row.conversationType = conversationType;
        row.objectName = objectName;
        row.senderId = senderId;
        row.content = content;
        row.sentStatus = sentStatus;
        row.sentTime = sentTime;
        row.channelId = channelId;
        long id = ++nextRowId;
        rows.put(id, row);
        return id;
    }

    /** Sets the stored message's send status; false when there is no such message. */
    public synchronized boolean SetSendStatus(long messageId, int sentStatus) {
        Row row = rows.get(messageId);
        if (row == null) {
            return false;
        }
        row.sentStatus = sentStatus;
        return true;
    }

    /** Replaces the stored message's content; false when there is no such message. */
    public synchronized boolean SetMessageContent(int messageId, byte[] content, String objectName) {
        Row row = rows.get((long) messageId);
        if (row == null) {
            return false;
        }
        row.content = content;
        if (objectName != null && !objectName.isEmpty()) {
            row.objectName = objectName;
        }
        return true;
    }

    /** The stored message's send status, or -1 when there is no such message. */
    public synchronized int GetSendStatus(long messageId) {
        Row row = rows.get(messageId);
        return row == null ? -1 : row.sentStatus;
    }

    /**
     * Sends a message through the service; the listener gets code 0 with the UId and sent time,
     * or NOT_CONNECTED. The stored row (messageId above 0) takes the UId and sent time.
     */
    public void sendMessageWithOption(String targetId, int conversationType, int type, String objectName,
                                      byte[] content, PushConfig pushConfig, long messageId, String[] userIds,
                                      PublishAckListener listener, boolean isMentioned, boolean isVoIPPush,
                                      boolean isFilterBlackList, boolean disableNotification,
                                      boolean canIncludeExpansion, String expansion, String channelId,
                                      boolean isResend, int sessionFlag, boolean isBroadcast,
                                      boolean isSnapMessage, long disappearingSeconds) {
        ImService target;
        String user;
        synchronized (this) {
            target = service;
            user = userId;
        }
        if (target == null) {
            listener.operationComplete(NOT_CONNECTED, null, 0);
            return;
        }
        ImService.Entry sent = target.send(user, conversationType, targetId, channelId, objectName, content, type,
                null, disappearingSeconds);
        synchronized (this) {
            Row row = rows.get(messageId);
            if (row != null) {
                row.uid = sent.uid;
                row.sentTime = sent.sentTime;
            }
        }
        listener.operationComplete(0, sent.uid, sent.sentTime);
    }

    /**
     * The address from which a file uploaded under fileName can be fetched: the file server's
     * address with the file type and name; NO_FILE_SERVER when no file server is set.
     */
    public void GetDownloadUrl(int fileType, String fileName, String originalName, TokenListener listener, int platform) {
        String fileServer = NativeClient.getInstance().getFileServer();
        if (fileServer == null || fileServer.isEmpty()) {
            listener.OnError(NO_FILE_SERVER, null);
            return;
        }
        listener.OnError(0, fileServer + "/" + fileType + "/" + fileName);
    }

    /**
     * The parameters of an upload of objectKey to the file server; NO_FILE_SERVER when no file
     * server is set.
     */
    public void GetUploadToken(int fileType, String objectKey, String moduleName, String ext, FileTokenListener listener) {
        String fileServer = NativeClient.getInstance().getFileServer();
        if (fileServer == null || fileServer.isEmpty()) {
            listener.OnError(NO_FILE_SERVER, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null);
            return;
        }
        String url = fileServer + "/" + fileType + "/" + objectKey;
        listener.OnError(0, objectKey, null, null, null, null, fileServer, ext, null, null,
                String.valueOf(fileType), url, null, null, null, null, ext, null, moduleName,
                null, objectKey, null, null, null, null);
    }
}
