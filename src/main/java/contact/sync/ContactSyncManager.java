/*
 * Uploads address-book changes to the server as phone hashes and applies the server's answer to
 * the local database and the in-memory user cache. An initial sync sends everything in one
 * request; later syncs send pages of up to 1000 entries per change type. uploadContactChanges
 * leads through doUploadContactChanges, uploadByMaps and uploadInBatches to one postUploadRequest
 * per page. Each page's Retrofit callback hands failed pages, and successful pages that carry a
 * result, to a background runnable. Two shared AtomicInteger counters track pages still pending
 * and pages not yet successful, and uploadProgress publishes the pending count after each page.
 * The page that brings the pending count to zero records the device marker and sync version, and
 * after an all-successful initial sync marks the first sync as done and realigns stranger flags.
 */
package contact.sync;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.ContactEntity;
import com.qualatec.contact.core.model.response.NetProfileByPhone;
import com.qualatec.contact.core.model.response.UploadContactResult;
import com.qualatec.im.db.action.query.ContactPhoneEntity;
import com.qualatec.im.db.action.update.UpdateContactUserAccountStatusEntity;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoContactId;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoWithContactBook;
import com.qualatec.im.db.action.update.UpdateContactUserStrangerEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.NewContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UploadFailedContactPhoneEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.InviteContactEntity;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.ContactChangeType;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.protocol.contacts.ContactSpCache;
import com.qualatec.protocol.profile.IProfileService;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.ContactBookDao;
import app.db.dao.ContactUploadFailedDao;
import app.db.dao.ContactUserInfoDao;
import app.db.dao.NewContactDao;
import app.db.dao.UserInfoDao;
import app.db.dao.UserTransactionDao;
import app.cache.UserInfoManagerImpl;
import app.contactbook.ContactBookServiceImpl;
import app.contacts3.ContactBookLog;
import app.contacts3.ContactsSyncPrefs;
import executor.BackgroundExecutor;
import app.util5.AppContext;
import app.util5.PinyinHelper;
import app.util5.TaskExecutor;

import contact.api.ContactHashApi;

import util2.DisplayNameUtils;

import router.RouteNavigator;
import config.ApiConstants;
import com.qualatec.baselib.net.HttpClientManager;
import account.AccountManager2;

public class ContactSyncManager {

    /**
     * Retrofit service for the hash upload; apiService creates it on first use and reuses it
     * afterwards.
     */
    public ContactHashApi api;

    /**
     * Pages of the current upload still waiting for an answer. uploadInBatches sets it to the page
     * count, and every callback decrements it once, whether the request succeeded or failed, so 0
     * means every page has answered.
     */
    public AtomicInteger netWorkCount = new AtomicInteger(0);
    /**
     * Also starts at the page count, but it is decremented only when a response body reports
     * success. It therefore reaches 0 only if every page of the upload succeeded, and
     * handleSyncSuccess relies on this to decide whether an initial sync completed.
     */
    public AtomicInteger netWorkSuccessCount = new AtomicInteger(0);

    /**
     * 从本地数据库加载通讯录好友列表
     */
    public List<ContactBookUserInfo> getContactBookUsers() {
        // The DAO getters on dbManager can return null; in that case an empty list is returned
        // instead of querying.
        UserInfoDao contactUserDao = dbManager.getUserDao();
        return contactUserDao != null ? contactUserDao.getContactBookUsers() : new ArrayList<>();
    }

    /**
     * 从本地数据库加载联系人列表
     */
    public List<ContactUserInfoEntity> getContactBookUsersList() {
        UserInfoDao contactUserDao = dbManager.getUserDao();
        return contactUserDao != null ? contactUserDao.getAllContactUsers() : new ArrayList<>();
    }

    /**
     * Source of every DAO used below. Its getters may return null, so most callers test the DAO
     * and fall back to an empty or null result.
     */
    public WorkDatabaseManager dbManager = WorkDatabaseManager.getInstance();

    public PinyinHelper contactConfig = PinyinHelper.getInstance();

    /**
     * Publishes the number of pages still pending: first the full page count when sending starts,
     * then the remaining count after each page, with 0 meaning every page has answered.
     */
    public MutableLiveData<Integer> uploadProgress = new MutableLiveData<>();


    /**
     * 上传通讯录变化
     */
    public MutableLiveData<Integer> uploadContactChanges(HashMap<String, HashMap<String, ContactPhoneEntity>> contactChange, boolean initial) {
        // Plain delegation; all the work happens in doUploadContactChanges.
        return doUploadContactChanges(contactChange, initial);
    }


    /**
     * 通讯录上传
     */
    public MutableLiveData<Integer> doUploadContactChanges(HashMap<String, HashMap<String, ContactPhoneEntity>> contactChangeMap, boolean initial) {
        Logger.get().d("首页默认加载数据 开始通讯录上传  contactChange" + contactChangeMap.size());
        ContactBookLog.log("uploadContactByHash", "contactChange.size():" + contactChangeMap.size());
        //收集所有的变化
        HashMap<String, ContactPhoneEntity> addContactPhoneEntities = contactChangeMap.get(ContactChangeType.CHANGE_TYPE_ADD.getValue());
        HashMap<String, ContactPhoneEntity> deleteContactPhoneEntities = contactChangeMap.get(ContactChangeType.CHANGE_TYPE_DELETE.getValue());
        HashMap<String, ContactPhoneEntity> updateContactPhoneEntities = contactChangeMap.get(ContactChangeType.CHANGE_TYPE_UPDATE.getValue());
        return uploadByMaps(addContactPhoneEntities, updateContactPhoneEntities, deleteContactPhoneEntities, initial);
    }

    /**
     * Flattens the three keyed maps into lists so they can be sliced by index. Map keys are
     * dropped, and list order follows HashMap iteration order, which is unspecified, so page
     * contents are not in any defined order.
     */
    public MutableLiveData<Integer> uploadByMaps(HashMap<String, ContactPhoneEntity> addContactPhoneEntities, HashMap<String, ContactPhoneEntity> updateContactPhoneEntities, HashMap<String, ContactPhoneEntity> deleteContactPhoneEntities, boolean initial) {
        ArrayList<ContactPhoneEntity> addList = new ArrayList<>();
        ArrayList<ContactPhoneEntity> deleteList = new ArrayList<>();
        ArrayList<ContactPhoneEntity> updateList = new ArrayList<>();
        for (Map.Entry<String, ContactPhoneEntity> addMap : addContactPhoneEntities.entrySet()) {
            addList.add(addMap.getValue());
        }
        for (Map.Entry<String, ContactPhoneEntity> deleteMap : deleteContactPhoneEntities.entrySet()) {
            deleteList.add(deleteMap.getValue());
        }
        for (Map.Entry<String, ContactPhoneEntity> updateMap : updateContactPhoneEntities.entrySet()) {
            updateList.add(updateMap.getValue());
        }
        ContactBookLog.log("uploadContactByMap", "addSize: " + addList.size() + ",updateSize: " + updateList.size() + ",deleteSize: " + deleteList.size());
        Logger.get().d("Contact_book", "通讯录同步 -- addSize " + addList.size() + " -- updateSize -- " + updateList.size() + " -- deleteSize -- " + deleteList.size());
        return uploadInBatches(addList, updateList, deleteList, initial);
    }

