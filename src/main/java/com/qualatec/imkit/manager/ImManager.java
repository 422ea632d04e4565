/*
 * Process-wide singleton that connects the RongCloud IM client to the app. initServer chooses the
 * app key and initializes RongIMClient. init then runs once: it creates the repositories,
 * initializes IMCenter with that key, and registers the connection listener, receive listener,
 * received and send interceptors and avatar loader. The received interceptor handles control
 * notices for groups, organizations, privacy, PC status, devices and snap timers, while
 * dispatchMessage updates group members, contacts, robots and file state. Connection changes
 * trigger logout, token refresh or reconnect and last-seen sync, and connect results are published
 * on connectedLiveData.
 */
package com.qualatec.imkit.manager;

import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;

import app.util5.AppInfo;
import app.util5.KeyValueStore;
import app.util5.TaskExecutor;

import config.ConfigKeys;

import bus.LiveDataBus;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.contacts.SPContactBookSyncInfoCache;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.model.enumeration.PcOnLineStatus;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.common.R;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.NewContactUserInfoEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.qualatec.im.destruct.DestructManager;
import com.qualatec.im.erase.DeviceEraseManager;
import com.qualatec.im.lastseen.LastSeenStatus;
import com.qualatec.im.lastseen.LastSeenStatusManager;
import com.qualatec.im.livedatabus.event.GroupOperationKicked;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptCancelMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptConfirmMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptRequestMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptResponseMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptTerminateMessage;
import com.qualatec.imkit.manager.broadcast.BroadcastMessageManager2;
import com.qualatec.imkit.message.BeemFileMessageHandler;
import com.qualatec.imkit.message.BeemGifMessageHandler;
import com.qualatec.imkit.message.BeemImageMessageHandler;
import com.qualatec.imkit.message.BeemLocationMessageHandler;
import com.qualatec.imkit.message.BeemNotifyMessage;
import com.qualatec.imkit.message.BeemSightMessageHandler;
import com.qualatec.imkit.message.GroupVoicePlayedNotifyMessage;
import com.qualatec.imkit.message.GroupVoiceSyncMessage;
import com.qualatec.imkit.message.PrivateVoicePlayedNotifyMessage;
import com.qualatec.imkit.model.ConversationRecord;
import com.qualatec.imkit.task.FileThumbnailCache;
import com.qualatec.imkit.task.RobotRepository;
import com.qualatec.imkit.task.SaveToDriveManager;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.contacts.ContactSpCache;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.encrypted.model.RCEncryptedMessage;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.BeemPushEventListenerManager;
import com.qualatec.protocol.im.interf.ReceivedMessageInterceptor;
import com.qualatec.protocol.im.interf.SendMessageInterceptor;
import com.qualatec.protocol.im.message.BeemCancelUserMessage;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.im.message.BeemShareSightMessage;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import com.qualatec.protocol.im.message.CombineMessage;
import com.qualatec.protocol.im.message.DeviceEraseMessage;
import com.qualatec.protocol.im.message.ExternalContactsMessage;
import com.qualatec.protocol.im.message.FileAuthSyncSenderMessage;
import com.qualatec.protocol.im.message.GroupApplyMessage;
import com.qualatec.protocol.im.message.GroupClearMessage;
import com.qualatec.protocol.im.message.KickOutNtfMessage;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.im.message.OrgAprJoinNtfMessage;
import com.qualatec.protocol.im.message.PinnedNtfMessage;
import com.qualatec.protocol.im.message.PokeMessage;
import com.qualatec.protocol.im.message.SaveToDriveMessage;
import com.qualatec.protocol.im.message.VeldaTor;
import com.qualatec.protocol.im.message.StatusSyncCmdMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.im.message.UmbrellaContactNotificationMessage;
import com.qualatec.protocol.im.message.calendar.BeemCalendarNotificationMessage;
import com.qualatec.protocol.im.message.contact.BeemContactRegisterMessage;
import com.qualatec.protocol.im.message.contact.BeemContactUploadMessage;
import com.qualatec.protocol.im.message.contact.BeemSysUserNotificationMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.contact.OfficialCardMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapExpiredMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapMediaMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.im.message.external.BeemExternalContactAffectMessage;
import com.qualatec.protocol.im.message.group.BeemGroupAnnouncementNotificationMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessageData;
import com.qualatec.protocol.im.message.group.BeemGroupSysNotificationMessage;
import com.qualatec.protocol.im.message.group.QuickActionCancelEmojiPushMessage;
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage;
import com.qualatec.protocol.im.message.lastseen.BeemLastSeenMessage;
import com.qualatec.protocol.im.message.lastseen.BeemLogoutPCMessage;
import com.qualatec.protocol.im.message.lastseen.BeemPCOnlineStatusMessage;
import com.qualatec.protocol.im.message.lastseen.BeemPrivacySetMessage;
import com.qualatec.protocol.im.message.meeting.QuitOtherDeviceMessage;
import com.qualatec.protocol.im.message.org.BeemLeaveTeamNotificationMessage;
import com.qualatec.protocol.im.message.org.BeemOrgNotificationMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotExpNotifyMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessageV2;
import com.qualatec.protocol.im.message.rtc.CallMissMessage;
import io.rong.calllib.message.CallSTerminateMessage;
import com.qualatec.protocol.im.message.screenshot.ScreenShotMessage;
import com.qualatec.protocol.org.AvailableOrgListManger;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshGroupData;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import app.db.converter.WorkDatabaseManager;

import app.security.DeviceIdProvider;

import app.media.download.MediaDownloadManager;

import app.encryption.EncryptionManager;

import app.navigation.ExternalOrgManager;

import app.push.GooglePushPlatform;

import filecache.FileCacheCallbackImpl;

import imageloader.AvatarImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import imagetransform.AvatarTransformation;

import app.chat.util2.GlobalFlags;
import app.chat.util2.AppStartTimeStats;
import app.chat.util2.MessageUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SendMessageOption;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.message.MessageHandler;
import io.rong.message.OfficialOpNotificationMessage;
import io.rong.message.ReplyButtonMessage;
import io.rong.message.ReplyListMessage;
import io.rong.message.ReplyMessage;
import io.rong.message.TemplateMessage;
import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;
import io.rong.push.pushconfig.PushFactory;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;

import service.AppServiceHolder;

import app.zallato.AppLifecycleTracker;

import app.logout.LogoutManager;

import app.navi.NaviConfigHolder;

import notify.NewMessageNotifier;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.PluginRegistry;

import app.notification.convert.PushNotificationManager;

import clientholder.ServiceRegistry;

import app.robot.RobotInfoCache;

import app.util.GsonUtils;
import app.util.Logger2;

import app.voiceplayer.VoiceListenedStatusManager;

/**
 * 融云im初始化类
 */
public class ImManager {

    /**
     * Log tag used by this class's Logger calls and returned by getTag.
     */
    public static final String TAG = "p0";
    /**
     * Latest connect outcome. It is true after a connect reaches its database-opened step or when
     * the client is already CONNECTED. It is false on a connect failure or when the cache holds no
     * login token or IM token. It is written only through postConnectState, which picks setValue
     * or postValue by thread.
     */
    public final MutableLiveData<Boolean> connectedLiveData = new MutableLiveData<>();
    /**
     * Set by initServer and read by init when it calls IMCenter.init. initServer therefore has to
     * run first, or init passes a null key.
     */
    public String appKey;
    /**
     * Set once at the start of init and never cleared in this class, so every later init call
     * returns at once.
     */
    public boolean initialized;

    public SSLContext sslContext = null;

    /**
     * 任务管理器
     */
    public UserRepository2 taskManager;

    /**
     * Created in init. onDatabaseOpened in connectIMWithTimeout and the BeemRobotGlobalMessage
     * branch of dispatchMessage both use it, so init must run before a connect or a robot message.
     */
    public RobotRepository robotTask;

    /**
     * The constructor does no setup. All of it happens in initServer and init, and callers get the
     * one instance through getInstance.
     */
    public ImManager() {
    }

    /**
     * Returns the instance held by InstanceHolder. The JVM creates it the first time the holder
     * class is used, so no locking is needed.
     */
    public static ImManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String getTag() {
        return TAG;
    }

    public final void initEmpty() {
    }

    /**
     * Replaces groupHelper with a new, initialized IMInfoProvider. Many receive paths call
     * groupHelper directly, so init must have run this before messages arrive.
     */
    public final void initGroupHelper(Context context) {
        groupHelper = new IMInfoProvider();
        groupHelper.initialize(context);
    }

    public IMInfoProvider getGroupHelper() {
        return groupHelper;
    }

    /**
     * Every status change reported by IMCenter goes to onConnectionStatusChanged. init registers
     * this once.
     */
    public final void addConnectionListener() {
        IMCenter.getInstance().addConnectionStatusListener(connectionStatus -> onConnectionStatusChanged(connectionStatus));
    }

