/*
 * Holds one structured robot message and converts it to and from org.json objects and Android
 * Parcels. The message carries titles, status strings, content rows, detail and action links, a
 * result, a title style and an identifier. obtainFromJson builds a bean from only the keys
 * present, and encodeJson writes it back into an object the caller supplies, skipping empty
 * strings and null members. The nested OperationItem, ContentItem and TitleStyle types each parcel
 * their own fields in a fixed order, and the outer methods call the static JSON helpers of
 * ContentItem and TitleStyle once per element. Parceling depends on writeToParcel and the Parcel
 * constructor visiting the thirteen fields in the same sequence.
 */
package com.qualatec.protocol.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.Logger2;
import app.util.ParcelUtils;

import com.qualatec.baselib.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come from obtain, obtainFromJson or the Parcel constructor; the no-argument
 * constructor is private, so code outside cannot create an empty bean.
 */
public class BeemRobotMessageBean implements Parcelable {

    /**
     * Android calls this creator to rebuild beans and to allocate typed arrays; createFromParcel
     * defers to the Parcel constructor, so that constructor's read order decides whether
     * unparceling lines up.
     */
    public static final Parcelable.Creator<BeemRobotMessageBean> CREATOR = new Parcelable.Creator<BeemRobotMessageBean>() {

        @Override
        public BeemRobotMessageBean createFromParcel(Parcel source) {
            return new BeemRobotMessageBean(source);
        }

        @Override
        public BeemRobotMessageBean[] newArray(int size) {
            return new BeemRobotMessageBean[size];
        }
    };
    /**
     * JSON key names shared by obtainFromJson and encodeJson; changing a value changes the key in
     * both directions at once.
     */
    private static final String FILED_TITLE = "title";

    private static final String FILED_EVENT_TOPIC = "eventTopic";

    private static final String FILED_MAJOR_TITLE = "majorTitle";

    private static final String FILED_MINOR_TITLE = "minorTitle";

    private static final String FILED_TIME_STATUS = "timeStatus";

    private static final String FILED_EXCEPTION_STATUS = "exceptionStatus";

    private static final String FILED_CONTENTS = "contents";

    private static final String FILED_THUMBNAIL = "thumbnail";

    private static final String FILED_DETAILS = "details";

    private static final String FILED_ACTIONS = "actions";

    private static final String FILED_RESULT = "result";

    /**
     * Keys inside each detail or action entry; FILED_STYLE, together with FILED_CONTENT, is also
     * used inside the result object.
     */
    private static final String FILED_NAME = "name";

    private static final String FILED_STYLE = "style";

    private static final String FILED_URL = "url";

    private static final String FILED_CONTENT = "content";

    private static final String FILED_TITLE_STYLE = "titleStyle";

    /**
     * For the plain string fields, obtainFromJson leaves a field null when its key is absent, and
     * encodeJson omits it when it is null or empty.
     */
    private String title;
    private String eventTopic;
    private String majorTitle;
    private String minorTitle;
    /**
     * Stays null when the key is missing and also when the titleStyle value is not a JSON object.
     */
    private TitleStyle titleStyle;
    private String timeStatus;
    private String exceptionStatus;
    /**
     * When decoded from JSON this list can hold null entries, one for each array element that is
     * not an object, because ContentItem.obtainFromJson returns null for those.
     */
    private List<ContentItem> contents;
    private String thumbnail;
    /**
     * Entries of details and actions decoded from JSON are never null, because non-object array
     * elements are skipped; the list can therefore be shorter than the source array.
     */
    private List<OperationItem> details;
    private List<OperationItem> actions;
    /**
     * Built from a content string and an int style; this class only reaches it through getContent
     * and getStyle.
     */
    private ResultStatus result;
    /**
     * Read and written under the literal key "uuid" rather than a FILED_ constant.
     */
    private String uuid;

    /**
     * Log tag for both the uuid log in obtainFromJson and the JSONException log in encodeJson.
     */
    private static final String TAG = "BeemRobotMessage";


    private BeemRobotMessageBean() {
    }

