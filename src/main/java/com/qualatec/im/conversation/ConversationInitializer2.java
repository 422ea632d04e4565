/*
 * Wires the conversation module's click handling and extension plugins at app start. init
 * registers the conversation processors and the click interceptor, adds a pinned-message listener,
 * and then sets up the plugin registry. The interceptor and the contact-card plugin route profile
 * opens the same way. First an OrgMemberResolver call resolves the org codes asynchronously. Then
 * ContactRouter or a router path is opened from inside the callback, so navigation happens after
 * the lookup and not inline with the click. Contact-card opens pass 9 as the last argument, and
 * portrait opens pass 12.
 */
package com.qualatec.im.conversation;

import app.pinnedmessage.PinnedMessageSyncListener;
import com.qualatec.protocol.im.BaseIM;

import android.app.Application;

import processor.DefaultConversationProcessor;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.ui.BeemRobotSettingActivity;
import com.qualatec.im.db.dbentity.GroupMemberInfoEntity;
import com.qualatec.im.feature.reference.ReferenceMessageManager;
import com.qualatec.im.util.ContactRouter;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.manager.UserInfoLoader;
import com.qualatec.protocol.contacts.BusinessDataFromGroup;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.calendar.BeemCalendarNotificationMessage;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.org.OrgMemberResolver;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.interf.IProviderCallBack;

import app.analytics.AnalyticsTracker;
import callback.AbstractBiHandler;
import callback.BiHandler;
import navigation.ChatNavigator;
import app.connection.DefaultConnectionListener;
import app.contact2.ContactActionListener;
import app.contact2.ContactMenuHelper;
import contactcard.plugin.ContactPluginProvider;
import conversation.plugin.ConversationPluginProvider;
import plugin.ConversationPlugin;
import plugin.PluginListener;
import plugin.PluginRegistry;
import favorites.FavoritesConversationPlugin;
import app.forward.DefaultConversationListener;
import keep.KeepPluginProvider;
import listener.ConversationClickListener;
import router.RouteNavigator;
import conversation.plugin2.QuickMeetProvider;
import app.robot.RobotInfoCache;
import app.message.sight.SightMessagePlugin;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import com.qualatec.im.conversation.mention.MentionManager;
import com.qualatec.im.conversation.mention.MessageMentionData;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

import java.util.HashMap;
import java.util.List;

public class ConversationInitializer2 {

