/*
 * Room entity that stores one recognized text string per message in the speech_to_text table;
 * message_id is the only primary key column, so each message id holds at most one row.
 */
package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = SpeechToTextEntity.NAME,
primaryKeys = {"message_id"})
public class SpeechToTextEntity {

    // Shared by the @Entity annotation so the table name has one spelling, and other code that
    // names the table can reuse it.
    public static final String NAME = "speech_to_text";

    @ColumnInfo(name = "message_id")
    @NonNull
    private int msgId;

    @ColumnInfo(name = "recognize_result")
    @NonNull
    private String recognizeResult;

    public int getMsgId() {
        return msgId;
    }

    @NonNull
    public String getRecognizeResult() {
        return recognizeResult;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setRecognizeResult(@NonNull String recognizeResult) {
        this.recognizeResult = recognizeResult;
    }
}