    public MutableLiveData<Integer> uploadInBatches(ArrayList<ContactPhoneEntity> addContactPhoneEntities, ArrayList<ContactPhoneEntity> updateContactPhoneEntities, ArrayList<ContactPhoneEntity> deleteContactPhoneEntities, boolean initial) {
        // With nothing to send, no request is made and uploadProgress is returned without posting
        // a new value, so observers see no change.
        if (addContactPhoneEntities.isEmpty() && updateContactPhoneEntities.isEmpty() && deleteContactPhoneEntities.isEmpty()) {
            ContactBookLog.log("uploadContactByMap[discard uploadContacts]", "addSize: " + addContactPhoneEntities.size() + ",updateSize: " + updateContactPhoneEntities.size() + ",deleteSize: " + deleteContactPhoneEntities.size());
            return uploadProgress;
        }

        //计算分页的总页数
        int total = Math.max(Math.max(addContactPhoneEntities.size(), deleteContactPhoneEntities.size()), updateContactPhoneEntities.size());
        //进行分页上传
        int pageSize;
        Logger.get().d("Contact_book", "通讯录同步  --- addContactPhoneEntities-- " + addContactPhoneEntities.size() + "--deleteContactPhoneEntities--" + deleteContactPhoneEntities.size() + "--updateContactPhoneEntities--" + updateContactPhoneEntities.size());
        // For an initial sync the page size equals the total, so everything goes in one request.
        // The early return above keeps total at least 1, so pageSize is never 0 in the divisions
        // below.
        if (initial) {
            //不分页 一次性发出
            pageSize = total;
            Logger.get().d("Contact_book", "没有 同步过  通讯录  --- " + pageSize);
        } else {
            //分页 一页1000条
            pageSize = 1000;
            Logger.get().d("Contact_book", "同步过  通讯录  --- " + pageSize);
        }

        int pages = 1;
        if (total > 0) {
            // Ceiling division. Example: with pageSize 1000 and total 2500, 2500 % 1000 = 500 > 0,
            // so pages = 2 + 1 = 3; with total 2000 the remainder is 0 and pages = 2. An initial
            // sync always yields 1 page.
            pages = total % pageSize > 0 ? total / pageSize + 1 : total / pageSize;
        }
        if (pages == 0) {
            return new MutableLiveData<>(0);
        }
        // New counter objects are created for this upload, both starting at the page count. The
        // callbacks read these fields when they run, not when they were created.
        netWorkCount = new AtomicInteger(pages);
        netWorkSuccessCount = new AtomicInteger(pages);
        Logger.get().d("Contact_book", "同步过  通讯录总页数  --- " + pages);

        // The first progress value is the full page count, posted before any request is sent.
        uploadProgress.postValue(netWorkCount.get());
        for (int i = 0; i < pages; i++) {
            Logger.get().d("Contact_book", "首页默认加载数据 开始通讯录上传  第几次上传  " + i);
            //分页计算
            int fromIndex = i * pageSize;
            // toIndex may run past the end of a list; sliceList clips it. Example: page index 2 of
            // 2500 adds covers 2000..3000 and is sliced to 2000..2500, while a list of 10 deletes
            // gives empty slices on page indexes 1 and 2.
            int toIndex = (i + 1) * pageSize;

            //每一页的数据集合
            List<ContactPhoneEntity> subAddContactPhoneEntities = sliceList(addContactPhoneEntities, fromIndex, toIndex);
            List<ContactPhoneEntity> subDeleteContactPhoneEntities = sliceList(deleteContactPhoneEntities, fromIndex, toIndex);
            List<ContactPhoneEntity> subUpdateContactPhoneEntities = sliceList(updateContactPhoneEntities, fromIndex, toIndex);

            //上传请求的组装
            Logger.get().d("Contact_book", "通讯录同步  --- subAddContactPhoneEntities-- " + subAddContactPhoneEntities.size() + "--subDeleteContactPhoneEntities--" + subDeleteContactPhoneEntities.size() + "--subUpdateContactPhoneEntities--" + subUpdateContactPhoneEntities.size());
            HashMap<String, Object> map = new HashMap<>(6);
            // The user's area code is sent as defaultRegion with every "+" and space removed, e.g.
            // "+44 " becomes "44". A null or empty code is sent as an empty string.
            String currentUserRegion = AccountManager2.getInstance().getCurrentUser().getAreaCode();
            if (TextUtils.isEmpty(currentUserRegion)) {
                currentUserRegion = "";
            }
            currentUserRegion = currentUserRegion.replace("+", "").replace(" ", "");
            map.put("defaultRegion", currentUserRegion);
            // Only the highest page index is flagged isLast. Requests are queued in index order,
            // but their responses may arrive in any order.
            boolean isLastPage = i == pages - 1;
            map.put("isLast", isLastPage);
            //是第一次同步通讯录  就加上initial
            if (initial) {
                map.put("initial", true);
                Logger.get().d("Contact_book", "第一次上传通讯录  ---  syncControl 添加 initial 参数");
            }
            map.put("add", subAddContactPhoneEntities);
            map.put("del", subDeleteContactPhoneEntities);
            map.put("upt", subUpdateContactPhoneEntities);

            // Each page is sent asynchronously, so this loop finishes before any response arrives.
            // The returned LiveData is how callers follow completion.
            postUploadRequest(subAddContactPhoneEntities, subDeleteContactPhoneEntities, subUpdateContactPhoneEntities, initial, map);
        }
        return uploadProgress;
    }

    /**
     * Retrofit callback that keeps its page's three slices. onFailure and onResponse can then pass
     * exactly that page's phones on to the background work, through the getters.
     */
    public abstract static class ContactUploadCallback<R> implements Callback<R> {

        public List<ContactPhoneEntity> addContactPhoneEntities;
        public List<ContactPhoneEntity> deleteContactPhoneEntities;
        public List<ContactPhoneEntity> updateContactPhoneEntities;
        public boolean initial;

        public ContactUploadCallback(List<ContactPhoneEntity> addContactPhoneEntities,
                                     List<ContactPhoneEntity> deleteContactPhoneEntities,
                                     List<ContactPhoneEntity> updateContactPhoneEntities,
                                     boolean initial) {
            this.addContactPhoneEntities = addContactPhoneEntities;
            this.deleteContactPhoneEntities = deleteContactPhoneEntities;
            this.updateContactPhoneEntities = updateContactPhoneEntities;
            this.initial = initial;
        }

        public List<ContactPhoneEntity> getAddPhones() {
            return addContactPhoneEntities;
        }

        public List<ContactPhoneEntity> getDeletePhones() {
            return deleteContactPhoneEntities;
        }

        public List<ContactPhoneEntity> getUpdatePhones() {
            return updateContactPhoneEntities;
        }
    }