    /**
     * Builds the contact-card plugin from two parts. One is a listener that opens a profile or
     * new-contact screen when a card in a message is tapped. The other is a user-info loader used
     * by the provider.
     */
    public final ContactPluginProvider createMessageHandler() {
        // Both callbacks read oid and profileOid from the card message. They resolve an org code
        // for the current user and open the card only from inside the resolver callback.
        ContactActionListener actionListener = new ContactActionListener() {

            @Override
            public void onContactClick(View messageView, ContactMessage contactMessage, String targetOrgCode, String targetId, Conversation.ConversationType conversationType) {
                Context context = messageView.getContext();
                // context, oid and profileOid are captured here as locals, so the anonymous
                // callbacks below can use them after the click has returned.
                String oid = contactMessage.getId();

                // profileOid comes from the message's serialized extra model, not from a field of
                // the card itself.
                String  profileOid = MessageExtraUtils.deserializeExtraModel(contactMessage.getExtra()).getProfileOid();
                String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                // In a group, the org is resolved from the group (targetId). Otherwise it is
                // resolved from the card's own id (oid).
                if (conversationType == Conversation.ConversationType.GROUP) {
                    OrgMemberResolver.getOriginOrgCode(userId, targetOrgCode, targetId, new IProviderCallBack<String>() {
                        @Override
                        public void callBack(String orgCodeWithoutData) {
                            ContactRouter.INSTANCE.openProfileCard(context, targetOrgCode,orgCodeWithoutData, oid,profileOid, null, 9);
                        }

                        @Override
                        public void error(int errorCode) {

                        }
                    });
                } else {
                    OrgMemberResolver.getContactOrgId(userId, targetOrgCode, oid, new IProviderCallBack<String>() {
                        @Override
                        public void callBack(String orgCodeWithData) {
                            ContactRouter.INSTANCE.openProfileCard(context, targetOrgCode,orgCodeWithData, oid,profileOid,  null, 9);
                        }

                        @Override
                        public void error(int errorCode) {

                        }
                    });

                }
            }

            @Override
            public void onNewContactClick(View messageView, NewContactMessage newContactMessage, String targetOrgCode, String targetId, Conversation.ConversationType conversationType) {
                // The contact menu is shown and the click is tracked first. The profile lookup
                // below still runs after that, so one tap can lead to both the menu and a
                // navigation.
                ContactMenuHelper.showContactMenu(this, messageView, newContactMessage,targetOrgCode,targetId,conversationType);
                //埋点
                AnalyticsTracker.getInstance().getTracker().track("contactCardClick", new HashMap<>());
                Context context = messageView.getContext();
                String oid = newContactMessage.getId();

                String  profileOid = MessageExtraUtils.deserializeExtraModel(newContactMessage.getExtra()).getProfileOid();
                String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                // A card with an id opens the profile card as in onContactClick. A card without
                // one falls through to the new-contact settings screen.
                if(!TextUtils.isEmpty(oid)) {
                    if (conversationType == Conversation.ConversationType.GROUP) {
                        OrgMemberResolver.getOriginOrgCode(userId, targetOrgCode, targetId, new IProviderCallBack<String>() {
                            @Override
                            public void callBack(String orgCodeWithoutData) {
                                ContactRouter.INSTANCE.openProfileCard(context, targetOrgCode, orgCodeWithoutData, oid, profileOid, null, 9);
                            }

                            @Override
                            public void error(int errorCode) {

                            }
                        });
                    } else {
                        OrgMemberResolver.getContactOrgId(userId, targetOrgCode, oid, new IProviderCallBack<String>() {
                            @Override
                            public void callBack(String orgCodeWithData) {
                                ContactRouter.INSTANCE.openProfileCard(context, targetOrgCode, orgCodeWithData, oid, profileOid, null, 9);
                            }

                            @Override
                            public void error(int errorCode) {

                            }
                        });

                    }
                }else{
                    // oid is empty on this path, yet it is still passed to the resolver and the
                    // router.
                    OrgMemberResolver.getContactOrgId(userId, targetOrgCode, oid, new IProviderCallBack<String>() {
                        @Override
                        public void callBack(String orgCodeWithData) {
                            // Region, phone number and name each fall back to an empty string when
                            // null or empty. This way the router always receives non-null values.
                            String countryCode = newContactMessage.getRegion();
                            if(TextUtils.isEmpty(countryCode)){
                                countryCode = "";
                            }
                            String mobileNumber = newContactMessage.getPhoneNumber();
                            if(TextUtils.isEmpty(mobileNumber)){
                                mobileNumber = "";
                            }
                            String name = newContactMessage.getName();
                            if(TextUtils.isEmpty(name)){
                                name = "";
                            }
                            ContactRouter.INSTANCE.openNewContactSettings(context,targetOrgCode, orgCodeWithData, oid, profileOid, null, 9, name, countryCode,mobileNumber);
                        }

                        @Override
                        public void error(int errorCode) {

                        }
                    });
                }

            }

        };

        // The profile is looked up by user id; orgCode and groupId are not used by this loader.
        return new ContactPluginProvider(new UserInfoLoader() {
            @Override
            public void queryUserInfo(String orgCode, String groupId, String userId, UserInfoLoader.UserInfoListener listener) {
                ImManager.getInstance().getGroupHelper().queryProfileAsync(userId, listener);
            }
        }, actionListener);
    }

