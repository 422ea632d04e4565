/*
 * Implements the contact service interface as one shared instance that forwards each call to the
 * sync manager or to a contact repository. init must run first: it stores the SDK configuration,
 * creates the repository, registers this object with the service registry, prepares the user
 * database and registers the module's error codes. getExternalContact and searchContactsCallBack
 * dereference the repository field, which stays null until init runs, so calling them earlier
 * throws a NullPointerException. setAddContactBookState switches sync interception on and off
 * around the add-to-contact-book flow.
 */
package app.contact.ui;

import androidx.annotation.NonNull;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.protocol.contacts.IContactManagerService;
import com.qualatec.protocol.contacts.interf.AbstractSyncContactListener;
import com.qualatec.protocol.contacts.interf.ISearchNetWorkCallBack;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.protocol.userinfo.model.AddContactBookState;

import errors.ErrorCodes;

import app.cache.UserInfoManagerImpl;

import clientholder.ServiceRegistry;

import contact.sync.ContactRepository;

/**
 * 通讯录IServicemanager
 *
 */

public class ContactManagerServiceImpl implements IContactManagerService {
    /**
     * Created eagerly when the class loads; getInstance hands out this same object.
     */
    public static final ContactManagerServiceImpl instance = new ContactManagerServiceImpl();

    public static ContactManagerServiceImpl getInstance() {
        return instance;
    }

    /**
     * Null until init stores the caller's configuration.
     */
    public ContactSdkConfig sdkConfig;

    public ContactRepository contactRepository;

    public ContactSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    @Override
    public void addSyncContactCall(AbstractSyncContactListener abstractSyncContactListener) {
        // Registers through a static method of SyncContactManager, unlike the other calls, which
        // go through its instance.
        SyncContactManager.addSyncListener(abstractSyncContactListener);
    }

    /**
     * The repository is created before this object is registered, so code that reaches the service
     * through the registry finds it ready. A second call replaces the configuration and the
     * repository.
     */
    public void init(ContactSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        contactRepository = new ContactRepository();
        ServiceRegistry.INSTANCE.setContactManagerService(this);
        UserInfoManagerImpl.getInstance().initAndUpdateUserDataBase();

        initBaseLibConfig();
    }

    public final void initBaseLibConfig() {
        // Registers the contact module's error codes, so ErrorCodeMap resolves their messages.
        BaseLibConfigProvider.getInstance().registerErrorCode(ErrorCodes.BLOCK_FAILED);
    }


    @Override
    public void syncContacts() {
        SyncContactManager.getInstance().syncContacts();
    }


    @Override
    public ExternalContactInfoEntity getExternalContact(@NonNull String contactName, @NonNull String cardId, @NonNull String roomId) {
        return contactRepository.getExternalContactInfo(contactName, cardId, roomId);
    }


    @Override
    public void searchContactsCallBack(@NonNull String appId,
                                       @NonNull String cardId,
                                       @NonNull String roomId,
                                       @NonNull String searchKey,
                                       @NonNull String searchType,
                                       @NonNull String targetId,
                                       @NonNull ISearchNetWorkCallBack<SearchResponse> callback) {
        contactRepository.searchContactsWithCallback(appId, cardId, roomId, searchKey, searchType, targetId, callback);
    }

    @Override
    public void setAddContactBookState(AddContactBookState state) {
        // Only START and COMPLETE change interception; any other state, including null, which ==
        // compares without throwing, leaves it as it was.
        if (state == AddContactBookState.ADD_CONTACT_BOOK_STATE_START) {
            SyncContactManager.getInstance().setInterceptSync(true);
        } else if (state == AddContactBookState.ADD_CONTACT_BOOK_STATE_COMPLETE) {
            SyncContactManager.getInstance().setInterceptSync(false);
        }
    }
}
