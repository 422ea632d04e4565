/*
 * Backs the business-card screen with observable state for contact info, another user's card, the
 * invite profile, the local user, and the conversation's pinned and notification status. Most
 * loaders fetch a LiveData from ContactRepository, UserInfoRepository or ContactSyncManager and
 * attach it with setSource to a SingleSourceLiveData that the screen observes through a getter.
 * Conversation state and the disappearing-message delay come back through callbacks that
 * postValue, so those updates can arrive from any thread. getContactInfo with a callback instead
 * reads the contact off the main thread and calls back on the main thread.
 */
package com.qualatec.contact.kit.contactbook.viewmodule;

import android.app.Application;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import contact.ContactCallBack;
import contactprovider.ConversationInfoListener;
import contactprovider.MediaHistoryCallback;
import app.contact.ui.ContactManagerServiceImpl;
import app.util5.TaskExecutor;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.response.OtherCardResponse;
import com.qualatec.contact.core.utils.SingleSourceLiveData;
import com.qualatec.contact.kit.contactbook.modle.AbstractBusinessCardMedia;
import com.qualatec.contact.kit.contactbook.modle.ConversationNotificationStatus;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.utils.TimeFormatter;

import contact.sync.ContactRepository;
import contact.sync.ContactSyncManager;
import contact.sync.UserInfoRepository;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class BusinessCardViewModel extends AndroidViewModel {

    /**
     * A plain field set by setData and read by getResult. Unlike the LiveData fields, it notifies
     * no observers.
     */
    private OtherCardResponse result;

    public OtherCardResponse getResult() {
        return result;
    }

    public void setData(OtherCardResponse result) {
        this.result = result;
    }

    public SingleSourceLiveData<ContactUserInfoEntity> getContactInfo() {
        return mContactInfo;
    }

    /**
     * The UI provider reports the pinned flag and the notification status separately. Each is
     * posted to its own LiveData, so observers of getTopStatus and getNotificationStatus may
     * update at different times.
     */
    public void getConversationState(int conversationType, String targetId, String channelId) {
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().handleMediaResult(new ConversationInfoListener() {

            @Override
            public void setTop(boolean isTop) {
                mTopStatus.postValue(isTop);
            }

            @Override
            public void setNotificationStatus(ConversationNotificationStatus status) {
                mNotificationStatus.postValue(status);
            }
        }, conversationType, targetId, channelId);
    }

    /**
     * 用户个人名片刷新livedata
     */
    private MutableLiveData<OtherCardResponse> localNameRefresh = new MutableLiveData<>();

    private SingleSourceLiveData<Resource<ProfileInfo>> inviteUserInfo = new SingleSourceLiveData<>();
    /**
     * 非好友-他人名片网络显示信息
     */
    private SingleSourceLiveData<Resource<Result<OtherCardResponse>>> otherUserInfo = new SingleSourceLiveData<>();

    /**
     * 是否为置顶会话livedata
     */
    private MutableLiveData<Boolean> mTopStatus = new MutableLiveData<>();
    /**
     * 本地当前用户信息liveData
     */
    private SingleSourceLiveData<ContactUserInfoEntity> mLocalUser = new SingleSourceLiveData<>();

    /**
     * 会话通知状态livedata
     */
    private MutableLiveData<ConversationNotificationStatus> mNotificationStatus = new MutableLiveData<>();

    /**
     * 联系人
     */
    private SingleSourceLiveData<ContactUserInfoEntity> mContactInfo = new SingleSourceLiveData<>();


    /**
     * Declared as MutableLiveData but created as a SingleSourceLiveData. It receives the formatted
     * delay text from getKickOutMessageDelay.
     */
    public MutableLiveData<String> disappearTimeResult = new SingleSourceLiveData<>();


    private ContactRepository contactTask = new ContactRepository();
    private UserInfoRepository userTask = new UserInfoRepository();
    private ContactSyncManager contactBookTask = new ContactSyncManager();

    public BusinessCardViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * The repository call takes targetId first and then id, which is the reverse of this method's
     * parameter order.
     */
    public void getInviteUser(String id, String targetId) {
        LiveData<Resource<ProfileInfo>> result = userTask.loadUserProfile(targetId, id);
        inviteUserInfo.setSource(result);
    }

    /**
     * 获取阅后即焚的时间
     */
    public void getKickOutMessageDelay(String userId, String conversationId, Conversation.ConversationType conversationType) {

        // The current user's id comes from UserInfoProvider and is passed after the target userId.
        CommonProvider.getInstance().getKickOutMessageDelay(userId, UserInfoProvider.getInstance().getCurrentUserId(), conversationId, conversationType,
                (time) -> {
                    // The delay in seconds is formatted into text before posting. null is returned
                    // only because the callback type requires a return value.
                    disappearTimeResult.postValue(TimeFormatter.formatSeconds(time));
                    return null;
                });
    }

    /**
     * 获取指定会话的媒体文件
     *
     * @param conversationType 会话类型
     * @param conversationId   会话id
     * @param CampusTalkId     校聊id
     * @param callback         获取回调
     */
    public void getMediaMessages(int conversationType, String conversationId, String CampusTalkId, MediaHistoryCallback<ArrayList<AbstractBusinessCardMedia>, ArrayList<Parcelable>> callback) {
        // Forwards every argument unchanged to the SDK's UI provider. Results reach the caller's
        // callback, not any LiveData here.
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().selectBusinessCards(conversationType, conversationId, CampusTalkId, callback);
    }

    public void getPrivateChatContactInfo(String id, String talkId, String cardId, String type) {
        LiveData<Resource<Result<OtherCardResponse>>> result = contactTask.fetchOtherCard(id, talkId, cardId, type);
        otherUserInfo.setSource(result);

    }

    /**
     * Uses the same ContactSyncManager query as refreshUserLocalName, but feeds mLocalUser, which
     * is read through getLocalUserInfo.
     */
    public void requestLocalUserInfo(String id) {
        mLocalUser.setSource(contactBookTask.getContactUserLiveData(id));
    }

    public MutableLiveData<OtherCardResponse> getLocalNameRefresh() {
        return localNameRefresh;
    }

    public MutableLiveData<ContactUserInfoEntity> getLocalUserInfo() {
        return mLocalUser;
    }

    /**
     * Feeds mContactInfo, which is read through the no-argument getContactInfo, not through
     * getLocalUserInfo.
     */
    public void refreshUserLocalName(String id2) {
        LiveData<ContactUserInfoEntity> data = contactBookTask.getContactUserLiveData(id2);
        mContactInfo.setSource(data);
    }

    public SingleSourceLiveData<Resource<Result<OtherCardResponse>>> getOtherUserInfo() {
        return otherUserInfo;
    }

    /**
     * Returns the repository LiveData directly instead of routing it through a field, so each call
     * yields a separate source.
     */
    public LiveData<UserInfoEntity> getUserInfo(String userId) {
        return userTask.getUserInfo(userId);
    }

    public SingleSourceLiveData<Resource<ProfileInfo>> inviteUserInfo() {
        return inviteUserInfo;
    }



    @Override
    public void onCleared() {
        super.onCleared();
    }

    public MutableLiveData<Boolean> getTopStatus() {
        return mTopStatus;
    }

    public MutableLiveData<ConversationNotificationStatus> getNotificationStatus() {
        return mNotificationStatus;
    }

    /**
     * The lookup runs on the TaskExecutor's background thread. The result is then handed back on
     * the main thread, so the callback can touch views directly. callback must not be null.
     */
    public void getContactInfo(String userId, ContactCallBack<ContactUserInfoEntity> callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ContactUserInfoEntity userInfo = contactBookTask.getContactUser(userId);
                TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.callBack(userInfo);
                    }
                });
            }
        });
    }
}
