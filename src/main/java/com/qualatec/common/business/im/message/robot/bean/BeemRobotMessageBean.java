/*
 * Holds the body of a robot chat message and converts it between JSON, an Android Parcel and plain
 * Java objects. obtainFromJson builds an instance from a JSON object, and encodeJson writes the
 * fields back into an object the caller supplies. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. The nested ContentItem and OperationItem classes hold the
 * list entries, and ResultStatus holds the status line, so each of these parcels itself.
 */
package com.qualatec.common.business.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机器人消息的消息体
 *
 */
public class BeemRobotMessageBean implements Parcelable {

    /**
     * Log tag used by obtainFromJson; encodeJson passes the same text as a literal.
     */
    private static final String TAG = "BeemRobotMessage";


    /**
     * JSON keys shared by obtainFromJson and encodeJson, so renaming one changes both directions;
     * CONTENT, NAME, URL, STYLE, ICON and ICONDARK are keys inside the nested item and result
     * objects, while the message id uses the literal key "uuid".
     */
    private static final String TITLE = "title";
    private static final String EVENTTOPIC = "eventTopic";
    private static final String TIMESTATUS = "timeStatus";
    private static final String EXCEPTIONSTATUS = "exceptionStatus";
    private static final String CONTENTS = "contents";
    private static final String THUMBNAIL = "thumbnail";
    private static final String DETAILS = "details";
    private static final String ACTIONS = "actions";
    private static final String CONTENT = "content";
    private static final String RESULT = "result";
    private static final String URL = "url";
    private static final String NAME = "name";
    private static final String STYLE = "style";
    private static final String ICON = "icon";
    private static final String ICONDARK = "iconDark";

    /**
    * 标题
    */
    private String title;
    /**
    * 事件名称
    */
    private String eventTopic;
    /**
     * Both status fields are carried as opaque strings; nothing in this class interprets them.
     */
    private String timeStatus;
    private String exceptionStatus;
    /**
    * 消息内容
    */
    private List<ContentItem> contents;
    /**
    * 后台生成的图片
    */

    private String thumbnail;
    /**
    * 查看详情
    */
    private List<OperationItem> details;
    /**
    * 操作按钮
    */
    private List<OperationItem> actions;
    /**
    * 消息的状态显示
    */
    private ResultStatus result;
    /**
    * 消息id
    */
    private String uuid;

    public List<OperationItem> getActions() {
        return actions;
    }

    public List<ContentItem> getContents() {
        return contents;
    }

    public List<OperationItem> getDetails() {
        return details;
    }

    public String getEventTopic() {
        return eventTopic;
    }

    public String getExceptionStatus() {
        return exceptionStatus;
    }

