/*
 * Prepares contact data when the main screen is created. If the work database is already open, the
 * contact book sync and contact module refresh start at once. Otherwise the database is opened for
 * the cached user, and the same steps wait until its open LiveData reports true, preceded there by
 * a background insert of the default organisation. The contact book is saved and synced only when
 * the contact permissions are granted.
 */
package app.main;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contacts2b.contactmanager.ContactManager;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.im.viewmodel.MainViewModel;

import app.db.converter.WorkDatabaseManager;

import app.db.dao.OrgInfoDao2;

import app.util5.TaskExecutor;

import app.util.Logger2;
import app.util5.AppInfo;
import app.util5.PermissionUtils;

import app.navigation.ExternalOrgManager;

public class MainActivityPresenter extends HostActivityPresenter<MainActivity> {
    public MainViewModel viewModel;

    public MainActivityPresenter(MainActivity activity) {
        super(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        // This is the same activity-scoped MainViewModel instance DrawerPresenter obtains.
        viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        WorkDatabaseManager dbManager = WorkDatabaseManager.getInstance();
        RoomDatabase database = dbManager.getDatabase();
        if (database == null) {
            // A null database is only logged; the flow continues into the branch that waits for
            // the database to open.
            UmbrellaLog.d(1, LogTag.BEEM_MAIN_E, "ver|className|methodName|dec", AppInfo.getAppVersionName(), MainActivity.class.getSimpleName(), "onCreate end", "database is null!");
        }
        if (database != null && database.isOpen()) {
            Logger.get().d("Contact_book", "同步联系人 database != null && database.isOpen()");
            syncContactBook();
            refreshContactModules();
        } else {
            // Without a cached user no open is requested here, yet the observer is still
            // registered.
            if (UserCacheInfoManager.getInstance().getUserCacheInfo() != null) {
                dbManager.openDbForUser(UserCacheInfoManager.getInstance().getUserCacheInfo().getUserId());
            }
            WorkDatabaseManager.getInstance().getOpenLiveData().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isOpen) {
                    // Each true emission repeats the insert and both syncs; repeating the insert
                    // adds nothing, because it checks for an existing row first.
                    if (isOpen) {
                        insertDefaultOrgAsync();
                        Logger.get().d("Contact_book", "同步联系人 onChanged(Boolean aBoolean)");
                        syncContactBook();
                        refreshContactModules();
                    }
                }
            });

        }
    }

    /**
     * 插入默认的组织
     */
    public final void insertDefaultOrgAsync() {
        // The insert touches the database, so it is moved off the calling thread onto the shared
        // executor.
        TaskExecutor.getInstance().execute(() -> insertDefaultOrg());
    }

    /**
     * 插入默认的组织
     */
    public static void insertDefaultOrg() {
        // Runs on the executor thread. The default org is inserted only when no active org with
        // the default code exists, so repeated calls add nothing; any exception is logged, not
        // thrown.
        UmbrellaLog.i(1, LogTag.DB_S, "ver|function|des", AppInfo.getAppVersionName(), "insertOrg() in mainActivity", "inset default orgCode");
        AbstractUmbrellaWorkDatabase database = WorkDatabaseManager.getInstance().getDatabase();

        if (database != null && database.getOrgInfoDao() != null) {
            try {
                OrgInfoDao2 orgInfoDao = database.getOrgInfoDao();
                OrgInfoEntity orgInfoEntity = orgInfoDao.getActiveOrg(Consts.DefaultOrgCode);
                if (orgInfoEntity == null) {
                    Logger2.verbose("数据库  ", "orgInfoDao 插入默认组织---  " + orgInfoDao);
                    OrgInfoEntity orgInfoEntity4DB = new OrgInfoEntity();
                    orgInfoEntity4DB.setOrgName(Consts.DefaultOrgName);
                    orgInfoEntity4DB.setOrgCode(Consts.DefaultOrgCode);
                    orgInfoDao.insertOrg(orgInfoEntity4DB);
                }
            } catch (Exception e) {
                Logger2.verbose("数据库  ", "orgInfoDao 插入默认组织 发生错误---  " + e.getMessage());
                UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName(), "insertOrg() in mainActivity", "inset default orgCode failed:" + e.getMessage());
            }

        } else {
            UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName(), "insertOrg() in mainActivity", "inset default orgCode failed:" + database);
            Logger2.verbose("数据库  ", "orgInfoDao 插入默认组织 dao为空---  " + database);
        }
    }

    public void syncContactBook() {
        // Without the sync manager's permissions, neither the contact book save nor the contact
        // sync runs.
        if (!PermissionUtils.hasPermissions(activity, SyncContactManager.getInstance().getPermissions())) {
            return;
        }
        viewModel.saveContactBook();
        Logger.get().d("ContactsModule", "同步通讯录 saveContactBook");
        startContactSync();
    }

    /**
     * Synchronized on this presenter, so two calls on the same instance never enter the sync at
     * once.
     */
    public final synchronized void startContactSync() {
        SyncContactManager.getInstance().syncContacts();//同步联系人出口
    }


    public final void refreshContactModules() {
        // External orgs are refreshed before the contact manager sync starts.
        ExternalOrgManager.getInstance().refreshExternalOrgs(true);
        ContactManager.getInstance().startSync();
    }
}
