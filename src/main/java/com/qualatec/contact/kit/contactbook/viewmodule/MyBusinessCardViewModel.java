/*
 * Holds the state of the my-business-card screen and exposes each result as LiveData for the
 * screen to observe. It loads a business card by id through ContactRepository, the signed-in
 * user's stored contact record through ContactSyncManager, and the user's visible organizations
 * from the work database. Database reads run on TaskExecutor and publish with postValue, while
 * repository calls are attached as sources of SingleSourceLiveData. Pending edits are cached by
 * integer key until a collection is submitted through editMyBusinessCard, and changeOrg drops
 * them. The edit mode is kept both as a plain field for synchronous reads and as LiveData for
 * observers.
 */
package com.qualatec.contact.kit.contactbook.viewmodule;

import android.app.Application;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.model.request.EditMyBusinessCardRequest;
import com.qualatec.contact.core.model.response.MyBusinessCardResponse;
import com.qualatec.contact.core.utils.SingleSourceLiveData;
import com.qualatec.contact.kit.contactbook.modle.EditStatusType;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;

import contact.sync.ContactSyncManager;
import contact.sync.ContactRepository;

import app.db.converter.WorkDatabaseManager;

import java.util.Collection;
import java.util.List;

import app.util5.TaskExecutor;

import account.AccountManager2;

/**
 * 名片卡ViewModel
 */
public class MyBusinessCardViewModel extends AndroidViewModel {

    /**
     * Synchronous copy of the edit mode. It starts as NORMAL while mEditStatus starts with no
     * value, so observers see nothing until setEditMode runs.
     */
    private EditStatusType mCurrentMode = EditStatusType.EDIT_STATUS_TYPE_NORMAL;
    private MutableLiveData<EditStatusType> mEditStatus = new MutableLiveData<>();
    private SingleSourceLiveData<Resource<MyBusinessCardResponse>> mMyBusinessCard = new SingleSourceLiveData<>();
    private MutableLiveData<ContactUserInfoEntity> mMyContact = new MutableLiveData<>();
    private SingleSourceLiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> mMyOrgList = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<Void>> mEditResult = new SingleSourceLiveData<>();

    // 编辑请求
    private ArrayMap<Integer, EditMyBusinessCardRequest> requests = new ArrayMap<>();
    private ContactRepository contactTask = new ContactRepository();
    private ContactSyncManager contactBookTask = new ContactSyncManager();

    public MyBusinessCardViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取我的所在的组织
     */
    public void getOrgList() {
        // The DAO query runs on a TaskExecutor thread rather than on the caller's thread, which is
        // why the result is delivered with postValue instead of setValue.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                WorkDatabaseManager manager = WorkDatabaseManager.getInstance();
                List<OrgInfoWithCurrentUserJoinTimeRole> orgs = manager.getOrgInfoDao()
                        .getVisibleOrgsWithJoinTime(AccountManager2.getInstance()
                                .getCurrentUser().getCurrentUserId());

                mMyOrgList.postValue(orgs);
            }
        });

    }

    /**
     * 获取名片详情
     */
    public void getBusinessCard(String biztipId) {
        // Each call attaches the LiveData returned by fetchMyBusinessCard as the source of
        // mMyBusinessCard; results reach observers of myBusinessCard(), not the caller.
        mMyBusinessCard.setSource(contactTask.fetchMyBusinessCard(biztipId));
    }

    /**
     * 获取本地存储的名称
     */
    public void getLocalContactName() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String userId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
                // Looks up the stored contact record for the signed-in user's id, and whatever
                // comes back, including null, is posted to observers of myContact().
                ContactUserInfoEntity userInfoEntity = contactBookTask.getContactUser(userId);
                mMyContact.postValue(userInfoEntity);
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only the plain mode field is reset to NORMAL; the value held by mEditStatus is left as
        // it was.
        mCurrentMode = EditStatusType.EDIT_STATUS_TYPE_NORMAL;
    }

    public void setEditMode(EditStatusType type) {
        mCurrentMode = type;
        // setValue must run on the main thread, so setEditMode is for main-thread callers.
        // getCurrentMode reflects the change at once, while observers are notified through
        // mEditStatus.
        mEditStatus.setValue(type);
    }

    public EditStatusType getCurrentMode() {
        return mCurrentMode;
    }

    public MutableLiveData<EditStatusType> getEditStatus() {
        return mEditStatus;
    }

    public SingleSourceLiveData<Resource<MyBusinessCardResponse>> myBusinessCard() {
        return mMyBusinessCard;
    }

    public MutableLiveData<ContactUserInfoEntity> myContact() {
        return mMyContact;
    }

    public SingleSourceLiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> myOrgList() {
        return mMyOrgList;
    }

    public SingleSourceLiveData<Resource<Void>> myContactEditResult() {
        return mEditResult;
    }

    /**
     * 保存编辑类型数据
     *
     * @param key    唯一标识
     * @param orgWrp 内容
     */
    public void addEditLocal(int key, EditMyBusinessCardRequest orgWrp) {
        // A second call with the same key replaces the earlier request, so at most one pending
        // edit is kept per key.
        requests.put(key, orgWrp);
    }

    /**
     * 获取本地编辑数据
     */
    public Collection<EditMyBusinessCardRequest> getEditedLocal() {
        return requests.values();
    }

    /**
     * 更换企业，清除本地缓存的数据
     */
    public void changeOrg() {
        // Drops every pending edit, so requests cached for one organization are not sent along
        // with another.
        requests.clear();
    }

    /**
     * 保存个人信息
     *
     * @param orgId       企业信息
     * @param requests    变更内容
     */
    public void editMyBusinessCard(String initiatorId, long orgId, Collection<EditMyBusinessCardRequest> requests) {
        // Sends the collection passed in, not the cached map, because the parameter shadows the
        // field; pass getEditedLocal() to submit the cached edits. The outcome reaches observers
        // of myContactEditResult().
        mEditResult.setSource(contactTask.editMyBusinessCard(initiatorId, orgId, requests));
    }
}
