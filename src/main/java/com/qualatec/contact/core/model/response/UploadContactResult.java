/*
 * Carries the reply to a contact upload: two lists of NetProfileByPhone and a version read from
 * the key ver, filled by Gson and exposed through plain accessors.
 */
package com.qualatec.contact.core.model.response;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadContactResult {

    /**
     * cancelUsers and contacts bind by field name and have no initializer, so either list stays
     * null when its key is absent and callers must check before iterating.
     */
    private List<NetProfileByPhone> cancelUsers;
    private List<NetProfileByPhone> contacts;
    @SerializedName("ver")
    private long version;

    public List<NetProfileByPhone> getCancelUsers() {
        return cancelUsers;
    }

    public List<NetProfileByPhone> getContacts() {
        return contacts;
    }

    public long getVersion() {
        return version;
    }

    public void setCancelUsers(List<NetProfileByPhone> cancelUsers) {
        this.cancelUsers = cancelUsers;
    }

    public void setContacts(List<NetProfileByPhone> contacts) {
        this.contacts = contacts;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * 上传通讯录的返回体
     */
    public class UploadContactEntity {
        /**
         * userId comes from the JSON key uid, while ColumnInfo gives the database column name Room
         * would use, so the JSON key and the column name are set independently.
         */
        @ColumnInfo(name = "user_id")
        @SerializedName("uid")
        private String userId;

        /**
         * mobile is named phone_number as a column while phone is named local_phone_number, so the
         * two similar fields must not be swapped.
         */
        @ColumnInfo(name = "phone_number")
        private String mobile;
        @ColumnInfo(name = "region")
        private String region;
        @ColumnInfo(name = "local_phone_number")
        private String phone;

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegion() {
            return region;
        }

        public String getUserId() {
            return userId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
