/*
 * Room entity that records contact uploads that failed. contact_hash is the primary key, so each
 * hash has at most one row. contact_upload_type is indexed for lookups by operation. The nested
 * enum supplies the integer codes stored in that column.
 */
package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "upload_contact_failed_entity", primaryKeys = "contact_hash", indices = {
    @Index("contact_upload_type")})
public class UploadFailedContactPhoneEntity {

    @ColumnInfo(name = "contact_name")
    private String name;

    @ColumnInfo(name = "contact_hash")
    @NonNull
    private String phoneHash;

    @ColumnInfo(name = "contact_upload_type")
    private int contactUploadType;

    // This is the only constructor, so Room also uses it when it reads rows, matching the
    // parameter names to the fields. It stores the raw int without checking it, for example 2 from
    // CONTACT_UPLOAD_TYPE_DELETE.getType().
    public UploadFailedContactPhoneEntity(String name, String phoneHash, int contactUploadType) {
        this.name = name;
        this.phoneHash = phoneHash;
        this.contactUploadType = contactUploadType;
    }

    // Maps each operation to the integer written to contact_upload_type: add is 1, delete is 2 and
    // update is 3. The class has no lookup from an int back to a constant.
    public enum ContactUploadType {
        CONTACT_UPLOAD_TYPE_ADD(1), CONTACT_UPLOAD_TYPE_DELETE(2), CONTACT_UPLOAD_TYPE_UPDATE(3);
        int type;

        ContactUploadType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public int getContactUploadType() {
        return contactUploadType;
    }

    public String getName() {
        return name;
    }

    public String getPhoneHash() {
        return phoneHash;
    }

    public void setContactUploadType(int contactUploadType) {
        this.contactUploadType = contactUploadType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneHash(String phoneHash) {
        this.phoneHash = phoneHash;
    }
}
