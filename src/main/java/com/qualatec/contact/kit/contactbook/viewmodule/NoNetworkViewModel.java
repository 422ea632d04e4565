/*
 * Holds the state behind a contact card screen that works from local data as well as from
 * requests. It exposes an inviting user's profile, another user's card, a refreshed copy of that
 * card with its local name edited, and a conversation's pinned and notification states. The
 * constructor builds the task objects that supply all data, so every request method depends on it
 * having run. setData must store a card before refreshUserLocalName runs, because that method
 * edits the stored card on a background thread and then posts it through localNameRefresh.
 * Conversation provider callbacks are relayed with postValue, so they need not arrive on the main
 * thread.
 */
package com.qualatec.contact.kit.contactbook.viewmodule;

import android.app.Application;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.response.CustomFieldValuesResponse;
import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.core.model.response.OtherCardResponse;
import com.qualatec.contact.core.model.type.BusinessCustomFiledType;
import com.qualatec.contact.core.utils.SingleSourceLiveData;
import com.qualatec.contact.kit.contactbook.modle.AbstractBusinessCardMedia;
import com.qualatec.contact.kit.contactbook.modle.ConversationNotificationStatus;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.model.ProfileInfo;

import conversation.ConversationStateCallback;
import conversation.MediaCallback;

import callback.ContactInfoCallback;

import kit.ContactKit;

import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import task.ContactBookTask;
import task.ContactTask;
import task.UserTask;

public class NoNetworkViewModel extends AndroidViewModel {
    /**
     * The card given to setData. refreshUserLocalName edits this same object in place, and
     * getResult returns it, so both see the edited fields.
     */
    private OtherCardResponse result;
    /**
     * Gets result again after a local-name edit. It is filled only with postValue from the
     * background runnable.
     */
    private MutableLiveData<OtherCardResponse> localNameRefresh = new MutableLiveData<>();
    /**
     * Observers attach to this single object once. getInviteUser hands it a new source for each
     * lookup.
     */
    private SingleSourceLiveData<Resource<ProfileInfo>> inviteUserInfo = new SingleSourceLiveData<>();
    /**
     * Filled by getPrivateChatContactInfo and read through getOtherUserInfo.
     */
    private SingleSourceLiveData<Resource<Result<OtherCardResponse>>> otherUserInfo = new SingleSourceLiveData<>();
    private ContactTask contactTask;

    public void getInviteUser(String accountId, String id) {
        // The task takes the id first and the account id second, which is the reverse of this
        // method's parameter order.
        inviteUserInfo.setSource(userTask.getUserInfo(id, accountId));
    }

    public SingleSourceLiveData<Resource<ProfileInfo>> inviteUserInfo() {
        return inviteUserInfo;
    }

    public SingleSourceLiveData<Resource<Result<OtherCardResponse>>> getOtherUserInfo() {
        return otherUserInfo;
    }

    public void getPrivateChatContactInfo(String activityId, String conversationId, String contactId) {
        // The three ids are passed in the order this method receives them.
        otherUserInfo.setSource(contactTask.getOtherCardInfo(activityId, conversationId, contactId));
    }

    private UserTask userTask;
    private ContactBookTask contactBookTask;

    /**
     * Each call builds a new mediator around a fresh user lookup, so callers observe the returned
     * object instead of a field. Any resource whose data is null is skipped, so observers only see
     * emissions that carry a profile.
     */
    public MediatorLiveData<Resource<ProfileInfo>> getMyUserInfo(String accountId, String userId) {
        MediatorLiveData<Resource<ProfileInfo>> result = new MediatorLiveData<>();
        result.addSource(
                userTask.getUserInfo(userId, accountId),
                (Resource<ProfileInfo> userResource) -> {
                    if (userResource.data == null) {
                        return;
                    }
                    ProfileInfo userInfo = userResource.data;
                    result.setValue(userResource);
                });
        return result;
    }

    /**
     * All three tasks are created here. The user and contact-book tasks get the application, while
     * the card task takes no arguments.
     */
    public NoNetworkViewModel(@NonNull Application application) {
        super(application);
        contactTask = new ContactTask();
        userTask = new UserTask(application);
        contactBookTask = new ContactBookTask(application);
    }

    /**
     * Keeps the caller's object, not a copy, so later local-name edits change the caller's card as
     * well.
     */
    public void setData(OtherCardResponse value) {
        result = value;
    }

