/*
 * Room data-access interface for the upload_contact_failed_entity table. It reads name and hash
 * pairs filtered by upload type, deletes rows by hash list or all at once, and bulk-inserts rows.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.im.db.action.query.ContactPhoneEntity;
import com.qualatec.im.db.dbentity.UploadFailedContactPhoneEntity;

import java.util.List;

@Dao
public interface ContactUploadFailedDao {

    @Query("SELECT contact_name,contact_hash FROM upload_contact_failed_entity where contact_upload_type =:type")
    List<ContactPhoneEntity> getContactsByUploadType(int type);

    @Query("DELETE FROM upload_contact_failed_entity WHERE contact_hash in (:contactHashList)")
    void deleteByContactHashes(List<String> contactHashList);

    @Query("DELETE FROM upload_contact_failed_entity")
    void deleteAll();

    /**
     * REPLACE removes any existing row that conflicts on a unique key and inserts the new one, so
     * recording the same contact again overwrites its earlier row instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<UploadFailedContactPhoneEntity> uploadFailedContactPhoneEntities);
}