    /**
     * Data for one successful page, carried to a background thread: the server's profiles and
     * cancelled accounts, the page's slices, and the counter values read in the callback. Inside
     * subclasses, its int counter fields shadow the manager's AtomicInteger fields of the same
     * names.
     */
    public abstract static class AbstractNetSuccessRunnable implements Runnable {
        public List<NetProfileByPhone> profiles;
        public List<NetProfileByPhone> cancelProfiles;
        public boolean initial;
        public int netWorkSuccessCount;
        public int netWorkCount;

        public List<ContactPhoneEntity> addContactPhoneEntities;
        public List<ContactPhoneEntity> deleteContactPhoneEntities;
        public List<ContactPhoneEntity> updateContactPhoneEntities;

        public List<ContactPhoneEntity> getAddPhones() {
            return addContactPhoneEntities;
        }

        public List<ContactPhoneEntity> getDeletePhones() {
            return deleteContactPhoneEntities;
        }

        public List<ContactPhoneEntity> getUpdatePhones() {
            return updateContactPhoneEntities;
        }

        public AbstractNetSuccessRunnable(List<NetProfileByPhone> profiles,
                                          List<NetProfileByPhone> cancelProfiles,
                                          List<ContactPhoneEntity> addContactPhoneEntities,
                                          List<ContactPhoneEntity> deleteContactPhoneEntities,
                                          List<ContactPhoneEntity> updateContactPhoneEntities,
                                          boolean initial,
                                          int netWorkSuccessCount, int netWorkCount) {
            this.profiles = profiles;
            this.cancelProfiles = cancelProfiles;
            this.addContactPhoneEntities = addContactPhoneEntities;
            this.deleteContactPhoneEntities = deleteContactPhoneEntities;
            this.updateContactPhoneEntities = updateContactPhoneEntities;
            this.initial = initial;
            this.netWorkSuccessCount = netWorkSuccessCount;
            this.netWorkCount = netWorkCount;
        }
    }

    /**
     * Data for one failed page, carried to a background thread: the page's slices plus the counter
     * values read in onFailure. As with the success runnable, its int counters shadow the
     * manager's AtomicInteger fields inside subclasses.
     */
    public abstract static class ContactUploadFailureRunnable implements Runnable {

        public List<ContactPhoneEntity> addPhones;   //添加的联系人
        public List<ContactPhoneEntity> deletePhones; //删除的联系人
        public List<ContactPhoneEntity> updatePhones; //更新的联系人
        public boolean initial;
        public int netWorkSuccessCount;
        public int netWorkCount;

        public ContactUploadFailureRunnable(List<ContactPhoneEntity> addPhones,
                                            List<ContactPhoneEntity> deletePhones, List<ContactPhoneEntity> updatePhones, boolean initial,
                                            int netWorkSuccessCount, int netWorkCount) {
            this.addPhones = addPhones;
            this.deletePhones = deletePhones;
            this.updatePhones = updatePhones;
            this.initial = initial;
            this.netWorkSuccessCount = netWorkSuccessCount;
            this.netWorkCount = netWorkCount;
        }
    }

    /**
     * Returns an empty list when fromIndex is at or beyond the end; otherwise returns
     * ArrayList.subList up to the smaller of size and toIndex. The result is a view over the
     * caller's list, not a copy. Example: with size 300 and fromIndex 1000, 299 < 1000, so the
     * result is empty.
     */
    public final List<ContactPhoneEntity> sliceList(ArrayList<ContactPhoneEntity> contactPhoneEntities, int fromIndex, int toIndex) {
        if (contactPhoneEntities.size() - 1 < fromIndex) {
            return new ArrayList<>();
        }
        return contactPhoneEntities.subList(fromIndex, Math.min(contactPhoneEntities.size(), toIndex));
    }

    /**
     * Splits the server answer into lookups. Cancelled accounts go into dealHashAndUid keyed by
     * uid, with the phone hash as value. If a local contact is linked to that uid, a status update
     * marking it cancelled is queued with that contact's region and phone number. Active profiles
     * whose uid is not cancelled go into dealUidAndHash keyed by phone hash, with uid as value,
     * and their hashes go into contactPhones for the local lookup. Cancelled accounts are
     * processed first because the profile loop consults dealHashAndUid.
     */
    public final void collectUploadLists(UserTransactionDao userTransactionDao,
                                   ArrayList<String> contactPhones,
                                   ArrayList<UpdateContactUserAccountStatusEntity> updateAccountStatusList,
                                   HashMap<String, String> dealUidAndHash,
                                   HashMap<String, String> dealHashAndUid,
                                   List<NetProfileByPhone> cancelProfiles,
                                   List<NetProfileByPhone> profiles) {
        for (NetProfileByPhone cancelProfile : cancelProfiles) {
            dealHashAndUid.put(cancelProfile.getUid(), cancelProfile.getPhoneHash());
            ContactUserInfoEntity contactUserInfoEntity = userTransactionDao.getContactByUserId(cancelProfile.getUid());
            if (contactUserInfoEntity != null) {
                String region = contactUserInfoEntity.getRegion();
                String localPhoneNumber = contactUserInfoEntity.getPhoneNumber();
                UpdateContactUserAccountStatusEntity updateStatus = new UpdateContactUserAccountStatusEntity("", region, localPhoneNumber, UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue());
                updateAccountStatusList.add(updateStatus);
            }
        }

        for (NetProfileByPhone profile : profiles) {
            if (dealHashAndUid.containsKey(profile.getUid())) {
                continue;
            }
            dealUidAndHash.put(profile.getPhoneHash(), profile.getUid());
            contactPhones.add(profile.getPhoneHash());
        }
    }

    /**
     * For each profile with a uid, it queues a new-contact row when the uid is neither cancelled
     * nor already linked to a local contact. It also queues a stranger update (1 if cancelled,
     * else 0) and refreshes the cache of uids that are not cancelled. Example: cancelled uid A
     * gets stranger 1, no row and no refresh; locally linked uid B gets stranger 0 and a refresh;
     * unknown uid C gets a new row, stranger 0 and a refresh.
     */
    public final void handleNewContacts(List<NetProfileByPhone> profiles,
                                  ArrayList<UpdateContactUserStrangerEntity> updateStrangerList,
                                  HashMap<String, String> dealHashAndUid,
                                  HashMap<String, String> allUserHashCodeAndUid,
                                  ArrayList<NewContactUserInfoEntity> newUserList,
                                   UserTransactionDao userTransactionDao, String currentUserId) {
        Logger.get().d("Contact_book", "handleNewContact contacts=" + profiles.size());
        for (NetProfileByPhone profile : profiles) {
            String uid = profile.getUid();
            // A profile without a uid is skipped completely: no new-contact row, no stranger
            // update, no cache refresh.
            if (TextUtils.isEmpty(uid)) {
                continue;
            }
            if (!dealHashAndUid.containsKey(profile.getUid())
                    && !allUserHashCodeAndUid.containsKey(profile.getUid())) {
                NewContactUserInfoEntity newContactUserInfoEntity = new NewContactUserInfoEntity();
                newContactUserInfoEntity.setIsNewContact(1);
                newContactUserInfoEntity.setUserId(profile.getUid());
                newUserList.add(newContactUserInfoEntity);
            }

            UpdateContactUserStrangerEntity updateContactUserStrangerEntity = new UpdateContactUserStrangerEntity(uid, dealHashAndUid.containsKey(profile.getUid()) ? 1 : 0);
            updateStrangerList.add(updateContactUserStrangerEntity);
            Logger.get().d("Contact_book", "返回的数据  结果 单个 " + profile);
            if (!dealHashAndUid.containsKey(profile.getUid())) {
                refreshUserCache2(userTransactionDao, uid, currentUserId);
            }
        }
    }