    /**
     * Each argument is assigned directly, so the bean shares the caller's list instances, and
     * later changes to those lists show through the getters. The parameter order differs from the
     * field order: majorTitle, minorTitle and titleStyle come last.
     */
    public static BeemRobotMessageBean obtain(String title,
                                              String eventTopic,
                                              String timeStatus,
                                              String exceptionStatus,
                                              List<ContentItem> contents,
                                              String thumbnail,
                                              List<OperationItem> details,
                                              List<OperationItem> actions, ResultStatus result, String uuid, String majorTitle, String minorTitle, TitleStyle titleStyle) {
        BeemRobotMessageBean beemRobotMessageBean = new BeemRobotMessageBean();
        beemRobotMessageBean.title = title;
        beemRobotMessageBean.eventTopic = eventTopic;
        beemRobotMessageBean.timeStatus = timeStatus;
        beemRobotMessageBean.exceptionStatus = exceptionStatus;
        beemRobotMessageBean.contents = contents;
        beemRobotMessageBean.thumbnail = thumbnail;
        beemRobotMessageBean.details = details;
        beemRobotMessageBean.actions = actions;
        beemRobotMessageBean.result = result;
        beemRobotMessageBean.uuid = uuid;
        beemRobotMessageBean.majorTitle = majorTitle;
        beemRobotMessageBean.minorTitle = minorTitle;
        beemRobotMessageBean.titleStyle = titleStyle;
        return beemRobotMessageBean;
    }

    /**
     * Builds a bean from a decoded object, copying only the keys that exist and leaving all other
     * fields null. jsonObj must be non-null because has is called on it first. Nothing here throws
     * JSONException, since every read uses an opt method that falls back to a default.
     */
    public static BeemRobotMessageBean obtainFromJson(JSONObject jsonObj) {

        BeemRobotMessageBean beemRobotMessageBean = new BeemRobotMessageBean();
        // The has check keeps an absent key null instead of letting it become the empty string
        // that optString returns for a missing key.
        if (jsonObj.has(FILED_TITLE)) {
            beemRobotMessageBean.setTitle(jsonObj.optString(FILED_TITLE));
        }
        if (jsonObj.has(FILED_EVENT_TOPIC)) {
            beemRobotMessageBean.setEventTopic(jsonObj.optString(FILED_EVENT_TOPIC));
        }

        if (jsonObj.has(FILED_TIME_STATUS)) {
            beemRobotMessageBean.setTimeStatus(jsonObj.optString(FILED_TIME_STATUS));
        }
        if (jsonObj.has(FILED_EXCEPTION_STATUS)) {
            beemRobotMessageBean.setExceptionStatus(jsonObj.optString(FILED_EXCEPTION_STATUS));
        }
        if (jsonObj.has(FILED_MAJOR_TITLE)) {
            beemRobotMessageBean.setMajorTitle(jsonObj.optString(FILED_MAJOR_TITLE));
        }
        if (jsonObj.has(FILED_MINOR_TITLE)) {
            beemRobotMessageBean.setMinorTitle(jsonObj.optString(FILED_MINOR_TITLE));
        }

        // has only checks presence. If the value is a string or a number, optJSONObject returns
        // null, TitleStyle.obtainFromJson then returns null, and titleStyle ends up null.
        if (jsonObj.has(FILED_TITLE_STYLE)) {
            beemRobotMessageBean.setTitleStyle(TitleStyle.obtainFromJson(jsonObj.optJSONObject(FILED_TITLE_STYLE)));
        }

        // optJSONArray returns null when the key is missing or is not an array, and then contents
        // stays null rather than becoming an empty list; an empty array gives an empty list.
        JSONArray jsonContentArray = jsonObj.optJSONArray(FILED_CONTENTS);
        if (jsonContentArray != null) {
            List<ContentItem> contents = new ArrayList<>();
            for (int i = 0; i < jsonContentArray.length(); i++) {
                // Unlike details and actions, non-object elements are not skipped here: input
                // [{...}, 5] yields two entries, the second one null.
                JSONObject jContent = jsonContentArray.optJSONObject(i);
                contents.add(ContentItem.obtainFromJson(jContent));
            }
            beemRobotMessageBean.setContents(contents);
        }

        if (jsonObj.has(FILED_THUMBNAIL)) {
            beemRobotMessageBean.setThumbnail(jsonObj.optString(FILED_THUMBNAIL));
        }

        JSONArray jsonDetailsArray = jsonObj.optJSONArray(FILED_DETAILS);
        if (jsonDetailsArray != null) {
            List<OperationItem> details = new ArrayList<>();
            for (int i = 0; i < jsonDetailsArray.length(); i++) {
                JSONObject jDetail = jsonDetailsArray.optJSONObject(i);
                // Skipping keeps the list free of nulls; for [{...}, "x", {...}] the result holds
                // two items.
                if (jDetail == null) {
                    continue;
                }
                String name = jDetail.optString(FILED_NAME);
                String url = jDetail.optString(FILED_URL);
                // A missing or non-numeric style gives 0, and a missing name or url gives an empty
                // string, not null.
                int style = jDetail.optInt(FILED_STYLE);
                OperationItem operationItem = new OperationItem();
                operationItem.setName(name);
                operationItem.setUrl(url);
                operationItem.setStyle(style);
                details.add(operationItem);
            }
            beemRobotMessageBean.setDetails(details);
        }

        // Decoded exactly like details, with the same skip rule and the same defaults.
        JSONArray jsonActionsArray = jsonObj.optJSONArray(FILED_ACTIONS);
        if (jsonActionsArray != null) {
            List<OperationItem> actions = new ArrayList<>();
            for (int i = 0; i < jsonActionsArray.length(); i++) {
                JSONObject jAction = jsonActionsArray.optJSONObject(i);
                if (jAction == null) {
                    continue;
                }
                String name = jAction.optString(FILED_NAME);
                String url = jAction.optString(FILED_URL);
                int style = jAction.optInt(FILED_STYLE);
                OperationItem operationItem = new OperationItem();
                operationItem.setName(name);
                operationItem.setUrl(url);
                operationItem.setStyle(style);
                actions.add(operationItem);
            }
            beemRobotMessageBean.setActions(actions);
        }

        // Applies only when result is a JSON object; inside it, a missing content becomes "" and a
        // missing style becomes 0.
        if (jsonObj.optJSONObject(FILED_RESULT) != null) {
            JSONObject jsonObjResult = jsonObj.optJSONObject(FILED_RESULT);
            beemRobotMessageBean.setResult(new ResultStatus(jsonObjResult.optString(FILED_CONTENT), jsonObjResult.optInt(FILED_STYLE)));
        }
        // The value is logged before it is stored.
        if (jsonObj.has("uuid")) {
            Logger.get().i(TAG, "jsonObj.optString(CommonExtras.UUID)=" + jsonObj.optString("uuid"));
            beemRobotMessageBean.setUuid(jsonObj.optString("uuid"));
        }
        return beemRobotMessageBean;
    }

