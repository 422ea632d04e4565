/*
 * Room DAO for the contact_user_info_entity table. It changes some columns of existing rows
 * through projection classes, deletes rows, and reads either every row or only rows whose user_id
 * is null, as a list, as an observable LiveData, or filtered by a search key.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;

import com.qualatec.im.db.action.update.UpdateContactNamePhoneEntity;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoContactId;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;

import java.util.Collection;
import java.util.List;

@Dao
public interface ContactUserInfoDao {

  /**
   * Each projection is matched to a row by the entity's primary key and writes only the columns it
   * declares. The int is the number of rows changed, so a projection with no matching row adds
   * nothing.
   */
  @Update(entity = ContactUserInfoEntity.class)
  int updateContactIds(List<UpdateContactUserPartInfoContactId>userParts);

  /**
   * 更新用户手机和名称
   */
  @Update(entity = ContactUserInfoEntity.class)
  void updateContactNamePhone(List<UpdateContactNamePhoneEntity> entities);

  @Delete(entity = ContactUserInfoEntity.class)
  void deleteContacts(Collection<ContactUserInfoEntity> entities);

  @Query("SELECT * FROM contact_user_info_entity")
  List<ContactUserInfoEntity> getAllContacts();

  @Query("SELECT * FROM contact_user_info_entity WHERE user_id is null")
  List<ContactUserInfoEntity> getUnlinkedContacts();

  /**
   * Same rows as getUnlinkedContacts, but the LiveData runs the query again and emits when the
   * table changes.
   */
  @Query("SELECT * FROM contact_user_info_entity WHERE user_id is null")
  LiveData<List<ContactUserInfoEntity>> observeUnlinkedContacts();

  /**
   * The key is wrapped in % on both sides, so key "138" matches any phone number or local name
   * that contains 138. A % or _ inside the key also acts as a wildcard. A null key makes both LIKE
   * tests null, so no rows are returned.
   */
  @Query("SELECT * FROM contact_user_info_entity WHERE user_id is null AND ((contact_user_info_entity.phone_number LIKE '%'|| :key ||'%') OR (contact_user_info_entity.local_name LIKE '%'|| :key ||'%')) ")
  List<ContactUserInfoEntity> searchContacts(String key);
}
