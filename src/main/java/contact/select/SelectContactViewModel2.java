/*
 * Holds a contact picker's state: LiveData for org and team rows, private contacts, recent chats,
 * search results, the selection and load state. loadContacts either posts local team rows or reads
 * the org repository once and filters it in the background. observeContacts waits for both
 * contact-book lists before building private rows off the main thread. updateSelection keeps
 * selectedContacts, the two index maps, subContacts and totalCount in step under the list's lock,
 * and dispatchCallback collects the deduplicated result. A main-looper handler batches
 * selected-list refreshes and drives permission-load retries.
 */
package contact.select;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.contact.core.contactbook.exception.ContactBookException;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.selectcontact.viewmodel.ContactCommonBusinessViewModel;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;
import com.qualatec.widget.selectcontact.model.PermissionAndInviteTipInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.model.TeamListInfo;
import com.qualatec.widget.selectcontact.model.UnInServerContactInfo;
import com.qualatec.widget.selectcontact.model.WithContentInfo;

import account.AccountManager2;

import app.contact.ui.ContactManagerServiceImpl;
import app.contacts2.ContactClickSource;
import app.contacts2.ContactLoadResult;
import app.db.converter.WorkDatabaseManager;
import app.db.dao.GroupDao;
import app.selectcontact.ContactListUtils;
import app.selectcontact.SelectContactLog;
import app.util5.NetworkUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import contactselect.ArgKeys;

import voip.CallScene;

import contact.sync.ContactRepository;
import contact.sync.ContactSyncManager;