    /**
     * Writes the bean's fields into the supplied object and returns that same object, so it must
     * not be null; keys with the same names that are already there are overwritten. A
     * JSONException stops writing at that point, and the partly filled object is still returned
     * with only a debug log.
     */
    public JSONObject encodeJson(JSONObject jsonObject) {
        try {
            // TextUtils.isEmpty treats null and "" alike, so an empty string does not survive a
            // round trip: it is omitted here and decodes back as null.
            if (!TextUtils.isEmpty(getTitle())) {
                jsonObject.put(FILED_TITLE, getTitle());
            }
            if (!TextUtils.isEmpty(getEventTopic())) {
                jsonObject.put(FILED_EVENT_TOPIC, getEventTopic());
            }
            if (!TextUtils.isEmpty(getTimeStatus())) {
                jsonObject.put(FILED_TIME_STATUS, getTimeStatus());
            }
            if (!TextUtils.isEmpty(getExceptionStatus())) {
                jsonObject.put(FILED_EXCEPTION_STATUS, getExceptionStatus());
            }

            if (!TextUtils.isEmpty(getMajorTitle())) {
                jsonObject.put(FILED_MAJOR_TITLE, getMajorTitle());
            }
            if (!TextUtils.isEmpty(getMinorTitle())) {
                jsonObject.put(FILED_MINOR_TITLE, getMinorTitle());
            }

            // Written only for a non-null style; TitleStyle.encodeJson puts all four keys, and
            // org.json's put drops a key whose value is null, so null members are simply absent.
            if (getTitleStyle() != null) {
                jsonObject.put(FILED_TITLE_STYLE, TitleStyle.encodeJson(getTitleStyle()));
            }

            // Lists are written even when empty, so [] round-trips to an empty list. A null entry
            // in contents becomes {} through ContentItem.encodeJson, and {} decodes to an item
            // with empty strings and ignore false, not to null.
            if (getContents() != null) {
                JSONArray jsonContentArray = new JSONArray();
                for (int i = 0; i < getContents().size(); i++) {
                    // put(index, value) fills slot i, and because i runs upward from 0 this
                    // behaves like appending.
                    jsonContentArray.put(i, ContentItem.encodeJson(getContents().get(i)));
                }
                jsonObject.put(FILED_CONTENTS, jsonContentArray);
            }

            if (!TextUtils.isEmpty(getThumbnail())) {
                jsonObject.put(FILED_THUMBNAIL, getThumbnail());
            }
            // Each detail becomes an object with name, url and style; style is written even when
            // it is 0, unlike the result's style.
            if (getDetails() != null) {

                JSONArray jsonDetailsArray = new JSONArray();
                for (int i = 0; i < getDetails().size(); i++) {
                    JSONObject jDetail = new JSONObject();
                    // A null name or url is dropped by put, and on decoding it comes back as an
                    // empty string.
                    jDetail.put(FILED_NAME, getDetails().get(i).getName());
                    jDetail.put(FILED_URL, getDetails().get(i).getUrl());
                    jDetail.put(FILED_STYLE, getDetails().get(i).getStyle());
                    jsonDetailsArray.put(i, jDetail);
                }
                jsonObject.put(FILED_DETAILS, jsonDetailsArray);
            }

            // Actions use the same inline encoding as details.
            if (getActions() != null) {
                JSONArray jsonActionsArray = new JSONArray();
                for (int i = 0; i < getActions().size(); i++) {
                    JSONObject jDetail = new JSONObject();
                    jDetail.put(FILED_NAME, getActions().get(i).getName());
                    jDetail.put(FILED_URL, getActions().get(i).getUrl());
                    jDetail.put(FILED_STYLE, getActions().get(i).getStyle());
                    jsonActionsArray.put(i, jDetail);
                }
                jsonObject.put(FILED_ACTIONS, jsonActionsArray);
            }

            // The result object is attached whenever result is non-null, even if both checks below
            // fail. A ResultStatus with empty content and style 0 encodes as {} and decodes to
            // content "" and style 0.
            if (getResult() != null) {
                JSONObject jResult = new JSONObject();
                if (!TextUtils.isEmpty(getResult().getContent())) {
                    jResult.put(FILED_CONTENT, getResult().getContent());
                }
                // Only positive styles are written, and decoding a missing style gives 0, so a
                // style of -1 comes back as 0.
                if (getResult().getStyle() > 0) {
                    jResult.put(FILED_STYLE, getResult().getStyle());
                }
                jsonObject.put(FILED_RESULT, jResult);
            }

            if (!TextUtils.isEmpty(getUuid())) {
                jsonObject.put("uuid", getUuid());
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
        // The same instance that was passed in, now filled, so callers may ignore the return
        // value.
        return jsonObject;
    }

    /**
     * Lists print through their elements' toString; OperationItem and ContentItem do not override
     * it, so their entries appear as class name and hash code.
     */
    @Override
    public String toString() {
        return "BeemRobotMessageBean{" +
                "title='" + title + '\'' +
                ", titleStyle=" + titleStyle +
                ", eventTopic='" + eventTopic + '\'' +
                ", majorTitle='" + majorTitle + '\'' +
                ", minorTitle='" + minorTitle + '\'' +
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
     * majorTitle, minorTitle and titleStyle are written after uuid, not in declaration order.
     * Moving or inserting a write without the matching read in the Parcel constructor misaligns
     * every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, title);
        ParcelUtils.writeString(dest, eventTopic);
        ParcelUtils.writeString(dest, timeStatus);
        ParcelUtils.writeString(dest, exceptionStatus);
        ParcelUtils.writeList(dest, contents);
        ParcelUtils.writeString(dest, thumbnail);
        ParcelUtils.writeList(dest, details);
        ParcelUtils.writeList(dest, actions);
        ParcelUtils.writeParcelable(dest, result);
        ParcelUtils.writeString(dest, uuid);
        ParcelUtils.writeString(dest, majorTitle);
        ParcelUtils.writeString(dest, minorTitle);
        ParcelUtils.writeParcelable(dest, titleStyle);
    }

    /**
     * Public so the creator can call it; it must read the same thirteen values in exactly the
     * order writeToParcel writes them.
     */
    public BeemRobotMessageBean(Parcel source) {
        this.title = ParcelUtils.readString(source);
        this.eventTopic = ParcelUtils.readString(source);
        this.timeStatus = ParcelUtils.readString(source);
        this.exceptionStatus = ParcelUtils.readString(source);
        this.contents = ParcelUtils.readArrayList(source, ContentItem.class);
        this.thumbnail = ParcelUtils.readString(source);
        this.details = ParcelUtils.readArrayList(source, OperationItem.class);
        this.actions = ParcelUtils.readArrayList(source, OperationItem.class);
        this.result = ParcelUtils.readParcelable(source, ResultStatus.class);
        this.uuid = ParcelUtils.readString(source);
        this.majorTitle = ParcelUtils.readString(source);
        this.minorTitle = ParcelUtils.readString(source);

        this.titleStyle = ParcelUtils.readParcelable(source, TitleStyle.class);
    }

    /**
     * 0 means the flattened content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A named link with an integer style, used for both the details and the actions lists; its
     * parcel layout is name, url, style.
     */
    public static class OperationItem implements Parcelable {

        private String name;
        private String url;
        private int style;

        /**
         * Used by obtainFromJson, which then fills the fields through setters.
         */
        public OperationItem() {

        }

        public static final Parcelable.Creator<OperationItem> CREATOR = new Parcelable.Creator<OperationItem>() {

            @Override
            public OperationItem createFromParcel(Parcel source) {
                return new OperationItem(source);
            }

            @Override
            public OperationItem[] newArray(int size) {
                return new OperationItem[size];
            }
        };

        /**
         * The order here must match the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeInt(this.style);
        }

        public OperationItem(Parcel source) {
            this.name = source.readString();
            this.url = source.readString();
            this.style = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
    }

    /**
     * One content row with light and dark icons, text, a label and an ignore flag; the JSON and
     * parcel conversions both cover all five fields.
     */
    public static class ContentItem implements Parcelable {

        public static final String FILED_ICON = "icon";
        public static final String FILED_ICON_DARK = "iconDark";
        public static final String FILED_CONTENT = "content";
        public static final String FILED_LABEL = "label";
        /**
         * The icon key values match TitleStyle's, but each class keeps its own constants, so
         * changing one does not change the other.
         */
        public static final String FILED_IGNORE = "ignore";
        private String icon;
        private String iconDark;
        private String content;
        private String label;
        private boolean ignore;

        public ContentItem(Parcel source) {
            icon = source.readString();
            iconDark = source.readString();
            content = source.readString();
            label = source.readString();
            // The boolean travels as an int: 1 reads back as true, and any other value reads back
            // as false.
            ignore = source.readInt() == 1;
        }

        /**
         * Static so it can accept a null item, which yields an empty object instead of an
         * exception. ignore is written as a JSON boolean, and null string members are dropped by
         * put.
         */
        public static JSONObject encodeJson(ContentItem contentItem) {
            JSONObject jsonObject = new JSONObject();
            if (contentItem == null) {
                return jsonObject;
            }
            try {
                jsonObject.put(FILED_ICON, contentItem.getIcon());
                jsonObject.put(FILED_ICON_DARK, contentItem.getIconDark());
                jsonObject.put(FILED_CONTENT, contentItem.getContent());
                jsonObject.put(FILED_LABEL, contentItem.getLabel());
                jsonObject.put(FILED_IGNORE, contentItem.isIgnore());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        /**
         * Returns null for null input, which is how non-object array elements become null list
         * entries in the outer decoder. Missing strings become "", and a missing ignore becomes
         * false.
         */
        public static ContentItem obtainFromJson(JSONObject jContent) {
            if (jContent == null) {
                return null;
            }
            ContentItem contentItem = new ContentItem();
            contentItem.setIcon(jContent.optString(FILED_ICON));
            contentItem.setIconDark(jContent.optString(FILED_ICON_DARK));
            contentItem.setContent(jContent.optString(FILED_CONTENT));
            contentItem.setLabel(jContent.optString(FILED_LABEL));
            contentItem.setIgnore(jContent.optBoolean(FILED_IGNORE));
            return contentItem;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(iconDark);
            dest.writeString(content);
            dest.writeString(label);
            // Written as 1 or 0 to match the int read in the Parcel constructor.
            dest.writeInt(ignore ? 1 : 0);
        }

        public ContentItem() {

        }

        public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {

            @Override
            public ContentItem createFromParcel(Parcel source) {
                return new ContentItem(source);
            }

            @Override
            public ContentItem[] newArray(int size) {
                return new ContentItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconDark() {
            return iconDark;
        }

        public String getLabel() {
            return label;
        }

        public boolean isIgnore() {
            return ignore;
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

        public void setIgnore(boolean ignore) {
            this.ignore = ignore;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * An icon and color pair for the title, in light and dark variants; like ContentItem it has
     * static JSON helpers and parcels four strings in a fixed order.
     */
    public static class TitleStyle implements Parcelable {
        public static final String FILED_ICON = "icon";
        public static final String FILED_ICON_DARK = "iconDark";
        public static final String FILED_COLOR = "color";
        public static final String FILED_COLOR_DARK = "colorDark";
        private String icon;
        private String iconDark;
        private String color;
        private String colorDark;

        public TitleStyle(Parcel source) {
            icon = source.readString();
            iconDark = source.readString();
            color = source.readString();
            colorDark = source.readString();
        }

        /**
         * Refills an existing instance with the same read sequence as the Parcel constructor; both
         * must stay in step with writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            icon = source.readString();
            iconDark = source.readString();
            color = source.readString();
            colorDark = source.readString();
        }

        /**
         * Mirrors ContentItem.encodeJson: null input yields {}, and null members are left out by
         * put.
         */
        public static JSONObject encodeJson(TitleStyle contentItem) {
            JSONObject jsonObject = new JSONObject();
            if (contentItem == null) {
                return jsonObject;
            }
            try {
                jsonObject.put(FILED_ICON, contentItem.getIcon());
                jsonObject.put(FILED_ICON_DARK, contentItem.getIconDark());
                jsonObject.put(FILED_COLOR, contentItem.getColor());
                jsonObject.put(FILED_COLOR_DARK, contentItem.getColorDark());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        /**
         * Null in gives null out; missing keys become empty strings, so a decoded style has no
         * null members.
         */
        public static TitleStyle obtainFromJson(JSONObject jContent) {
            if (jContent == null) {
                return null;
            }
            TitleStyle contentItem = new TitleStyle();
            contentItem.setIcon(jContent.optString(FILED_ICON));
            contentItem.setIconDark(jContent.optString(FILED_ICON_DARK));
            contentItem.setColor(jContent.optString(FILED_COLOR));
            contentItem.setColorDark(jContent.optString(FILED_COLOR_DARK));
            return contentItem;
        }

        /**
         * The four strings go out in the order that both reading paths expect.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(iconDark);
            dest.writeString(color);
            dest.writeString(colorDark);
        }

        public TitleStyle() {

        }

        /**
         * Rebuilds instances through the Parcel constructor rather than readFromParcel.
         */
        public static final Creator<TitleStyle> CREATOR = new Creator<TitleStyle>() {

            @Override
            public TitleStyle createFromParcel(Parcel source) {
                return new TitleStyle(source);
            }

            @Override
            public TitleStyle[] newArray(int size) {
                return new TitleStyle[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getColor() {
            return color;
        }

        public String getColorDark() {
            return colorDark;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconDark() {
            return iconDark;
        }


        public void setColor(String color) {
            this.color = color;
        }

        public void setColorDark(String colorDark) {
            this.colorDark = colorDark;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconDark(String iconDark) {
            this.iconDark = iconDark;
        }
    }


    /**
     * Accessors return and store the live list and object references without copying.
     */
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

    public String getMajorTitle() {
        return majorTitle;
    }

    public String getMinorTitle() {
        return minorTitle;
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

    public TitleStyle getTitleStyle() {
        return titleStyle;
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

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public void setMinorTitle(String minorTitle) {
        this.minorTitle = minorTitle;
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

    public void setTitleStyle(TitleStyle titleStyle) {
        this.titleStyle = titleStyle;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