    /**
     * Observes the new-contact rows. When the DAO is unavailable, observers get a LiveData whose
     * value is null rather than an empty list.
     */
    public LiveData<List<ContactBookUserInfo>> getNewUserCacheLiveData() {
        NewContactDao newContactDao = dbManager.getNewContactDao();
        Logger.get().d("新用户  内存地址 ", "获取的  " + newContactDao);
        return newContactDao != null ? newContactDao.getContactBookUsers() : new MutableLiveData<>(null);
    }

    /**
     * Deletes every stored new-contact row; clearNewUserCacheAsync runs this on the background
     * executor.
     */
    public final void clearNewUserCache() {
        NewContactDao newContactDao = dbManager.getNewContactDao();
        Logger.get().d("新用户  内存地址 ", "删除的  " + newContactDao);
        if (newContactDao != null) {
            newContactDao.deleteAllContacts();
        }
    }

    public final void postUploadProgress(int count) {
        uploadProgress.postValue(count);
    }

    /**
     * 将联系人用户的缓存状态和数据库状态对齐
     */
    public final void refreshStrangerFlags() {
        // Compares the users held in memory with the contact rows stored in the database.
        Collection<User> cacheUsers = UserInfoManagerImpl.getInstance().getAllCacheUsers();
        List<ContactUserInfoEntity> dbContacts = ContactBookServiceImpl.getInstance().getUserContacts();
        if (cacheUsers == null) {
            cacheUsers = new ArrayList<>();
        }
        if (dbContacts == null) {
            dbContacts = new ArrayList<>();
        }
        // With nothing cached there is nothing to realign. A null contact list, by contrast,
        // counts as empty, which would flag every cached user as a stranger.
        if (cacheUsers.isEmpty()) {
            return;
        }
        // Ids of users that appear in a contact row; null entities and empty ids are ignored. A
        // set keeps each membership check below constant time.
        HashSet<String> dbContactIds = new HashSet<>();
        for (ContactUserInfoEntity entity : dbContacts) {
            if (entity != null && !TextUtils.isEmpty(entity.getUserId())) {
                dbContactIds.add(entity.getUserId());
            }
        }
        for (User user : cacheUsers) {
            if (user == null || TextUtils.isEmpty(user.getUserId())) {
                continue;
            }
            // Cached User objects are changed in place: users found among the contacts get
            // stranger 0, all others get 1.
            if (dbContactIds.contains(user.getUserId())) {
                user.setStranger(0);
            } else {
                user.setStranger(1);
            }
        }
        // A new list is posted so that LiveData observers receive a fresh value, even though it
        // holds the same User objects.
        ArrayList<User> updatedUsers = new ArrayList<>(cacheUsers);
        UserInfoManagerImpl.getInstance().getAllUsersLiveData().postValue(updatedUsers);
    }

    /**
     * 更新有缓存的用户的信息
     */
    public final void refreshUserCache2(UserTransactionDao userTransactionDao, String uid, String currentUserId) {
        // Reads the stored user name and portrait and the contact's local name. A missing row
        // leaves the corresponding value as an empty string.
        UserInfoEntity userInfoEntity = userTransactionDao.getUserInfo(uid);
        String chatUserName = "";
        String fullPortraitUrl = "";
        if (userInfoEntity != null) {
            fullPortraitUrl = userInfoEntity.getPortraitUri();
            chatUserName = userInfoEntity.getName();
        }
        String localName = "";
        ContactUserInfoEntity localContactUserInfoEntity = userTransactionDao.getContactByUserId(uid);
        if (localContactUserInfoEntity != null) {
            localName = localContactUserInfoEntity.getLocalName();
        }
        Logger.get().d("Contact_book", "cacheGroupMember updateKitUserInfo  缓存  " + chatUserName + ",localName = " + localName);

        // These copies exist because the locals above are reassigned, and the anonymous class
        // below can capture only effectively final variables.
        String finalFullPortraitUrl = fullPortraitUrl;
        String finalLocalName = localName;
        String finalChatUserName = chatUserName;
        UserInfoManagerImpl.getInstance().refreshUserCache(new AbstractRefreshUserData(uid) {
            @Override
            public void refresh(User user) {
                // For the signed-in user, DisplayNameUtils chooses the name from the stored name
                // and the local name; for anyone else the stored name is used as is. Either way
                // the user is marked as not a stranger.
                if(TextUtils.equals(currentUserId, uid)){
                    //当前用户的显示名称
                    user.name = DisplayNameUtils.chooseDisplayName(uid, finalChatUserName, finalLocalName);
                }else{
                    //其他用户名称取数据库的name
                    user.name = finalChatUserName;
                }
                user.localName = finalLocalName;
                user.portraitUrl = finalFullPortraitUrl;
                //标记为非陌生人
                user.stranger = 0;
            }
        });
    }

    /**
     * 更新本地通讯录已有的联系人
     */
    public void updateLocalContacts(Collection<ContactEntity> contacts) {
        // Each ContactEntity yields a full ContactUserInfoEntity and a partial-update object with
        // the same eight fields. Both lists are handed to one DAO call, updateContactsWithBook.
        ArrayList<ContactUserInfoEntity> contactUserInfoEntities = new ArrayList<>();
        ArrayList<UpdateContactUserPartInfoWithContactBook> contactBooks = new ArrayList<>();
        Iterator<ContactEntity> contactsIterator = contacts.iterator();
        while (contactsIterator.hasNext()) {
            ContactEntity contactEntity = contactsIterator.next();
            ContactUserInfoEntity contactUserInfoEntity = new ContactUserInfoEntity();
            contactUserInfoEntity.setLocalName(contactEntity.getName());
            contactUserInfoEntity.setContactId(contactEntity.getContactId());
            contactUserInfoEntity.setLocalPhoneNumber(contactEntity.getNumber());
            contactUserInfoEntity.setPhoneNumber(contactEntity.getPhone());
            contactUserInfoEntity.setHashCode(contactEntity.getHashCode());
            contactUserInfoEntity.setRegion(contactEntity.getRegion());
            contactUserInfoEntity.setVersion(contactEntity.getSystemVersion());
            contactUserInfoEntity.setFirstChar(contactEntity.getFirstChar());
            contactUserInfoEntities.add(contactUserInfoEntity);

            UpdateContactUserPartInfoWithContactBook updateContactUserPartInfoWithContactBook = new UpdateContactUserPartInfoWithContactBook();
            updateContactUserPartInfoWithContactBook.setLocalName(contactEntity.getName());
            updateContactUserPartInfoWithContactBook.setContactId(contactEntity.getContactId());
            updateContactUserPartInfoWithContactBook.setLocalPhoneNumber(contactEntity.getNumber());
            updateContactUserPartInfoWithContactBook.setPhoneNumber(contactEntity.getPhone());
            updateContactUserPartInfoWithContactBook.setHashCode(contactEntity.getHashCode());
            updateContactUserPartInfoWithContactBook.setRegion(contactEntity.getRegion());
            updateContactUserPartInfoWithContactBook.setVersion(contactEntity.getSystemVersion());
            updateContactUserPartInfoWithContactBook.setFirstChar(contactEntity.getFirstChar());
            contactBooks.add(updateContactUserPartInfoWithContactBook);
        }
        // Loading is reported as finished even when the DAO is unavailable and nothing was
        // written.
        UserTransactionDao userTransactionDao = dbManager.getUserTransactionDao();
        if (userTransactionDao != null) {
            userTransactionDao.updateContactsWithBook(contactUserInfoEntities, contactBooks);
        }
        //设置加载完成本地缓存
        ContactBookServiceImpl.getInstance().getLoading().postValue(true);
    }

