/*
 * Reads the device's phone contacts through the ContentResolver, keeps one entry per number, and
 * compares a system contact list with stored contact rows to sort phone keys into add, delete,
 * update and unchanged groups. The other methods write such results through DAOs fetched lazily
 * from WorkDatabaseManager: inserting rows, renaming, deleting, resetting and marking strangers.
 * saveContacts posts true to the loading LiveData after it inserts. One instance is built on the
 * first getInstance call, from the application context, and local search is handed to a
 * ContactSyncManager made in the constructor.
 */
package app.contactbook;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.core.model.ContactEntity;
import com.qualatec.im.db.action.query.ContactPhoneEntity;
import com.qualatec.im.db.action.update.UpdateContactNamePhoneEntity;
import com.qualatec.im.db.action.update.UpdateContactUserStrangerEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.NewContactUserInfoEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.type.ContactChangeType;
import com.qualatec.protocol.contacts.IContactBookService;
import com.qualatec.protocol.userinfo.interf.IInviteLinkCallback;

import app.cache.UserInfoManagerImpl;
import app.contacts3.ContactBookLog;
import contact.sync.ContactSyncManager;
import app.db.converter.WorkDatabaseManager;
import app.db.dao.ContactUserInfoDao;
import app.db.dao.NewContactDao;
import app.db.dao.UserInfoDao;
import app.db.dao.UserTransactionDao;
import app.util5.AppContext;
import clientholder.ServiceRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class ContactBookServiceImpl implements IContactBookService {
    /**
     * The JVM initializes this holder class only when getInstance first touches it, and only once,
     * so the singleton is created lazily; AppContext must already hold the application at that
     * moment.
     */
    private static class InstanceHolder {
        static ContactBookServiceImpl instance = new ContactBookServiceImpl(AppContext.getInstance().getApplication());
    }

    /**
     * The cursor carries only these three columns, so getAllContacts can look up just CONTACT_ID,
     * DISPLAY_NAME and NUMBER.
     */
    private final static String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};

    /**
     * Used as the log tag by diffContacts.
     */
    private final String tag = getClass().getSimpleName();
    private final Context context;
    private final ContactSyncManager searcher;
    /**
     * Not final because getService fills it on first use instead of in the constructor.
     */
    private WorkDatabaseManager dbManager;
    /**
     * Starts false; saveContacts posts true after inserting contacts.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Nothing in this class posts to it; it is only handed out by getContactUserInfos.
     */
    private final MutableLiveData<Collection<ContactUserInfoEntity>> contactUserInfos = new MutableLiveData<>();

    public static ContactBookServiceImpl getInstance() {
        return InstanceHolder.instance;
    }

    private ContactBookServiceImpl(Context context) {
        // Keeping the application context means the process-wide singleton never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
        searcher = new ContactSyncManager();
    }

    /**
     * Returns one ContactEntity per distinct number in display-name order, and the first row with
     * a number wins. For example rows (Ann, "138 0000") then (Bob, "1380000") both become
     * "1380000", so only Ann is kept and existSize becomes 1. A null or empty cursor gives an
     * empty list.
     */
    public List<ContactEntity> getAllContacts() {
        final long start = System.currentTimeMillis();
        ContactBookLog.log("getAllContacts", "start");
        Logger.get().d( "Contact_book", "通讯录获取全部联系人 开始时间 + " + start);
        List<ContactEntity> contactEntityArrayList = new ArrayList<>();
        Set<String> phoneSet = new HashSet<>();
        // The ascending name order decides which of two rows sharing a number is kept.
        String sortOrder = "display_name ASC";
        ContentResolver cr = context.getContentResolver();
        int existSize = 0;
        // Try-with-resources closes the cursor on every exit, including the two early empty
        // returns.
        try (Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, sortOrder)) {
            if (phones == null) {
                ContactBookLog.log("getAllContacts", "phones == null return");
                return new ArrayList<>();
            }
            Logger.get().d( "Contact_book", "通讯录获取全部联系人 Cursor phones count:" + phones.getCount());
            if (!phones.moveToFirst()) {
                Logger.get().d( "Contact_book", "通讯录获取全部联系人 phones.moveToFirst():false,return new ArrayList");
                ContactBookLog.log("getAllContacts", "!phones.moveToFirst() return empty list.");
                return new ArrayList<>();
            }
            do {
                try {
                // indexNumber holds the column index of CONTACT_ID, not of NUMBER.
                int indexNumber = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String contactId = phones.getString(indexNumber);

                ContactEntity contact = new ContactEntity();

                // Only spaces are stripped, so "138 0000" and "1380000" match in phoneSet, while
                // numbers differing by other separators such as dashes stay distinct.
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                // An empty or null name is replaced by the number, so every kept entry has a name
                // to show.
                if (TextUtils.isEmpty(name)){
                    Logger.get().d( "Contact_book", "此号名字为空 --" + number+"------"+name);
                    name=number;
                }
                // A repeated number is only counted and logged; the ContactEntity built above is
                // dropped.
                if (phoneSet.contains(number)) {
                    existSize++;
                    Logger.get().d( "Contact_book", "phoneNum already exits, num=" + number);
                } else {//not exist
                    // If a row has a null number or a contact id that is not an integer, it
                    // throws. The catch below then skips that row and the scan goes on.
                    contact.setContactId(Integer.parseInt(contactId));
                    phoneSet.add(number);
                    contact.setNumber(number);
                    contact.setName(name);
                    contactEntityArrayList.add(contact);
                }
                } catch (Exception e) {
                    // This per-row catch lets the do-while move on to the next row.
                    Logger.get().e( "Contact_book", e.getMessage());
                }
            } while (phones.moveToNext());
        } catch (Exception e) {
            // Catches failures of the query or cursor outside the row body; the list collected up
            // to that point is still returned.
            Logger.get().e( "Contact_book", e.getMessage());
        }
        ContactBookLog.log("getAllContacts", "phoneNum already exits, size=" + existSize);
        ContactBookLog.log("getAllContacts", "finish size=" + contactEntityArrayList.size() + ",duration=" + (System.currentTimeMillis() - start));

        Logger.get().d( "Contact_book", "通讯录获取全部联系人 结束时间 + " + (System.currentTimeMillis() - start)+" 全部联系人数量 = "+contactEntityArrayList.size());
        return contactEntityArrayList;
    }

    /**
     * Every DAO lookup in this class goes through here, so the database manager is fetched on
     * first need and then reused.
     */
    public WorkDatabaseManager getService() {
        if (dbManager == null) {
            dbManager = WorkDatabaseManager.getInstance();
        }
        return dbManager;
    }

    public List<ContactUserInfoEntity> getUserContacts() {
        // Returns null rather than an empty list when this DAO is unavailable, so callers must
        // check for null.
        UserInfoDao contactUserDao = getService().getContactUserTranslationDao();
        if (contactUserDao == null) {
            return null;
        }
        return contactUserDao.getAllContactUsers();
    }

    /**
     * 通讯录同步比对
     * @param contacts 系统通讯录
     * @param db 数据库通讯录
     * @param afterLogin true：系统通讯录全部算作新增
     * @return 按变更类型分组的电话号码和联系人
     */
    public HashMap<String, HashMap<String, ContactPhoneEntity>> diffContacts(List<ContactEntity> contacts, List<ContactUserInfoEntity> db, boolean afterLogin) {
        HashMap<String, ContactPhoneEntity> addMap = new HashMap<>(16);
        HashMap<String, ContactPhoneEntity> deleteMap = new HashMap<>(16);
        HashMap<String, ContactPhoneEntity> updateMap = new HashMap<>(16);
        HashMap<String, ContactPhoneEntity> notChangeMap = new HashMap<>(16);
        //按变更类型分组，每组是电话号码对应联系人名字和md5后的手机号
        //键是电话号码，值是通讯录联系人
        HashMap<String, HashMap<String, ContactPhoneEntity>> loadAllContactBooks = new HashMap<>(4);
        loadAllContactBooks.put(ContactChangeType.CHANGE_TYPE_ADD.value, addMap);
        loadAllContactBooks.put(ContactChangeType.CHANGE_TYPE_DELETE.value, deleteMap);
        loadAllContactBooks.put(ContactChangeType.CHANGE_TYPE_UPDATE.value, updateMap);
        loadAllContactBooks.put(ContactChangeType.CHANGE_TYPE_NO_CHANGE.value, notChangeMap);
        if (!afterLogin){
            //系统通讯录的名字和数据库名字不同，要更新数据库
            HashMap<String, ContactPhoneEntity> thisSystemContactBooks = new HashMap<>(contacts.size());
            HashMap<String, ContactPhoneEntity> connectContactBooks = new HashMap<>(db.size());//数据库通讯录
            for (ContactEntity entity : contacts) {//系统通讯录
                // Each contact's key is region followed by phone, so region "86" and phone
                // "1380000" give key "861380000"; the stored value pairs the name with the
                // lowercase hex MD5 of that same string.
                String number = String.valueOf(Hex.encodeHex(DigestUtils.md5(entity.getRegion() + entity.getPhone()))).toLowerCase();
                // Two system contacts with the same key collapse into one entry, and the later
                // one's name wins.
                thisSystemContactBooks.put(entity.getRegion() + entity.getPhone(), new ContactPhoneEntity(entity.getName(), number));
            }

            for (ContactUserInfoEntity contactUserInfo : db) {
                String number = String.valueOf(Hex.encodeHex(DigestUtils.md5(contactUserInfo.getRegion() + contactUserInfo.getPhoneNumber()))).toLowerCase();
                // The stored side is compared by its local name, so a rename in the system book
                // shows up as a name mismatch.
                connectContactBooks.put(contactUserInfo.getRegion() + contactUserInfo.getPhoneNumber(), new ContactPhoneEntity(contactUserInfo.getLocalName(), number));
            }

            //通讯录分类：新增addMap，删除deleteMap，更新updateMap，不变notChangeMap
            //系统的电话号码在数据库里面存在，就对照名字分到updateMap或notChangeMap
            for (Map.Entry<String, ContactPhoneEntity> entry : thisSystemContactBooks.entrySet()) {//这是完整的电话号码
                String phoneNumber = entry.getKey();
                ContactPhoneEntity contactPhoneEntity = connectContactBooks.get(phoneNumber);
                if (contactPhoneEntity == null) {//找不到就要加上
                    addMap.put(entry.getKey(), entry.getValue());
                } else {
                    ContactPhoneEntity thisSystemContactBook = entry.getValue();
                    // TextUtils.equals handles nulls, so two null names count as equal and land in
                    // unchanged.
                    if (TextUtils.equals(thisSystemContactBook.getName(), contactPhoneEntity.getName())) {//名字相同
                        notChangeMap.put(phoneNumber, thisSystemContactBook);
                    } else {
                        updateMap.put(phoneNumber, thisSystemContactBook);
                    }
                }

            }

            // Keys stored but absent from the system book go to deleteMap, and these values are
            // the database entries, whereas the other three groups hold system entries.
            for (Map.Entry<String, ContactPhoneEntity> entry : connectContactBooks.entrySet()) {//数据库
                String phoneNumber = entry.getKey();
                ContactPhoneEntity phoneEntity = entry.getValue();
                if (!thisSystemContactBooks.containsKey(phoneNumber)) {//系统通讯录中没有的，则是被删除的
                    deleteMap.put(phoneNumber, phoneEntity);
                }
            }

            // By construction unchanged + update + add equals the system count; delete is counted
            // only against the stored list.
            Logger.get().d(tag, "通讯录的 未变+改+增-删=全部  数据库个数  " + notChangeMap.size() + " + " + updateMap.size() + " + " + addMap.size() + " - " + deleteMap.size() + " = " + thisSystemContactBooks.size() + "  " + connectContactBooks.size());

        }else {
            // Directly after login the stored list is ignored and every system contact goes to
            // addMap, leaving the other three groups empty; db is never read on this path, so it
            // may even be null.
            for (ContactEntity entity : contacts) {//系统通讯录
                String number = String.valueOf(Hex.encodeHex(DigestUtils.md5(entity.getRegion() + entity.getPhone()))).toLowerCase();
                addMap.put(entity.getRegion() + entity.getPhone(), new ContactPhoneEntity(entity.getName(), number));
            }
            Logger.get().d(tag, "通讯录的 未变+改+增-删=全部  "  + notChangeMap.size() + " + " + updateMap.size() + " + " + addMap.size() + " - " + deleteMap.size() + " = " + contacts.size());

        }
        return loadAllContactBooks;

    }


    public MutableLiveData<Collection<ContactUserInfoEntity>> getContactUserInfos() {
        return contactUserInfos;
    }

    /**
     * Publishes this instance to ServiceRegistry so other modules can reach it as an
     * IContactBookService.
     */
    public void register() {
        ServiceRegistry.INSTANCE.setContactBookService(this);
    }

    @Override
    public void getInviteContent(@NonNull String userId, @NonNull String share, @NonNull IInviteLinkCallback callback) {
        // Only delegates; the callback is driven by UserInfoManagerImpl's invite-link request.
        UserInfoManagerImpl.getInstance().requestInviteLink(userId, share, callback);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * The map keys are ignored; each value becomes one ContactUserInfoEntity row, and all rows go
     * to insertContactUsers in one call.
     */
    public void saveContacts(HashMap<String, ContactEntity> addContactPhone) {
        List<ContactUserInfoEntity> infos = new ArrayList<>();
        for (ContactEntity entity : addContactPhone.values()) {
            ContactUserInfoEntity contactUserInfo = new ContactUserInfoEntity();
            contactUserInfo.setLocalName(entity.getName());
            contactUserInfo.setContactId(entity.getContactId());
            contactUserInfo.setLocalPhoneNumber(entity.getNumber());
            contactUserInfo.setPhoneNumber(entity.getPhone());
            contactUserInfo.setRegion(entity.getRegion());
            contactUserInfo.setVersion(entity.getSystemVersion());
            contactUserInfo.setHashCode(entity.getHashCode());
            contactUserInfo.setFirstChar(entity.getFirstChar());
            infos.add(contactUserInfo);
        }

        UserInfoDao userDao = getService().getUserDao();
        if (userDao != null) {
            userDao.insertContactUsers(infos);
        }
        // postValue may be called off the main thread and delivers true to observers later on the
        // main thread; it is posted whether or not the DAO was available.
        getInstance().getLoading().postValue(true);
    }

    public void syncContactLabelTime() {
        UserTransactionDao transactionDao = getService().getUserTransactionDao();
        if (transactionDao == null) {
            return;
        }
        // The returned count of rows touched by resetStrangers is only logged.
        int update = transactionDao.resetStrangers();
         Logger.get().d("首页默认加载数据 通讯录同步 更新通讯录陌生人标签的时间 --------- 结果 - " + update);
    }

    /**
     * Returns without touching colInfo when the DAO is unavailable; otherwise all given rows are
     * deleted in one DAO call.
     */
    public void deleteContacts(Collection<ContactUserInfoEntity> colInfo) {
        ContactUserInfoDao userDeleteDao = getService().getContactUserDao();
        if (userDeleteDao == null) {
            return;
        }
        Logger.get().d("beemPush", "syncDeleteContactBook:" + colInfo.size());
        userDeleteDao.deleteContacts(colInfo);
    }

    /**
     * Builds one update per contact that sets stranger to 1 for its user id, then applies them all
     * with a single updateContactUserStrangers call.
     */
    public void markStrangers(Collection<ContactUserInfoEntity> colInfo) {
        UserInfoDao dao = getService().getUserDao();
        if (dao == null) {
            return;
        }
        List<UpdateContactUserStrangerEntity> infos = new ArrayList<>();
        for (ContactUserInfoEntity contactUserInfo : colInfo) {
            UpdateContactUserStrangerEntity info = new UpdateContactUserStrangerEntity();
            info.setStranger(1);
            info.setUserId(contactUserInfo.getUserId());
            infos.add(info);
             Logger.get().d("首页默认加载数据 通讯录同步 更新通讯录陌生人标签的时间 --------- 数据 - " + contactUserInfo);
        }
        Logger.get().d("beemPush", "syncDeleteContactBookStranger:" + infos.size());
        int size = dao.updateContactUserStrangers(infos);
         Logger.get().d("首页默认加载数据 通讯录同步 更新通讯录陌生人标签的时间 --------- 结果 - " + size);
    }

    /**
     * Removes the given rows through NewContactDao, a different DAO from the one deleteContacts
     * uses.
     */
    public void deleteNewContacts(Collection<NewContactUserInfoEntity> newColInfo) {
        NewContactDao userDeleteDao = getService().getNewContactDao();
        if (userDeleteDao == null) {
            return;
        }
        Logger.get().d("beemPush", "syncDeleteNewContactBook:" + newColInfo.size());
        userDeleteDao.deleteContacts(newColInfo);
    }

    /**
     * The map keys are ignored; each value supplies name, numbers, first character, region and
     * contact id for one updateContactNamePhone entry, and nothing happens when the DAO is
     * unavailable.
     */
    public void updateContactNames(HashMap<String, ContactEntity> updateContactPhone) {
        ContactUserInfoDao contactUserDao = getService().getContactUserDao();
        if (contactUserDao == null) {
            return;
        }
        List<UpdateContactNamePhoneEntity> infos = new ArrayList<>();
        for (ContactEntity entity : updateContactPhone.values()) {
            UpdateContactNamePhoneEntity contactNamePhone = new UpdateContactNamePhoneEntity();
            contactNamePhone.setLocalName(entity.getName());
            contactNamePhone.setLocalPhoneNumber(entity.getNumber());
            contactNamePhone.setPhoneNumber(entity.getPhone());
            contactNamePhone.setFirstChar(entity.getFirstChar());
            contactNamePhone.setRegion(entity.getRegion());
            contactNamePhone.setContactId(entity.getContactId());
            infos.add(contactNamePhone);
        }
        contactUserDao.updateContactNamePhone(infos);
    }

    @NonNull
    @Override
    public List<ContactAndOrgUserInfo> searchLocalContacts(@NonNull String searchKey) {
        return searcher.searchContacts(searchKey);
    }
}