    /**
     * Call order matters in one place: the extension modules are set up last, after the
     * processors, the click interceptor and the pinned-message listener are in place.
     */
    public void init(Application application) {

        // The message list business of every conversation type (MessageViewModel.initConversation).
        DefaultConversationProcessor.registerAll();
        registerMessageInterceptor();
        BaseIM.getInstance().addMessageEventListener(new PinnedMessageSyncListener(application));
        // 初始化扩展模块
        initExtensionModules(application.getApplicationContext());
    }

    /**
     * Installs one ConversationClickListener on ChatNavigator. Most callbacks return false, while
     * onMessageClick, the encrypted case of onPortraitClick and onReadReceiptClick can return
     * true.
     */
    public final void registerMessageInterceptor() {
        ChatNavigator.getInstance().setConversationClickListener(new ConversationClickListener() {


            @Override
            public boolean onMessageLinkClick(Context context, String payload, Message msg) {
                return false;
            }

            /**
             * 拦截日程通知消息的点击
             */
            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Returns true only when the tapped message carries a calendar notification. For
                // every other content type it returns false.
                return message.getContent() instanceof BeemCalendarNotificationMessage;
            }

            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
                return false;
            }


            /**
             * 点击头像：机器人打开机器人设置，其他用户打开名片或私聊设置
             */
            @Override
            public boolean onPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId, String orgCode, @Nullable Message msg) {

                // The branches below are checked in this order: encrypted conversation, then robot
                // id, then all other users.
                String remoteUserId = userInfo.getUserId();
                if (conversationType.getValue() == RongPushClient.ConversationType.ENCRYPTED.getValue()) {
                    // An encrypted conversation returns true at once and opens no screen. This is
                    // the only path in this method that does not return false.
                    return true;
                } else if(RobotInfoCache.getInstance().isRobotId(remoteUserId)){  //Bot
                    // Robots always open their settings as a private conversation under the
                    // default org code, whatever the current conversation type.
                    BeemRobotSettingActivity.launchSettings(context, remoteUserId, ImManager.getInstance().getDefaultOrgCode2(), Conversation.ConversationType.PRIVATE);
                }else {
                    String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                    // The remote user's origin org is taken from the tapped message's extra model
                    // when a message is supplied. With no message, or no origin in it, it stays
                    // empty and the branch below resolves it.
                    String remoteUserOrgCode = null;
                    if(msg != null){
                        remoteUserOrgCode = MessageExtraUtils.deserializeExtraModel(msg.getContent().getExtra()).getOriginOid();
                    }

                    // With no known origin org, PRIVATE and GROUP/BROADCAST_LIST conversations are
                    // resolved through the resolver. Any other conversation type opens nothing.
                    if(TextUtils.isEmpty(remoteUserOrgCode)){
                        if(Conversation.ConversationType.PRIVATE == conversationType){
                            OrgMemberResolver.resolveExternalContactOrg(userId, orgCode, remoteUserId, new BiHandler<String, String>() {
                                @Override
                                public void handle(String t, String v) {
                                    // When the conversation's org is not the default org, the
                                    // resolved values t and v open the profile card. In the
                                    // default org, the private chat settings page opens instead,
                                    // with from_value 7.
                                    if(!TextUtils.equals(Consts.DefaultOrgCode, orgCode)) {
                                        ContactRouter.INSTANCE.openProfileCard(context, orgCode, t, remoteUserId,v, null, 12);
                                    }else{
                                        Bundle bundle = new Bundle();
                                        bundle.putString("target_id", remoteUserId);
                                        bundle.putString("channel_id",orgCode);
                                        bundle.putSerializable("conversation_type",Conversation.ConversationType.PRIVATE);
                                        bundle.putInt("from_value", 7);
                                        RouterUtils.routerActivity(context, "/beem_conversation/private_chat_setting", bundle);
                                    }
                                }
                            });
                        }else if(Conversation.ConversationType.GROUP == conversationType || Conversation.ConversationType.BROADCAST_LIST == conversationType){
                            // Consts.DefaultOrgCode is passed where the known origin org would go,
                            // because none was found on the message.
                            OrgMemberResolver.resolveOriginOrgCodes(userId, remoteUserId, orgCode, targetId, Consts.DefaultOrgCode, new AbstractBiHandler<String, String, GroupMemberInfoEntity>() {
                                @Override
                                public void handleMember(String t, String v, GroupMemberInfoEntity member) {
                                    if(!TextUtils.equals(Consts.DefaultOrgCode, orgCode)) {
                                        // When member data is missing, the group business data
                                        // falls back to an empty group id, role 0 and an empty
                                        // inviter id. For example, a null member yields
                                        // BusinessDataFromGroup("", 0, "").
                                        String groupId = "";
                                        int role = 0;
                                        String inviterId = "";
                                        if (member != null) {
                                            groupId = member.getGroupId();
                                            role = member.getRole();
                                            inviterId = member.getInviterId();
                                        }
                                        ContactRouter.INSTANCE.openProfileCard(context, orgCode,t, remoteUserId, v, new BusinessDataFromGroup(groupId, role, inviterId), 12);
                                    }else{
                                        Bundle bundle = new Bundle();
                                        bundle.putString("target_id", remoteUserId);
                                        bundle.putString("channel_id",orgCode);
                                        bundle.putSerializable("conversation_type",Conversation.ConversationType.PRIVATE);
                                        // Unlike the private case, the settings bundle carries the
                                        // group id and no from_value.
                                        bundle.putString("group_id",targetId);
                                        RouterUtils.routerActivity(context, "/beem_conversation/private_chat_setting", bundle);
                                    }
                                }
                            });
                        }
                    }else {
                        // When an origin org is known, only GROUP goes through the group resolver,
                        // and it gets the real origin. BROADCAST_LIST falls into the branches
                        // below instead.
                        if (Conversation.ConversationType.GROUP == conversationType) {
                            OrgMemberResolver.resolveOriginOrgCodes(userId, remoteUserId, orgCode, targetId, remoteUserOrgCode, new AbstractBiHandler<String, String, GroupMemberInfoEntity>() {
                                @Override
                                public void handleMember(String t, String v, GroupMemberInfoEntity member) {
                                    if (!TextUtils.equals(Consts.DefaultOrgCode, orgCode)) {
                                        String groupId = "";
                                        int role = 0;
                                        String inviterId = "";
                                        if (member != null) {
                                            groupId = member.getGroupId();
                                            role = member.getRole();
                                            inviterId = member.getInviterId();
                                        }
                                        ContactRouter.INSTANCE.openProfileCard(context, orgCode, t, remoteUserId, v, new BusinessDataFromGroup(groupId, role, inviterId), 12);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("target_id", remoteUserId);
                                        bundle.putString("channel_id", orgCode);
                                        bundle.putSerializable("conversation_type", Conversation.ConversationType.PRIVATE);
                                        bundle.putString("group_id", targetId);
                                        RouterUtils.routerActivity(context, "/beem_conversation/private_chat_setting", bundle);
                                    }
                                }
                            });
                        }else if(!TextUtils.equals(Consts.DefaultOrgCode, orgCode)) {
                            // remoteUserOrgCode is assigned twice, so it is not effectively final,
                            // and the anonymous callback cannot capture it. This copy gives the
                            // callback a value it can use.
                            String originOrgCode = remoteUserOrgCode;
                            OrgMemberResolver.getContactOrgId(userId, orgCode, remoteUserId, new IProviderCallBack<String>() {
                                    @Override
                                    public void callBack(String orgCodeWithData) {
                                        // Here the origin org read from the message is passed as
                                        // the profile card's origin argument, rather than a value
                                        // returned by the resolver.
                                        ContactRouter.INSTANCE.openProfileCard(context, orgCode,orgCodeWithData, remoteUserId,originOrgCode, null, 12);
                                    }

                                    @Override
                                    public void error(int errorCode) {

                                    }
                                });
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putString("target_id", remoteUserId);
                            bundle.putString("channel_id",orgCode);
                            bundle.putSerializable("conversation_type",Conversation.ConversationType.PRIVATE);
                            // from_value 7 is added only when the conversation is private. Other
                            // types reaching this branch open the settings page without it.
                            if (conversationType == Conversation.ConversationType.PRIVATE) {
                                bundle.putInt("from_value", 7);
                            }
                            RouterUtils.routerActivity(context, "/beem_conversation/private_chat_setting", bundle);
                        }
                    }
                }
                // Every path except the encrypted one returns false, including those that started
                // a navigation.
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            /**
             * 已读回执详情
             */
            @Override
            public boolean onReadReceiptClick(Context context, Message message) {
                // Read-receipt details open only for these six conversation types. They receive
                // the message as a Parcelable, and the method returns true. Any other type returns
                // false and opens nothing.
                if (message.getConversationType() == Conversation.ConversationType.GROUP
                        || message.getConversationType() == Conversation.ConversationType.PRIVATE
                        || message.getConversationType() == Conversation.ConversationType.ENCRYPTED
                        || message.getConversationType() == Conversation.ConversationType.E2EE
                        || message.getConversationType() == Conversation.ConversationType.OFFICIAL_ACCOUNT
                        || message.getConversationType() == Conversation.ConversationType.BROADCAST_LIST

                ) {

                    RouteNavigator.getInstance().build("/restructure/conversation/group_read_receipt_detail")
                                    .withParcelable("message", message).navigation(context);

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化扩展模块
     */
    public final void initExtensionModules(Context context) {
        // The registry is set up in this order: init with the context, add the listener, load
        // plugins, then register each provider. The listener is already in place before
        // loadPlugins runs.
        Logger.get().d("BeemStart","initExtensionModules");
        PluginRegistry.init(context);

        // 添加监听器
        PluginRegistry.getInstance().addListener(new PluginListener() {
            @Override
            public void onMessageCreated(Message message) {
                // The mentions held for the input go with a text: its "@name"s become "@userId"s
                // (receivers show their own names) and its MentionedInfo lists the members.
                if (message.getContent() instanceof TextMessage) {
                    TextMessage text = (TextMessage) message.getContent();
                    // If the text has no mentions to build, the result is null and the message is
                    // left untouched. In that case the held mentions are also not cleared.
                    MessageMentionData mentioned = MentionManager.INSTANCE.buildMentionedMessage(text.getContent());
                    if (mentioned != null) {
                        // The content is replaced before the mentioned info is set, and the held
                        // mentions are cleared only after both are written. This way a later
                        // message does not reuse them.
                        text.setContent(mentioned.getMediaCommentInfo());
                        text.setMentionedInfo(mentioned.getMentionInfo());
                        MentionManager.INSTANCE.clearMentions();
                    }
                }
            }

            @Override
            public void onPluginsLoaded(Context context, Conversation.ConversationType conversationType, String targetId, List<ConversationPlugin> plugins) {
                for (ConversationPlugin plugin : plugins) {

                }
            }
        });

        PluginRegistry.loadPlugins();
        // Nine providers are registered after loadPlugins. The first is the contact-card plugin
        // built by createMessageHandler, and a new instance is made on each call.
        PluginRegistry.getInstance().register(createMessageHandler());
        PluginRegistry.getInstance().register(new SightMessagePlugin());
        PluginRegistry.getInstance().register(new FavoritesConversationPlugin());
        PluginRegistry.getInstance().register(new KeepPluginProvider());
        PluginRegistry.getInstance().register(ReferenceMessageManager.getInstance());
        PluginRegistry.getInstance().register(new DefaultConversationListener());
        PluginRegistry.getInstance().register(new DefaultConnectionListener());
        PluginRegistry.getInstance().register(new ConversationPluginProvider());
        PluginRegistry.getInstance().register(new QuickMeetProvider());
    }
}