    /**
     * Stores one row per phone, holding its name, phone hash and change type: adds first, then
     * deletes, then updates, in one insertAll. If the DAO is unavailable, nothing is stored and
     * nothing is logged.
     */
    public final void saveFailedUploads(List<ContactPhoneEntity> addPhones,
                                  List<ContactPhoneEntity> deletePhones,
                                  List<ContactPhoneEntity> updatePhones) {
        ArrayList<UploadFailedContactPhoneEntity> subAddFailedDataList = new ArrayList<>();
        ArrayList<UploadFailedContactPhoneEntity> subDeleteFailedDataList = new ArrayList<>();
        ArrayList<UploadFailedContactPhoneEntity> subUpdateFailedDataList = new ArrayList<>();
        for (ContactPhoneEntity contactPhoneEntity : addPhones) {
            UploadFailedContactPhoneEntity uploadFailedContactPhoneEntity = new UploadFailedContactPhoneEntity(contactPhoneEntity.getName(), contactPhoneEntity.getPhoneHash(), UploadFailedContactPhoneEntity.ContactUploadType.CONTACT_UPLOAD_TYPE_ADD.getType());
            subAddFailedDataList.add(uploadFailedContactPhoneEntity);
        }

        for (ContactPhoneEntity contactPhoneEntity : deletePhones) {
            UploadFailedContactPhoneEntity uploadFailedContactPhoneEntity = new UploadFailedContactPhoneEntity(contactPhoneEntity.getName(), contactPhoneEntity.getPhoneHash(), UploadFailedContactPhoneEntity.ContactUploadType.CONTACT_UPLOAD_TYPE_DELETE.getType());
            subDeleteFailedDataList.add(uploadFailedContactPhoneEntity);
        }

        for (ContactPhoneEntity contactPhoneEntity : updatePhones) {
            UploadFailedContactPhoneEntity uploadFailedContactPhoneEntity = new UploadFailedContactPhoneEntity(contactPhoneEntity.getName(), contactPhoneEntity.getPhoneHash(), UploadFailedContactPhoneEntity.ContactUploadType.CONTACT_UPLOAD_TYPE_UPDATE.getType());
            subUpdateFailedDataList.add(uploadFailedContactPhoneEntity);
        }

        ArrayList<UploadFailedContactPhoneEntity> failedDataList = new ArrayList<>(subAddFailedDataList);
        failedDataList.addAll(subDeleteFailedDataList);
        failedDataList.addAll(subUpdateFailedDataList);

        ContactUploadFailedDao contactUploadFailedDao = dbManager.getUploadContactFailedDao();
        if (contactUploadFailedDao != null) {
            contactUploadFailedDao.insertAll(failedDataList);
            ContactBookLog.log("saveFailedDataToLocal", "subAddContactPhoneEntities=" + addPhones.size() + ",subDeleteContactPhoneEntities=" + deletePhones.size() + ",subUpdateContactPhoneEntities=" + updatePhones.size());
        }
    }



    /**
     * Searches contacts and organisation users together by key; returns an empty list when the DAO
     * is unavailable.
     */
    public List<ContactAndOrgUserInfo> searchContacts(String key) {
        UserTransactionDao userTransactionDao = dbManager.getUserTransactionDao();
        return userTransactionDao != null ? userTransactionDao.searchContactAndOrgUsers(key) : new ArrayList<>();
    }

    /**
     * Writes only the contact-id changes; skipped silently when the DAO is unavailable.
     */
    public void updateContactIdsInDb(ArrayList<UpdateContactUserPartInfoContactId> updateContactUserPartInfoContactIdEntities) {
        ContactUserInfoDao contactDao = dbManager.getContactUserTranslationDao();
        if (contactDao != null) {
            contactDao.updateContactIds(updateContactUserPartInfoContactIdEntities);
        }
    }

    /**
     * Same field mapping as updateLocalContacts, but the rows are inserted rather than updated.
     * Loading is still reported as finished when the DAO is missing.
     */
    public void saveContactsToDb(Collection<ContactEntity> contacts) {
        ArrayList<ContactUserInfoEntity> contactUserInfoEntities = new ArrayList<>();
        Iterator<ContactEntity> contactsIterator = contacts.iterator();
        while (contactsIterator.hasNext()) {
            ContactEntity contactEntity = contactsIterator.next();
            ContactUserInfoEntity contactUserInfoEntity = new ContactUserInfoEntity();
            contactUserInfoEntity.setLocalName(contactEntity.getName());
            contactUserInfoEntity.setContactId(contactEntity.getContactId());
            contactUserInfoEntity.setLocalPhoneNumber(contactEntity.getNumber());
            contactUserInfoEntity.setPhoneNumber(contactEntity.getPhone());
            contactUserInfoEntity.setHashCode(contactEntity.getHashCode());
            contactUserInfoEntity.setRegion(contactEntity.getRegion());
            contactUserInfoEntity.setVersion(contactEntity.getSystemVersion());
            contactUserInfoEntity.setFirstChar(contactEntity.getFirstChar());
            contactUserInfoEntities.add(contactUserInfoEntity);
        }
        ContactBookDao contactBookDao = dbManager.getContactUserTranslationDao();
        if (contactBookDao != null) {
            contactBookDao.insertContactUsers(contactUserInfoEntities);
        }
        //设置加载完成本地缓存
        ContactBookServiceImpl.getInstance().getLoading().postValue(true);
    }

    /**
     * Called once per answered page, from either runnable, with that page's counter snapshots. The
     * two snapshots differ only if some page answered without success, and that case is only
     * logged. The closing log reads the shared AtomicInteger fields via this, not the snapshots.
     * Finally the remaining page count is posted to uploadProgress.
     */
    public final void onUploadFinished(UploadContactResult result, String currentUserId, boolean initial, int netWorkSuccessCount, int netWorkCount) {
        Logger.get().d("Contact_book", "上传通讯录  ---  syncControl 开始 " + netWorkCount);
        if (netWorkSuccessCount != netWorkCount) {
            ContactBookLog.log("syncControl", "count=" + netWorkCount + ",successCount=" + netWorkSuccessCount);
        }
        handleSyncSuccess(netWorkCount, netWorkSuccessCount, currentUserId, result, initial);
        Logger.get().d("Contact_book", "上传通讯录  ---  syncControl 结束 netWorkCount= " + this.netWorkCount + ", netWorkSuccessCount= " + this.netWorkSuccessCount);
        postUploadProgress(netWorkCount);
    }

