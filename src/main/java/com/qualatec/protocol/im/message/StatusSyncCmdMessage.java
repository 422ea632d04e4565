/*
 * Carries a list of table-name and version pairs as an IM message, and moves it between three
 * forms: JSON bytes for sending, a received byte array, and an Android Parcel. encode writes
 * {"versions":[{"tableName":..,"version":..}]} as UTF-8, and the byte constructor rebuilds the
 * list from the same keys. The Parcel path writes and reads the same list through ParcelUtils
 * using getOptions and setOptions, which both work on the single versions field. A failure while
 * building or parsing JSON is logged rather than thrown.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;

import app.util.ParcelUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util5.AppInfo;

@MessageTag(value = "BW:STATUS_CHANGE_NOTIFY", flag = MessageTag.NONE)
public class StatusSyncCmdMessage extends MessageContent {

    /**
     * Null until set, or until a decoded message has a non-empty versions array; encode treats
     * null as an empty array.
     */
    private List<TableVersionBean> versions;

    /**
     * Not reachable from outside the class; other code builds instances from bytes or from a
     * Parcel.
     */
    private StatusSyncCmdMessage() {
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonObject.put("versions", jsonArray);
            // A null list still produces the "versions" key with an empty array, so a receiver
            // always finds the key.
            if (null != versions) {
                for (TableVersionBean versionBean : versions) {
                    JSONObject object = new JSONObject();
                    object.put("tableName", versionBean.getTableName());
                    object.put("version", versionBean.getVersion());
                    jsonArray.put(object);
                }
            }
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " ExternalContactsMessage encode error:" + e.toString());
        }
        // Reached only after a JSONException, so a caller can get null instead of bytes.
        return null;
    }

    public static final Creator<StatusSyncCmdMessage> CREATOR = new Creator<StatusSyncCmdMessage>() {
        @Override
        public StatusSyncCmdMessage createFromParcel(Parcel source) {
            return new StatusSyncCmdMessage(source);
        }

        @Override
        public StatusSyncCmdMessage[] newArray(int size) {
            return new StatusSyncCmdMessage[size];
        }
    };

    public StatusSyncCmdMessage(byte[] data) {
        try {
            String jsonstr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonstr);

            JSONArray jsonArray = jsonObject.optJSONArray("versions");
            // A missing or empty array leaves versions null rather than an empty list, so
            // getOptions can return null after decoding.
            if (null != jsonArray && jsonArray.length() > 0) {
                versions = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An element that is not an object gives null here, and the optString call
                    // below then throws; the catch keeps the entries already added, because
                    // versions was assigned before the loop.
                    JSONObject object = jsonArray.optJSONObject(i);
                    TableVersionBean versionBean = new TableVersionBean();
                    // optString gives an empty string for a missing key, so an entry with missing
                    // values still becomes a bean.
                    String tableName = object.optString("tableName");
                    String version = object.optString("version");
                    versionBean.setTableName(tableName);
                    versionBean.setVersion(version);
                    versions.add(versionBean);
                }
            }
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " ExternalContactsMessage parse error:" + e.toString());
        }
    }

    public StatusSyncCmdMessage(Parcel in) {
        // Reads back exactly the list that writeToParcel writes, so the two must stay in step.
        setOptions(ParcelUtils.readArrayList(in, TableVersionBean.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeList(dest, getOptions());
    }

    public List<TableVersionBean> getOptions() {
        return versions;
    }

    public void setOptions(List<TableVersionBean> options) {
        this.versions = options;
    }

    /**
     * Plain serializable holder; both values are kept as strings, including the version.
     */
    public static class TableVersionBean implements Serializable {
        private String tableName;
        private String version;

        public String getTableName() {
            return tableName;
        }

        public String getVersion() {
            return version;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
