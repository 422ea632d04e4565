/*
 * Lets a user pick a contact and send that contact's card into the current conversation. onClick
 * reads the current conversation from CurrentConversation and starts an asynchronous load of the
 * conversation's title and portrait. It then opens a single-choice contact picker. The picker
 * callback turns the chosen contact into a KitUserInfo plus a region and phone number and shows a
 * confirm dialog. Confirming finishes the picker and calls buildAndSendCard, which builds a
 * NewContactMessage, adds extras, sends it through IMCenter and reports an analytics event. The
 * title and portraitUri fields hold whatever the loader has delivered so far, and every other
 * method relies on onClick having set the context, services and ids first.
 */
package contactcard.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;

import app.broadcast.BroadcastItemReq;
import app.broadcast2.BroadcastRepository;
import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;
import app.contacts2.ContactClickSource;
import app.conversation.state.CurrentConversation;
import app.hook.SafeInvoker;
import app.manager.ManagerHolder;
import app.model.OfficialAccountItemReq;
import app.util5.AppContext;

import broadcast2.Broadcast;
import broadcast2.BroadcastListener;
import broadcast2.BroadcastService;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.dialog.CommonDialog;
import com.qualatec.im.feature.contactcard.dialog.ContactCardConfirmDialog;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ReferMessageHelper;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.multiplatform.support.future.ObservableFuture;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.protocol.utils.DensityUtils;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;

import contactselect.ArgKeys;
import contactselect.SelectContactsLauncher;

import plugin.ConversationPlugin;

import imservice.ImManagerProvider;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;

public class ContactCardPlugin implements ConversationPlugin {

    /**
     * Set in onClick and later cast to both LifecycleOwner and AppCompatActivity, so it must be an
     * activity that is both; buildAndSendCard also reads its resources.
     */
    public Context context;
    public Conversation.ConversationType conversationType;
    /**
     * Recipient of the card message; for ENCRYPTED targets loadTitle splits only a local copy, so
     * this field keeps the full id that is used to send.
     */
    public String targetId;
    /** The current conversation's channel id (the card message is sent in this channel). */
    public String userId;

    // 当前会话的标题
    public String title;
    // 头像的地址
    public Uri portraitUri;
    /**
     * Both repositories are created anew on every onClick, and loadTitle dereferences them, so
     * loadTitle must not be called before onClick.
     */
    public UserRepository2 profileService;
    public GroupRepository groupService;