    public final void handleSyncSuccess(int netWorkCount, int netWorkSuccessCount, String currentUserId, UploadContactResult result, boolean initial) {
        // Runs only for the page whose callback brought the pending count to 0. Example with 3
        // pages: the callbacks see counts 2, 1 and 0 in arrival order, and only the last one
        // enters this block.
        if (netWorkCount == 0) {
            String deviceId = AccountManager2.getInstance().getAppKeyProvider().getDeviceId();
            // The device marker joins the app's package name and the device id with "!".
            String contactDeviceId = String.format("%s!%s", AppContext.getInstance().getApplication().getPackageName(), deviceId);

            ContactSpCache.getInstance().setCurrentUserSyncContactDeviceId(contactDeviceId);
            if (result != null) {
                ContactsSyncPrefs contactsSyncPrefs = new ContactsSyncPrefs();
                long serviceSyncVersion = result.getVersion();
                long localSyncVersion = contactsSyncPrefs.getSyncVersion(currentUserId);
                // The stored version only moves forward: a server version lower than or equal to
                // the stored one is ignored. The failure path passes a null result, so it never
                // changes the version.
                if (serviceSyncVersion > localSyncVersion) {
                    contactsSyncPrefs.setSyncVersion(serviceSyncVersion, currentUserId);
                }
            }
            // A success count of 0 means every page reported success. A single failed page keeps
            // it above 0, so the first-sync flags stay unset and stranger flags are not realigned.
            if (initial && netWorkSuccessCount == 0) {
                //同步成功
                if (!ContactSpCache.getInstance().getCurrentUserSyncContactFirstCacheWithOldVersionCover()) {
                    Logger.get().d("Contact_book", "新版本覆盖老版本数据  设置为未同步变化 同步成功");
                    ContactSpCache.getInstance().setCurrentUserSyncContactFirstCacheWithOldVersionCover(true);
                }
                //第一次同步完毕   更新联系人缓存状态
                if (!ContactSpCache.getInstance().getSyncContactFirstCache()) {
                    Logger.get().d("Contact_book", "第一次上传通讯录  ---  syncControl 结束 ");
                    ContactSpCache.getInstance().setSyncContactFirstCache(true);
                }
                //更新联系人标识
                refreshStrangerFlags();
            }
        }
    }

    public final void postUploadRequest(List<ContactPhoneEntity> addContactPhoneEntities, List<ContactPhoneEntity> deleteContactPhoneEntities, List<ContactPhoneEntity> updateContactPhoneEntities, boolean initial, HashMap<String, Object> map) {
        // Sends the page map as JSON to ApiConstants.API_PATH. The callback keeps that page's
        // slices and the initial flag for the handlers below.
        apiService().uploadHash(ApiConstants.API_PATH, RetrofitUtil.createJsonRequest(map)).enqueue(new ContactUploadCallback<Result<UploadContactResult>>(addContactPhoneEntities, deleteContactPhoneEntities, updateContactPhoneEntities, initial) {
            @Override
            public void onFailure(Call<Result<UploadContactResult>> call, Throwable t) {
                Logger.get().d("Contact_book", "上传通讯录  访问  结果failure ---------- call=" + call + "，Throwable=" + t);
                // Here netWorkSuccessCount and netWorkCount are the manager's AtomicIntegers. A
                // failure decrements only the pending count, so the success count can no longer
                // reach 0 during this upload.
                int successCount = netWorkSuccessCount.get();
                int count = netWorkCount.decrementAndGet();
                ContactBookLog.log("callHttp", "failed successCount=" + successCount + ",count=" + count);
                // Completion handling and persisting the failed phones run on the background
                // executor instead of the callback thread.
                BackgroundExecutor.INSTANCE.execute(new ContactUploadFailureRunnable(getAddPhones(), getDeletePhones(), getUpdatePhones(), initial, successCount, count) {
                    @Override
                    public void run() {
                        String currentUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
                        // In this run method, netWorkSuccessCount and netWorkCount are the
                        // runnable's int snapshots, which shadow the manager's fields. The null
                        // result keeps handleSyncSuccess from touching the sync version.
                        onUploadFinished(null, currentUserId, initial, netWorkSuccessCount, netWorkCount);
                        // The page's phones are recorded as failed after completion is handled, so
                        // a successful page later can delete these rows by hash.
                        saveFailedUploads(addPhones,deletePhones,updatePhones);
                    }
                });
            }

            @Override
            public void onResponse(Call<Result<UploadContactResult>> call, Response<Result<UploadContactResult>> response) {
                Result<UploadContactResult> body = response.body();
                int successCount = netWorkSuccessCount.get();
                // Only a body that reports success counts as a success. Retrofit gives a null body
                // for non-2xx responses, so such a page counts as answered but unsuccessful.
                if (body != null && body.isSuccess()) {
                    successCount = netWorkSuccessCount.decrementAndGet();
                }
                int count = netWorkCount.decrementAndGet();
                Logger.get().d("Contact_book", "上传通讯录  访问  结果成功返回 ---------- body=" + body + "，success=" + (body == null ? "null" : body.isSuccess()));
                // In this branch the page's phones are neither saved as failed nor passed to
                // onUploadFinished; only the remaining count is posted. A successful body with no
                // result has still decremented the success count above.
                if (body == null || !body.isSuccess() || body.getResult() == null) {
                    postUploadProgress(count);
                    ContactBookLog.log("callHttp", "response no data, count=" + count);
                } else {
                    // The thread check feeds only the log line below.
                    boolean runnableThread = TaskExecutor.getInstance().isMainThread();
                    UploadContactResult mResult = body.getResult();
                    Logger.get().d("Contact_book", "上传通讯录  访问  开始存储 ---------- " + runnableThread);
                    // Null lists from the server become empty lists, so the background task can
                    // loop over them without null checks.
                    List<NetProfileByPhone> contacts = mResult.getContacts() != null ? mResult.getContacts() : new ArrayList<>();
                    List<NetProfileByPhone> cancelUsers = mResult.getCancelUsers() != null ? mResult.getCancelUsers() : new ArrayList<>();
                    // When both lists are empty this is only logged; the page is still processed
                    // so progress is posted and onUploadFinished is called.
                    if (contacts.isEmpty() && cancelUsers.isEmpty()) {
                        Logger.get().d("Contact_book", "返回数据集合均为空 - 返回 contacts : " + contacts.size() + "，cancelUsers：" + cancelUsers.size());
                        ContactBookLog.log("callHttp", "contacts size = " + contacts.size() + "...cancelUsers size = " + cancelUsers.size());
                    }

                    // Profile fetching for the returned uids starts here on the callback thread,
                    // before the database work is queued.
                    fetchProfiles(contacts);

                    ContactBookLog.log("callHttp", "contacts size=" + contacts.size() + ",cancelUsers size=" + cancelUsers.size());

                    // The DAO is read here on the callback thread and passed to the runnable,
                    // which inserts new contacts through it.
                    NewContactDao newContactDao = dbManager.getNewContactDao();
                    Logger.get().d("Contact_book", "上传通讯录 新用户  内存地址 插入的  " + newContactDao);

                    Logger.get().d("Contact_book", "上传通讯录 首页默认加载数据  结果  result " + contacts.size() + "，ResultContact：" + contacts);
                    Logger.get().d("Contact_book", "上传通讯录 首页默认加载数据  结果  cancelUsers： " + cancelUsers.size() + "，cancelUsers：" + cancelUsers);

                    String currentUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
                    // The success snapshot and the pending count taken above travel with the task,
                    // so the later completion check uses the values this page observed.
                    BackgroundExecutor.INSTANCE.execute(createFirstPageTask(contacts, cancelUsers, currentUserId, newContactDao, mResult, getAddPhones(), getDeletePhones(), getUpdatePhones(), initial, successCount, count));
                }
            }
        });
    }

