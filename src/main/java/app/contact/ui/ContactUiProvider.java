/*
 * Declares the operations the contact SDK needs the host app to carry out: opening pages, pickers
 * and dialogs, managing friends and the blacklist, requesting permissions, starting conversations
 * and previewing media. An implementation is passed in through ContactSdkConfig's builder and read
 * back with getUiProvider. Most operations report back through callback parameters such as
 * IProviderCallBack, ResultCallback, ContactLoadCallback or MediaHistoryCallback rather than
 * return values. A few answer directly: getInviteUrl, getInviteContent, getDisplayName,
 * isInviteFriendsEnable, showPrivacyDialog and handleLink.
 */
package app.contact.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.call2.CallKeyListener;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.contact.core.model.CustomFieldMemberEntity;
import com.qualatec.contact.kit.contactbook.modle.AbstractBusinessCardMedia;
import com.qualatec.contact.kit.contactbook.modle.ConversationNotificationStatus;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.protocol.userinfo.interf.IProviderCallBack;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import contactprovider.ContactLoadCallback;
import contactprovider.ConversationInfoListener;
import contactprovider.CustomFieldMemberRequest;
import contactprovider.ExternalContactRequest;
import contactprovider.MediaHistoryCallback;

/**
 * 通讯录 UI 相关提供类
 */

public interface ContactUiProvider {

    void openSelectMembers(Activity activity, String groupId, CallKeyListener keyListener);

    void setContactListener(ContactLoadCallback listener);

    /**
     * The outcome is delivered asynchronously as a Boolean through callBack. The int style is
     * passed through without being interpreted in this interface.
     */
    void addFriend(int addFriendStyle, String nickname, String note, boolean friend, boolean mutual, IProviderCallBack<Boolean> callBack);

    /**
     * Completion is signalled through a Void callback, so only success or failure reaches the
     * caller, with no data.
     */
    void removeFriend(int removeStyle, String cardId, String roomId, IProviderCallBack<Void> callBack);

    void setBlacklist(String cardId, IProviderCallBack<Boolean> callBack);

    void startPicker(Activity activity, String groupId, int operatorType, String mediaType, String userId);

    void handleMediaResult(ConversationInfoListener result, int operatorType, String groupId, String customId);

    void clearCache();

    void openGroupCard(Context activity, String groupId, String groupName);

    void showInviteDialog(Context context, String cardId, String onClickOk, CharSequence onClickCancelName, boolean isIconHidden);

    void showContactHierarchy(final ContactHierarchyDataEntity data);

    /**
     * Results go to the callback passed here, which is separate from the one registered through
     * setContactListener.
     */
    void queryGroupMembers(String groupId, String filter, ContactLoadCallback callback, boolean singleBack);

    void openContactSetting(Activity root, String cardId, boolean isDetail);

    String getInviteUrl();

    void setPageMode(int mode);

    void selectContacts(Activity activity, String gid, ExternalContactRequest request);

    /**
     * 选择定制字段人群
     */
    void selectCustomFieldMembers(Activity activity, String groupId, String customId, CustomFieldMemberRequest<Activity, ArrayList<CustomFieldMemberEntity>, String> request);

    /**
     * Returns a boolean at once, while closing the dialog is reported separately through the
     * dismiss listener.
     */
    boolean showPrivacyDialog(Activity activity, DialogInterface.OnDismissListener dismissListener);

    boolean isInviteFriendsEnable();

    void openNewFriends(Context context, String userName);

    /**
     * The callback is typed over both the business-card media list and a list of Parcelables.
     */
    void selectBusinessCards(int type, String userId, String gid, MediaHistoryCallback<ArrayList<AbstractBusinessCardMedia>, ArrayList<Parcelable>> back);

    /**
     * The resulting status arrives through callBack as a ConversationNotificationStatus.
     */
    void setConversationNotification(int type, String targetId, String channelId, boolean enabled, IProviderCallBack<ConversationNotificationStatus> callBack);

    void bindActivity(FragmentActivity activity);

    void openContactPage(Activity activity, String id, String source);

    void openContactDetailPage(Activity activity, String id, String source);

    /**
     * The callback carries no value, only completion.
     */
    void requestPermissions(boolean requestIfNeeded, String[] permissions, ResultCallback<Void> callback);

    String getDisplayName(String id);

    String getInviteContent();

    void openContactInfo(Activity activity, String id);

    /**
     * The conversation type comes from the RongCloud IM library's Conversation model.
     */
    void startConversation(Context context, String targetId, String title, Conversation.ConversationType conversationType, Bundle extras, boolean newTask);

    void openUserCard(Context context, String id);

    void openGroupInfo(Context context, String groupId, String groupName);

    /**
     * Takes the arguments of Android's permission-result callback, with non-null arrays, plus a
     * Context.
     */
    void onRequestPermissionsResult(Context context, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    boolean handleLink(Context context, String text);

    void showGroupOrganization(GroupWithOrgEntity group);

    void previewMedia(Context context, ArrayList<Parcelable> mediaList, int position, View view);

    /**
     * Opens the search over the messages of one conversation.
     */
    void openGroupManage(Activity activity, String targetId, String channelId, int conversationType, String name, String portraitUrl);
}
