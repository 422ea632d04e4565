/*
 * Room DAO for the contact book that inherits three DAO interfaces and adds two methods. Each
 * method runs a pair of inherited calls inside one Room transaction, so both changes commit
 * together or neither does.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Transaction;

import app.util5.AppInfo;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;

import java.util.ArrayList;

@Dao
public abstract class ContactBookDao implements ContactUserInfoDao, UserInfoDao, ContactUploadFailedDao {
    @Transaction
    public void refreshAll() {
        deleteAll();
        deleteUploadContactFailed();
    }

    @Transaction
    public void updateAllAmounts(ArrayList<ContactUserInfoEntity> contactUsers) {
        try {
            deleteAllContactUsers();
            insertContactUsers(contactUsers);
        } catch (Exception e) {
            UmbrellaLog.w(1, "Contact_book", "ver|thread|event",
                    AppInfo.getAppVersionName(),
                    Thread.currentThread().getName(),
                    "updateAllAmounts");
            // Rethrowing after the log lets the exception leave the transaction, so Room rolls
            // back the delete and the insert together.
            throw e;
        }
    }
}