    /**
     * Builds the background task for one successful page. It applies cancellations and links to
     * local contacts, flags strangers and new contacts, and clears stored failures for the page's
     * phones. It then calls onUploadFinished. Every successful page uses it, not only the first.
     */
    public AbstractNetSuccessRunnable createFirstPageTask(
            List<NetProfileByPhone> contacts,
            List<NetProfileByPhone> cancelUsers,
            String currentUserId, NewContactDao newContactDao,
            UploadContactResult mResult,
            List<ContactPhoneEntity> addContactPhoneEntities,
            List<ContactPhoneEntity> subDeleteContactPhoneEntities,
            List<ContactPhoneEntity> subUpdateContactPhoneEntities,
            boolean initial, int netWorkSuccessCount, int netWorkCount) {
        return new AbstractNetSuccessRunnable(contacts,
                cancelUsers,
                addContactPhoneEntities,
                subDeleteContactPhoneEntities,
                subUpdateContactPhoneEntities,
                initial,
                netWorkSuccessCount,
                netWorkCount) {
            @Override
            public void run() {
                if (cancelProfiles == null) {
                    cancelProfiles = new ArrayList<>();
                }
                if (profiles == null) {
                    profiles = new ArrayList<>();
                }
                //共通处理部分
                UserTransactionDao userTransactionDao = dbManager.getUserTransactionDao();
                // Without the transaction DAO the page's results are dropped. Only the remaining
                // count is posted, and onUploadFinished is not called for this page.
                if (userTransactionDao == null) {
                    postUploadProgress(netWorkCount);
                    return;
                }
                //处理注销的联系人和新联系人
                final ArrayList<String> contactPhones = new ArrayList<>();  //服务端返回的电话hash，作为查询本地联系人的参数
                final ArrayList<UpdateContactUserAccountStatusEntity> updateAccountStatusList = new ArrayList<>();
                final HashMap<String, String> dealUidAndHash = new HashMap<>(profiles.size());
                final HashMap<String, String> dealHashAndUid = new HashMap<>(cancelProfiles.size());

                // Fills contactPhones, the status updates and both uid/hash lookups from the
                // server lists; the local lookup below needs contactPhones.
                collectUploadLists(userTransactionDao,contactPhones,updateAccountStatusList,dealUidAndHash,dealHashAndUid,cancelProfiles,profiles);

                //拿到本地的联系人数据
                List<ContactUserInfoEntity> contactUserInfoEntities = userTransactionDao.getContactsByHashCodes(contactPhones);
                final HashMap<String, String> allUserHashCodeAndUid = new HashMap<>(contactUserInfoEntities.size());
                for (ContactUserInfoEntity contactUserInfoEntity : contactUserInfoEntities) {
                    // Contacts whose hash belongs to a cancelled account are left as they were
                    // read. containsValue scans every value because dealHashAndUid is keyed by
                    // uid.
                    if (dealHashAndUid.containsValue(contactUserInfoEntity.getHashCode())) {
                        continue;
                    }
                    // Already-linked contacts are recorded uid to hash, so handleNewContacts can
                    // tell them apart from newcomers. Unlinked contacts receive the uid the server
                    // returned for their hash.
                    if (!TextUtils.isEmpty(contactUserInfoEntity.getUserId())) {
                        allUserHashCodeAndUid.put(contactUserInfoEntity.getUserId(), contactUserInfoEntity.getHashCode());
                    } else {
                        contactUserInfoEntity.setUserId(dealUidAndHash.get(contactUserInfoEntity.getHashCode()));
                    }
                }
                // Every row read above is written back, including the skipped ones, which are
                // unchanged.
                userTransactionDao.updateContactUsers(contactUserInfoEntities);
                Logger.get().d("Contact_book", "首页默认加载数据  结果  result updateList");
                //处理陌生人新用户
                ArrayList<UpdateContactUserStrangerEntity> updateStrangerList = new ArrayList<>();
                ArrayList<NewContactUserInfoEntity> newUserList = new ArrayList<>();
                handleNewContacts(profiles,updateStrangerList,dealHashAndUid,allUserHashCodeAndUid,newUserList,userTransactionDao,currentUserId);

                // Stranger flags and cancellation statuses are written together once all lists are
                // built.
                userTransactionDao.updateStrangerAndStatus(updateStrangerList, updateAccountStatusList);
                ContactsSyncPrefs contactsSyncPrefs = new ContactsSyncPrefs();
                // The versions are read here only for logging; handleSyncSuccess decides whether
                // to store the server version.
                long serviceSyncVersion = mResult.getVersion();
                long localSyncVersion = contactsSyncPrefs.getSyncVersion(currentUserId);
                Logger.get().d("Contact_book", "上传通讯录  ---  mResult.getVersion()  " + serviceSyncVersion);
                Logger.get().d("Contact_book", "上传通讯录  ---  getContactSyncVersion  " + localSyncVersion);
                ContactBookLog.log("AbstractNetSuccessRunnable", "upload contact,initial = " + initial + "，newContacts size " + newUserList.size());

                // New-contact rows are stored only for non-initial syncs; on an initial sync
                // newUserList is built and then discarded.
                if (!initial) {
                    //非首次同步时才存储新联系人
                    Logger.get().d("Contact_book", "上传通讯录  ---  插入新的联系人了  " + newUserList.size());
                    newContactDao.insertContacts(newUserList);
                }

                // The page succeeded, so any earlier failure records for the same phone hashes are
                // deleted.
                ContactUploadFailedDao contactUploadFailedDao = dbManager.getUploadContactFailedDao();
                if (contactUploadFailedDao != null) {
                    ArrayList<String> phoneHashCodes = new ArrayList<>();
                    for (ContactPhoneEntity addContactPhoneEntity : getAddPhones()) {
                        phoneHashCodes.add(addContactPhoneEntity.getPhoneHash());
                    }
                    for (ContactPhoneEntity deleteContactPhoneEntity : getDeletePhones()) {
                        phoneHashCodes.add(deleteContactPhoneEntity.getPhoneHash());
                    }
                    for (ContactPhoneEntity updateContactPhoneEntity : getUpdatePhones()) {
                        phoneHashCodes.add(updateContactPhoneEntity.getPhoneHash());
                    }
                    contactUploadFailedDao.deleteByContactHashes(phoneHashCodes);
                    Logger.get().d("Contact_book", "上传通讯录  --------成功删除本地长度------- " + phoneHashCodes.size());
                }
                // Completion uses this page's snapshots. The last page to answer triggers the
                // device-marker and version updates.
                onUploadFinished(mResult, currentUserId, initial, netWorkSuccessCount, netWorkCount);
                Logger.get().d("Contact_book", "首页默认加载数据  执行本次结束  --------------- ");
                Logger.get().d("Contact_book", "上传通讯录  ---  返回结果  " + profiles.size());
            }
        };
    }


