/*
 * Sets up the contact SDK for the chat module and supplies media history to the contact UI. init
 * calls setupChatSdk, which builds a ContactSdkConfig from adapters for network, task, app, key,
 * user and chat settings. The config also gets a ChatActionsImpl holding this instance, so the UI
 * can call back into loadMediaHistory. loadMediaHistory fetches recent image, sight and GIF
 * messages and keeps those whose local file exists, where sent ones must also be sent or read. It
 * returns parallel lists of card media and raw messages. The only mutable state is the connection
 * listener, built once and reused.
 */
package app.zallato;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.contact.kit.contactbook.modle.AbstractBusinessCardMedia;
import com.qualatec.contact.kit.contactbook.modle.AbstractContactGifMediaMessage;
import com.qualatec.contact.kit.contactbook.modle.AbstractContactImageMediaMessage;
import com.qualatec.contact.kit.contactbook.modle.AbstractContactMediaMessageContent;
import com.qualatec.contact.kit.contactbook.modle.AbstractContactSightMediaMessage;
import com.qualatec.im.BeemApp;
import com.qualatec.im.livedatabus.enums.ExternalContactChangeType;
import com.qualatec.im.livedatabus.event.ExternalContactChangeEvent;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.userinfo.config.IAppConfig;
import com.qualatec.protocol.userinfo.config.INetConfig;
import com.qualatec.protocol.userinfo.config.ITaskConfig;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.List;

import app.contact.ui.ContactManagerServiceImpl;
import app.contact.ui.ContactSdkConfig;
import app.contactbook.ContactBookServiceImpl;
import app.security.DeviceIdProvider;
import app.util5.AppContext;
import app.util5.MediaUtils;
import util.ToastUtils;

import config.ConfigKeys;

import network.ConnectionManager;

import contactprovider.MediaHistoryCallback;

import account.AppKeyProvider;
import account.ChatConfig;
import account.CurrentUser;

import startup.Module;

/**
 * Chat SDK 适配器主类
 */
public class ChatModuleInitializer implements Module {
    /**
     * Built on the first registerConnectionListener call and reused afterwards. It is public, so
     * other code can read or replace it.
     */
    public RongIMClient.ConnectionStatusListener connectionStatusListener = null;

    /**
     * 媒体消息的本地文件是否存在
     */
    public static boolean isLocalMediaPresent(Message message) {
        // Same check as hasLocalMediaFile; loadMediaHistory applies it to received messages.
        return hasLocalMediaFile(message);
    }

    /**
     * The content is cast to MediaMessageContent without a check, so callers must pass media
     * messages. Sight messages read their path through SightMessage's own getter, and other media
     * use the base local path. A length of 0 counts as no file.
     */
    public static boolean hasLocalMediaFile(Message message){
        MediaMessageContent messageContent = (MediaMessageContent) message.getContent();
        if (messageContent instanceof SightMessage) {
            Uri uri = ((SightMessage) messageContent).getLocalPath();
            return MediaUtils.getFileLength(AppContext.getInstance().getApplication(), uri) > 0;
        }

        return MediaUtils.getFileLength(AppContext.getInstance().getApplication(),messageContent.getLocalPath()) > 0;
    }

    public boolean isSentMediaAvailable(Message message) {
        // A sent message qualifies only when its status is between SENT and READ and its file
        // exists locally.
        return isSentOrRead(message) && hasLocalMediaFile(message);
    }

    public final boolean isSentOrRead(Message message){
        // Compares numeric status values, so a status passes only when its value lies from SENT's
        // through READ's, both inclusive.
        return message.getSentStatus().getValue() >= Message.SentStatus.SENT.getValue()
                && message.getSentStatus().getValue() <= Message.SentStatus.READ.getValue();
    }

