/*
 * Pairs a user id with an int stranger value in two Room columns. Values come either from the
 * two-argument constructor or from the empty constructor followed by the setters.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class UpdateContactUserStrangerEntity {

    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "stranger")
    private int stranger;

    public UpdateContactUserStrangerEntity() {

    }

    public UpdateContactUserStrangerEntity(String userId, int stranger) {
        this.userId = userId;
        this.stranger = stranger;
    }

    public int getStranger() {
        return stranger;
    }

    public String getUserId() {
        return userId;
    }

    public void setStranger(int stranger) {
        this.stranger = stranger;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
