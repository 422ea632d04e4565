/*
 * Room entity that caches translated text. The composite key (message_id, language) lets one
 * message keep several translations, one per language, while a message and language pair has at
 * most one row.
 */
package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "translate_result", primaryKeys = {"message_id", "language"})
public class TranslateResult {

    // Room builds rows with this constructor and then fills them through the setters, because the
    // other constructor is marked @Ignore.
    public TranslateResult(){

    }

    // Lets calling code build a complete result in one call, for example new TranslateResult(42,
    // text, "en").
    @Ignore
    public TranslateResult(int id, @NonNull String result, @NonNull String language){
        this.id = id;
        this.result = result;
        this.language = language;
    }

    @ColumnInfo(name = "message_id")
    @NonNull
    private int id;

    @ColumnInfo(name = "result")
    @NonNull
    private String result;

    @ColumnInfo(name = "language")
    @NonNull
    private String language;

    public int getId() {
        return id;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public String getResult() {
        return result;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    public void setResult(@NonNull String result) {
        this.result = result;
    }
}