    /**
     * 加载会话中的图片、视频和 GIF 消息，最多取 13 条
     */
    public void loadMediaHistory(int conversationType, String targetId, String channelId,
            MediaHistoryCallback<ArrayList<AbstractBusinessCardMedia>, ArrayList<Parcelable>> callback) {
        // These are the message type names queried. Below, only content that is an ImageMessage,
        // SightMessage or GIFMessage instance becomes a card, and any other content returned is
        // skipped.
        ArrayList<String> type = new ArrayList<>();
        type.add("RC:ImgMsg");
        type.add("RC:SightMsg");
        type.add("RC:GIFMsg");
        type.add("UMB:WhatsAppGIFMsg");
        type.add("UMB:WhatsAppImgMsg");
        type.add("UMB:WhatsAppSightMsg");

        // Passes 0 as the message id and a count of 40 with FRONT direction. The filter below
        // keeps at most 13 of what comes back.
        io.rong.imlib.ChannelClient.getInstance().getHistoryMessages(Conversation.ConversationType.setValue(conversationType), targetId,
                channelId, type, 0, 40, RongCommonDefine.GetMessageDirection.FRONT, new IRongCoreCallback.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        ArrayList<AbstractBusinessCardMedia> bumbers = new ArrayList<>();
                        ArrayList<Parcelable> messageList = new ArrayList<>();
                        for (int i = 0; i < messages.size(); i++) {
                            Message message = messages.get(i);
                            //已发送的消息,需发送成功且本地有文件,才放入相册预览中
                            if (message.getMessageDirection() == Message.MessageDirection.SEND && !isSentMediaAvailable(message)) {
                                continue;
                            }
                            //当 messages是接收状态,本地有文件,才查询在相册预览中
                            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !isLocalMediaPresent(message)) {
                                continue;
                            }
                            // Once 13 cards are collected, the remaining messages are still
                            // iterated but skipped. For example, 40 fetched with 20 having local
                            // files gives the first 13 in returned order.
                            if (bumbers.size() >= 13) {
                                continue;
                            }
                            AbstractContactMediaMessageContent messageContent;
                            // In each branch bumbers and messageList are appended together, so
                            // index i of one always matches index i of the other.
                            if (message.getContent() instanceof ImageMessage){
                                messageContent = new AbstractContactImageMediaMessage();
                                messageContent.setMediaUrl(((ImageMessage) message.getContent()).getMediaUrl());
                                messageContent.setLocalPath(((ImageMessage) message.getContent()).getLocalPath());
                                messageContent.setName(((ImageMessage) message.getContent()).getName());
                                messageContent.setThumbUri(((ImageMessage) message.getContent()).getThumUri());
                                bumbers.add(new AbstractBusinessCardMedia(messageContent));
                                messageList.add(message);
                            } else if (message.getContent() instanceof SightMessage) {
                                messageContent = new AbstractContactSightMediaMessage();
                                messageContent.setMediaUrl(((SightMessage) message.getContent()).getMediaUrl());
                                messageContent.setLocalPath(((SightMessage) message.getContent()).getLocalPath());
                                messageContent.setName(((SightMessage) message.getContent()).getName());
                                messageContent.setThumbUri(((SightMessage) message.getContent()).getThumbUri());
                                bumbers.add(new AbstractBusinessCardMedia(messageContent));
                                messageList.add(message);
                            } else if (message.getContent() instanceof GIFMessage){
                                messageContent = new AbstractContactGifMediaMessage();
                                messageContent.setMediaUrl(((GIFMessage) message.getContent()).getMediaUrl());
                                messageContent.setLocalPath(((GIFMessage) message.getContent()).getLocalPath());
                                messageContent.setName(((GIFMessage) message.getContent()).getName());
                                // GIF content supplies no thumbnail, so the thumb URI stays null.
                                messageContent.setThumbUri(null);
                                bumbers.add(new AbstractBusinessCardMedia(messageContent));
                                messageList.add(message);
                            }
                        }
                        // A null callback drops the result. An empty history still calls
                        // onSuccess, with two empty lists.
                        if (callback != null) {
                            callback.onSuccess(bumbers, messageList);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        // The error message is shown as a toast even when callback is null, and
                        // then the numeric code is passed on.
                        ToastUtils.show(BeemApp.getInstance(), errorCode.getMessage());
                        if (callback != null) {
                            callback.error(errorCode.code);
                        }
                    }
                });
    }

    /**
     * 初始化Chat SDK配置
     */
    public final void setupChatSdk(Application application) {
        // ChatActionsImpl receives this instance so its selectBusinessCards can reach
        // loadMediaHistory.
        ContactSdkConfig config = ContactSdkConfig.newBuilder()
                .setUiProvider(new ChatActionsImpl(this))
                .setNetConfig(new INetConfig() {
                    /**
                     * 获取网络域名
                     */
                    @Override
                    public String getDomain() {
                        return ConfigKeys.DOMAIN;
                    }
                })
                .setTaskConfig(new ITaskConfig() {
                    /**
                     * 获取 加载任务所需的context
                     */
                    @Override
                    public Context getApplicationContext() {
                        // Returns the Application given to setupChatSdk, as captured by this
                        // anonymous class.
                        return application;
                    }

                    @Override
                    public String getOrgGroupsVersion() {
                        return null;
                    }

                    @Override
                    public void saveOrgGroupsVersion(String orgGroupsVersion) {

                    }
                })
                .setAppConfig(new IAppConfig() {
                    @Override
                    public String getAppName() {
                        return "Lumen";
                    }
                })
                .setAppKeyProvider(new AppKeyProvider() {
                    @Override
                    public String getAppKey() {
                        return ConfigKeys.APP_KEY;
                    }

                    @Override
                    public String getDeviceId() {
                        return DeviceIdProvider.getDeviceId(BeemApp.getInstance());
                    }

                })
                .setUserInfoProvider(new CurrentUser() {
                    @Override
                    public String getAreaCode() {
                        // With no cached user info, the area code is the empty string.
                        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                        if (userCacheInfo != null) {
                            return userCacheInfo.getAreaCode();
                        }
                        return "";
                    }

                    @Override
                    public String getCurrentUserId() {
                        return UserCacheInfoManager.getInstance().getCurrentUserId();
                    }

                    @Override
                    public int getUserChatMode() {
                        // Returns the int type of the current chat mode, not the enum.
                        return UserChatModeManager.getInstance().getUserChatMode().getType();
                    }
                })
                .setChatConfig(new ChatConfig() {
                    @Override
                    public void onExternalContactRemoved(String selfChannelId, String externalUserId) {
                        // Posts a REMOVE event carrying the own channel and the removed user on
                        // change_external_contact.
                        ExternalContactChangeEvent event = new ExternalContactChangeEvent(ExternalContactChangeType.CHANGE_TYPE_REMOVE, selfChannelId, externalUserId);
                        bus.LiveDataBus.get().with("change_external_contact", ExternalContactChangeEvent.class).post(event);
                    }

                    @Override
                    public void registerConnectionListener(ConnectionManager connectionManager) {
                        // The listener is created only once, so it keeps the connectionManager
                        // from the first call. Later calls add that same instance to IMCenter
                        // again.
                        if (connectionStatusListener == null) {
                            connectionStatusListener = connectionStatus -> {
                                if (connectionManager != null) {
                                    // Maps the IM status to ConnectionState by int value. A null
                                    // manager makes the listener do nothing.
                                    connectionManager.setConnectionState(ConnectionManager.ConnectionState.valueOf(connectionStatus.getValue()));
                                }
                            };
                        }

                        IMCenter.getInstance().addConnectionStatusListener(connectionStatusListener);
                    }

                    @Override
                    public String getExternalContactName(String userId, String npcId) {
                        return "";
                    }

                    @Override
                    public void onExternalContactAdded(String externalUserId) {
                        // Posts an ADD event on the same change_external_contact channel used for
                        // removals, with an empty last field.
                        ExternalContactChangeEvent event = new ExternalContactChangeEvent(ExternalContactChangeType.CHANGE_TYPE_ADD, externalUserId, "");
                        bus.LiveDataBus.get().with("change_external_contact", ExternalContactChangeEvent.class).post(event);
                    }
                })
                .build();
        // The config goes to the contact manager before the contact-book service registers.
        ContactManagerServiceImpl.getInstance().init(config);

        ContactBookServiceImpl.getInstance().register();
    }

    @Override
    public void init(Application application) {
        // The startup module entry; it only runs the SDK setup.
        setupChatSdk(application);
    }
}