import result.ListResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SelectContactViewModel2 {
    /**
     * Message codes read by handleMessage.
     */
    static final int MSG_WHAT_UPDATE_SELECTED_CONTACT = 1;
    static final int MSG_WHAT_CONTACT_LOAD_PRIVILEGE = 3;
    /**
     * Values posted to stateLiveData.
     */
    static final int FINISH_LOAD_PERMISSION = 10;
    static final int MAX_SELECT_COUNT_REACHED = 11;
    static final int LOAD_COMPLETE = 12;
    /**
     * groupPosition values. SELECT_GROUP_CHOOSE marks a selected item, and processContacts uses it
     * to reselect after a reload. SELECT_GROUP_DEFAULT is restored when the selection is cleared.
     */
    static final int SELECT_GROUP_DEFAULT = 0;
    static final int SELECT_GROUP_CHOOSE = 1;

    public ContactSyncManager contactBook;
    public MediatorLiveData<CallbackData> callbackLiveData;
    public MediatorLiveData<Integer> stateLiveData;
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> contactListLiveData;
    public MediatorLiveData<List<BaseSelectContactInfo>> selectedListLiveData;
    public ContactRepository orgRepository;
    /**
     * Breadcrumb of org levels. addHierarchy runs each insert on the main thread and keeps the
     * codes unique.
     */
    public ArrayList<ContactHierarchyEntity> hierarchy;
    /**
     * Selected rows in the order they were picked. The Integer values in userIndexes and
     * groupIndexes are positions in this list, so each removal is followed by
     * shiftIndexesAfterRemoval. The list is created lazily as a synchronized list, and compound
     * updates lock on it.
     */
    public List<BaseSelectContactInfo> selectedContacts;
    /**
     * The unfiltered org list last passed to filterOrgs. ContactLoadCallback hands a copy of it to
     * the provider.
     */
    public ArrayList<OrgInfoEntity> orgs;
    /**
     * 私有通讯录的数据
     */
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> userListLiveData;
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> chatListLiveData;
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> teamListLiveData;
    /**
     * Compared with page class names and the CallLog scene name by isNotCallLogPage and
     * postPermissionTip.
     */
    public String fromPage;
    /**
     * Bound to the main looper, so handleMessage can call setValue directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    /**
     * {'key':'indexInData'}
     */
    public final ConcurrentHashMap<String, Integer> userIndexes = new ConcurrentHashMap<>(4);
    /**
     * {'key':'indexInData'}
     */
    public final ConcurrentHashMap<String, Integer> groupIndexes = new ConcurrentHashMap<>(4);
    /**
     * {'key':{'dataKey':'data'}}
     */
    public final ConcurrentHashMap<String, Map<String, BaseSelectContactInfo>> subContacts = new ConcurrentHashMap<>(4);
    /**
     * Counts selected people, not rows. Selecting a department with a children map of childCount 5
     * adds 5, and then selecting a contact already inside those children adds 0.
     */
    public final AtomicInteger totalCount = new AtomicInteger(0);
    /**
     * The last permission result, replayed by each retry.
     */
    public int[] grantResults;
    public String[] permissions;
    /**
     * Counts MSG_WHAT_CONTACT_LOAD_PRIVILEGE retries and is reset to 0 when loading gives up.
     */
    public int retryCount = 0;

    /**
     * Stores the arrays and tells observers FINISH_LOAD_PERMISSION with setValue, so this must run
     * on the main thread. It then installs a new ContactLoadCallback in the background.
     * handleMessage re-enters here with the stored arrays on each retry.
     */
    public void setPermissionResult(int[] grantResults, String[] permissions) {
        this.grantResults = grantResults;
        this.permissions = permissions;
        getStateLiveData().setValue(FINISH_LOAD_PERMISSION);
        TaskExecutor.getInstance().runOnBackground(() -> requestPermissions(grantResults, permissions));
    }

    /**
     * Replaces the UI provider's contact listener with a new callback bound to this view model and
     * the given arrays.
     */
    public final void requestPermissions(int[] grantResults, String[] permissions) {
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider()
                .setContactListener(new ContactLoadCallback(this, grantResults, permissions));
    }

    /**
     * Returns false in every case, so the Handler's own handleMessage also runs.
     */
    public final boolean handleMessage(@NonNull Message message) {
        switch (message.what) {
            case MSG_WHAT_UPDATE_SELECTED_CONTACT:
                refreshSelectedList();
                break;
            case MSG_WHAT_CONTACT_LOAD_PRIVILEGE:
                // Retries 1 to 20 re-run setPermissionResult. On the 21st message retryCount is
                // 21, which exceeds 20, so it is reset and loading ends: ERROR is posted when a
                // network is available, NET_WORK_UNAVAILABLE when not.
                retryCount++;
                if (retryCount > 20) {
                    retryCount = 0;
                    getStateLiveData().setValue(LOAD_COMPLETE);
                    boolean hasNet = NetworkUtils.isNetworkAvailable();
                    getChatListLiveData().setValue(
                            new ListResult<>(null, hasNet ? ContactLoadResult.ERROR : ContactLoadResult.NET_WORK_UNAVAILABLE, ""));
                } else {
                    setPermissionResult(grantResults, permissions);
                }
                break;
            default:

        }
        return false;
    }

    /**
     * Copies the current selection into lastSelected. After the first call the same list is
     * reused, so anyone holding getLastSelected sees the refreshed contents.
     */
    public void snapshotSelected() {
        if (lastSelected == null) {
            lastSelected = new ArrayList<>(getSelectedContacts());
        } else {
            lastSelected.clear();
            lastSelected.addAll(getSelectedContacts());
        }
    }

    public List<BaseSelectContactInfo> lastSelected;

    public List<BaseSelectContactInfo> getLastSelected() {
        return lastSelected;
    }

    /**
     * Receives recent-chat rows and load errors from ContactLoadCallback and from the retry limit
     * in handleMessage.
     */
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getChatListLiveData() {
        if (chatListLiveData == null) {
            chatListLiveData = new MediatorLiveData<>();
        }
        return chatListLiveData;
    }

    public int getTotalCount() {
        return totalCount.get();
    }

    /**
     * Adds or removes a contact-type item in selectedContacts and the given index map. For a
     * ConversationInfo, the key becomes that of a selected non-conversation item whose unique key
     * matches, so a chat and its contact share one index entry. If several match, the last one
     * wins.
     */
    public final void updateGroupIndex(BaseSelectContactInfo item, boolean update, Map<String, Integer> indexes) {
        String key = item.getKey();
        if (item instanceof ConversationInfo) {
            for (BaseSelectContactInfo select : getSelectedContacts()) {
                if(select instanceof ConversationInfo) {
                    continue;
                }
                if (TextUtils.equals(select.getUniqueKey(), item.getKey())) {
                    key = select.getKey();
                }
            }
        }
        if (update) {
            // 添加操作
            if (indexes.containsKey(key)) { // 已经存在列表中
                return;
            }
            // The item is appended, so its index is size - 1 at the moment of adding.
            this.getSelectedContacts().add(item);
            indexes.put(key, getSelectedContacts().size() - 1);
            // Called with remove false, so the item stays in its parent's children map.
            if (hasInSubContacts(item, false)) {
                return;
            }
            // 只有子列表中不包含当前的联系人的时候才会添加
            totalCount.incrementAndGet();
        } else {
            // 删除操作
            Integer idx = indexes.remove(key);
            // The key is already gone from the map at this point. An index at or past the end of
            // the list is treated as not selected.
            if (idx == null || idx >= this.getSelectedContacts().size()) {
                // 不在选择列表当中
                return;
            }
            // 首先判断是不是在子列表当中
            if (!hasInSubContacts(item, false)) {
                // 总数-1
                totalCount.decrementAndGet();
            }
            // The int cast picks List.remove(int), which removes by position, instead of
            // remove(Object).
            this.getSelectedContacts().remove((int) idx);
            // Every later index moves down by one. For example, removing position 2 turns stored 3
            // and 4 into 2 and 3.
            shiftIndexesAfterRemoval(idx);
        }
    }

    /**
     * Both callers pass remove false, so this returns true as soon as any stored children map
     * contains the item's key. Null maps are skipped.
     */
    public final boolean hasInSubContacts(BaseSelectContactInfo item, boolean remove) {
        for (Map.Entry<String, Map<String, BaseSelectContactInfo>> entry : subContacts.entrySet()) {
            Map<String, BaseSelectContactInfo> sub = entry.getValue();
            if (sub == null) {
                continue;
            }
            if (remove) {
                return sub.remove(item.getKey()) != null;
            } else if (sub.containsKey(item.getKey())) {
                // 不移除只是检查
                return true;
            }
        }
        return false;
    }

    /**
     * Both maps index the same selectedContacts list, so both must be shifted.
     */
    public final void shiftIndexesAfterRemoval(int removedIndex) {
        if (!groupIndexes.isEmpty()) {
            for (Map.Entry<String, Integer> entry : groupIndexes.entrySet()) {
                if (entry.getValue() > removedIndex) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }
        if (!userIndexes.isEmpty()) {
            for (Map.Entry<String, Integer> entry : userIndexes.entrySet()) {
                if (entry.getValue() > removedIndex) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }
    }

    /**
     * Adds or removes a department-type item. On add, its children map, if present, is stored in
     * subContacts and childCount is added. Without a children map, the count grows by 1 only when
     * childCount is positive. On remove, each stored child that is also selected on its own stays
     * counted.
     */
    public final void updateUserIndex(BaseSelectContactInfo item, boolean update, Map<String, Integer> indexes) {
        if (update) {
            if (indexes.containsKey(item.getKey())) {
                return;
            }
            if (item.getChildren() != null) {
                subContacts.put(item.getKey(), item.getChildren());
                totalCount.addAndGet(item.getChildCount());
            } else {
                if (item.getChildCount() > 0) {
                    totalCount.incrementAndGet();
                }
            }
            getSelectedContacts().add(item);
            indexes.put(item.getKey(), getSelectedContacts().size() - 1);
        } else {
            Map<String, BaseSelectContactInfo> info = subContacts.remove(item.getKey());
            // 默认需要删除自己
            int chatCount = -item.getChildCount();
            // For example, childCount 5 and childOffset 0, with one child also selected directly,
            // give -5 + 1 = -4.
            chatCount -= item.getChildOffset();
            if (info != null && !info.isEmpty()) {
                for (Map.Entry<String, BaseSelectContactInfo> entry : info.entrySet()) {
                    if (updateContact(entry.getValue())) {
                        chatCount++;
                    }
                }
            }
            totalCount.addAndGet(chatCount);
            // Clamped so the total never goes below zero.
            if (totalCount.get() < 0) {
                totalCount.set(0);
            }
            Integer idx = indexes.remove(item.getKey());
            // Children are cleared before the index check, so a department that is not in the list
            // still loses them.
            item.setChildren(null);
            if (idx == null || idx >= getSelectedContacts().size()) {
                return;
            }
            getSelectedContacts().remove((int) idx);
            shiftIndexesAfterRemoval(idx);
        }
    }

    /**
     * Routes a child to the group or user index by its type. Returns true only when that key is
     * currently selected. In that case it also swaps this instance into the list if it is a
     * different object.
     */
    public boolean updateContact(BaseSelectContactInfo item) {
        if (item == null) {
            return false;
        }
        if (ContactListUtils.isContactType(item)) {
            return updateGroupContact(item);
        } else if (ContactListUtils.isDepartmentType(item)) {
            return updateUserContact(item);
        } else {
            return false;
        }
    }

    /**
     * An empty key is rejected before the index lookup.
     */
    public boolean updateGroupContact(BaseSelectContactInfo item) {
        String key = item.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        Integer idx = groupIndexes.get(key);
        if (idx == null || idx >= this.getSelectedContacts().size()) {
            return false;
        }
        BaseSelectContactInfo contact = getSelectedContacts().get(idx);
        // Identity check: only a different object with the same key is swapped in, marked chosen,
        // and triggers a delayed refresh.
        if (contact != item) {
            // 更新
            item.setGroupPosition(SELECT_GROUP_CHOOSE);
            getSelectedContacts().set(idx, item);
            scheduleDelayedUpdate(idx);
        }
        return true;
    }

    public final boolean updateUserContact(BaseSelectContactInfo item) {
        Integer idx = userIndexes.get(item.getKey());
        if (idx == null || idx >= this.getSelectedContacts().size()) {
            return false;
        }
        if (getSelectedContacts().get(idx) != item) {
            item.setGroupPosition(SELECT_GROUP_CHOOSE);
            getSelectedContacts().set(idx, item);
            scheduleDelayedUpdate(idx);
        }
        return true;
    }

    /**
     * Single calls on the synchronized wrapper are locked, but iterating or combining calls needs
     * a lock on this list. updateSelection and dispatchCallback take that lock.
     */
    public List<BaseSelectContactInfo> getSelectedContacts() {
        if (selectedContacts == null) {
            selectedContacts = Collections.synchronizedList(new ArrayList<>());
        }
        return selectedContacts;
    }

    /**
     * Observers receive the live selected list itself, not a copy.
     */
    public MediatorLiveData<List<BaseSelectContactInfo>> getSelectedListLiveData() {
        if (selectedListLiveData == null) {
            selectedListLiveData = new MediatorLiveData<>();
        }
        return selectedListLiveData;
    }

    /**
     * With shouldPost false the selection changes, but observers are not told and nothing is
     * logged.
     */
    public void selectContact(BaseSelectContactInfo item, boolean update, boolean shouldPost) {
        updateSelection(item, update);
        if (shouldPost) {
            postSelectedList();
            SelectContactLog.logSelectedMemberData(item, update, getSelectedContacts().size());
        }
    }

    public void snapshotSelectedContacts() {

    }

    /**
     * setValue delivers at once on the main thread; postValue is used from other threads.
     */
    public void postSelectedList() {
        if (TaskExecutor.getInstance().isMainThread()) {
            getSelectedListLiveData().setValue(getSelectedContacts());
        } else {
            getSelectedListLiveData().postValue(getSelectedContacts());
        }
    }

    /**
     * clearSelectedContacts returns true when nothing was selected, so observers are told only
     * when a non-empty selection was cleared, and they then get the emptied list. Uses setValue,
     * so this must run on the main thread.
     */
    public void refreshSelectionIfNeeded() {
        if (clearSelectedContacts()) {
            return;
        }
        getSelectedListLiveData().setValue(getSelectedContacts());
    }

    public MediatorLiveData<Integer> getStateLiveData() {
        if (stateLiveData == null) {
            stateLiveData = new MediatorLiveData<>();
        }
        return stateLiveData;
    }

    /**
     * The return value is inverted: true means the list was already empty. Otherwise every
     * selected item and every stored child is reset to SELECT_GROUP_DEFAULT before all the
     * bookkeeping is dropped.
     */
    public final boolean clearSelectedContacts() {
        List<BaseSelectContactInfo> contacts = getSelectedContacts();
        if (contacts == null || contacts.isEmpty()) {
            return true;
        }
        BaseSelectContactInfo info;
        for (int i = 0; i < contacts.size(); i++) {
            info = contacts.get(i);
            info.setGroupPosition(SELECT_GROUP_DEFAULT);
        }
        groupIndexes.clear();
        userIndexes.clear();
        clearSubContacts();
        totalCount.set(0);
        contacts.clear();
        return false;
    }

    public final void clearSubContacts() {
        for (Map.Entry<String, Map<String, BaseSelectContactInfo>> entry : subContacts.entrySet()) {
            Map<String, BaseSelectContactInfo> value = entry.getValue();
            if (value == null) {
                continue;
            }
            for (Map.Entry<String, BaseSelectContactInfo> entry1 : value.entrySet()) {
                entry1.getValue().setGroupPosition(SELECT_GROUP_DEFAULT);
            }
        }
        subContacts.clear();
    }

    public void refreshSelectedList() {
        getSelectedListLiveData().setValue(getSelectedContacts());
    }

    /**
     * False when fromPage names ContactDataModel or the CallLog scene. For those pages the tip and
     * invite rows are left out.
     */
    public final boolean isNotCallLogPage() {
        return !ContactDataModel.class.getSimpleName().equals(fromPage) && !CallScene.CallLog.name().equals(fromPage);
    }

    public void setFromPage(String fromLabel) {
        this.fromPage = fromLabel;
    }

    /**
     * Builds the rows added after the private contacts: one permission or invite tip first, then
     * an UnInServerContactInfo for each unServerUserIds entry, each given the source page and the
     * total count. The source falls back to the default label when the fragment has no from_page
     * argument.
     */
    public ArrayList<BaseSelectContactInfo> buildContactList(Fragment fragment,
                                                             List<ContactBookUserInfo> tUserInfos,
                                                             List<ContactUserInfoEntity> unServerUserIds) {
        String source;
        if (fragment != null && fragment.getArguments() != null) {
            source = fragment.getArguments().getString("from_page");
        } else {
            source = null;
        }
        if (source == null || source.isEmpty()) {
            source = "newMessageContact";
        }
        if (tUserInfos == null) {
            tUserInfos = new ArrayList<>(0);
        }
        if (unServerUserIds == null) {
            unServerUserIds = new ArrayList<>(0);
        }
        ArrayList<BaseSelectContactInfo> infos = new ArrayList<>();
        infos.add(PermissionAndInviteTipInfo.Companion.create(fragment, !tUserInfos.isEmpty(), !unServerUserIds.isEmpty()));
        for (ContactUserInfoEntity entity : unServerUserIds) {
            infos.add(new UnInServerContactInfo(entity, source, unServerUserIds.size()));
        }
        return infos;
    }

    /**
     * @param reSelect   是否需要重新挑选
     */
    public void processContacts(List<BaseSelectContactInfo> contacts,
                                boolean reSelect, boolean firstLoad, Fragment fragment,
                                List<ContactBookUserInfo> tUserInfos,
                                List<ContactUserInfoEntity> unServerUserIds) {
        try {
            // The sorted result replaces the list, so the later addAll appends to the sorted list.
            contacts = ContactListUtils.sortBySortKey(contacts);
            // Items still marked SELECT_GROUP_CHOOSE are added again through updateSelection. Keys
            // already in the index maps are skipped there, so repeats do not double the count.
            if (reSelect) {
                for (int i = 0, size = contacts.size(); i < size; i++) {
                    BaseSelectContactInfo item = contacts.get(i);
                    int groupPosition = item.getGroupPosition();
                    if (SELECT_GROUP_CHOOSE == groupPosition) {
                        // 重新选择
                        updateSelection(item, true);
                    }
                }
                postSelectedList();
            }
            // Only the first load posts the rows. A reselect-only call changes the selection
            // without reposting them.
            if (firstLoad) {
                if (isNotCallLogPage()) {
                    contacts.addAll(buildContactList(fragment, tUserInfos, unServerUserIds));
                }
                getUserListLiveData().postValue(
                        new ListResult<>(contacts, ContactLoadResult.SUCCESS_HAS_DATA, ""));
            }
        } catch (ContactBookException e) {
            // On first load a ContactBookException still ends with a result: an empty ERROR list.
            if (firstLoad) {
                getUserListLiveData().postValue(new ListResult<>(new ArrayList<>(0), ContactLoadResult.ERROR, ""));
            }
            e.printStackTrace();
        }
    }

    public void addHierarchy(String orgCode, String orgName, boolean clear) {
        // Runs the insert on the main thread, either at once or posted there.
        if (TaskExecutor.getInstance().isMainThread()) {
            addHierarchyEntry(orgCode, orgName, clear);
        } else {
            TaskExecutor.getInstance().runOnMainThread(() -> {
                addHierarchyEntry(orgCode, orgName, clear);
            });
        }
    }

    /**
     * With clear true the path is emptied first, so the new entry becomes the only level.
     * Otherwise an entry whose code is already present is ignored. Null entries are skipped in the
     * duplicate check.
     */
    public final void addHierarchyEntry(String orgCode, String orgName, boolean clear) {
        ContactHierarchyEntity entity;
        if (hierarchy == null) {
            hierarchy = new ArrayList<>();
        } else if (clear) {
            hierarchy.clear();
        }
        if (!hierarchy.isEmpty()) {
            for (int i = 0; i < hierarchy.size(); i++) {
                entity = hierarchy.get(i);
                if (entity == null) {
                    continue;
                }
                if (entity.getCode().equals(orgCode)) {
                    return;
                }
            }
        }
        entity = new ContactHierarchyEntity(orgCode, orgName, "");
        hierarchy.add(entity);
    }

    public void postPermissionTip(Fragment fragment, boolean inServerCount, boolean unServerCount) {
        // On call-log pages an empty ERROR result is posted instead of a tip.
        if (!isNotCallLogPage()) {
            getUserListLiveData().postValue(
                    new ListResult<>(new ArrayList<>(0), ContactLoadResult.ERROR, ""));
            return;
        }
        List<BaseSelectContactInfo> permissionInfos = new ArrayList<>();
        // The tip gets a user name chosen by fromPage, one for the message picker and one for the
        // call picker. The final setValue must run on the main thread.
        BaseSelectContactInfo permissionInfo = PermissionAndInviteTipInfo.Companion.create(fragment, inServerCount, unServerCount);
        if (permissionInfo != null) {
            if (TextUtils.equals(fromPage, ContactCommonBusinessViewModel.class.getSimpleName())) {
                permissionInfo.setUserName("newMessage_emptyContact");
            } else if (TextUtils.equals(fromPage, ContactDataModel2.class.getSimpleName())) {
                permissionInfo.setUserName("newCall_emptyContact");
            }
        }
        permissionInfos.add(permissionInfo);
        userListLiveData.setValue(
                new ListResult<>(permissionInfos, ContactLoadResult.SUCCESS_HAS_DATA, ""));
    }

    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getUserListLiveData() {
        if (userListLiveData == null) {
            userListLiveData = new MediatorLiveData<>();
        }
        return userListLiveData;
    }

    public ContactSyncManager getContactBook() {
        if (contactBook == null) {
            contactBook = new ContactSyncManager();
        }
        return contactBook;
    }

    public ContactRepository getOrgRepository() {
        if (orgRepository == null) {
            orgRepository = new ContactRepository();
        }
        return orgRepository;
    }

    /**
     * LiveData.observe must be called on the main thread, so calls from other threads are posted
     * there.
     */
    public void observeContacts(Fragment fragment, boolean accountRemoved) {
        if (TaskExecutor.getInstance().isMainThread()) {
            observeLiveData(fragment, accountRemoved);
        } else {
            TaskExecutor.getInstance().runOnMainThread(() -> observeContactsDirect(fragment, accountRemoved));
        }
    }

    public final void observeContactsDirect(Fragment fragment, boolean accountRemoved) {
        observeLiveData(fragment, accountRemoved);
    }

    /**
     * Each observer removes itself after its first delivery and dispatches only when the other
     * LiveData already holds a value. Dispatch therefore happens once both lists are available.
     */
    public final void observeLiveData(Fragment fragment, boolean accountRemoved) {
        ContactSyncManager book = getContactBook();
        LiveData<List<ContactBookUserInfo>> bookUserLiveData = book.getContactBookUsersLiveData();
        LiveData<List<ContactUserInfoEntity>> userLiveData = book.getContactUsersLiveData();
        bookUserLiveData.observe(fragment, new Observer<List<ContactBookUserInfo>>() {
            @Override
            public void onChanged(List<ContactBookUserInfo> contactBookUserInfos) {
                List<ContactUserInfoEntity> entities = userLiveData.getValue();
                if (entities != null) {
                    dispatchContactsOperation(contactBookUserInfos, entities, bookUserLiveData, fragment, accountRemoved);
                }
                bookUserLiveData.removeObserver(this);
            }
        });
        userLiveData.observe(fragment, new Observer<List<ContactUserInfoEntity>>() {
            @Override
            public void onChanged(List<ContactUserInfoEntity> contactUserInfoEntities) {
                List<ContactBookUserInfo> contactBookUserInfos = bookUserLiveData.getValue();
                if (contactBookUserInfos != null) {
                    dispatchContactsOperation(contactBookUserInfos, contactUserInfoEntities, bookUserLiveData, fragment, accountRemoved);
                }
                userLiveData.removeObserver(this);
            }
        });
    }

    public final void dispatchContactsOperation(List<ContactBookUserInfo> tUserInfos,
                                                List<ContactUserInfoEntity> unServerUserIds,
                                                LiveData<List<ContactBookUserInfo>> bookUserLiveData,
                                                Fragment fragment, boolean accountRemoved) {
        new StringBuilder().append("performPrivateContactsOperation: has inServer contacts =")
                .append(tUserInfos == null ? "null" : tUserInfos.size());

        new StringBuilder().append("performPrivateContactsOperation: has unServer contacts =")
                .append(unServerUserIds != null ? unServerUserIds.size() : "null");

        // Detaches bookUserLiveData in case it was added as a source of the user list.
        getUserListLiveData().removeSource(bookUserLiveData);
        // Null or both-empty lists end in an empty-contacts tip. Otherwise the rows are built off
        // the main thread.
        if (tUserInfos == null || unServerUserIds == null) {
            postPermissionTip(fragment, false, false);
            return;
        }
        if (tUserInfos.isEmpty() && unServerUserIds.isEmpty()) {
            postPermissionTip(fragment, false, false);
            return;
        }
        TaskExecutor.getInstance().runOnBackground(() ->
                buildPrivateContacts(tUserInfos, accountRemoved, fragment, unServerUserIds));
    }

    /**
     * With removeCurrent true, the signed-in user's own entry is dropped. processContacts still
     * receives the original tUserInfos, so the tip's has-contacts flag counts that entry even when
     * it was filtered out.
     */
    public final void buildPrivateContacts(List<ContactBookUserInfo> tUserInfos, boolean removeCurrent, Fragment fragment, List<ContactUserInfoEntity> unServerUserIds) {
        ArrayList<BaseSelectContactInfo> contactInfos = new ArrayList<>(tUserInfos.size());
        BaseSelectContactInfo contact;
        String selfId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        for (int i = 0; i < tUserInfos.size(); i++) {
            ContactBookUserInfo userInfo = tUserInfos.get(i);
            // 转化成选人数据
            if (removeCurrent) {
                // 比较当前数据中是否包含了自己，
                if (TextUtils.equals(userInfo.getUserId(), selfId)) {
                    continue;
                }
            }
            contact = new PrivateContactInfo(userInfo);
            contactInfos.add(contact);
        }
        processContacts(contactInfos, false, true, fragment, tUserInfos, unServerUserIds);
    }

    /**
     * Shortcut with no earlier rows, no team header, no direct binding and no org name.
     */
    public void loadContacts(Fragment fragment, boolean hasPrivate, boolean excludeContacts,
                             boolean showOrgRoot, String[] organizeCodeWhiteList,
                             String[] organizeCodeBlackList, ContactClickSource source) {
        loadContactsWithOrgs(fragment, hasPrivate, excludeContacts, showOrgRoot, organizeCodeWhiteList,
                organizeCodeBlackList, null, false, false, null, source);
    }

    /**
     * Without showOrgRoot, local team rows are posted at once. Otherwise the repository's org
     * LiveData is observed, with postContactsFallback used when the repository returns none.
     */
    public void loadContactsWithOrgs(Fragment fragment, boolean hasPrivate, boolean excludeContacts, boolean showOrgRoot,
                                     String[] organizeCodeWhiteList, String[] organizeCodeBlackList,
                                     List<BaseSelectContactInfo> beforeData, boolean displayAllTeam, boolean isDirectBinding,
                                     String orgName, ContactClickSource source) {
        LiveData<List<OrgInfoEntity>> orgLiveData;
        if (!showOrgRoot) {
            loadDefaultContacts(fragment, hasPrivate, excludeContacts, isDirectBinding);
            return;
        } else {
            // 默认获取通讯录
            orgLiveData = getOrgRepository().loadOrgList();
            if (orgLiveData == null) {
                postContactsFallback(fragment, isDirectBinding, beforeData);
                return;
            }
        }
        addOrgSource(fragment, orgLiveData, organizeCodeWhiteList, organizeCodeBlackList,
                excludeContacts, hasPrivate, beforeData, displayAllTeam, isDirectBinding, orgName, source);
    }

    /**
     * Resets the breadcrumb to the contacts root and posts the my-groups row when excludeContacts
     * is set. When hasPrivate is set without direct binding, it also posts a private-contacts team
     * row and sends the permission tip to the user list.
     */
    public final void loadDefaultContacts(Fragment fragment, boolean hasPrivate, boolean excludeContacts, boolean isDirectBinding) {
        List<BaseSelectContactInfo> infos;
        infos = buildTeamList(excludeContacts);
        addHierarchy("orgCode", ResourceUtils.getStringRes(R.string.beem_contact_contacts), true);
        if (hasPrivate && !isDirectBinding) {
            OrgInfoEntity orgInfo = new OrgInfoEntity();
            orgInfo.setOrgCode("RAUC9MVR");
            orgInfo.setOrgName(ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private));
            infos.add(new TeamListInfo(orgInfo));
            postPermissionTip(fragment, false, false);
        }
        getContactListLiveData()
                .postValue(new ListResult<>(infos, ContactLoadResult.SUCCESS_HAS_DATA, ""));
    }

    @NonNull
    public final List<BaseSelectContactInfo> toTeamItems(List<OrgInfoEntity> results) {
        ArrayList<BaseSelectContactInfo> infos = new ArrayList<>(results.size());
        BaseSelectContactInfo info;
        for (int i = 0, size = results.size(); i < size; i++) {
            info = new TeamListInfo(results.get(i));
            infos.add(info);
        }
        return infos;
    }

    /**
     * Stores the unfiltered list in orgs, then filters data in place and returns it. A white list
     * keeps only the listed codes, in data's order. The black list then removes codes. A null list
     * skips its step, while an empty white list removes everything. For example, data A,B,C with
     * white [C,A] and black [A] gives C.
     */
    public final List<OrgInfoEntity> filterOrgs(List<OrgInfoEntity> data,
                                                String[] organizeCodeWhiteList,
                                                String[] organizeCodeBlackList) {
        if (orgs == null) {
            orgs = new ArrayList<>(data);
        } else {
            orgs.clear();
            orgs.addAll(data);
        }
        if (!data.isEmpty()) {
            Map<String, OrgInfoEntity> temp = null;
            if (organizeCodeWhiteList != null) {
                // 白名单不为空
                temp = new LinkedHashMap<>(organizeCodeWhiteList.length);
                for (OrgInfoEntity entity : data) {
                    for (String code : organizeCodeWhiteList) {
                        if (TextUtils.equals(entity.getOrgCode(), code)) {
                            // LinkedHashMap keeps first-insertion order, so a duplicate code keeps
                            // its first position but holds the last entity.
                            temp.put(entity.getOrgCode(), entity);
                            break;
                        }
                    }
                }
            }
            if (organizeCodeBlackList != null) {
                // 黑名单不为空
                if (temp == null) {
                    temp = new LinkedHashMap<>(data.size());
                    for (OrgInfoEntity entity : data) {
                        temp.put(entity.getOrgCode(), entity);
                    }
                }
                for (String code : organizeCodeBlackList) {
                    temp.remove(code);
                }
            }
            if (temp != null) {
                // 替换数据之前清除
                data.clear();
                data.addAll(temp.values());
            }
        }
        return data;
    }

    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> searchResultLiveData;

    /** The call pickers' search results (their models post each search's rows here). */
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getSearchResultLiveData() {
        if (searchResultLiveData == null) {
            searchResultLiveData = new MediatorLiveData<>();
        }
        return searchResultLiveData;
    }

    /**
     * Holds team rows for observers of this LiveData.
     */
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getTeamListLiveData() {
        if (teamListLiveData == null) {
            teamListLiveData = new MediatorLiveData<>();
        }
        return teamListLiveData;
    }

    public void dispatchCallbackAsync(String argKey) {
        TaskExecutor.getInstance().runOnBackground(() -> dispatchCallback(argKey));
    }

    /**
     * MAX_SELECT_COUNT_REACHED is posted when more than 300 people are selected or argKey is the
     * large-selection key, but the result is still collected and delivered. Collection holds the
     * same lock as updateSelection, so the index maps cannot change during it.
     */
    public final void dispatchCallback(String argKey) {
        if (getTotalCount() > 300 || ArgKeys.LARGE_SELECTION_KEY.equals(argKey)) {
            getStateLiveData().postValue(MAX_SELECT_COUNT_REACHED);
        }
        ArrayList<BaseSelectContactInfo> data;
        synchronized (getSelectedContacts()) {
            data = collectResults();
        }
        getCallbackLiveData().postValue(new CallbackData(data));
    }

    /**
     * Contact-type selections come first, then the stored children of each selected department,
     * deduplicated by key. The department rows themselves are not included. Order follows
     * ConcurrentHashMap iteration, not the order of selection.
     */
    public final ArrayList<BaseSelectContactInfo> collectResults() {
        ArrayList<BaseSelectContactInfo> data = new ArrayList<>(getTotalCount());
        HashSet<String> identityKeys = new HashSet<>(ContactListUtils.calcHashCapacity(getTotalCount()));
        List<BaseSelectContactInfo> contacts = getSelectedContacts();
        for (Map.Entry<String, Integer> entry : groupIndexes.entrySet()) {
            // Indexes at or past the end of the list are skipped.
            if (entry.getValue() >= contacts.size()) {
                continue;
            }
            BaseSelectContactInfo item = contacts.get(entry.getValue());
            if (identityKeys.contains(item.getKey())) {
                continue;
            }
            identityKeys.add(item.getKey());
            data.add(item);
        }
        Map<String, BaseSelectContactInfo> info;
        for (Map.Entry<String, Integer> entry : userIndexes.entrySet()) {
            info = subContacts.get(entry.getKey());
            if (info == null) {
                continue;
            }
            BaseSelectContactInfo item;
            for (Map.Entry<String, BaseSelectContactInfo> entry1 : info.entrySet()) {
                item = entry1.getValue();
                if (identityKeys.contains(item.getKey())) {
                    continue;
                }
                identityKeys.add(item.getKey());
                data.add(item);
            }
        }
        return data;
    }

    /**
     * 拉取组织列表
     */
    public final void postOrgList(List<OrgInfoEntity> data, String[] organizeCodeWhiteList, String[] organizeCodeBlackList,
                                  boolean excludeContacts, boolean hasPrivate,
                                  ContactClickSource clickSource, String orgName,
                                  boolean displayAllTeam, List<BaseSelectContactInfo> beforeData,
                                  boolean isDirectBinding, Fragment fragment) {
        // Runs in the background from onOrgSourceChanged. Final row order: beforeData, the
        // optional my-teams header, the my-groups row, the filtered orgs, the private row, and
        // with direct binding a private-contacts header.
        data = filterOrgs(data, organizeCodeWhiteList, organizeCodeBlackList);
        // 添加本地分组
        if (excludeContacts) {
            OrgInfoEntity defaultOrg = new OrgInfoEntity();
            defaultOrg.setOrgCode("my_groups_code");
            defaultOrg.setOrgName(ResourceUtils.getStringRes(R.string.beem_contact_groups));
            data.add(0, defaultOrg);
        }
        if (hasPrivate) {
            OrgInfoEntity privateOrg = new OrgInfoEntity();
            privateOrg.setOrgCode("RAUC9MVR");
            if (clickSource == ContactClickSource.CLICK_CONTACT_CARD) {
                privateOrg.setOrgName(ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private_new_contact));
            } else {
                privateOrg.setOrgName(ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private));
            }
            data.add(privateOrg);
        }
        if (TextUtils.isEmpty(orgName)) {
            orgName = ResourceUtils.getStringRes(R.string.beem_contact_contacts);
        }
        addHierarchy("orgCode", orgName, true);
        List<BaseSelectContactInfo> rawDatas = toTeamItems(data);
        // The header is added only when at least one org row exists, counting the my-groups and
        // private rows added above.
        if (displayAllTeam && !data.isEmpty()) {
            BaseSelectContactInfo whiteWithContent = new WithContentInfo(ResourceUtils.getStringRes(R.string.beem_contact_kit_my_teams));
            whiteWithContent.setOrgCode("RAUC9MVR");
            rawDatas.add(0, whiteWithContent);
        }
        if (beforeData != null && !beforeData.isEmpty()) {
            // 追加具体的数据到第一个元素下
            rawDatas.addAll(0, beforeData);
        }
        if (isDirectBinding) {
            BaseSelectContactInfo myGroupTitleInfo = new WithContentInfo(ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private));
            myGroupTitleInfo.setOrgCode("RAUC9MVR");
            rawDatas.add(myGroupTitleInfo);
            // Direct binding also starts observing private contacts, which posts its own rows to
            // the user list.
            observeContacts(fragment, false);
        }
        getContactListLiveData()
                .postValue(new ListResult<>(rawDatas, ContactLoadResult.SUCCESS_HAS_DATA, ""));
    }

    /**
     * Receives org and team rows from the loaders and fallbacks.
     */
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getContactListLiveData() {
        if (contactListLiveData == null) {
            contactListLiveData = new MediatorLiveData<>();
        }
        return contactListLiveData;
    }

    @NonNull
    public final ArrayList<BaseSelectContactInfo> buildTeamList(boolean excludeContacts) {
        BaseSelectContactInfo info;
        ArrayList<BaseSelectContactInfo> infos = new ArrayList<>(2);
        if (excludeContacts) {
            // 我的分组
            OrgInfoEntity orgInfo = new OrgInfoEntity();
            orgInfo.setOrgCode("my_groups_code");
            orgInfo.setOrgName(ResourceUtils.getStringRes(R.string.beem_contact_groups));
            info = new TeamListInfo(orgInfo);
            infos.add(info);
        }
        return infos;
    }

    public List<ContactHierarchyEntity> getHierarchy() {
        if (hierarchy == null) {
            hierarchy = new ArrayList<>();
        }
        return hierarchy;
    }

    /**
     * 更新选择状态
     *
     * @param update 是否需要添加
     */
    public void updateSelection(BaseSelectContactInfo item, boolean update) {
        // Items of neither type are ignored. The list, both index maps, subContacts and the count
        // change under one lock on the selected list.
        if (item == null) {
            return;
        }
        synchronized (getSelectedContacts()) {
            if (ContactListUtils.isContactType(item)) {
                updateGroupIndex(item, update, groupIndexes);
            } else if (ContactListUtils.isDepartmentType(item)) {
                updateUserIndex(item, update, userIndexes);
            }
        }
    }

    /**
     * Receives the final selection from dispatchCallback.
     */
    public MediatorLiveData<CallbackData> getCallbackLiveData() {
        if (callbackLiveData == null) {
            callbackLiveData = new MediatorLiveData<>();
        }
        return callbackLiveData;
    }

    public final void addOrgSource(Fragment fragment, LiveData<List<OrgInfoEntity>> orgLiveData,
                                   String[] organizeCodeWhiteList, String[] organizeCodeBlackList,
                                   boolean excludeContacts, boolean hasPrivate,
                                   List<BaseSelectContactInfo> beforeData, boolean displayAllTeam,
                                   boolean isDirectBinding, String orgName, ContactClickSource source) {
        // Wires each org delivery from the repository to onOrgSourceChanged.
        getContactListLiveData().addSource(orgLiveData, orgs ->
                onOrgSourceChanged(orgLiveData, organizeCodeWhiteList, organizeCodeBlackList, excludeContacts,
                        hasPrivate, source, orgName, displayAllTeam, beforeData, isDirectBinding, fragment, orgs));
    }

    public final void onOrgSourceChanged(LiveData<List<OrgInfoEntity>> orgLiveData, String[] organizeCodeWhiteList,
                                         String[] organizeCodeBlackList, boolean excludeContacts,
                                         boolean hasPrivate, ContactClickSource source, String orgName,
                                         boolean displayAllTeam, List<BaseSelectContactInfo> beforeData,
                                         boolean isDirectBinding, Fragment fragment,
                                         List<OrgInfoEntity> orgs) {
        // The source is removed on its first delivery, so one org list is processed per load. A
        // null delivery is dropped without posting anything.
        getContactListLiveData().removeSource(orgLiveData);
        if (orgs != null) {
            TaskExecutor.getInstance().runOnBackground(
                    () -> postOrgList(orgs, organizeCodeWhiteList, organizeCodeBlackList, excludeContacts,
                            hasPrivate, source, orgName, displayAllTeam, beforeData, isDirectBinding, fragment));
        }
    }

    public final void postContactsFallback(Fragment fragment, boolean isDirectBinding,
                                           List<BaseSelectContactInfo> beforeData) {
        // Without direct binding, an empty ERROR result and LOAD_COMPLETE are posted. With it,
        // beforeData and a private-contacts header are posted, and private contacts are observed.
        if (isDirectBinding) {
            List<BaseSelectContactInfo> infos = new ArrayList<>();
            if (beforeData != null && !beforeData.isEmpty()) {
                // 追加具体的数据到第一个元素下
                infos.addAll(0, beforeData);
            }
            BaseSelectContactInfo myGroupTitleInfo = new WithContentInfo(ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private));
            myGroupTitleInfo.setOrgCode("RAUC9MVR");
            infos.add(myGroupTitleInfo);
            observeContacts(fragment, false);
            getContactListLiveData().postValue(
                    new ListResult<>(infos, ContactLoadResult.SUCCESS_HAS_DATA, ""));
        } else {
            getContactListLiveData().postValue(new ListResult<>(new ArrayList<>(), ContactLoadResult.ERROR, ""));
            getStateLiveData().postValue(LOAD_COMPLETE);
        }
    }

    /**
     * 根据组织code查找下面的群
     */
    public List<GroupWithOrgEntity> getGroupsWithOrg(String organizeCode) {
        // Runs the query on the calling thread and returns an empty list when no DAO is available.
        GroupDao dao = WorkDatabaseManager.getInstance().getGroupMessageDao();
        if (dao == null) {
            return new ArrayList<>(0);
        }
        List<GroupWithOrgEntity> results = dao.searchGroupsWithOrg(organizeCode);
        return results;
    }

    public void scheduleDelayedUpdate(int index) {
        // Any pending refresh is cancelled first, so several swaps within 200 ms lead to one
        // refreshSelectedList call. The index is carried in arg1.
        handler.removeMessages(MSG_WHAT_UPDATE_SELECTED_CONTACT);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_WHAT_UPDATE_SELECTED_CONTACT, index, 0, 0), 200);
    }
}