    public ResultStatus getResult() {
        return result;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTimeStatus() {
        return timeStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setActions(List<OperationItem> actions) {
        this.actions = actions;
    }

    public void setContents(List<ContentItem> contents) {
        this.contents = contents;
    }

    public void setDetails(List<OperationItem> details) {
        this.details = details;
    }

    public void setEventTopic(String eventTopic) {
        this.eventTopic = eventTopic;
    }

    public void setExceptionStatus(String exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }

    public void setResult(ResultStatus result) {
        this.result = result;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTimeStatus(String timeStatus) {
        this.timeStatus = timeStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Instances come only from obtain, obtainFromJson or the Parcel constructor.
     */
    private BeemRobotMessageBean() {
    }

    /**
     * Stores the given lists and result by reference, so later changes to them by the caller show
     * up in this message.
     */
    public static BeemRobotMessageBean obtain(String title, String eventTopic, String timeStatus, String exceptionStatus, List<ContentItem> contents, String thumbnail,
                                              List<OperationItem> details, List<OperationItem> actions, ResultStatus result, String uuid) {
        BeemRobotMessageBean instance = new BeemRobotMessageBean();
        instance.title = title;
        instance.eventTopic = eventTopic;
        instance.timeStatus = timeStatus;
        instance.exceptionStatus = exceptionStatus;
        instance.contents = contents;
        instance.thumbnail = thumbnail;
        instance.details = details;
        instance.actions = actions;
        instance.result = result;
        instance.uuid = uuid;
        return instance;
    }


    /**
     * A scalar field is set only when its key is present, so a missing key leaves it null. A list
     * is built only when its key holds a JSON array, and entries that are not objects are skipped:
     * contents [{...}, "x", {...}] yields two items. A null jsonObj throws NullPointerException.
     */
    public static BeemRobotMessageBean obtainFromJson(JSONObject jsonObj) {

        JSONObject itemJson;
        BeemRobotMessageBean message = new BeemRobotMessageBean();

        if (jsonObj.has(TITLE))
            message.setTitle(jsonObj.optString(TITLE));

        if (jsonObj.has(EVENTTOPIC))
            message.setEventTopic(jsonObj.optString(EVENTTOPIC));

        if (jsonObj.has(TIMESTATUS))
            message.setTimeStatus(jsonObj.optString(TIMESTATUS));

        if (jsonObj.has(EXCEPTIONSTATUS))
            message.setExceptionStatus(jsonObj.optString(EXCEPTIONSTATUS));


        // A missing icon, iconDark or content key becomes an empty string through optString, not
        // null.
        JSONArray contens = jsonObj.optJSONArray(CONTENTS);
        if (contens != null) {
            List<ContentItem> contentList = new ArrayList();
            for (int i = 0; i < contens.length(); i++) {

                itemJson = contens.optJSONObject(i);
                if (itemJson == null)
                    continue;

                ContentItem contentItem = new ContentItem();
                String icon = itemJson.optString(ICON);
                String iconDark = itemJson.optString(ICONDARK);
                String content = itemJson.optString(CONTENT);

                contentItem.setIcon(icon);
                contentItem.setIconDark(iconDark);
                contentItem.setContent(content);

                contentList.add(contentItem);
            }
            message.setContents(contentList);
        }

        if (jsonObj.has(THUMBNAIL))
            message.setThumbnail(jsonObj.optString(THUMBNAIL));

        JSONArray detail = jsonObj.optJSONArray(DETAILS);
        if (detail != null) {
            List<OperationItem> detailList = new ArrayList<>();
            for (int i = 0; i < detail.length(); i++) {

                itemJson = detail.optJSONObject(i);
                if (itemJson == null)
                    continue;
                OperationItem item = new OperationItem();

                String name = itemJson.optString(NAME);
                String url = itemJson.optString(URL);
                // A missing or non-numeric style becomes 0 through optInt.
                int style = itemJson.optInt(STYLE);

                item.setName(name);
                item.setUrl(url);
                item.setStyle(style);

                detailList.add(item);
            }
            message.setDetails(detailList);
        }

        // Parsed exactly like details, so both lists share the same item shape.
        JSONArray actionsArray = jsonObj.optJSONArray(ACTIONS);
        if (actionsArray != null) {
            List<OperationItem> actions = new ArrayList<>();
            for (int i = 0; i < actionsArray.length(); i++) {
                itemJson = actionsArray.optJSONObject(i);
                if (itemJson == null)
                    continue;

                OperationItem item = new OperationItem();

                String name = itemJson.optString(NAME);
                String url = itemJson.optString(URL);
                int style = itemJson.optInt(STYLE);

                item.setName(name);
                item.setUrl(url);
                item.setStyle(style);

                actions.add(item);
            }
            message.setActions(actions);
        }

        // A result object with no keys still produces ResultStatus("", 0).
        JSONObject resultObj = jsonObj.optJSONObject(RESULT);
        if (resultObj != null) {
            String content = resultObj.optString(CONTENT);
            int style = resultObj.optInt(STYLE);

            ResultStatus result = new ResultStatus(content, style);
            message.setResult(result);
        }

        // The uuid is logged before it is stored.
        if (jsonObj.has("uuid")) {
            Logger.get().i(TAG, "jsonObj.optString(CommonExtras.UUID)=" + jsonObj.optString("uuid"));
            message.setUuid(jsonObj.optString("uuid"));
        }

        return message;
    }


    /**
     * Mutates and returns the passed-in jObj. Empty scalar strings are left out, so a round trip
     * turns title "" into an absent key, and obtainFromJson then leaves the title null. Non-null
     * lists are written even when empty, as [].
     */
    public JSONObject encodeJson(JSONObject jObj) {

        try {
            if (!TextUtils.isEmpty(getTitle()))
                jObj.put(TITLE, getTitle());

            if (!TextUtils.isEmpty(getEventTopic()))
                jObj.put(EVENTTOPIC, getEventTopic());

            if (!TextUtils.isEmpty(getTimeStatus()))
                jObj.put(TIMESTATUS, getTimeStatus());

            if (!TextUtils.isEmpty(getExceptionStatus()))
                jObj.put(EXCEPTIONSTATUS, getExceptionStatus());

            if (getContents() != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < getContents().size(); i++) {
                    JSONObject contentObj = new JSONObject();

                    // org.json drops a key whose value is null, so a null icon is left out of the
                    // item rather than written as null.
                    contentObj.put(ICON, getContents().get(i).getIcon());
                    contentObj.put(ICONDARK, getContents().get(i).getIconDark());
                    contentObj.put(CONTENT, getContents().get(i).getContent());


                    // Putting at index i keeps the JSON array in the same order as the list.
                    jsonArray.put(i, contentObj);
                }
                jObj.put(CONTENTS, jsonArray);
            }

            if (!TextUtils.isEmpty(getThumbnail()))
                jObj.put(THUMBNAIL, getThumbnail());


            if (getDetails() != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < getDetails().size(); i++) {
                    JSONObject contentObj = new JSONObject();

                    contentObj.put(NAME, getDetails().get(i).getName());
                    contentObj.put(URL, getDetails().get(i).getUrl());
                    contentObj.put(STYLE, getDetails().get(i).getStyle());

                    jsonArray.put(i, contentObj);
                }
                jObj.put(DETAILS, jsonArray);
            }

            if (getActions() != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < getActions().size(); i++) {
                    JSONObject contentObj = new JSONObject();

                    contentObj.put(NAME, getActions().get(i).getName());
                    contentObj.put(URL, getActions().get(i).getUrl());
                    contentObj.put(STYLE, getActions().get(i).getStyle());

                    jsonArray.put(i, contentObj);
                }
                jObj.put(ACTIONS, jsonArray);
            }


            // A non-null result always writes a RESULT object, even {}. Style is written only when
            // it is above 0, so a style of 0 or -1 is omitted and reads back as 0.
            if (getResult() != null) {

                JSONObject contentObj = new JSONObject();
                if (!TextUtils.isEmpty(getResult().getContent()))
                    contentObj.put(CONTENT, getResult().getContent());

                if (getResult().getStyle() > 0) {
                    contentObj.put(STYLE, getResult().getStyle());

                }
                jObj.put(RESULT, contentObj);

            }


            if (!TextUtils.isEmpty(getUuid()))
                jObj.put("uuid", getUuid());


        } catch (JSONException e) {
            RLog.e("BeemRobotMessage", "JSONException " + e.getMessage());
        }
        return jObj;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field by field;
     * lists and the result go through ParcelUtils helpers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, eventTopic);
        ParcelUtils.writeToParcel(dest, timeStatus);
        ParcelUtils.writeToParcel(dest, exceptionStatus);
        ParcelUtils.writeListToParcel(dest, contents);
        ParcelUtils.writeToParcel(dest, thumbnail);
        ParcelUtils.writeListToParcel(dest, details);
        ParcelUtils.writeListToParcel(dest, actions);
        ParcelUtils.writeToParcel(dest, result);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    public static final Creator<BeemRobotMessageBean> CREATOR = new Creator<BeemRobotMessageBean>() {
        @Override
        public BeemRobotMessageBean createFromParcel(Parcel in) {
            return new BeemRobotMessageBean(in);
        }

        @Override
        public BeemRobotMessageBean[] newArray(int size) {
            return new BeemRobotMessageBean[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote. Reordering either method without the other assigns
     * values to the wrong fields.
     */
    public BeemRobotMessageBean(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        eventTopic = ParcelUtils.readFromParcel(in);
        timeStatus = ParcelUtils.readFromParcel(in);
        exceptionStatus = ParcelUtils.readFromParcel(in);
        contents = ParcelUtils.readListFromParcel(in, ContentItem.class);
        thumbnail = ParcelUtils.readFromParcel(in);
        details = ParcelUtils.readListFromParcel(in, OperationItem.class);
        actions = ParcelUtils.readListFromParcel(in, OperationItem.class);
        result = ParcelUtils.readFromParcel(in, ResultStatus.class);
        uuid = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BeemRobotMessage{" +
                "title='" + title + '\'' +
                ", eventTopic='" + eventTopic + '\'' +
                ", timeStatus='" + timeStatus + '\'' +
                ", exceptionStatus='" + exceptionStatus + '\'' +
                ", contents=" + contents +
                ", thumbnail='" + thumbnail + '\'' +
                ", details=" + details +
                ", actions=" + actions +
                ", result=" + result +
                ", uuid='" + uuid + '\'' +
                '}';
    }

    /**
     * One content line with separate icon links for the light and dark themes; it parcels three
     * strings in field order.
     */
    public static class ContentItem implements Parcelable {
        /**
         * 机器人头像链接lite主题
         */
        private String icon;
        /**
         * 机器人头像链接dark主题
         */
        private String iconDark;
        /**
         * 消息内容
         */
        private String content;

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconDark() {
            return iconDark;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconDark(String iconDark) {
            this.iconDark = iconDark;
        }

        public ContentItem() {
        }

        public ContentItem(Parcel parcel) {
            icon = parcel.readString();
            iconDark = parcel.readString();
            content = parcel.readString();

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(icon);
            parcel.writeString(iconDark);
            parcel.writeString(content);
        }


        public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
            public ContentItem createFromParcel(Parcel source) {
                return new ContentItem(source);
            }

            public ContentItem[] newArray(int size) {
                return new ContentItem[size];
            }
        };
    }

    /**
     * Shared shape for both the details list and the actions list: a display name, a link and an
     * integer style copied straight from JSON.
     */
    public static class OperationItem implements Parcelable {
        private int style;
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public int getStyle() {
            return style;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public OperationItem() {
        }

        /**
         * Reads name, url, style; this differs from the declaration order but matches
         * writeToParcel, and the two must stay in step.
         */
        public OperationItem(Parcel parcel) {
            name = parcel.readString();
            url = parcel.readString();
            style = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(url);
            parcel.writeInt(style);
        }


        public static final Creator<OperationItem> CREATOR = new Creator<OperationItem>() {
            public OperationItem createFromParcel(Parcel source) {
                return new OperationItem(source);
            }

            public OperationItem[] newArray(int size) {
                return new OperationItem[size];
            }
        };
    }
}
