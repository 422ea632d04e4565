/*
 * Models one page of a group listing: a limit and an offset kept as strings, a total count, and
 * the list of GroupEntity rows. A nested type separately carries an array of ProfileInfo.
 */
package com.qualatec.imkit.model;

import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取群组及成员列表Bean
 */
public class ContactGroupResult {

    private String limit;
    private String offset;
    /**
     * Primitive, so it reads 0 when absent, while limit and offset stay null.
     */
    private int total;
    private List<GroupEntity> list;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GroupEntity> getList() {
        return list;
    }

    public void setList(List<GroupEntity> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be built and deserialized on its own; its array is read from the
     * JSON key "users".
     */
    public static class UserProfileListResp {
        @SerializedName("users")
        private ProfileInfo[] userInfoList;

        public ProfileInfo[] getUserInfoList() {
            return userInfoList;
        }

        public void setUserInfoList(ProfileInfo[] userInfoList) {
            this.userInfoList = userInfoList;
        }
    }
}