    /**
     * Runs on a background thread and handles two cases. If no local contact exists for userID,
     * every local-name field is removed from the stored card. If one exists, each local-name field
     * is set to that contact's single local name. Both cases then post result. Nothing is posted
     * when the card has no custom field values, or when a contact exists but the card has no
     * local-name field.
     */
    public void refreshUserLocalName(String userID) {
        TaskExecutor.getInstance()
                .runInBackground(new Runnable() {
                    @Override
                    public void run() {
                    // A database lookup, which is why the whole body runs off the main thread. A
                    // null return means the user is not a stored contact.
                    ContactUserInfoEntity contactUserInfo = contactBookTask.getContactUserInfo(userID);
                    CustomFieldValuesResponse values = result.getCustomFieldValues();
                    if (values == null) {
                        return;
                    }
                    if (contactUserInfo == null) {
                        // No local contact: drop the local name field
                        List<FieldValueResponse> fieldValueResponse = values.getValues();
                        // Kept fields go into a new list instead of being removed during the
                        // for-each loop, so the list is never changed while it is being iterated.
                        // For example, fields of types name, local name, phone become name, phone.
                        ArrayList<FieldValueResponse> responseList = new ArrayList<>();
                        for (FieldValueResponse fieldValueResponse1 : fieldValueResponse) {
                            if (fieldValueResponse1.getType() ==
                                    BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME.getValue()) {
                                continue;
                            }
                            responseList.add(fieldValueResponse1);
                        }
                        values.setValues(responseList);
                        // postValue is required here because this code runs on a background
                        // thread.
                        localNameRefresh.postValue(result);
                        return;
                    }
                    // Set once any field of the local-name type is seen. Without one nothing was
                    // changed, so no refresh is posted.
                    boolean hasLocalName = false;
                    List<FieldValueResponse> fieldValueResponse = values.getValues();
                    for (FieldValueResponse fieldValueResponse1 : fieldValueResponse) {
                        if (fieldValueResponse1.getType() ==
                                BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME.getValue()) {
                            hasLocalName = true;
                            List<String> currentLocalNames = fieldValueResponse1.getFieldValue();
                            if (currentLocalNames == null) {
                                currentLocalNames = new ArrayList<>();
                            }
                            // Clearing before adding leaves exactly one entry. For example, the
                            // values "Old" and "Older" become just the contact's current local
                            // name.
                            currentLocalNames.clear();
                            currentLocalNames.add(contactUserInfo.getLocalName());
                        }
                    }
                    if (!hasLocalName) {
                        return;
                    }
                    localNameRefresh.postValue(result);
                    }
                });

    }

    public OtherCardResponse getResult() {
        return result;
    }

    public MutableLiveData<OtherCardResponse> getLocalNameRefresh() {
        return localNameRefresh;
    }

    /**
     * Pinned state of a conversation, filled by getConversationState.
     */
    private MutableLiveData<Boolean> mTopStatus = new MutableLiveData<>();
    /**
     * Notification state of the same conversation, also filled by getConversationState.
     */
    private MutableLiveData<ConversationNotificationStatus> mNotificationStatus =
            new MutableLiveData<>();

    public MutableLiveData<Boolean> getTopStatus() {
        return mTopStatus;
    }

    public MutableLiveData<ConversationNotificationStatus> getNotificationStatus() {
        return mNotificationStatus;
    }

    /**
     * The results arrive later through getTopStatus and getNotificationStatus, not as a return
     * value. The provider may call either callback, or both.
     */
    public void getConversationState(int conversationType,
                                     String targetId,
                                     String loginUserId) {
        ContactKit.getInstance().getProvider().getConversationProvider().getConversationState(new ConversationStateCallback() {
            @Override
            public void onTopStatus(boolean isTop) {
                mTopStatus.postValue(isTop);
            }

            @Override
            public void onNotificationStatus(ConversationNotificationStatus status) {
                mNotificationStatus.postValue(status);
            }
        }, conversationType, targetId, loginUserId);
    }

    /**
     * Reads the stored contact on a background thread, then calls the callback on the main thread,
     * so the callback may touch views. The entity passed on can be null when the contact is not
     * stored locally.
     */
    public void getContactInfo(final String contactId, ContactInfoCallback<ContactUserInfoEntity> callback) {
        TaskExecutor.getInstance()
                .runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        ContactUserInfoEntity list = contactBookTask.getContactUserInfo(contactId);
                        TaskExecutor.getInstance()
                                .runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onResult(list);
                                    }
                                });
                    }
                });
    }

    /**
     * Hands the request and callback straight to the conversation provider. Which thread the
     * callback runs on is up to that provider.
     */
    public void getMediaMessages(int conversationType,
                                 String targetId,
                                 String loginUserId,
                                 MediaCallback<ArrayList<AbstractBusinessCardMedia>, ArrayList<Parcelable>>
                                         callback) {
        ContactKit.getInstance().getProvider().getConversationProvider()
                .getMediaMessages(conversationType, targetId, loginUserId, callback);

    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

}
