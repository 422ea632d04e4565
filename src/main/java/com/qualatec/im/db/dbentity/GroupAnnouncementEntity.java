package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of the group_announcement table.
 */
@Entity(tableName = "group_announcement")
public class GroupAnnouncementEntity {
    @PrimaryKey
    @ColumnInfo(name = "groupId")
    @NonNull
    private String groupId = "";

    @ColumnInfo(name = "ocode")
    @NonNull
    private String orgCode = "";

    @ColumnInfo(name = "announcement")
    private String announcement;

    @ColumnInfo(name = "order_index")
    private int orderIndex;

    @ColumnInfo(name = "ext_1")
    private String ext1;

    @ColumnInfo(name = "ext_2")
    private String ext2;

    @ColumnInfo(name = "editor_id")
    private String editorId;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "version")
    private long version;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    @NonNull
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(@NonNull String groupId) {
        this.groupId = groupId;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getEditorId() {
        return editorId;
    }

    public void setEditorId(String editorId) {
        this.editorId = editorId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
