/*
 * Room entity for sticker images, keyed by a string id, with a remote url, an optional local path,
 * a creation time and integer source and status codes plus a label. setUrl normalizes the remote
 * url each time it is assigned. Room fills rows read from the table through the setters, so a
 * stored plain-http url is also upgraded when it is loaded.
 */
package com.qualatec.im.db.dbentity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "sticker_image_entity", primaryKeys = "id")
public class StickImageEntity {

    /**
     * setUrl compares against this prefix, so a url that already starts with it is kept unchanged.
     */
    static final String HTTPS = "https";

    @NonNull
    @ColumnInfo(name = "id")
    private String id;

    @NonNull
    @ColumnInfo(name = "url")
    private String url;

    @NonNull
    @ColumnInfo(name = "create_time")
    private long crtTime;

    @ColumnInfo(name = "local_url")
    private String localUrl;

    @NonNull
    @ColumnInfo(name = "source")
    private int source;

    @NonNull
    @ColumnInfo(name = "status")
    private int status;

    @NonNull
    @ColumnInfo(name = "label")
    private String label;

    public void setUrl(@NonNull String url) {
        this.url = url;
        if (TextUtils.isEmpty(url)) { return; }
        if (!url.startsWith(HTTPS)) {
            this.url = url.replaceFirst("^http", HTTPS);
        }
    }

    public long getCrtTime() {
        return crtTime;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public void setCrtTime(long crtTime) {
        this.crtTime = crtTime;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setLabel(@NonNull String label) {
        this.label = label;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
