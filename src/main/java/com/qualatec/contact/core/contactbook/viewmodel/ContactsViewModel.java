/*
 * Holds the contact screen's state: a sorted contact list fed from a database LiveData, newly
 * added contacts, the local contact count and paged search results. reloadContactsInServerDbSource
 * attaches the database source to contactsList, and each emission is given first-letter keys and
 * sorted on BackgroundExecutor before being posted. Sorting orders entries by their letter's
 * position in the SidebarLetters list, then by display name. SearchTask and SearchCallback reach
 * the private search state through the static accessors and share mContactSearchKey,
 * mContactOffset and mContactHasMore with this class. reloadContacts registers this object as the
 * sync manager's callback, and onCleared removes it again.
 */
package com.qualatec.contact.core.contactbook.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import account.AccountManager2;
import app.contacts.LocalContactsCallback;
import contact.sync.ContactRepository;
import contact.sync.ContactSyncManager;
import util2.DisplayNameUtils;
import app.util5.TaskExecutor;
import app.contacts3.SidebarLetters;
import executor.BackgroundExecutor;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.model.SearchContactResult;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.protocol.contacts.utils.ContactNameUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ContactsViewModel extends AndroidViewModel implements LocalContactsCallback {

    /**
     * Filled from the sidebar_letter_all resource in the constructor. A computed initial is kept
     * only if it appears here, otherwise the entry falls under "#".
     */
    private List<String> letterList ;
    /**
     * Bucket for names whose initial is not in letterList. The comparator also uses it for null
     * entries and empty first chars.
     */
    private static final String CONTACT_FIRST_CHAR = "#";

    /**
     * Offset value that marks a first page. SearchTask compares against it to decide whether to
     * reset the list and search the local database first.
     */
    public static final String INIT = "0";
    /**
     * 通讯录加载批次大小
     */
    private static final String CONTACT_PAGE_SIZE = "50";

    /**
     * 联系人过滤列表
     */
    private MediatorLiveData<Resource<List<SearchContactResult>>> filterContactsList = new MediatorLiveData<>();

    /**
     * 联系人搜索结果列表
     */
    private List<SearchContactResult> searchContactsList = new ArrayList<>();

    /**
     * 联系人列表数据源
     */
    private LiveData<List<ContactBookUserInfo>> contactBookUserInServer = new MutableLiveData<>();
    /**
     * 排序后的联系人列表,展示用
     */
    private MediatorLiveData<List<ContactBookUserInfo>> contactsList = new MediatorLiveData<>();
    /**
     * Receives newly added contacts after sorting, posted from dealNewContacts.
     */
    private MutableLiveData<List<ContactBookUserInfo>> contacts = new MutableLiveData<>();

    /**
     * 本地通讯录 数量
     */
    private MutableLiveData<Integer> localContactSizeLiveData = new MutableLiveData<>();

    /**
     * Written by search tasks and callbacks off the main thread; volatile makes the latest page
     * offset visible to other threads.
     */
    public volatile String mContactOffset = INIT;
    /**
     * Copied from each successful server response and reports whether another page can be
     * requested.
     */
    public volatile boolean mContactHasMore;

    /**
     * Latest keyword searched. SearchTask sets it when it starts, and SearchCallback drops replies
     * whose keyword no longer matches.
     */
    public String mContactSearchKey;

    /**
     * Saved list scroll position, reset to 0 in onCleared.
     */
    private int mListScrollY = 0;

    private ContactSyncManager contactBookTask = new ContactSyncManager();
    private ContactRepository contactTask2B = new ContactRepository();
    private ContactNameUtils characterParser = ContactNameUtils.getInstance();
    /**
     * Created lazily by getLetterList. Its letter order decides the section order when sorting.
     */
    private SidebarLetters firstLetterUtils;



    public ContactsViewModel(@NonNull Application application) {
        super(application);

        letterList = Arrays.asList(application.getResources().getStringArray(R.array.sidebar_letter_all));
    }

    // 供搜索任务访问私有成员
    public static ContactSyncManager getContactBookTaskOf(ContactsViewModel model) {
        return model.contactBookTask;
    }

    public static ContactRepository getContactTask2BOf(ContactsViewModel model) {
        return model.contactTask2B;
    }

    public static MediatorLiveData<List<ContactBookUserInfo>> getContactsListOf(ContactsViewModel model) {
        return model.contactsList;
    }

    public static MediatorLiveData<Resource<List<SearchContactResult>>> getFilterContactsListOf(ContactsViewModel model) {
        return model.filterContactsList;
    }

    public static List<SearchContactResult> getSearchContactsListOf(ContactsViewModel model) {
        return model.searchContactsList;
    }

    public static void sortContactsOf(ContactsViewModel model, List<ContactBookUserInfo> list) {
        // Lets code outside this class run the private first-letter assignment and sort.
        model.getContactFirstCharAndSort(list);
    }

    /**
     * Works in place: it writes first chars into the given entries and then reorders the same
     * list, so the list must be modifiable.
     */
    private void getContactFirstCharAndSort(List<ContactBookUserInfo> contactUserInfoList) {
        ContactBookUserInfo contactsInfo;
        for (int i = 0; i < contactUserInfoList.size(); i++) {
            contactsInfo = contactUserInfoList.get(i);
            if (!contactsInfo.getUserId().equals(AccountManager2.getInstance().getCurrentUser().getCurrentUserId())){
                continue;
            }
            String sortKey;
            String name = contactsInfo.getName();
            if (name == null) {
                // An entry without a name keeps whatever first char it already had.
                continue;
            }
            // Uppercases the first character of the value getSellingFirstChar returns for the
            // name; substring(0, 1) needs that value to be non-empty.
            sortKey = characterParser.getSellingFirstChar(name).substring(0, 1).toUpperCase();
            if (letterList.contains(sortKey.toUpperCase())){
                contactsInfo.setFirstChar(sortKey.toUpperCase());
            }else {
                contactsInfo.setFirstChar(CONTACT_FIRST_CHAR);
            }
        }
        firstCharCompare(contactUserInfoList);

    }

    private List<String> getLetterList(){
        // Built on first use and reused afterwards.
        if (firstLetterUtils == null) {
            firstLetterUtils = new SidebarLetters();
        }
        return firstLetterUtils.getLetters();
    }

    private int compareFirstChar(@NonNull String firstChar, @NonNull String toCompareChar){
        List<String> strings = getLetterList();
        if (strings.contains(firstChar) && strings.contains(toCompareChar)){
            // Orders by position in the letter list. For example, with "A" at index 0 and "C" at
            // index 2 the result is -2, so "A" sorts first.
            return strings.indexOf(firstChar) - strings.indexOf(toCompareChar);
        }
        return -1;
    }

    /**
     * first letter sort
     */
    public void firstCharCompare(List<ContactBookUserInfo> contactBookUserInfos) {
        // Sorts in place. An entry that is null or has an empty first char is treated as "#" with
        // an empty name, so the comparator never dereferences null.
        Collections.sort(contactBookUserInfos, (pre, next) -> {
            String currName = "";
            String lastName = "";
            String currFirstChar = CONTACT_FIRST_CHAR;
            String lastFirstChar = CONTACT_FIRST_CHAR;

            // 处理空指针
            if (Objects.nonNull(pre) && !TextUtils.isEmpty(pre.getFirstChar())) {
                currFirstChar = pre.getFirstChar().toUpperCase();
                // The name stays "" when the display name is empty, so such entries sort first
                // within their letter.
                if (!TextUtils.isEmpty(DisplayNameUtils.getDisplayName(pre))){
                    currName = DisplayNameUtils.getDisplayName(pre);
                }
            }
            if (Objects.nonNull(next) && !TextUtils.isEmpty(next.getFirstChar())) {
                lastFirstChar = next.getFirstChar().toUpperCase();
                if (!TextUtils.isEmpty(DisplayNameUtils.getDisplayName(next))){
                    lastName = DisplayNameUtils.getDisplayName(next);
                }
            }

            if (TextUtils.equals(currFirstChar, lastFirstChar)){
                // Within one letter, names compare case-insensitively. For example, under "B",
                // "ben" precedes "Bob".
                return currName.compareToIgnoreCase(lastName);
            }
            return compareFirstChar(currFirstChar, lastFirstChar);
        });
    }


    /**
     * 读取当前用户的企业列表数据
     */
    public LiveData<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> getContactOrgList() {
        // Reads the current user id on every call and returns the repository's LiveData for that
        // user.
        String currentUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        return contactTask2B.fetchTeamList(currentUserId);
    }

    /**
     * 获取通讯录联系人数据源
     */
    public LiveData<List<ContactUserInfoEntity>> getContactsNotInServerDb() {
        return contactBookTask.getContactUsersLiveData();
    }
    /**
     * 更新本地通讯录数量
     */
    @Override
    public void getLocalContacts(int count) {
        if (localContactSizeLiveData != null){
            // LiveData.setValue must run on the main thread, so the sync manager has to deliver
            // this callback there.
            localContactSizeLiveData.setValue(count);
        }

    }
    /**
     * 获取新增联系人数据源
     */
    public LiveData<List<ContactBookUserInfo>> getNewContactsInServerDb() {
        return contactBookTask.getNewUserCacheLiveData();
    }



    /**
     * 携带联系人列表的任务
     */
    public abstract static class ContactListTask implements Runnable {
        /**
         * A public mutable field, so run() can swap a null list for an empty one.
         */
        public List<ContactBookUserInfo> items;

        public ContactListTask(List<ContactBookUserInfo> contactBookUserInfos) {
            this.items = contactBookUserInfos;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mListScrollY = 0;
        // Detaches the source attached most recently by reloadContactsInServerDbSource so it no
        // longer feeds contactsList.
        contactsList.removeSource(contactBookUserInServer);
        // Unregistering keeps the sync manager from holding or calling back into a cleared
        // ViewModel.
        SyncContactManager.getInstance().setLocalContactsCallback(null);
    }

    /**
     * 更新通讯录
     */
    public void reloadContacts() {

        Logger.get().d("首页默认加载数据   联系人 信息 刷新 reloadContacts");
        Logger.get().d("syncContact","首页默认加载数据   联系人 信息 刷新 reloadContacts");
        // Registered before the sync starts, so the count the sync reports reaches
        // getLocalContacts.
        SyncContactManager.getInstance().setLocalContactsCallback(this);
        SyncContactManager.getInstance().syncContacts();
    }


    /**
     * 监听服务器库联系人数据源,排序后更新展示列表
     */
    public void reloadContactsInServerDbSource() {
        //get contacts from local DB(通讯录联系人服务器库)
        contactBookUserInServer = contactBookTask.getContactBookUsersLiveData();

        // MediatorLiveData throws if the same LiveData is added again with a different observer,
        // and each call here creates a new one.
        contactsList.addSource(contactBookUserInServer, new Observer<List<ContactBookUserInfo>>() {
            @Override
            public void onChanged(List<ContactBookUserInfo> contactBookUserInfoList) {
                if (contactBookUserInfoList == null) {
                    // A null emission becomes an empty list, so observers receive an empty list
                    // instead of null.
                    contactBookUserInfoList = new ArrayList<>();
                }
                Logger.get().d("MainContactsChatFragment", "contactBookUserInServer function,contactBookUserInfoList.size = " + contactBookUserInfoList.size());
                // Sorting runs on a background thread. It reorders the very list object the
                // database source emitted.
                BackgroundExecutor.INSTANCE.execute(new ContactListTask(contactBookUserInfoList) {
                    @Override
                    public void run() {
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        getContactFirstCharAndSort(items);
                        Logger.get().d("MainContactsChatFragment", "postValue function,contactUserInfoEntityList.size = " + items.size());
                        // postValue is needed off the main thread. If several posts happen before
                        // the main thread runs, observers see only the last.
                        contactsList.postValue(items);
                    }


                });
            }
        });
    }


    /**
     * An inner, non-static class, so every subclass needs an enclosing ContactsViewModel when it
     * is constructed.
     */
    public abstract class SearchTaskBase implements Runnable {
        public String keyword;
        public String offset;

        public SearchTaskBase(String keyword, String offset) {
            this.keyword = keyword;
            this.offset = offset;
        }
    }

    public void dealNewContacts(List<ContactBookUserInfo> contactBookUserInfoList) {
        // A null or empty list changes nothing: nothing is posted and the new-user cache is not
        // cleared.
        if (contactBookUserInfoList == null || contactBookUserInfoList.isEmpty()) {
            return;
        }
        // On the TaskExecutor thread, the new contacts are sorted and posted first, then the
        // new-user cache is cleared.
        TaskExecutor.getTask().execute(() -> {
            getContactFirstCharAndSort(contactBookUserInfoList);
            getContacts().postValue(contactBookUserInfoList);
            deleteNewContacts();
        });
    }

    public void deleteNewContacts() {
        contactBookTask.clearNewUserCacheAsync();
    }

    public void searchAllContacts(String keyword, String offset) {
        // An offset equal to INIT starts a fresh search, while any other offset requests a further
        // server page.
        TaskExecutor.getTask().execute(new SearchTask(this, keyword, offset));
    }


    public String getContactOffset() {
        return mContactOffset;
    }

    public String getContactSearchKey() {
        return mContactSearchKey;
    }

    public MutableLiveData<List<ContactBookUserInfo>> getContacts() {
        return contacts;
    }

    public LiveData<List<ContactBookUserInfo>> getContactsInServerDb() {
        return contactsList;
    }

    public MediatorLiveData<Resource<List<SearchContactResult>>> getFilterContactsList() {
        return filterContactsList;
    }

    public int getListScrollY() {
        return mListScrollY;
    }

    public LiveData<Integer> getLocalContactSizeLiveData(){
        return localContactSizeLiveData;
    }

    public boolean isContactHasMore() {
        return mContactHasMore;
    }

    public void setContactOffset(String contactOffset) {
        mContactOffset = contactOffset;
    }

    public void setContactSearchKey(String contactSearchKey) {
        mContactSearchKey = contactSearchKey;
    }

    public void setListScrollY(int listScrollY) {
        mListScrollY = listScrollY;
    }
}
