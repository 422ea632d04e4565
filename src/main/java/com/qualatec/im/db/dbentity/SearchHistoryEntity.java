package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One search key typed by the user, keyed by the key itself; update_time orders the history.
 */
@Entity(tableName = "search_history")
public class SearchHistoryEntity {
    @PrimaryKey
    @ColumnInfo(name = "search_key")
    @NonNull
    private String searchKey;

    @ColumnInfo(name = "delete_at")
    private long deletedAt;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    public SearchHistoryEntity(@NonNull String searchKey, long deletedAt, long createTime, long updateTime) {
        this.searchKey = searchKey;
        this.deletedAt = deletedAt;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    @NonNull
    public String getSearchKey() {
        return searchKey;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
