/*
 * Backs the main screen with three observable streams: the organisation list, the current user's
 * profile and the contact-book users from the server. The repositories and managers are created
 * once in the constructor. Later calls repoint a SingleSourceLiveData or attach a source to the
 * contacts MediatorLiveData, so observers keep the same LiveData objects. Contact lists are
 * cleaned up on their way through the mediator before being posted. onCleared detaches that source
 * and destroys the shared SyncContactManager instance, so the ViewModel should not be used after
 * it.
 */
package com.qualatec.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.contacts.utils.ContactNameUtils;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.ultradrive.R;

import contact.sync.ContactSyncManager;

import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.org.OrgRepository;

/**
 * 主界面的
 */
public class MainViewModel extends AndroidViewModel {
    private UserRepository2 userTask;
    private OrgRepository orgSyncTask2B;
    private ContactSyncManager contactBookTask;
    private int mUnreadMessageNum;
    private ContactNameUtils characterParser;
    /**
     * Observers subscribe once; each getOrgListInfo call only swaps the repository LiveData
     * feeding it.
     */
    private SingleSourceLiveData<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> mOrgListData = new SingleSourceLiveData<>();
    @Deprecated
    SingleSourceLiveData<OrgInfoEntity> orgVersionData = new SingleSourceLiveData<>();
    SingleSourceLiveData<Resource<ProfileInfo>> profileInfoData = new SingleSourceLiveData<>();
    private MediatorLiveData<List<ContactBookUserInfo>> contactsList = new MediatorLiveData<>();
    /**
     * Holds a placeholder until reloadContactsInServerDbSource replaces it with the repository's
     * LiveData; onCleared removes whichever instance is held at that time.
     */
    private LiveData<List<ContactBookUserInfo>> contactBookUserInServer = new MutableLiveData<>();
    /**
     * Sidebar index letters; a computed first character that is not in this list is grouped under
     * "#".
     */
    private List<String> letterList;

    public MainViewModel(@NonNull Application application) {
        super(application);
        userTask = new UserRepository2(application);
        orgSyncTask2B = new OrgRepository();
        contactBookTask = new ContactSyncManager();
        characterParser = ContactNameUtils.getInstance();
        letterList = Arrays.asList(application.getResources().getStringArray(R.array.sidebar_letter_all));
        letterList = Arrays.asList(application.getResources().getStringArray(R.array.sidebar_letter_all));
    }

    public void getOrgListInfo(String orgCode) {
        // Setting a new source replaces the previous one, so observers see results only for the
        // latest orgCode.
        mOrgListData.setSource(orgSyncTask2B.syncOrgWithJoinTimeRole(orgCode));
    }

    public void getUserInfo() {
        final LiveData<Resource<ProfileInfo>> liveData
                = userTask.getCurrentUserProfile();
        profileInfoData.setSource(liveData);
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Stops the mediator observing the repository stream once the ViewModel is gone.
        contactsList.removeSource(contactBookUserInServer);
        SyncContactManager.getInstance().destroy();
    }

    public void reloadContactsInServerDbSource() {
        contactBookUserInServer = contactBookTask.getContactBookUsersLiveData();
        // The mediator emits only after this has been called, and each call registers another
        // observer.
        contactsList.addSource(contactBookUserInServer, new Observer<List<ContactBookUserInfo>>() {
            @Override
            public void onChanged(List<ContactBookUserInfo> list) {
                // A null emission becomes an empty list, so observers of getContactsInServerDb
                // never receive null.
                if (list == null) {
                    list = new ArrayList<>();
                }

                for (ContactBookUserInfo u : list) {
                    // Only the entry whose id equals the cached current user id gets a first
                    // character; all other entries pass through unchanged.
                    if (u.getUserId().equals(UserCacheInfoManager.getInstance().getCurrentUserId())) {
                        String name = u.getName();
                        if (name == null) continue;
                        List<String> nameList = letterList;
                        // The converted name's first character is upper-cased and looked up in the
                        // sidebar letters; for example a result starting with "z" is stored as "Z"
                        // if the letters contain "Z", and otherwise as "#".
                        String selName = characterParser.getSellingFirstChar(name);
                        String selName2 = selName.substring(0, 1);
                        selName2 = selName2.toUpperCase();
                        if (nameList.contains(selName2.toUpperCase())) {
                            u.setFirstChar(selName2.toUpperCase());
                        } else {
                            u.setFirstChar("#");
                        }
                    }

                }

                // postValue lets this run off the main thread; it posts the same list instance
                // whose entries were edited above.
                contactsList.postValue(list);
            }
        });
    }

    public void saveContactBook() {
        // Contact sync starts 2000 ms after the call, on TaskExecutor rather than the caller's
        // thread.
        TaskExecutor.INSTANCE.postDelayed(() -> {
            SyncContactManager.getInstance().syncContacts();
        }, 2000);
    }

    /**
     * count must not be null, because unboxing a null Integer throws NullPointerException.
     */
    public void setUnreadMessageCount(Integer count) {
        mUnreadMessageNum = count;
    }

    /**
     * Exposes the mediator as plain LiveData so callers can observe it but not post to it.
     */
    public LiveData<List<ContactBookUserInfo>> getContactsInServerDb() {
        return contactsList;
    }

    public SingleSourceLiveData<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> getOrgListData() {
        return mOrgListData;
    }

    public SingleSourceLiveData<Resource<ProfileInfo>> getProfileInfoData() {
        return profileInfoData;
    }

    public int getUnreadMessageCount() {
        return mUnreadMessageNum;
    }
}
