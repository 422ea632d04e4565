/*
 * Declares the contact-book operations Room implements: replace-on-conflict inserts for one or
 * many new-contact rows, deletes by entity or of the whole table, and one observable query. That
 * query starts from new_contact_user_info_entity and joins user and contact details by user id.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.NewContactUserInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;

import java.util.Collection;
import java.util.List;

@Dao
public interface NewContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContact(NewContactUserInfoEntity contact);

    /**
     * Although user_info_entity is left-joined, the user_status = 0 test drops rows with no
     * matching user, since NULL = 0 is not true. GROUP BY keeps one row per user id even when
     * several contact rows share it.
     */
    @Query("SELECT new_contact_user_info_entity.new_contact,new_contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name," +
            "user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version" +
            " FROM new_contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = new_contact_user_info_entity.user_id" +
            " LEFT JOIN contact_user_info_entity ON new_contact_user_info_entity.user_id = contact_user_info_entity.user_id" +
            " WHERE new_contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY new_contact_user_info_entity.user_id ")
    LiveData<List<ContactBookUserInfo>> getContactBookUsers();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContacts(List<NewContactUserInfoEntity> contactList);

    /**
     * 删除新通讯录记录
     */
    @Delete
    public void deleteContacts(Collection<NewContactUserInfoEntity> contact);

    /**
     * Removes every row with no filter; an empty table is left as it is.
     */
    @Query("DELETE FROM new_contact_user_info_entity")
    void deleteAllContacts();
}