    /**
     * The service is created from the shared HTTP client on the first call and cached in api for
     * later calls.
     */
    public ContactHashApi apiService() {
        if (api == null) {
            api = HttpClientManager.getInstance().getClient().createService(ContactHashApi.class);
        }
        return api;
    }

    /**
     * Asks the contact DAO to refresh all rows; does nothing when the DAO is unavailable.
     */
    public void refreshLocalCache() {
        ContactBookDao contactBookDao = dbManager.getContactUserTranslationDao();
        if (contactBookDao != null) {
            contactBookDao.refreshAll();
        }
    }

    /**
     * Moves clearNewUserCache off the calling thread.
     */
    public void clearNewUserCacheAsync() {
        BackgroundExecutor.INSTANCE.execute(this::clearNewUserCache);
    }

    /**
     * Requests profiles for every non-empty uid the server returned. The request is skipped when
     * the list is empty or no profile service is registered. The service is initialised with the
     * application before each fetch.
     */
    public final void fetchProfiles(List<NetProfileByPhone> profiles) {
        if (profiles == null || profiles.isEmpty()) {
            return;
        }
        List<String> uids = new ArrayList<>();
        for (NetProfileByPhone profile : profiles) {
            if (!TextUtils.isEmpty(profile.getUid())) {
                uids.add(profile.getUid());
            }
        }
        IProfileService profileService = RouteNavigator.getInstance().getService(IProfileService.class);
        if (profileService != null) {
            profileService.init(AppContext.getInstance().getApplication());
            profileService.fetchProfiles(uids, "RAUC9MVR");
        }
    }

    /**
     * Synchronous read of all contact rows. A null DAO result becomes an empty list, and the log
     * reports whether the database exists and is open.
     */
    public List<ContactUserInfoEntity> getAllContactBookUsersSync() {
        ContactUserInfoDao contactUserInfoDao = dbManager.getContactUserDao();
        Logger.get().d("Contact_book", "首页默认加载数据 通讯录同步 userDao=" + (contactUserInfoDao != null)
                + ",contactUserDao=" + contactUserInfoDao
                + "，数据库是否为null=" + (dbManager.getDatabase() == null));
        ContactBookLog.log("getAllContactBookUserInDbSync", "execute");
        if (contactUserInfoDao != null) {
            List<ContactUserInfoEntity> result = contactUserInfoDao.getAllContacts();
            if (result == null) {
                result = new ArrayList<>();
            }
            ContactBookLog.log("getAllContactBookUserInDbSync", "final size=" + result.size());
            Logger.get().d("Contact_book", "首页默认加载数据 通讯录同步 allContactBookUserListFromDbSync.size() = " + result.size() + ",dbManager.getDatabase().isOpen():" + (Objects.isNull(dbManager.getDatabase()) ? "DataBase is null" : dbManager.getDatabase().isOpen()));
            return result;
        }
        return new ArrayList<>();
    }

    /**
     * Observes contact-book users. When the DAO is unavailable, observers get a LiveData whose
     * value is null.
     */
    public LiveData<List<ContactBookUserInfo>> getContactBookUsersLiveData() {
        UserInfoDao contactUserDao = dbManager.getUserDao();
        return contactUserDao != null ? contactUserDao.observeContactBookUsers() : new MutableLiveData<>(null);
    }

    /**
     * Returns the DAO's unlinked-contact query rather than every contact row; the list is empty
     * when the DAO is unavailable.
     */
    public List<ContactUserInfoEntity> getAllContactUsers() {
        ContactUserInfoDao contactUserInfoDao = dbManager.getContactUserDao();
        return contactUserInfoDao != null ? contactUserInfoDao.getUnlinkedContacts() : new ArrayList<>();
    }

    /**
     * Filters contact rows by the query string; returns an empty list when the DAO is unavailable.
     */
    public List<ContactUserInfoEntity> getContactUsersByQuery(String query) {
        ContactUserInfoDao contactUserInfoDao = dbManager.getContactUserDao();
        return contactUserInfoDao != null ? contactUserInfoDao.searchContacts(query) : new ArrayList<>();
    }

    /**
     * Observes the same unlinked-contact set as getAllContactUsers, so the UI updates when those
     * rows change.
     */
    public LiveData<List<ContactUserInfoEntity>> getContactUsersLiveData() {
        ContactUserInfoDao contactUserInfoDao = dbManager.getContactUserDao();
        //监听本地联系人数据库
        return contactUserInfoDao != null ? contactUserInfoDao.observeUnlinkedContacts() : new MutableLiveData<>(null);
    }

    /**
     * type is one of the UploadFailedContactPhoneEntity.ContactUploadType values written by
     * saveFailedUploads.
     */
    public List<ContactPhoneEntity> getFailedUploadPhones(int type) {
        ContactUploadFailedDao contactUploadFailedDao = dbManager.getUploadContactFailedDao();
        return contactUploadFailedDao != null ? contactUploadFailedDao.getContactsByUploadType(type) : new ArrayList<>();
    }

    /**
     * When the DAO is unavailable this returns a LiveData with no value set, so observers receive
     * nothing. The list observers above instead emit null.
     */
    public LiveData<ContactUserInfoEntity> getContactUserLiveData(String userId) {
        UserInfoDao contactUserDao = dbManager.getUserDao();
        return contactUserDao != null ? contactUserDao.observeContactByUserId(userId) : new MutableLiveData<>();
    }

    /**
     * Returns null both when the DAO is unavailable and when no contact matches.
     */
    public ContactUserInfoEntity getContactUser(String userId) {
        UserInfoDao contactUserDao = dbManager.getUserDao();
        return contactUserDao != null ? contactUserDao.getContactByUserId(userId) : null;
    }

    /**
     * When the DAO is unavailable, observers get a LiveData whose value is null.
     */
    public LiveData<List<InviteContactEntity>> getInviteContactsLiveData() {
        UserInfoDao contactUserDao = dbManager.getUserDao();
        //邀请联系人列表
        return contactUserDao != null ? contactUserDao.observeInviteContacts() : new MutableLiveData<>(null);
    }
}