    /**
     * Installs the avatar loader on AppServiceHolder. Each Glide load uses AvatarTransformation
     * and shows a placeholder while loading. The default portrait is left to the base loader.
     */
    public final void initImageLoader() {
        AppServiceHolder.getInstance().setAvatarLoader(new AvatarImageLoader() {
            @Override
            public void loadPortrait(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
                // Person portraits load against the context, so Glide ties the request to that
                // context's lifecycle.
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new AvatarTransformation()))
                        .placeholder(R.drawable.ic_detault_header_place_holder)
                        .into(imageView);
            }

            @Override
            public void loadDefaultPortrait(@NonNull Context context, @NonNull ImageView imageView) {
                super.loadDefaultPortrait(context, imageView);
            }

            @Override
            public void loadConversationAvatar(@NonNull Context context,
                                               Conversation.ConversationType conversationType,
                                               @NonNull String url,
                                               @NonNull ImageView imageView) {

                // Only GROUP conversations get the group placeholder. Private, official,
                // encrypted, E2EE and any other type fall through to the person placeholder.
                if (conversationType == Conversation.ConversationType.GROUP) {//群聊头像
                    // These loads are keyed to the ImageView, so Glide follows the lifecycle of
                    // the screen that owns the view.
                    Glide.with(imageView).load(url)
                            .placeholder(R.mipmap.ic_detault_group_header_place_holder)
                            .apply(RequestOptions.bitmapTransform(new AvatarTransformation()))
                            .into(imageView);
                } else {
                    Glide.with(imageView).load(url)
                            .placeholder(R.drawable.ic_detault_header_place_holder)
                            .apply(RequestOptions.bitmapTransform(new AvatarTransformation()))
                            .into(imageView);
                }
            }
        });
    }

    /**
     * Set by initGroupHelper and also reachable through the static groupHelperOf. It stays null
     * until init runs.
     */
    public IMInfoProvider groupHelper;

    /**
     * 用户信息缓存
     */
    public UserCacheInfo userCacheInfo;


    /**
     * Runs the whole client setup. The user cache is read before IMCenter.init. IMCenter.init
     * comes before the steps that call IMCenter.getInstance(). Listeners, interceptors and the
     * avatar loader are added last. initServer must already have run to set appKey. initPush is
     * not part of this sequence.
     */
    public void init(Context context) {
        // This early return keeps a second call from registering the listeners and interceptors
        // twice.
        if (initialized) return;

        UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid"
                , AppInfo.getAppVersionName(), ImManager.class.getSimpleName(), "init start", System.currentTimeMillis(), android.os.Process.myPid());
        Logger.get().d("BeemStart", "IMManager init");
        // The flag is set before any step runs. If a step throws, later calls still return early
        // instead of retrying.
        initialized = true;
        // reconnectWithNewToken needs taskManager when a TOKEN_INCORRECT status arrives.
        taskManager = new UserRepository2(context);//任务管理器
        robotTask = new RobotRepository();

        // The loaded value decides whether a TIMEOUT status tries reconnectCachedUser.
        loadUserCacheInfo();
        // The IM layer is initialized with the application context, cast to Application, and the
        // key chosen by initServer.
        IMCenter.init((Application) context.getApplicationContext(), appKey, true);
        initImageQuality();
        initGroupHelper(context);
        initEmpty();
        initConversationTypes();
        initPushSwitch();
        initMessageFlags();
        addConnectionListener();
        addReceiveMessageListener();
        addReceivedInterceptor(context);
        addSendInterceptor();
        initImageLoader();
        NaviConfigHolder.INSTANCE.registerConfigListener();
        FileThumbnailCache.INSTANCE.init();
        BroadcastMessageManager2.INSTANCE.init();
        MediaDownloadManager.INSTANCE.setCallback(FileCacheCallbackImpl.INSTANCE);
        UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid"
                , AppInfo.getAppVersionName(), ImManager.class.getSimpleName(), "init end", System.currentTimeMillis(), android.os.Process.myPid());

    }

    public final void initPushSwitch() {
        AppServiceHolder.getInstance().setPushSwitch(false);
    }

    /**
     * Keeps a copy in the field. reconnectCachedUser and reconnectWithNewToken read
     * UserCacheInfoManager again instead of using this field.
     */
    public final void loadUserCacheInfo() {
        userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
    }

    //消息模板写这里
    public void initMessageTypes() {
        // Collects the custom content classes and hands the whole list to RongIMClient.registerMessageType in a single call
        // at the end. init does not call this method, so it has to be invoked separately.
        UmbrellaLog.d(1, LogTag.IM_S, "ver|desc", AppInfo.getAppVersionName(), "initMessageAndTemplate");
        List<Class<? extends MessageContent>> messageContentList = new ArrayList<>();
        messageContentList.add(UmbrellaContactNotificationMessage.class);
        messageContentList.add(CombineMessage.class); // 合并消息
        messageContentList.add(BeemLastSeenMessage.class);

        messageContentList.add(BeemContactRegisterMessage.class);
        messageContentList.add(BeemContactUploadMessage.class);
        messageContentList.add(BeemPCOnlineStatusMessage.class);
        messageContentList.add(BeemLogoutPCMessage.class);
        messageContentList.add(BeemGroupNotificationMessage.class);
        messageContentList.add(BeemGroupSysNotificationMessage.class);
        messageContentList.add(QuickActionEmojiPushMessage.class);
        messageContentList.add(QuickActionCancelEmojiPushMessage.class);
        messageContentList.add(BeemSysUserNotificationMessage.class);
        messageContentList.add(BeemGroupAnnouncementNotificationMessage.class);
        messageContentList.add(BeemOrgNotificationMessage.class);
        messageContentList.add(BeemCalendarNotificationMessage.class);
        messageContentList.add(MeetingInviteMessage.class);
        messageContentList.add(GroupApplyMessage.class);
        messageContentList.add(GroupClearMessage.class);

        messageContentList.add(OrgAprJoinNtfMessage.class);
        messageContentList.add(ScreenShotMessage.class);
        messageContentList.add(QuitOtherDeviceMessage.class);
        messageContentList.add(BeemShareTextMessage.class);
        messageContentList.add(BeemShareImageMessage.class);
        messageContentList.add(BeemShareSightMessage.class);
        messageContentList.add(BeemShareGifMessage.class);
        messageContentList.add(BeemShareFileMessage.class);
        messageContentList.add(StickerMessage.class);
        messageContentList.add(BeemPrivacySetMessage.class);
        // Encryption handshake content types. The received interceptor passes each message to
        // EncryptionManager before any of its own checks.
        messageContentList.add(RCEncryptCancelMessage.class);
        messageContentList.add(RCEncryptConfirmMessage.class);
        messageContentList.add(RCEncryptedMessage.class);
        messageContentList.add(RCEncryptRequestMessage.class);
        messageContentList.add(RCEncryptResponseMessage.class);
        messageContentList.add(RCEncryptTerminateMessage.class);
        messageContentList.add(VeldaTor.class);
        messageContentList.add(CallMissMessage.class);
        messageContentList.add(CallSTerminateMessage.class);
        messageContentList.add(PinnedNtfMessage.class);
        messageContentList.add(ExternalContactsMessage.class);
        messageContentList.add(BeemRobotGlobalMessage.class);
        messageContentList.add(BeemRobotGlobalMessageV2.class);
        messageContentList.add(BeemRobotExpNotifyMessage.class);
        messageContentList.add(BeemDocsFileMessage.class);
        messageContentList.add(BeemExternalContactAffectMessage.class);
        messageContentList.add(BeemLeaveTeamNotificationMessage.class);
        messageContentList.add(BeemCancelUserMessage.class);

        messageContentList.add(SaveToDriveMessage.class);
        messageContentList.add(FileAuthSyncSenderMessage.class);
        // These three voice-played types are handled together by VoiceListenedStatusManager in the
        // received interceptor.
        messageContentList.add(PrivateVoicePlayedNotifyMessage.class);
        messageContentList.add(GroupVoicePlayedNotifyMessage.class);
        messageContentList.add(GroupVoiceSyncMessage.class);

        messageContentList.add(BeemNotifyMessage.class);
        messageContentList.add(StatusSyncCmdMessage.class);//同步消息
        messageContentList.add(ReplyButtonMessage.class);
        messageContentList.add(ReplyListMessage.class);
        messageContentList.add(TemplateMessage.class);
        messageContentList.add(ReplyMessage.class);
        messageContentList.add(StatusSyncCmdMessage.class);
        messageContentList.add(OfficialOpNotificationMessage.class);

        messageContentList.add(OfficialCardMessage.class);
        messageContentList.add(BeemPollMessage.class);

        // The received interceptor passes DeviceEraseMessage content to DeviceEraseManager, online
        // or offline.
        messageContentList.add(DeviceEraseMessage.class);

        //阅后即焚消息
        messageContentList.add(BeemSnapExpiredMessage.class);
        // BeemSnapMediaMessage is the snap type the received interceptor uses to start destruct
        // countdowns.
        messageContentList.add(BeemSnapImageMessage.class);
        messageContentList.add(BeemSnapSightMessage.class);
        messageContentList.add(BeemSnapGifMessage.class);
        messageContentList.add(BeemSnapMediaMessage.class);

        messageContentList.add(KickOutNtfMessage.class);//踢人操作

        messageContentList.add(NewContactMessage.class);

        // The whole list goes into one registration call. A new custom content class must be added
        // above, or the client cannot decode it into that class.
        RongIMClient.registerMessageType(messageContentList);

    }

    public final void initMessageFlags() {
        AppServiceHolder.getInstance().setMessageAttachedUserInfo(true);
    }

    /**
     * Registers a ReceiveMessageForwarder built with this manager for incoming messages.
     */
    public final void addReceiveMessageListener() {
        IMCenter.getInstance().addOnReceiveMessageListener(new ReceiveMessageForwarder(this));
    }

    /**
     * Sets the received-message interceptor on BaseIM. The context is captured for the device-id
     * check on PC logout. The checks run in a fixed order: null message, contact-upload object
     * name, the two encryption checks, destruct bookkeeping, and then one branch per content
     * class. Content types with no branch return false.
     */
    public final void addReceivedInterceptor(Context context) {

        BaseIM.getInstance().setReceivedMessageInterceptor(new ReceivedMessageInterceptor() {
            @Override
            public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean isOffline) {
                Logger.get().d(TAG, "interceptReceivedMessage -left -" + left + "--has--" + hasPackage + "--offline--" + isOffline);
                // A null message returns false before any other check.
                if (message == null) {
                    return false;
                }

                // Contact-upload notices are matched by object name, before content is looked at,
                // and always return true.
                if (TextUtils.equals(message.getObjectName(), Consts.UPLOAD_CONTACT_ID)) {
                    //通知上传通讯录的消息
                    return true;
                }

                //加密会话处理
                if (EncryptionManager.getInstance().interceptMessage(message)) {
                    // When EncryptionManager takes the message, nothing below runs, not even
                    // DestructManager bookkeeping.
                    return true;
                }
                // This is a second encryption check, for signal messages, with the same early
                // exit.
                if (EncryptionManager.getInstance().interceptSignalMessage(message)) {
                    return true;
                }
                // Every message that gets past both encryption checks reaches DestructManager,
                // whatever its content type.
                DestructManager.getInstance().handleIncomingMessage(message);
                MessageContent messageContent = message.getContent();
                // Group system notices parse their data JSON first. If parsing fails or yields
                // null, none of the operations run and the message still returns true.
                if (messageContent instanceof BeemGroupSysNotificationMessage) {
                    Logger.get().d(TAG, "interceptReceivedMessage BeemGroupSysNotificationMessage=" + message);
                    String targetId = message.getTargetId();
                    String channelId = message.getChannelId();
                    BeemGroupSysNotificationMessage beemGroupNotificationMessage = ((BeemGroupSysNotificationMessage) messageContent);
                    BeemGroupSysNotificationMessage.GroupSysNotificationData groupNotificationMessageData = null;
                    try {
                        // A parse exception is caught and leaves the data null.
                        groupNotificationMessageData = GsonUtils.fromJson(beemGroupNotificationMessage.getData(), BeemGroupSysNotificationMessage.GroupSysNotificationData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (groupNotificationMessageData != null) {
                        //对于离线的群通知操作，只有最新一条需要执行
                        if (isOffline && (left > 0 || hasPackage)) {
                            // In an offline batch only the last message goes on, meaning left is 0
                            // and no further package follows. Earlier ones return true at once.
                            // Example: offline with left=3 stops here, and offline with left=0 and
                            // hasPackage false continues.
                            return true;
                        }
                        //踢人操作
                        if ("Kicked".equals(beemGroupNotificationMessage.getOperation())) {
                            // For Kicked in an org group, the targets are recorded through
                            // addOrgMembers, and the org is dropped on the task executor if the
                            // current user is among them. For any group type, a kick of the
                            // current user is then posted on key_group_operation_kicked. Members
                            // and group info are refreshed either way.
                            String currentUserId = IMCenter.getInstance().getCurrentUserId();
                            List<String> targetUserIds = groupNotificationMessageData.getTargetUserIds();
                            if (OrgGroupType.TYPE_ORG.getValue() == groupNotificationMessageData.getGroupType()) {
                                groupHelper.addOrgMembers(targetUserIds, channelId);
                                //如果kick的是自己
                                if (targetUserIds.contains(currentUserId)) {
                                    // The org id is channelId in a one-element list. This is the
                                    // same work that KickOrgRunnable and kickOrg do.
                                    TaskExecutor.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            List<String> strings = new ArrayList<>();
                                            strings.add(channelId);
                                            AvailableOrgListManger.getInstance().kickedOrg(strings);
                                        }
                                    });
                                }
                            }

                            if (targetUserIds.contains(currentUserId)) {//自己被踢掉的情况
                                LiveDataBus
                                        .getInstance()
                                        .with("key_group_operation_kicked", GroupOperationKicked.class)
                                        .post(new GroupOperationKicked(channelId, targetId));
                            }
                            // The member query and info refresh run whether or not the current
                            // user was among the targets.
                            groupHelper.queryGroupMembersAsync(message.getTargetId(), message.getChannelId(), null);
                            groupHelper.observeUserInfoAsync(message.getTargetId());
                            return true;
                        }

                        // For Quit the operator is the member who left. Org groups record them
                        // through addOrgMembers, and every group type removes them from the member
                        // list before refreshing.
                        if ("Quit".equals(beemGroupNotificationMessage.getOperation())) {
                            String operatorUserId = beemGroupNotificationMessage.getOperatorUserId();
                            if (OrgGroupType.TYPE_ORG.getValue() == groupNotificationMessageData.getGroupType()) {
                                List<String> quitIds = new ArrayList<>();
                                quitIds.add(operatorUserId);
                                groupHelper.addOrgMembers(quitIds, channelId);
                            }
                            groupHelper.removeGroupMember(channelId, targetId, operatorUserId);
                            groupHelper.observeUserInfoAsync(targetId);
                            return true;
                        }
                        // A deleted announcement triggers a refetch for the channel and target,
                        // with no other state change.
                        if ("DeleteAnnouncement".equals(beemGroupNotificationMessage.getOperation())) {//删除公告
                            groupHelper.fetchUserProfileAsync(channelId, targetId);
                            return true;
                        }

                        // Operations other than Kicked, Quit, DeleteAnnouncement and FileAuth
                        // return false here. FileAuth continues to the final true.
                        if (!"FileAuth".equals(beemGroupNotificationMessage.getOperation())) {
                            return false;
                        }
                        //文件权限同步
                        if (!isOffline) {
                            // FileAuth is applied only while online, but an offline one still
                            // returns true. The same data is parsed a second time into
                            // FileAuthSyncData. Its uids update FileThumbnailCache and are posted
                            // on file_auth_sync. A parse failure is caught.
                            try {
                                BeemGroupSysNotificationMessage.FileAuthSyncData fileAuthSyncData = GsonUtils.fromJson(beemGroupNotificationMessage.getData(), BeemGroupSysNotificationMessage.FileAuthSyncData.class);
                                FileThumbnailCache.INSTANCE.applyAuthSyncData(fileAuthSyncData);
                                LiveDataBus.getInstance().with("file_auth_sync").post(fileAuthSyncData.messageUids);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    return true;
                } else if (messageContent instanceof BeemSysUserNotificationMessage) {
                    // Organization user notices keyed by oid. An empty oid returns true with no
                    // work. Add, Quit, Kicked, AddAdmin, RemoveAdmin and Transfer all pass
                    // syncOrgDataFor to runOrDelay. Add, Quit or Kicked aimed at the current user
                    // schedule more steps first. UpdatePackage and broadcaster changes are checked
                    // after that block, and every path returns true.
                    BeemSysUserNotificationMessage sysUserNotificationMessage = (BeemSysUserNotificationMessage) messageContent;
                    String oid = sysUserNotificationMessage.getOid();
                    String operation = sysUserNotificationMessage.getOperation();
                    if (TextUtils.isEmpty(oid)) {
                        return true;
                    }
                    if (TextUtils.equals("Add", operation)
                            || TextUtils.equals("Quit", operation)
                            || TextUtils.equals("Kicked", operation)
                            || TextUtils.equals("AddAdmin", operation)
                            || TextUtils.equals("RemoveAdmin", operation)
                            || TextUtils.equals("Transfer", operation)) {
                        // This branch compares against the cached user id, while the group
                        // branches use the IM client's current user id.
                        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                        List<String> targetUserIds = sysUserNotificationMessage.getTargetUserIds();
                        Logger.get().d("BusinessConfig", "targetUserIds=" + targetUserIds + ",userId=" + userId);
                        if (TextUtils.equals("Add", operation)) {
                            if (targetUserIds != null && !targetUserIds.isEmpty()) {
                                if (targetUserIds.contains(userId)) {
                                    Logger.get().d("TeamOperation", "operation=" + operation + ",offline=" + isOffline + ",left=" + left + ",hasPackage=" + hasPackage);
                                    // Add for the current user schedules two steps. The org-group
                                    // join has a key built with the oid. The business config
                                    // recheck has a key built without it. In one offline batch,
                                    // the join can therefore run once per org while the recheck
                                    // runs once for all of them.
                                    String delayKeyAdd2 = BaseIM.getInstance().getOfflineMessageDelayHandleHolder().getDelayKey(message.getObjectName(), operation, oid, "syncOrgList");
                                    boolean finalIsOffline1 = isOffline;
                                    runOrDelay(finalIsOffline1, delayKeyAdd2, () -> joinOrgGroup(oid));
                                    String delayKeyAdd = BaseIM.getInstance().getOfflineMessageDelayHandleHolder().getDelayKey(message.getObjectName(), operation, "checkLoginOrRequestConfig");
                                    boolean finalIsOffline = isOffline;
                                    runOrDelay(finalIsOffline, delayKeyAdd, () -> recheckBusinessConfig());
                                }
                            }
                        } else if (TextUtils.equals("Quit", operation) || TextUtils.equals("Kicked", operation)) {
                            if (targetUserIds != null && !targetUserIds.isEmpty()) {
                                if (targetUserIds.contains(userId)) {
                                    // Quit or Kicked of the current user records every target
                                    // through addOrgMembers for this oid, then schedules a
                                    // business config recheck.
                                    groupHelper.addOrgMembers(targetUserIds, oid);
                                    String delayKeyRemove = BaseIM.getInstance().getOfflineMessageDelayHandleHolder().getDelayKey(message.getObjectName(), operation, "checkLoginOrRequestConfig");
                                    boolean OffLine = isOffline;
                                    runOrDelay(OffLine, delayKeyRemove, () -> recheckBusinessConfigOnDelay());
                                }
                            }
                        }
                        // This key is built from the object name and oid only, without the
                        // operation. Different membership operations on the same org therefore
                        // share one org-data sync within an offline batch.
                        String delayKeyRemove = BaseIM.getInstance().getOfflineMessageDelayHandleHolder().getDelayKey(message.getObjectName(), oid, "syncOrgData");

                        boolean finalIsOffline = isOffline;
                        runOrDelay(finalIsOffline, delayKeyRemove, () -> syncOrgDataFor(oid));
                    }
                    //更新服务器套餐信息消息
                    if (TextUtils.equals("UpdatePackage", operation)) {
                        // A package update schedules a business config recheck. Like the other
                        // recheck keys, it runs once per key in an offline batch and every time
                        // while online.
                        String delayKey = BaseIM.getInstance().getOfflineMessageDelayHandleHolder().getDelayKey(message.getObjectName(), operation, "checkLoginOrRequestConfig");
                        boolean OffLine = isOffline;
                        runOrDelay(OffLine, delayKey, () -> recheckConfigOnPackageUpdate());
                    }
                    if (TextUtils.equals("AddBroadcaster", operation)
                            || TextUtils.equals("RemoveBroadcaster", operation)) {
                        // Broadcaster permission changes are applied only while online. Offline
                        // ones are answered true with no change.
                        if (!isOffline) {
                            BroadcastMessageManager2.INSTANCE.updateBroadcastPermission(sysUserNotificationMessage);
                        }
                    }
                    return true;
                } else if (messageContent instanceof BeemGroupNotificationMessage) {
                    // Every group notice first posts update_members. Kicked refreshes members and
                    // group info, then returns false when the current user is the operator or a
                    // target, and true otherwise. KickOutMessageDelay refreshes info, hands the
                    // message to MessageDispatcher and returns false. Other operations end at the
                    // final false.
                    BeemGroupNotificationMessage beemGroupNotificationMessage = ((BeemGroupNotificationMessage) messageContent);
                    String operation = beemGroupNotificationMessage.getOperation();
                    String userId = IMCenter.getInstance().getCurrentUserId();
                    BeemGroupNotificationMessageData groupNotificationMessageData = BeemGroupNotificationMessageData.jsonToBean(beemGroupNotificationMessage.getData());
                    //刷新群成员列表
                    LiveDataBus.getInstance().with("update_members").post(null);
                    //踢人操作
                    if ("Kicked".equals(operation)) {

                        groupHelper.queryGroupMembersAsync(message.getTargetId(), message.getChannelId(), null);
                        groupHelper.observeUserInfoAsync(message.getTargetId());
                        String operatorUserId = beemGroupNotificationMessage.getOperatorUserId();

                        if (TextUtils.equals(operatorUserId, userId)) {
                            return false;
                        }

                        // Example: current user u1 kicked by u2 with targets [u1] returns false.
                        // Targets [u3] return true.
                        List<String> targetUserIds = groupNotificationMessageData.getTargetUserIds();
                        for (String s : targetUserIds) {
                            if (userId.equals(s)) {
                                //我被踢出群聊
                                return false;
                            }
                        }
                        return true;
                    } else if ("KickOutMessageDelay".equals(operation)) {
                        groupHelper.observeUserInfoAsync(message.getTargetId());
                        MessageDispatcher.INSTANCE.dispatch(message);
                        return false;
                    }
                } else if (messageContent instanceof QuitOtherDeviceMessage) {

                    // Quit-other-device messages return true with no action.
                    return true;

                } else if (messageContent instanceof BeemPrivacySetMessage) {
                    // The notice's version is always stored under last_seen_version_notice. The
                    // update is posted only when that version is above the stored
                    // last_seen_version. Example: stored 4 and notice 5 posts, while notice 4 only
                    // records the value.
                    BeemPrivacySetMessage privacySetMessage = (BeemPrivacySetMessage) messageContent;
                    long version_set = KeyValueStore.getInstance("privacy_config_cache").getLong("last_seen_version");
                    KeyValueStore.getInstance("privacy_config_cache").putLong("last_seen_version_notice", privacySetMessage.getVersion());
                    if (privacySetMessage.getVersion() > version_set) {
                        LiveDataBus.getInstance().with("PRIVACY_SETTING_UPDATE").post(privacySetMessage);
                    }
                    return true;
                } else if (messageContent instanceof BeemPCOnlineStatusMessage) {
                    BeemPCOnlineStatusMessage pcOnlineStatusMessage = (BeemPCOnlineStatusMessage) messageContent;
                    // Status 0 sets ONLINE and status 1 sets OFFLINE. Any other value leaves the
                    // PC status as it was.
                    if (pcOnlineStatusMessage.getStatus() == 0) {
                        //PC 端在线状态
                        LastSeenStatusManager.getInstance().setPcOnlineStatus(PcOnLineStatus.ONLINE);
                    } else if (pcOnlineStatusMessage.getStatus() == 1) {
                        //PC 端离线状态
                        LastSeenStatusManager.getInstance().setPcOnlineStatus(PcOnLineStatus.OFFLINE);
                    }
                    return true;
                } else if (messageContent instanceof BeemLogoutPCMessage) {
                    BeemLogoutPCMessage beemLogoutPCMessage = (BeemLogoutPCMessage) messageContent;
                    // Only a reset-password kick acts. This device's id is built as
                    // packageName!deviceId, and the device logs out silently when that differs
                    // from the id in the message. Example: a message naming another device logs
                    // this one out, and a message naming this device leaves it signed in.
                    if (beemLogoutPCMessage.isResetPasswordKick()) {
                        String packageName = context.getPackageName();
                        String deviceId = DeviceIdProvider.getDeviceId(context);
                        String currentDeviceId = String.format("%s!%s", packageName, deviceId);
                        String beemLogoutDeviceId = beemLogoutPCMessage.getDeviceId();
                        if (!TextUtils.equals(currentDeviceId, beemLogoutDeviceId)) {
                            //重置密码，踢除所有设备
                            LogoutManager.getInstance().logoutSilently();
                        }
                    }
                    return true;
                } else if (messageContent instanceof PrivateVoicePlayedNotifyMessage || messageContent instanceof GroupVoiceSyncMessage
                        || messageContent instanceof GroupVoicePlayedNotifyMessage) {
                    VoiceListenedStatusManager.INSTANCE.handleVoicePlayedNotify(message);
                    return true;
                } else if (messageContent instanceof DeviceEraseMessage) {
                    getTag();
                    // Erase messages go straight to DeviceEraseManager, online or offline, and
                    // return true.
                    DeviceEraseManager.INSTANCE.onEraseMessage((DeviceEraseMessage) messageContent);
                    return true;
                } else if (messageContent instanceof BeemSnapMediaMessage) {
                    BeemSnapMediaMessage beemSnapMediaMessage = (BeemSnapMediaMessage) messageContent;
                    String messageUid = beemSnapMediaMessage.getMessageUId();
                    new StringBuilder().append("Received BeemSnapMediaMessage sendSnapMessage  ").append(messageUid);
                    // A uid that is already counting down is not restarted, so a repeated notice
                    // keeps the first countdown.
                    if (!DestructManager.getInstance().isDestructing(messageUid)) {
                        DestructManager.getInstance().startDestructByUid(beemSnapMediaMessage.getMessageUId(), beemSnapMediaMessage.getCountdown(), beemSnapMediaMessage.getOpenTime());
                    }
                    return true;
                }
                // Content types with no branch above, and group notices other than Kicked and
                // KickOutMessageDelay, end here.
                return false;
            }
        });
    }

    /**
     * Collapses repeated offline work by key. While offline, the first call for a key runs and
     * records the key with a null entry, and later offline calls with that key are skipped. While
     * online, the runnable always runs and nothing is recorded. Example: three offline Add notices
     * for one org join once, and three online ones join three times.
     */
    public final void runOrDelay(boolean isOffline, String delayKey, Runnable runnable) {
        if (isOffline && !BaseIM.getInstance().getOfflineMessageDelayHandleHolder().containerRunnable(delayKey)) {
            Logger.get().d("TeamOperation", "离线执行第一条,delayKey=" + delayKey);
            runnable.run();
            // The key is recorded after the run, so a runnable that throws leaves the key
            // unrecorded and the next offline call runs it again.
            BaseIM.getInstance().addDelayHandleMessage(delayKey, null);
        } else {
            if (isOffline) {
                Logger.get().d("TeamOperation", "离线后续不执行,delayKey=" + delayKey);
            } else {
                Logger.get().d("TeamOperation", "执行在线,delayKey=" + delayKey);
                // Online calls neither check nor record the key.
                runnable.run();
            }

        }
    }

    /**
     * Builds the push config from app switches. Each vendor channel is enabled only when its
     * switch is on. FCM also installs GooglePushPlatform as its processor before the config is
     * built. The config, Chinese push language and pushEventListener are then applied. init does
     * not call this, so it is invoked separately.
     */
    public void initPush() {
        PushConfig.Builder pushConfigBuilder = new PushConfig.Builder();
        if (SwitchManager.getInstance().getAppConfig().isOpenHWPush()) {
            pushConfigBuilder.enableHWPush(true);
        }
        if (SwitchManager.getInstance().getAppConfig().isOpenVivoPush()) {
            pushConfigBuilder.enableVivoPush(true);
        }
        if (SwitchManager.getInstance().getAppConfig().isOpenMiPush()) {
            pushConfigBuilder.enableMiPush(
                    SwitchManager.getInstance().getAppConfig().getMiPushAppId(),
                    SwitchManager.getInstance().getAppConfig().getMiPushAppKey()
            );
        }
        if (SwitchManager.getInstance().getAppConfig().isOpenOppoPush()) {
            pushConfigBuilder.enableOppoPush(SwitchManager.getInstance().getAppConfig().getOppoAppKey(),
                    SwitchManager.getInstance().getAppConfig().getOppoSecret());
        }
        // 谷歌FCM推送
        if (SwitchManager.getInstance().getAppConfig().isOpenFCM()) {
            PushFactory.setPushProcessor(PushType.GOOGLE_FCM, new GooglePushPlatform());//谷歌通道策略
            pushConfigBuilder.enableFCM(true);
        }

        // The config holds only the channels whose switches were on when this ran. Later switch
        // changes need another call.
        RongPushClient.setPushConfig(pushConfigBuilder.build());

        RongIMClient.getInstance().setPushLanguage(RongIMClient.PushLanguage.ZH_CN, null);

        RongPushClient.setPushEventListener(pushEventListener);
    }

    /**
     * Push events go to BeemPushEventListenerManager. This listener adds routing on click,
     * analytics for token events, and filtering and retargeting before a notification arrives.
     */
    public final PushEventListener pushEventListener = new PushEventListener() {
        @Override
        public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
            BeemPushEventListenerManager.getInstance().afterNotificationMessageArrived(context, pushType, pushNotificationMessage);
        }

        @Override
        public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
            // A click opens the main activity before the manager is told, and then returns false.
            RouterUtils.routeToMainActivity(context);
            BeemPushEventListenerManager.getInstance().onNotificationMessageClicked(context, pushType, pushNotificationMessage);
            return false;
        }

        @Override
        public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
            BeemPushEventListenerManager.getInstance().onThirdPartyPushState(pushType, action, resultCode);
        }

        @Override
        public void onTokenReceived(PushType pushType, String s) {
            // 获取设备push token回调
            ArrayMap<String, Object> params = new ArrayMap<>();
            // Both token callbacks send app_type 1 and report UNKNOWN when a push type is null.
            params.put("app_type", 1);
            params.put("regist_token_type", pushType != null ? pushType.getName() : "UNKNOWN");
            AnalyticsTracker.getInstance().getTracker().track("pushRegistrationToken", params);

            UmbrellaLog.i(1, LogTag.Push_S, "ver|pushType", AppInfo.getAppVersionName(), pushType != null ? pushType.getName() : "UNKNOWN");
        }

        @Override
        public void onTokenReportResult(PushType pushType, int code, PushType finalReportPushType, String tt) {
            // token上报push 的回调
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("app_type", 1);
            params.put("regist_token_type", pushType != null ? pushType.getName() : "UNKNOWN");
            params.put("server_token_type", finalReportPushType != null ? finalReportPushType.getName() : "UNKNOWN");
            AnalyticsTracker.getInstance().getTracker().track("pushRegistrationTokenSuccessful", params);

            UmbrellaLog.i(1, LogTag.Push_S, "ver|reportType|code|finalType", AppInfo.getAppVersionName(),
                    pushType != null ? pushType.getName() : "UNKNOWN", code, finalReportPushType != null ? finalReportPushType.getName() : "UNKNOWN");
        }

        // Returns false without forwarding when the context or message is null, or when the
        // conversation type is NONE. Otherwise it forwards and returns true, even when the push
        // data is not valid JSON.
        @Override
        public boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
            if (context == null) {
                Logger.get().d("BeemPush", "context is null");
                return false;
            }
            if (pushNotificationMessage == null) {
                Logger.get().d("BeemPush", "pushNotificationMessage is null");
                return false;
            }

            // Types are compared by value.
            if (pushNotificationMessage.getConversationType().getValue() == Conversation.ConversationType.NONE.getValue()) {
                Logger.get().d("BeemPush", "pushNotificationMessage.getConversationType() is NONE");
                return false;
            }

            String objectName = pushNotificationMessage.getObjectName();
            Logger.get().d(LogTag.VoIP_S, "IMManager.preNotificationMessageArrived: " + objectName
                    + " proc " + android.os.Process.myPid() + " data:" + pushNotificationMessage.getPushData());
            UmbrellaLog.d(1, LogTag.VoIP_S, "time|desc|pushId|proc", System.currentTimeMillis(), "IMManager.preNotificationMessageArrived: " + objectName
                    , pushNotificationMessage.getPushId(), android.os.Process.myPid());
            String cType = null;
            String tId = null;
            boolean isCalling = false;
            // cType, tId and the presence of callId are read from the push data JSON. A
            // JSONException keeps the defaults, which means no retarget and not a call.
            try {
                JSONObject jsonObject = new JSONObject(pushNotificationMessage.getPushData());
                if (jsonObject.has("cType")) {
                    cType = jsonObject.optString("cType");
                }
                if (jsonObject.has("tId")) {
                    tId = jsonObject.optString("tId");
                }
                isCalling = jsonObject.has("callId");
                // cType ET with a non-empty tId retargets the notification to that id as an
                // ENCRYPTED conversation before any listener sees it.
                if (TextUtils.equals(cType, "ET") && !TextUtils.isEmpty(tId)) {
                    pushNotificationMessage.setTargetId(tId);
                    pushNotificationMessage.setConversationType(RongPushClient.ConversationType.ENCRYPTED);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //透传 event
            BeemPushEventListenerManager.getInstance().onPreNotificationMessageArrived(context, pushType, pushNotificationMessage, isCalling);

            // Call pushes are not passed to PushNotificationManager. Only non-call pushes reach
            // onPushMessage.
            if (!isCalling) {
                new StringBuilder().append("--- IMManager setFromFCMPush push uid = ")
                        .append(pushNotificationMessage.getPushId())
                        .append(" , IMConnectStatus = ")
                        .append(IMCenter.getInstance().getCurrentConnectionStatus());
                PushNotificationManager.getInstance().onPushMessage(context, pushNotificationMessage);
            }
            return true;
        }
    };

    /**
     * These five types are handed to AppServiceHolder. The avatar loader treats only GROUP
     * differently among them.
     */
    public final void initConversationTypes() {
        Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.OFFICIAL_ACCOUNT,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.ENCRYPTED,
                Conversation.ConversationType.E2EE};

        AppServiceHolder.getInstance().setConversationTypes(conversationTypes);
    }

    /**
     * Must run before init, which passes appKey on to IMCenter.init. The built-in key from
     * ConfigKeys is used unless the cached global config holds a non-empty key. The chosen key
     * then goes to RongIMClient.init and to PluginRegistry.
     */
    public void initServer(Context context) {

        Logger.get().d(TAG, "open https verify:true");

        VersionConfigInfo versionConfigInfo = GlobalConfigCache.getInstance().getGlobalConfigCache();

        String rongUrl = ConfigKeys.configValue02;

        appKey = ConfigKeys.configValue01;

        if (versionConfigInfo != null && versionConfigInfo.getConfig() != null) {
            String key = versionConfigInfo.getConfig().getAppKey();
            if (key != null && !key.isEmpty()) {
                appKey = key;
            }
        }
        // The server address is always the ConfigKeys value. Only the app key can come from the
        // cached config.
        RongIMClient.setServerInfo(rongUrl, "");
        RongIMClient.init(context.getApplicationContext(), appKey, true);
        PluginRegistry.setAppKey(appKey);
    }

    public final void initImageQuality() {
        IMCenter.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality);
    }

    /**
     * Both hooks always return false. After a send, only snap messages are passed to
     * DestructManager.
     */
    public final void addSendInterceptor() {
        BaseIM.getInstance().addSendMessageInterceptor(new SendMessageInterceptor() {
            @Override
            public boolean interceptOnSendMessage(Message message, SendMessageOption messageOption) {
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(Message message) {
                // MessageUtils decides what counts as a snap message. Other sent messages are left
                // untouched.
                if (MessageUtils.isSnapMessage(message)) {
                    DestructManager.getInstance().handleOutgoingMessage(message);
                }

                return false;
            }
        });
    }

    /**
     * The status-specific action runs first. Kicked by another client logs out with a callback.
     * TOKEN_INCORRECT fetches a new token and reconnects. TIMEOUT reconnects from the cache if
     * init loaded userCacheInfo. Then, for every status, last-seen and PC status are updated.
     */
    public final void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {

        UmbrellaLog.d(1, LogTag.IM_S, "ver|desc"
                , AppInfo.getAppVersionName(), "ConnectionStatus onChanged = " + connectionStatus.getMessage());
        if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {

            Logger.get().d(TAG, "登出 + " + RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.getMessage());
            LogoutManager.getInstance().logoutWithCallback(true, null);

        } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
            Logger.get().d("BeemStart", "im connectionStatus = TOKEN_INCORRECT");
            reconnectWithNewToken();
        } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.TIMEOUT) {
            // This checks the field loaded by init, but reconnectCachedUser then reads
            // UserCacheInfoManager again.
            if (userCacheInfo != null) {
                reconnectCachedUser();
            }
        }
        // This runs after any logout or reconnect has been started, so it uses the status value
        // that was just reported.
        updateLastSeenStatus(connectionStatus);

        updatePcStatus(connectionStatus);
    }

    /**
     * Only UNCONNECTED and CONNECTED change last-seen. CONNECTED marks ONLINE only while
     * AppLifecycleTracker reports an activity resumed; otherwise the status is left as it was.
     */
    public final void updateLastSeenStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED) {
            LastSeenStatusManager.getInstance().syncStatus(LastSeenStatus.OFFLINE);
            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method", AppInfo.getAppVersionName(), "OFFLINE", "updateLastSeenStatus");
        } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            Logger2.verbose(TAG, "链接状态  " + connectionStatus + " --- " + AppLifecycleTracker.getInstance().isResumed());
            if (AppLifecycleTracker.getInstance().isResumed()) {
                LastSeenStatusManager.getInstance().syncStatus(LastSeenStatus.ONLINE);
                UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method", AppInfo.getAppVersionName(), "ONLINE", "updateLastSeenStatus");
            }
        }
    }

    /**
     * Only CONNECTED acts. It syncs the PC online status and then checks push receipt through
     * checkPcPushStatus.
     */
    public final void updatePcStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            //连接上后，查询PC 端在线时间
            LastSeenStatusManager.getInstance().syncPcOnlineStatus();
            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method"
                    , AppInfo.getAppVersionName(), "IM CONNECTED", "updatePCOnlineStatus");
            checkPcPushStatus();

        }
    }

    /**
     * 检查是否接收推送以及离线消息
     */
    public final void checkPcPushStatus() {
        // If the status cannot be read, push receipt is switched on unless either web-login mute
        // setting is true. If it reads false, receipt is switched on regardless of those settings.
        // A true status is left alone.
        IMCenter.getInstance().getPushReceiveStatus(new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.get().d(TAG, "pc push --errorCode " + errorCode.getMessage());
                // Both settings default to false when absent, so a fresh install switches receipt
                // on after a read error.
                boolean isMuteNotificationWhenWebLogin = KeyValueStore.getDefault().getBooleanOrDefault("key_set_mute_notification_when_web", false);
                boolean isMuteGetMessageWhenWebLogin = KeyValueStore.getDefault().getBooleanOrDefault("key_set_mute_push_when_web", false);

                if (!isMuteNotificationWhenWebLogin && !isMuteGetMessageWhenWebLogin) {
                    Logger.get().d(TAG, "pc push -- isMuteNotificationWhenWebLogin - false, isMuteGetMessageWhenWebLogin - false");
                    IMCenter.getInstance().setPushReceiveStatus(true, null);
                }
            }

            @Override
            public void onSuccess(Boolean receive) {
                Logger.get().d(TAG, "pc push --receive " + receive);
                // Unboxes the Boolean, so the callback expects a non-null value.
                if (!receive) {
                    Logger.get().d(TAG, "pc push --receive false");
                    IMCenter.getInstance().setPushReceiveStatus(true, null);
                }
            }
        });
    }

    /**
     * @param targetId         目标id
     * @param conversationType 会话类型
     */
    public void buildConversationRecord(String targetId, Conversation.ConversationType conversationType) {
        ConversationRecord conversationRecord = new ConversationRecord();
        conversationRecord.targetId = targetId;
        conversationRecord.conversationType = conversationType;

    }

    /**
     * 设置免打扰时段
     */
    public LiveData<Resource<Boolean>> setQuietHours(boolean isChecked) {
        // A checked box resets the quiet setting and reports true. An unchecked box sets a quiet
        // period from 00:00:00 with a span of 24 * 60 - 1 = 1439, a day's minutes less one, and
        // reports false. Either failure posts IM_ERROR with null data.
        MutableLiveData<Resource<Boolean>> liveData = new MutableLiveData<>();
        if (isChecked) {
            PushNotificationManager.getInstance().resetQuietSetting(new RongIMClient.OperationCallback() {
                @Override
                public void onError(RongIMClient.ErrorCode info) {
                    liveData.postValue(Resource.error(
                            ErrorCode.IM_ERROR.getCode(), null));
                }

                @Override
                public void onSuccess() {
                    // Success uses setValue, which LiveData only allows on the main thread, while
                    // errors use postValue.
                    liveData.setValue(Resource.success(true));
                }
            });
        } else {
            // The start time is a fixed string, so the period always begins at midnight.
            PushNotificationManager.getInstance().updateQuietSetting("00:00:00", 24 * 60 - 1, new RongIMClient.OperationCallback() {
                @Override
                public void onError(RongIMClient.ErrorCode info) {
                    liveData.postValue(Resource.error(ErrorCode.IM_ERROR.getCode(), null));
                }

                @Override
                public void onSuccess() {
                    liveData.setValue(Resource.success(false));
                }
            });
        }
        return liveData;
    }

    /**
     * The result LiveData receives one value from the client callback. Success carries the
     * requested value. Failure carries the opposite value as data.
     */
    public LiveData<Resource<Boolean>> setReceiveStatus(boolean receive) {
        MutableLiveData<Resource<Boolean>> liveData = new MutableLiveData<>();
        RongIMClient.getInstance().setPushReceiveStatus(receive, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode info) {
                int code = ErrorCode.IM_ERROR.getCode();
                // Only these three network codes become NETWORK_ERROR. Every other failure stays
                // IM_ERROR. Example: turning receipt on while the network is down posts
                // NETWORK_ERROR with false.
                if (info == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID
                        || info == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE
                        || info == RongIMClient.ErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE) {
                    code = ErrorCode.NETWORK_ERROR.getCode();
                }

                liveData.postValue(Resource.error(
                        code, !receive));

            }

            @Override
            public void onSuccess() {
                // Both outcomes use postValue here, so the callback may arrive on any thread.
                liveData.postValue(Resource.success(receive));
            }
        });
        return liveData;
    }

    public String getCurrentUserId2() {
        return IMCenter.getInstance().getCurrentUserId();
    }

    public void logout2() {
        IMCenter.getInstance().logout();
    }

    /** Drops the IM connection without signing out of it (logout2 signs out). */
    public void disconnect() {
        IMCenter.getInstance().disconnect();
    }

    public String getDefaultOrgCode2() {
        return UserCacheInfoManager.getInstance().getDefaultOrgCode();
    }

    /**
     * Refreshes info for the given id through groupHelper, so init must have created it.
     */
    public void refreshGroupHelper(String id) {
        groupHelper.observeUserInfoAsync(id);
    }

    /**
     * 设置用户缓存
     */
    public void setUserCacheInfo(UserCacheInfo userCacheInfo) {
        // Replaces only the field. UserCacheInfoManager is not updated, and the reconnect paths
        // read the manager instead.
        this.userCacheInfo = userCacheInfo;
    }

    /**
     * 刷新群组缓存，不需要回调，直接刷新数据
     *
     * @param groupId   群组id
     * @param groupName 群组名称
     * @param avatar    群组头像
     */
    public void updateGroupCache(String groupId, String groupName, Uri avatar, int type, int memberCount) {
        // Refreshes the cached group unless it already has this exact name and portrait. A missing
        // group, empty name, null portrait or null avatar always forces a refresh. type and
        // memberCount are written but not compared, so a change in only those does not refresh.
        // Example: same name with a new avatar URI refreshes, and same name with the same URI does
        // nothing.
        Group group = ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(groupId, null);
        if (group == null || TextUtils.isEmpty(group.getName()) || !group.getName().equals(groupName)
                || group.getPortraitUrl() == null || avatar == null || !group.getPortraitUrl().equals(avatar.toString())) {
            // 更新
            String portraitUrl = avatar == null ? "" : avatar.toString();
            ServiceRegistry.INSTANCE.getUserInfoManager().refreshGroupCache(
                    new AbstractRefreshGroupData(
                            groupId
                    ) {
                        @Override
                        public void refresh(Group group) {
                            group.portraitUrl = portraitUrl;
                            group.name = groupName;
                            // A null avatar was turned into an empty portrait string above, so the
                            // portrait is always assigned.
                            group.type = type;
                            group.memberCount = memberCount;
                        }
                    }
            );
        }
    }

    /**
     * Holds the single instance. It is created when the class is first used, which getInstance
     * triggers.
     */
    public static final class InstanceHolder {
        public static final ImManager INSTANCE = new ImManager();

        public static ImManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Reads the cache again. No cached user or an empty login token posts false. Otherwise the
     * user's work database is opened first. Then an empty IM token posts false, an existing
     * CONNECTED status posts true, and any other status connects, with connectCallback posting the
     * result.
     */
    public void reconnectCachedUser() {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo == null || TextUtils.isEmpty(userCacheInfo.getLoginToken())) {
            postConnectState(false);
            return;
        }
        String userId = userCacheInfo.getUserId();
        // The database is opened even when the IM token turns out empty, so local data is
        // available without a connection.
        WorkDatabaseManager.getInstance().openDbForUser(userId);
        String imToken = userCacheInfo.getIMToken();
        if (TextUtils.isEmpty(imToken)) {
            postConnectState(false);
        } else {
            if (IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                postConnectState(true);
            } else {
                Logger.get().d("BeemStart", "cacheConnectIM connect im");
                connectIM(imToken);
            }
        }
    }

    /**
     * Starts a chain of callbacks: look up the conversation, clean its history in
     * ConversationCleanCallback, then remove it in RemoveConversationCallback. Nothing reports
     * back to the caller, and an error at any step ends the chain.
     */
    public void clearConversation(String targetId, String channelId, Conversation.ConversationType conversationType) {
        Logger.get().d("OnLogInfo", "IMManager clearConversationAndMessage");
        IMCenter.getInstance().getConversation(conversationType, targetId, channelId, new ConversationCleanCallback(this, conversationType, targetId, channelId));
    }

    /**
     * Shared by connectIM and both reconnect paths. Both outcomes go to postConnectState. Success
     * is reported from onDatabaseOpened, so true is posted once the database opens, and the user
     * id passed in is ignored.
     */
    public final ResultCallback<String> connectCallback = new ResultCallback<String>() {

        @Override
        public void onSuccess(String tokenInvalid) {
            setConnectResult(ImManager.this, true);
        }

        @Override
        public void onFail(int errorCode) {
            Logger.get().d(TAG, String.format("IM Connect onFail %s", errorCode));
            setConnectResult(ImManager.this, false);
        }
    };

    /**
     * Always a forced connect, which passes timeout 0 through connectIMWithCallback.
     */
    public void connectIM(String token) {
        connectIMWithCallback(token, true, connectCallback);
    }

    /**
     * The start time is captured so onDatabaseOpened can log elapsed milliseconds. Success reaches
     * the callback only from onDatabaseOpened. onSuccess only opens the work database for the
     * resolved user. A token error never reaches the callback: it starts reconnectWithNewToken
     * instead, and any other error reports IM_ERROR.
     */
    public void connectIMWithTimeout(String token, int timeout, ResultCallback<String> callback) {
        long time = System.currentTimeMillis();
        UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid"
                , AppInfo.getAppVersionName(), ImManager.class.getSimpleName(), "connectIM start", System.currentTimeMillis(), android.os.Process.myPid());

        IMCenter.connect(token, timeout, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {


                // This override logs the database-opened step, loads the robot cache and reports
                // success with RongIMClient.getInstance().getCurrentUserId(). robotTask must already exist, so init has to run
                // before connecting.
                Logger.get().d("BeemStart", "onDatabaseOpened duration:" + (System.currentTimeMillis() - time));
                UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid"
                        , AppInfo.getAppVersionName(), ImManager.class.getSimpleName(), "IM onDatabaseOpened", System.currentTimeMillis(), android.os.Process.myPid());

                robotTaskOf(ImManager.this).fetchRobotList();
                if (callback != null) {
                    callback.onSuccess(RongIMClient.getInstance().getCurrentUserId());
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode code) {
                UmbrellaLog.e(1, LogTag.IM_S, "ver|desc"
                        , AppInfo.getAppVersionName(), "connect error - code:" + code.getValue());
                if (code == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                    reconnectOnTokenError(ImManager.this);
                } else {
                    if (callback != null) {
                        callback.onFail(ErrorCode.IM_ERROR.getCode());
                    }
                }
            }

            @Override
            public void onSuccess(String userId) {
                UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid"
                        , AppInfo.getAppVersionName(), ImManager.class.getSimpleName(), "IM onSuccess", System.currentTimeMillis(), android.os.Process.myPid());
                // The user id falls back in order: the id given here, then RongIMClient.getInstance().getCurrentUserId() when the
                // cache has none, then the cached current user id. Example: an empty id with "u1"
                // cached opens the database for "u1".
                if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(UserCacheInfoManager.getInstance().getCurrentUserId())) {
                    userId = RongIMClient.getInstance().getCurrentUserId();
                    Logger.get().d("currentUserId", "当前用户的id UserCacheInfoManager userId为空---- " + userId);

                }
                if (TextUtils.isEmpty(userId) && !TextUtils.isEmpty(UserCacheInfoManager.getInstance().getCurrentUserId())) {
                    userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                    Logger.get().d("currentUserId", "当前用户的id UserCacheInfoManager userId不为空---- " + userId);
                }
                Logger.get().d("currentUserId", "当前用户的id IM链接成功打开数据库---- " + userId);

                // The database is opened for the resolved id even if all three sources were empty.
                WorkDatabaseManager.getInstance().openDbForUser(userId);
            }
        });
    }

    /**
     * forceConnect only chooses the timeout passed on: true gives 0 and false gives 10.
     */
    public void connectIMWithCallback(String token, boolean forceConnect, ResultCallback<String> callback) {
        if (forceConnect) {
            connectIMWithTimeout(token, 0, callback);
        } else {
            connectIMWithTimeout(token, 10, callback);
        }
    }

    /**
     * Gives app handlers to media object names. Files, images, GIFs, sights and locations each
     * have one, and the WhatsApp and snap variants share the image, GIF or sight handler.
     * Unmatched names return null.
     */
    public NativeClient.MessageHandlerInterceptor createMessageHandlerInterceptor(final Context context) {
        return new NativeClient.MessageHandlerInterceptor() {

            @Override
            public MessageHandler getMessageHandler(String objectName) {
                // Each call builds a new handler bound to the context given to this factory.
                if (MessageType.FILE.value().equals(objectName)) {
                    return new BeemFileMessageHandler(context);
                } else if (MessageType.IMAGE.value().equals(objectName) ||
                        MessageType.WHATSAPP_IMG_MSG.value().equals(objectName) ||
                        MessageType.SNAP_IMAGE.value().equals(objectName)) {
                    return new BeemImageMessageHandler(context);
                } else if (MessageType.GIF.value().equals(objectName) || MessageType.SNAP_GIF.value().equals(objectName)) {
                    return new BeemGifMessageHandler(context);
                } else if (MessageType.SIGHT.value().equals(objectName)
                        || MessageType.WHATSAPP_SIGHT_MSG.value().equals(objectName) ||
                        MessageType.SNAP_SIGHT.value().equals(objectName)) {
                    return new BeemSightMessageHandler(context);
                } else if (MessageType.LBS.value().equals(objectName)) {
                    return new BeemLocationMessageHandler(context);
                }
                return null;
            }

            @Override
            public boolean intecept(String objectName) {
                // The ten names here match the ten in getMessageHandler. A name added to only one
                // of them would be intercepted with no handler, or handled without being
                // intercepted.
                return MessageType.FILE.value().equals(objectName) ||
                        MessageType.IMAGE.value().equals(objectName) ||
                        MessageType.GIF.value().equals(objectName) ||
                        MessageType.WHATSAPP_IMG_MSG.value().equals(objectName) ||
                        MessageType.SIGHT.value().equals(objectName) ||
                        MessageType.WHATSAPP_SIGHT_MSG.value().equals(objectName) ||
                        MessageType.LBS.value().equals(objectName) ||
                        MessageType.SNAP_GIF.value().equals(objectName) ||
                        MessageType.SNAP_IMAGE.value().equals(objectName) ||
                        MessageType.SNAP_SIGHT.value().equals(objectName);
            }
        };
    }

    /**
     * setValue on the main thread applies at once. postValue from other threads is queued, and
     * only the latest queued value is delivered if several arrive before the main thread runs.
     */
    public final void postConnectState(boolean isSuccess) {
        if (TaskExecutor.getInstance().isMainThread()) {
            connectedLiveData.setValue(isSuccess);
        } else {
            connectedLiveData.postValue(isSuccess);
        }
    }

    /**
     * The id is read on an IO thread, and the returned LiveData has no value until that post
     * lands.
     */
    public LiveData<String> getUserIdLiveData() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        TaskExecutor.getInstance().runOnIoThread(() -> postCurrentUserId(liveData));
        return liveData;
    }

    public static void postCurrentUserId(MutableLiveData<String> liveData) {
        liveData.postValue(IMCenter.getInstance().getCurrentUserId());
    }

    /**
     * Does the same one-element kickedOrg call as KickOrgRunnable. handleLeaveTeam posts it on the
     * task executor.
     */
    public static void kickOrg(String orgId) {
        List<String> strings = new ArrayList<>();
        strings.add(orgId);
        AvailableOrgListManger.getInstance().kickedOrg(strings);
    }

    /**
     * Static entry point into dispatchMessage for code that holds a manager.
     */
    public static void receiveMessage(ImManager manager, Message message, int left, boolean hasPackage,
                                      boolean offline) {
        manager.dispatchMessage(message, left, hasPackage, offline);
    }

    public static IMInfoProvider groupHelperOf(ImManager manager) {
        return manager.groupHelper;
    }

    public static RobotRepository robotTaskOf(ImManager manager) {
        return manager.robotTask;
    }

    public static void runDelayed(ImManager manager, boolean isOffline, String delayKey, Runnable runnable) {
        manager.runOrDelay(isOffline, delayKey, runnable);
    }

    /**
     * connectIMWithTimeout calls this on RC_CONN_TOKEN_INCORRECT instead of reporting the failure.
     */
    public static void reconnectOnTokenError(ImManager manager) {
        manager.reconnectWithNewToken();
    }

    public static void setConnectResult(ImManager manager, boolean isSuccess) {
        manager.postConnectState(isSuccess);
    }

    /**
     * Updates app state by content class after the notify and offline-count step. message must not
     * be null, since its content is read right after logging. Many branches run while offline only
     * for the last message of the batch, meaning left is 0 and no further package follows, and not
     * for the last notice of each kind.
     */
    public final void dispatchMessage(Message message, int left, boolean hasPackage, boolean isOffline) {
        Logger logger = Logger.get();
        StringBuilder builder = new StringBuilder().append("onReceived left=").append(left).append(" hasPackage?")
                .append(hasPackage).append(" isOffline?").append(isOffline).append(" message=");
        BeemGroupSysNotificationMessage.GroupSysNotificationData groupSysNotificationData = null;
        logger.d("wsxedc", builder.append(message != null ? message.getUId() : null).toString());
        // The message's target and channel are read once and reused by the group and team branches
        // below.
        MessageContent messageContent = message.getContent();
        String targetId = message.getTargetId();
        String channelId = message.getChannelId();
        // Online messages whose content class carries a MessageTag with flag value 3 notify
        // NewMessageNotifier. Content without the annotation does not. Offline messages are only
        // counted for the start-time statistics (AppStartTimeStats).
        if (!isOffline) {
            MessageTag messageTag = messageContent.getClass().getAnnotation(MessageTag.class);
            if (messageTag != null && messageTag.flag() == 3) {
                NewMessageNotifier.getInstance().onNewMessage();
            }
        } else {
            // This counter is only increased, never reset, in this class.
            AppStartTimeStats.increaseOfflineMessageCount();
        }
        if (messageContent instanceof GroupApplyMessage) {
            groupHelper.onGroupApply();
        } else if (messageContent instanceof PokeMessage) {
            // 戳一戳消息不在这里处理
        } else if (messageContent instanceof GroupClearMessage) {
            GroupClearMessage groupClearMessage = (GroupClearMessage) messageContent;
            Logger.get().d("GroupClearMessage", groupClearMessage + "***" + message.getTargetId());
            // Only a positive clear time cleans history, passing that time and true. Zero or less
            // does nothing.
            if (groupClearMessage.getClearTime() > 0L) {
                IMCenter.getInstance().cleanHistoryMessages(message.getConversationType(), message.getTargetId(),
                        message.getChannelId(), groupClearMessage.getClearTime(), true, null);
            }
        } else if (messageContent instanceof BeemGroupSysNotificationMessage) {
            BeemGroupSysNotificationMessage groupSysNotificationMessage = (BeemGroupSysNotificationMessage) messageContent;
            try {
                groupSysNotificationData = GsonUtils.fromJson(groupSysNotificationMessage.getData(), BeemGroupSysNotificationMessage.GroupSysNotificationData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only RenameAlias acts. A parse failure leaves the data null and skips it.
            if (groupSysNotificationData != null && groupSysNotificationMessage.getOperation().equals("RenameAlias")) {
                String operatorNickname = groupSysNotificationData.getOperatorNickname();
                Logger.get().d("打印  targetId " + targetId);
                String operatorUserId = groupSysNotificationMessage.getOperatorUserId();
                groupHelper.updateMemberAlias(operatorNickname, targetId, operatorUserId);
            }
        } else if (messageContent instanceof BeemLeaveTeamNotificationMessage) {
            handleLeaveTeam((BeemLeaveTeamNotificationMessage) messageContent, channelId, isOffline);
        } else if (messageContent instanceof BeemCancelUserMessage) {
            Logger.get().d(TAG, "onReceived BeemCancelUserMessage");
            BeemCancelUserMessage cancelUserMessage = (BeemCancelUserMessage) messageContent;
            // A cancelled-account notice needs both groupHelper and a uid before it does anything.
            if (groupHelper != null && !TextUtils.isEmpty(cancelUserMessage.getUid())) {
                Logger.get().d(TAG, "onReceived BeemCancelUserMessage cancleUserId=" + cancelUserMessage.getUid());
                // Example: offline with left=0 and hasPackage false applies, and offline with
                // left=2 is skipped. Online messages always apply. && binds tighter than ||.
                if (!isOffline || left == 0 && !hasPackage) {
                    groupHelper.onContactAccountCancelled(cancelUserMessage.getUid());
                }
            }
        } else if (messageContent instanceof BeemGroupNotificationMessage) {
            BeemGroupNotificationMessage groupNotificationMessage = (BeemGroupNotificationMessage) messageContent;
            BeemGroupNotificationMessageData groupNotificationMessageData = BeemGroupNotificationMessageData.jsonToBean(groupNotificationMessage.getData());
            String operation = groupNotificationMessage.getOperation();
            // Kicked is not limited to the last offline message. Org groups record the targets
            // and, when the current user is among them, remove the user, refresh and post
            // KickOrgRunnable. Other groups do the same removal and refresh but post
            // key_group_operation_kicked instead.
            if ("Kicked".equals(operation)) {
                List<String> targetUserIds = groupNotificationMessageData.getTargetUserIds();
                if (OrgGroupType.TYPE_ORG.getValue() == groupNotificationMessageData.getGroupType()) {
                    groupHelper.addOrgMembers(targetUserIds, channelId);
                    String currentUserId = IMCenter.getInstance().getCurrentUserId();
                    for (String userId : targetUserIds) {
                        if (currentUserId.equals(userId)) {
                            groupHelper.removeGroupMember(channelId, targetId, userId);
                            groupHelper.observeUserInfoAsync(targetId);
                            if (targetUserIds.contains(currentUserId)) {
                                TaskExecutor.getInstance().post(new KickOrgRunnable(this, channelId));
                            }
                        }
                    }
                } else {
                    String currentUserId = IMCenter.getInstance().getCurrentUserId();
                    if (targetUserIds.contains(currentUserId)) {
                        groupHelper.removeGroupMember(channelId, targetId, currentUserId);
                        groupHelper.observeUserInfoAsync(targetId);
                        LiveDataBus.getInstance().with("key_group_operation_kicked", GroupOperationKicked.class)
                                .post(new GroupOperationKicked(channelId, targetId));
                    }
                }
            } else if ("Quit".equals(operation)) {
                // Quit removes the operator, the member who left, after an org group has recorded
                // them.
                if (!isOffline || left == 0 && !hasPackage) {
                    String operatorUserId = groupNotificationMessage.getOperatorUserId();
                    if (OrgGroupType.TYPE_ORG.getValue() == groupNotificationMessageData.getGroupType()) {
                        List<String> quitIds = new ArrayList<>();
                        quitIds.add(operatorUserId);
                        groupHelper.addOrgMembers(quitIds, channelId);
                    }
                    groupHelper.removeGroupMember(channelId, targetId, operatorUserId);
                    Logger.get().d("update group  ---- quit updateGroupInfo  " + targetId);
                    groupHelper.observeUserInfoAsync(targetId);
                }
            } else if ("Invited".equals(operation) || "Add".equals(operation)) {
                Logger.get().d("update group  ---- left  " + left + " -- hasPackage -- " + hasPackage + " ---isOffline--- " + isOffline);
                String operatorUserId = groupNotificationMessage.getOperatorUserId();
                // For org groups, the org group is joined when the current user is a target or the
                // operator, and org data is synced either way. Members and group info are then
                // refreshed for any group type.
                if (!isOffline || left == 0 && !hasPackage) {
                    List<String> targetUserIds = groupNotificationMessageData.getTargetUserIds();
                    String currentUserId = IMCenter.getInstance().getCurrentUserId();
                    if (groupNotificationMessageData.getGroupType() == OrgGroupType.TYPE_ORG.getValue()) {
                        if (targetUserIds != null && !targetUserIds.isEmpty() && !TextUtils.isEmpty(currentUserId)
                                && targetUserIds.contains(currentUserId)
                                || !TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(operatorUserId)
                                && TextUtils.equals(currentUserId, operatorUserId)) {
                            groupHelper.joinOrgGroupIfMissing(channelId);
                        }
                        ContactsProvider.getInstance().syncOrgData(channelId);
                    }
                    groupHelper.queryGroupMembersAsync(targetId, channelId, null);
                    Logger.get().d("update group  ---- add updateGroupInfo  " + targetId);
                    groupHelper.observeUserInfoAsync(targetId);
                }
            } else if ("AddAdmin".equals(operation)) {
                // For org groups with a channel, org admins are refreshed on every message, even
                // offline. Only the per-member role update is limited to the last offline message.
                if (groupNotificationMessageData.getGroupType() == OrgGroupType.TYPE_ORG.getValue() && !TextUtils.isEmpty(channelId)) {
                    List<String> orgIds = new ArrayList<>();
                    orgIds.add(channelId);
                    groupHelper.refreshOrgAdmins(orgIds);
                }
                if (!isOffline || left == 0 && !hasPackage) {
                    for (String userId : groupNotificationMessageData.getTargetUserIds()) {
                        groupHelper.updateMemberRole(userId, targetId, GroupMemberRoleType.TYPE_ADMIN.getValue());
                    }
                }
            } else if ("RemoveAdmin".equals(operation)) {
                // Same shape as AddAdmin, setting each target back to the normal role.
                if (groupNotificationMessageData.getGroupType() == OrgGroupType.TYPE_ORG.getValue() && !TextUtils.isEmpty(channelId)) {
                    List<String> orgIds = new ArrayList<>();
                    orgIds.add(channelId);
                    groupHelper.refreshOrgAdmins(orgIds);
                }
                if (!isOffline || left == 0 && !hasPackage) {
                    for (String userId : groupNotificationMessageData.getTargetUserIds()) {
                        groupHelper.updateMemberRole(userId, targetId, GroupMemberRoleType.TYPE_NORMAL.getValue());
                    }
                }
            } else if ("AddFail".equals(operation)) {
                // The data is parsed again with Gson. Each listed user is removed from the member
                // list, then group info is refreshed.
                if (!isOffline || left == 0 && !hasPackage) {
                    BeemGroupNotificationMessageData addFailData = GsonUtils.fromJson(groupNotificationMessage.getData(),
                            BeemGroupNotificationMessageData.class);
                    if (addFailData != null && addFailData.getTargetUserIds() != null) {
                        for (String userId : addFailData.getTargetUserIds()) {
                            groupHelper.removeGroupMember(channelId, targetId, userId);
                        }
                    }
                    Logger.get().d("update group info  ---- add fail updateGroupInfo  " + targetId);
                    groupHelper.observeUserInfoAsync(targetId);
                }
            } else if ("Rename".equals(operation)) {
                // Rename only refreshes group info, online or offline.
                groupHelper.observeUserInfoAsync(targetId);
            }
        } else if (messageContent instanceof BeemGroupAnnouncementNotificationMessage) {
            if (!isOffline || left == 0 && !hasPackage) {
                groupHelper.fetchUserProfileAsync(channelId, targetId);
            }
        } else if (messageContent instanceof BeemLastSeenMessage) {
            BeemLastSeenMessage lastSeenMessage = (BeemLastSeenMessage) messageContent;
            // The whole last-seen message is posted on last_seen without filtering or offline
            // checks.
            LiveDataBus.getInstance().with("last_seen").post(lastSeenMessage);
        } else if (messageContent instanceof BeemContactRegisterMessage) {
            Logger2.verbose(TAG, "receive contact register message " + messageContent);
            BeemContactRegisterMessage contactRegisterMessage = (BeemContactRegisterMessage) messageContent;
            // The address-book match runs on an IO thread, while the new user's info is requested
            // straight away on this thread.
            scheduleContactRegister(contactRegisterMessage);
            ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(contactRegisterMessage.getNewUserId(), null);
        } else if (messageContent instanceof VeldaTor) {
            Logger.get().d(TAG, "Receive VeldaTor signal");
            // VeldaTor content is posted as is on starred_message_signal.
            LiveDataBus.getInstance().with("starred_message_signal").post(messageContent);
        } else if (messageContent instanceof BeemRobotGlobalMessage) {
            Logger.get().d(TAG, "Receive BeemRobotMessageMultilingual signal");
            BeemRobotGlobalMessage robotGlobalMessage = (BeemRobotGlobalMessage) messageContent;
            // An unknown robot is cached from the message's user when that user has an id, and is
            // fetched either way. Known robots skip both. Every robot message then has its uid
            // cached and its related messages updated.
            if (RobotInfoCache.getInstance().findRobotInfo(message.getTargetId()) == null) {
                if (robotGlobalMessage.getUser() != null && !TextUtils.isEmpty(robotGlobalMessage.getUser().getId())) {
                    Logger.get().i(TAG, "beemRobotMessage.getUser()=" + robotGlobalMessage.getUser());
                    RobotInfoCache.getInstance().cacheRobotInfo(robotGlobalMessage.getUser());
                }
                robotTask.fetchRobotInfo(message.getTargetId());
            }
            RobotMessageManager.getInstance().cacheMessageUid(robotGlobalMessage.getUuid(), message);
            RobotMessageManager.getInstance().updateRelatedMessages(robotGlobalMessage, message);
        } else if (messageContent instanceof ExternalContactsMessage) {
            // Only the oid is posted, for listeners on external_contacts_message_signal.
            LiveDataBus.getInstance().with("external_contacts_message_signal").post(((ExternalContactsMessage) messageContent).getOid());
        } else if (messageContent instanceof BeemRobotExpNotifyMessage) {
            Logger.get().d(TAG, "Receive BeemRobotExtNotifyMessage signal");
            BeemRobotExpNotifyMessage robotExpNotifyMessage = (BeemRobotExpNotifyMessage) messageContent;
            RobotMessageManager.getInstance().notifyRobotMessages(robotExpNotifyMessage);
        } else if (messageContent instanceof BeemExternalContactAffectMessage) {
            BeemExternalContactAffectMessage externalContactAffectMessage = (BeemExternalContactAffectMessage) messageContent;
            // operateType 3 posts the unbind removal event. Other types refresh the external orgs
            // only once their list has been fetched.
            if (externalContactAffectMessage.getOperateType() == 3) {
                LiveDataBus.getInstance().with("unbind_external_contact_remove_conversation", BeemExternalContactAffectMessage.class)
                        .post(externalContactAffectMessage);
            } else if (GlobalFlags.externalOrgListFetched) {
                ExternalOrgManager.getInstance().refreshExternalOrgs(false);
                LiveDataBus.getInstance().with("external_contacts_message_signal").post(externalContactAffectMessage.getOid());
            }
        } else if (messageContent instanceof SaveToDriveMessage) {
            SaveToDriveMessage saveToDriveMessage = (SaveToDriveMessage) messageContent;
            String messageUid = saveToDriveMessage.getMessageUid();
            String openUrl = saveToDriveMessage.getOpenUrl();
            int saveDriveStatus = saveToDriveMessage.getSaveDriveStatus();
            // The save status is stored with the uid and URL in SaveToDriveManager's cache.
            SaveToDriveManager.INSTANCE.updateUrlCache(messageUid, openUrl, saveDriveStatus);
        } else if (messageContent instanceof FileAuthSyncSenderMessage && !isOffline) {
            FileThumbnailCache fileThumbnailCache = FileThumbnailCache.INSTANCE;
            FileAuthSyncSenderMessage fileAuthSyncSenderMessage = (FileAuthSyncSenderMessage) messageContent;
            fileThumbnailCache.applyAuthSyncMessage(fileAuthSyncSenderMessage);
            LiveDataBus.getInstance().with("file_auth_sync").post(fileAuthSyncSenderMessage.getMessageUids());
        }
    }

    /**
     * Acts only for the current user. dissolve 1 removes them from the org's members, and any
     * other value records them through addOrgMembers. The org is then dropped by kickOrg on the
     * task executor, using channelId rather than oid.
     */
    public final void handleLeaveTeam(BeemLeaveTeamNotificationMessage leaveTeamMessage, String channelId, boolean isOffline) {
        String oid = leaveTeamMessage.getOid();
        String operate = leaveTeamMessage.getOperate();
        int dissolve = leaveTeamMessage.getDissolve();
        Logger.get().d(TAG, "onReceived beemLeaveTeamNotificationMessage oid=|" + oid + "| operate=" + operate
                + "， dissolve = " + dissolve);
        String currentUserId = IMCenter.getInstance().getCurrentUserId();
        List<String> userIds = new ArrayList<>();
        userIds.add(currentUserId);
        if (dissolve == 1) {
            groupHelper.removeOrgMembers(userIds, oid);
        } else {
            groupHelper.addOrgMembers(userIds, oid);
        }
        // This runs online and offline alike.
        TaskExecutor.getInstance().post(() -> kickOrg(channelId));
        // The disband dialog appears only online and only when dissolve is 1.
        if (!isOffline && dissolve == 1) {
            BusinessConfig.getInstance().showTopDisbandTipDialog();
        }
    }

    /**
     * Requests a new IM token with the cached portrait and name, and connects when a non-empty
     * token arrives. No cached user means no request. observeForever needs no lifecycle owner and
     * runs for each value the LiveData emits. Error and loading results are ignored, so
     * connectedLiveData is not updated for them. taskManager must already exist from init.
     */
    public final void reconnectWithNewToken() {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo != null) {
            taskManager.getImToken2(userCacheInfo.getPortraitUri(), userCacheInfo.getName())
                    .observeForever(new Observer<Resource<String>>() {
                        @Override
                        public void onChanged(Resource<String> resource) {
                            // Only SUCCESS with a non-empty token connects. An empty token is
                            // ignored like a failure.
                            if (resource.status == Status.SUCCESS) {
                                String data = resource.data;
                                if (data != null && !data.isEmpty()) {
                                    Logger.get().d("BeemStart", "reconnectWithNewToken connect im");
                                    connectIM(data);
                                }
                            }
                        }
                    });
        }
    }

    private static void syncOrgDataFor(String param) {
        ContactsProvider.getInstance().syncOrgData(param);
    }

    private void joinOrgGroup(String param) {
        groupHelper.joinOrgGroupIfMissing(param);
    }

    /**
     * Same call as recheckBusinessConfig and recheckBusinessConfigOnDelay, with a log line first.
     */
    private static void recheckConfigOnPackageUpdate() {
        Logger.get().d(TAG, " TEAM_OPERATION_UPDATE_PACKAGE -- checkLoginOrRequestConfig ");
        BusinessConfig.getInstance().checkLoginOrRequestConfig();
    }

    private static void recheckBusinessConfigOnDelay() {
        BusinessConfig.getInstance().checkLoginOrRequestConfig();
    }
    private static void recheckBusinessConfig() {
        BusinessConfig.getInstance().checkLoginOrRequestConfig();
    }

    /**
     * The database work runs on an IO thread, off the receive callback's thread.
     */
    public final void scheduleContactRegister(BeemContactRegisterMessage msg) {
        TaskExecutor.getInstance().runOnIoThread(() -> handleContactRegister(msg));
    }

    /**
     * A null message returns at once. A matching local contact without a user id gets the new id
     * set on the entity. A new-contact row is inserted only when the first contact sync is cached,
     * a non-zero sync version exists and the message's opTime is later. Example: version 100 with
     * opTime 150 inserts, while opTime 90 or version 0 does not.
     */
    public static void handleContactRegister(BeemContactRegisterMessage msg) {
        if (msg == null) {
            return;
        }
        ContactUserInfoEntity contactUserInfoEntity = WorkDatabaseManager.getInstance().getUserDao().getContactByPhone(msg.getUserPhone(), msg.getRegion());
        if (contactUserInfoEntity != null) {
            // An existing user id on the contact is kept.
            if (contactUserInfoEntity.getUserId() == null) {
                contactUserInfoEntity.setUserId(msg.getNewUserId());
            }
        }
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        long contactSyncVersion = new SPContactBookSyncInfoCache().getContactSyncVersion(userId);

        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|desc", AppInfo.getAppVersionName(), "receive register message, contactSyncVersion = " + contactSyncVersion +
                "，user.getOpTime()= " + msg.getOpTime() + ",user.getNewUserId()" + msg.getNewUserId() + ",ContactSpCache.getInstance().getSyncContactFirstCache()=" + ContactSpCache.getInstance().getSyncContactFirstCache());
        // Version 0 is treated as no sync yet, so nothing is inserted before the first
        // address-book sync.
        if (ContactSpCache.getInstance().getSyncContactFirstCache() && contactSyncVersion != 0 && contactSyncVersion < msg.getOpTime()) {//服务端的时间大于本地时间 才会接收
            NewContactUserInfoEntity newContactUserInfoEntity = new NewContactUserInfoEntity();
            newContactUserInfoEntity.setUserId(msg.getNewUserId());
            newContactUserInfoEntity.setIsNewContact(1);
            Logger2.verbose(TAG, "上传通讯录  ---  收到通知 ----- 插入新的联系人了  " + newContactUserInfoEntity);
            WorkDatabaseManager.getInstance().getNewContactDao().insertContact(newContactUserInfoEntity);

        }
    }

    /**
     * 更新用户逻辑
     */
    public void updateUserCache(String userId, String newDeviceId, String userName, @Nullable Uri url) {
    // An empty user id or device id ends the call before any lookup.
    if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(newDeviceId)) {
        return;
    }
        User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
        // Refreshes unless the cached user already has this display name and portrait. A null url
        // always refreshes and then changes only the name.
        if (user == null
                || !TextUtils.equals(CommonUserInfoUtils.userDisplayName(user), userName)
                || url == null
                || !TextUtils.equals(user.getPortraitUrl(), url.toString())) {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(
                    new AbstractRefreshUserData(userId) {
                        @Override
                        public void refresh(User user) {
                            user.name = userName;
                            if (url != null) {
                                user.portraitUrl = url.toString();
                            }
                        }
                    });
        }
    }

    /**
     * The result is the push receive status. Success carries that Boolean, so success(false) means
     * the call worked but receipt is off. Network failures map to NETWORK_ERROR as in
     * setReceiveStatus.
     */
    public LiveData<Resource<Boolean>> checkConnection() {
        MutableLiveData<Resource<Boolean>> liveData = new MutableLiveData<>();
        RongIMClient.getInstance().getPushReceiveStatus(new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode info) {
                int code = ErrorCode.IM_ERROR.getCode();
                if (info == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID
                        || info == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE
                        || info == RongIMClient.ErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE) {
                    code = ErrorCode.NETWORK_ERROR.getCode();
                }
                liveData.postValue(Resource.error(code, null));
            }

            @Override
            public void onSuccess(Boolean isConnected) {
                liveData.postValue(Resource.success(isConnected));

            }

        });
        return liveData;
    }

}