    @Override
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.beem_conversation_extension_plugin_contact_card);
    }

    @Override
    public String getType() {
        // Fixed string that identifies this plugin's type.
        return "beem_contact_card_type";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.rc_plugins_contact);
    }

    @Override
    public void onClick(Context context, int pos) {
        this.context = context;
        profileService = new UserRepository2(context.getApplicationContext());
        groupService = new GroupRepository();

        // A snapshot of the conversation state at click time; later changes to CurrentConversation
        // do not reach these fields.
        conversationType = CurrentConversation.INSTANCE.getState().getConversationType();
        targetId = CurrentConversation.INSTANCE.getState().getTargetId();
        userId = CurrentConversation.INSTANCE.getState().getChannelId();

        // Runs asynchronously, so title and portraitUri can still be null or stale when the
        // confirm dialog is built.
        loadTitle(context, conversationType, userId, targetId);

        // ManagerHolder's manager is set by ContactPluginProvider's constructor; without it the
        // feature only shows a toast and stops.
        if (ManagerHolder.getInstance().getManager() == null) {
            SafeInvoker.safeShowToast(Toast.makeText(context.getApplicationContext(), R.string.business_card_module_has_not_been_implemented, Toast.LENGTH_LONG));
            return;
        }

        // With an empty channel id the click silently does nothing.
        if (!TextUtils.isEmpty((userId))) {

            Bundle bundle = new Bundle();
            // Single choice, so the callback expects at most one contact.
            SelectContactsParams params = new SelectContactsParams.Builder()
                    .setFrom(ContactClickSource.CLICK_CONTACT_CARD)
                    .setIncludePrivateContacts(true)
                    .setCanSelectDepartmentAllMembers(false)
                    .setCanSelectExternalAllMembers(false)
                    .setIncludeRecentChats(false)
                    .setSingleChoice(true)
                    .build();
            bundle.putParcelable(ArgKeys.KEY_PARAMS, params);
            // The picker receives the conversation type as its integer value rather than the enum.
            bundle.putInt(ArgKeys.KEY_CONVERSATION_TYPE, conversationType.getValue());

            // Cast fails with ClassCastException if the click context is not an AppCompatActivity.
            SelectContactsLauncher.launch((AppCompatActivity) context, bundle, new CallActionListener() {
                @Override
                public void onCallback(AppCompatActivity activity, CallbackData callbackData) {
                    // Null data, a null list or an empty list means nothing was picked, so no
                    // dialog is shown.
                    if (callbackData == null || callbackData.getContacts() == null || callbackData.getContacts().size() <= 0) {
                        return;
                    }
                    BaseSelectContactInfo userInfo = callbackData.getContacts().get(0);
                    if (userInfo == null) {
                        return;
                    }

                    // These locals shadow the fields; userId here is the picked contact's id, not
                    // the channel id.
                    String userId = userInfo.getUserId();
                    String orgCode = userInfo.getOrgCode();
                    String portraitUri = userInfo.getPortraitUri();
                    String userName = userInfo.getUserName();

                    // Falls back to the local name only when both id and name are empty and the
                    // contact is a PrivateContactInfo with user info; otherwise userName may stay
                    // empty.
                    if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(userName)) {

                        if (userInfo instanceof PrivateContactInfo) {
                            PrivateContactInfo privateContactInfo = (PrivateContactInfo) userInfo;
                            if (privateContactInfo.getUserInfo() != null) {
                                userName = privateContactInfo.getUserInfo().getLocalName();
                            }
                        }
                    }

                    // An empty portrait string becomes a null Uri, because Uri.parse is never
                    // given an empty value.
                    KitUserInfo selectedUserInfo = new KitUserInfo(userId, orgCode, userName, TextUtils.isEmpty(portraitUri) ? null : Uri.parse(portraitUri));
                    selectedUserInfo.setLocalName(userInfo.getDisplayName());

                    String region = "";
                    String phoneNumber = "";

                    // Only private contacts supply region and phone; for any other contact both
                    // stay "". Without user info, phone and region are taken from the org name and
                    // alias as they stand.
                    if (userInfo instanceof PrivateContactInfo) {
                        PrivateContactInfo privateContactInfo = (PrivateContactInfo) userInfo;
                        if (privateContactInfo.getUserInfo() != null) {
                            region = privateContactInfo.getUserInfo().getRegion();
                            phoneNumber = privateContactInfo.getUserInfo().getPhoneNumber();
                        } else {
                            phoneNumber = privateContactInfo.getOrgName();
                            region = privateContactInfo.getAlias();
                        }
                    }
                    // ContactCardPlugin.this.portraitUri names the field, because the local String
                    // portraitUri shadows it; title and portrait are whatever has loaded so far.
                    showConfirmDialog(activity, selectedUserInfo, title, ContactCardPlugin.this.portraitUri, targetId, conversationType.getValue(), region, phoneNumber);

                }

                @Override
                public void onAction(AppCompatActivity activity, CallResult result) {
                    // Picker actions other than the selection result are handed to CallNavigator
                    // unchanged.
                    CallNavigator.navigate(this, activity, result);
                }
            });
        }
    }

    /**
     * Chooses a loader by conversation type. Group, broadcast list and official account each have
     * their own source, and direct types (PRIVATE, E2EE, ENCRYPTED) load a user profile. Any other
     * type loads nothing, so title stays as it was.
     */
    public final void loadTitle(Context context, Conversation.ConversationType conversationType, String userId, String targetId) {
        if (conversationType != Conversation.ConversationType.PRIVATE && conversationType != Conversation.ConversationType.E2EE
                && conversationType != Conversation.ConversationType.ENCRYPTED) {
            if (conversationType == Conversation.ConversationType.GROUP) {
                // The observer is tied to the activity's lifecycle; each emission that carries
                // data overwrites title and portrait.
                groupService.fetchGroupInfo(targetId).observe((LifecycleOwner) context, new Observer<Resource<GroupEntity>>() {
                    @Override
                    public void onChanged(Resource<GroupEntity> groupEntityResource) {
                        if (groupEntityResource.data != null) {
                            title = groupEntityResource.data.getName();
                            portraitUri = TextUtils.isEmpty(groupEntityResource.data.getPortraitUri()) ? null : Uri.parse(groupEntityResource.data.getPortraitUri());
                        }
                    }
                });
            } else if (conversationType == Conversation.ConversationType.BROADCAST_LIST) {
                loadBroadcastInfo();
            } else if (conversationType == Conversation.ConversationType.OFFICIAL_ACCOUNT) {
                loadPublicAccountInfo();
            }
        } else {
            // Example: an ENCRYPTED target "a;;;b" splits into ["a","b"], and the profile is then
            // loaded for "b".
            if (conversationType == Conversation.ConversationType.ENCRYPTED && targetId.contains(";;;")) {
                String[] ids = targetId.split(";;;");
                targetId = ids[1];
            }

            // An effectively final copy is needed for the lambda, because targetId is reassigned
            // above.
            String profileTargetId = targetId;
            // The profile lookup is scoped by the channel id passed in as userId.
            profileService.getUserProfileLive(targetId, userId).observe((LifecycleOwner) context, (Resource<ProfileInfo> profile) -> onProfileLoaded(profileTargetId, profile));
        }

    }

    public final void loadBroadcastInfo() {
        BroadcastService broadcastService = ImManagerProvider.INSTANCE.getConversationManager().getBroadcastService();
        // The request is built from the userId and targetId fields, which onClick must already
        // have set.
        ObservableFuture<Broadcast> future = ImManagerProvider.INSTANCE.getConversationManager().getBroadcast(new BroadcastItemReq(userId, targetId));
        broadcastService.fetchBroadcast(targetId, future);
        // Each broadcast delivered for targetId sets the title from its info name and uses a fixed
        // drawable as the portrait.
        broadcastService.subscribe(targetId, new BroadcastListener() {
            @Override
            public void onBroadcast(@NonNull Broadcast broadcast) {
                title = broadcast.getInfo().getName();
                portraitUri = DensityUtils.getDrawableUri(AppContext.getInstance().getApplication(), R.drawable.beem_broadcast_conversation_portrait);
            }
        });
    }

    public final void loadPublicAccountInfo() {

        BroadcastRepository broadcastRepository = ImManagerProvider.INSTANCE.getTopicManager().getBroadcastRepository();
        // Same fetch-then-subscribe pattern as loadBroadcastInfo, but through the topic manager
        // and the app.broadcast2 types.
        ObservableFuture<app.broadcast2.Broadcast> future = ImManagerProvider.INSTANCE.getTopicManager().fetchBroadcast(new OfficialAccountItemReq(userId, targetId));
        broadcastRepository.loadAccount(targetId, future);
        broadcastRepository.subscribe(targetId, new app.broadcast2.BroadcastListener() {
            @Override
            public void onBroadcast(@NonNull app.broadcast2.Broadcast broadcast) {
                // The title and avatar come straight from each delivered account.
                title = broadcast.getName();
                portraitUri = Uri.parse(broadcast.getAvatar());
            }
        });
    }


    /**
     * Prefers the local name when the profile is someone other than the signed-in user. Example:
     * the current user is "u1" and the profile is "u2" with local name "Ann", so the title is
     * "Ann". For "u1", or with no local name, the user name is used, and null data leaves the
     * fields unchanged.
     */
    public final void onProfileLoaded(String userId, Resource<ProfileInfo> detailInfos) {
        if (detailInfos.data != null) {
            String userName = detailInfos.data.getUserName();
            String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
            title = !TextUtils.equals(currentUserId, userId) &&
                    !TextUtils.isEmpty(detailInfos.data.getLocalName()) ? detailInfos.data.getLocalName() : userName;
            // An empty logo gives a null portrait, not an empty Uri.
            portraitUri = TextUtils.isEmpty(detailInfos.data.getUserLogo()) ? null : Uri.parse(detailInfos.data.getUserLogo());
        }
    }

    /**
     * 构建名片消息并发送
     */

    public final void buildAndSendCard(KitUserInfo selectedUserInfo, String title, String region, String phoneNumber) {
        //构建名片消息。
        User selfInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(RongIMClient.getInstance().getCurrentUserId(), null);
        // If the signed-in user's info is not found, the sender display name is "".
        String userDisplayName = selfInfo == null ? "" : CommonUserInfoUtils.userDisplayName(selfInfo);

        String cardUserId = selectedUserInfo.getUserId();
        // Only portraits whose string starts with "http", which includes https, are carried in the
        // card; a content or file URI becomes "".
        String cardUserPhoto = selectedUserInfo.getPortraitUri() == null || !selectedUserInfo.getPortraitUri().toString().startsWith("http") ? "" : selectedUserInfo.getPortraitUri().toString();
        // The arguments are the card user, then the sender's id and display name, then region and
        // phone; the last value is always "".
        NewContactMessage newContactCardMessage = NewContactMessage.obtain(cardUserId
                , selectedUserInfo.getName(), cardUserPhoto
                , RongIMClient.getInstance().getCurrentUserId(), userDisplayName, region, phoneNumber, "");
        // The localized summary string is passed to sendMessage along with the message.
        String content = context.getResources().getString(R.string.rc_conversation_summary_content_card);
        // This title is the plugin's title field as read when the picker callback fired.
        MessageExtraUtils.attachConversationTitle(newContactCardMessage, title);
        Message message = Message.obtain(targetId, conversationType, userId, newContactCardMessage);
        // Must run after Message.obtain, because it reads and rewrites the content already
        // attached to the message.
        attachProfileOid(message, selectedUserInfo.getChannelId());
        ReferMessageHelper.INSTANCE.sendReferMessage(message);

        IMCenter.getInstance().sendMessage(message, content, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(Message message) {
            }
        });

        // Analytics record the conversation target, the card user and phone, and whether the card
        // user has an id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("contact_id", targetId);
        map.put("card_user_id", cardUserId);
        map.put("card_user_mobile", phoneNumber);
        // The flag is true exactly when the card user id is non-empty.
        map.put("is_beem_user", !TextUtils.isEmpty((cardUserId)));
        AnalyticsTracker.getInstance().getReporter().track("contactCardSend", map);
    }

    /**
     * Parses the content's extra string into an ExtraModel, sets the profile oid to the given
     * channel id and writes the serialized result back over the old extra.
     */
    public void attachProfileOid(Message message, String channelId) {
        MessageContent messageContent = message.getContent();
        ExtraModel oidExtra = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
        oidExtra.setProfileOid(channelId);
        String data = MessageExtraUtils.serializeExtraModel(oidExtra);
        messageContent.setExtra(data);
    }


    /**
     * Shows the confirm dialog with only a send label (the second button resource is 0).
     * Confirming sends the card only when the user and its id are non-null, and cancel does
     * nothing.
     */
    public final void showConfirmDialog(AppCompatActivity activity, KitUserInfo selectedUserInfo, String title, Uri portraitUri, String targetId, int conversationType, String region, String phoneNumber) {
        ContactCardConfirmDialog dialog = new ContactCardConfirmDialog.Builder(selectedUserInfo, portraitUri, title, targetId, conversationType)
                .setCancelable(true)
                .setButtonTextRes(R.string.baselib_send, 0)
                .setListener(new CommonDialog.ButtonListener() {
                    @Override
                    public void onPositiveClick(View v, Bundle b) {
                        if (selectedUserInfo != null && selectedUserInfo.getUserId() != null) {
                            // The picker activity is finished before sending; buildAndSendCard
                            // uses the stored context, not this activity.
                            activity.finish();
                            buildAndSendCard(selectedUserInfo, title, region, phoneNumber);
                        }
                    }

                    @Override
                    public void onNegativeClick(View v, Bundle b) {

                    }
                })
                .build();

        // Tag under which the dialog fragment is added.
        dialog.show(activity.getSupportFragmentManager(), "ContactCardConfirmDialog");
    }


}
