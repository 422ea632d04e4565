/*
 * Holds a robot push text in up to three languages, each slot being a title and body pair, and
 * moves it between JSON, Parcels and the UI. obtainFromJson builds the slots from the "ar", "en"
 * and "zh" keys. encodeJson writes back only the slots that are set. getContent picks one slot
 * from the device language code and a Chinese-support switch. Parcels carry the three slots in the
 * fixed order ar, en, zh.
 */
package com.qualatec.protocol.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.Logger2;
import app.util.ParcelUtils;

import com.qualatec.protocol.common.CommonProvider;

import org.json.JSONException;
import org.json.JSONObject;

import app.util5.LanguageUtils;

public class PushContent implements Parcelable {

    /**
     * One language's push text. Either field may be null when its JSON key was missing.
     */
    public static class Content implements Parcelable {

        public static final String FILED_CONTENT = "content";
        public static final String FIELD_TITLE = "title";
        private String content;
        private String title;

        public Content() {
        }

        /**
         * A field is set only when its key exists, so a missing key leaves that field null rather
         * than an empty string.
         */
        public static Content obtainFromJson(JSONObject js) {
            Content cont = new Content();
            if (js.has(FILED_CONTENT)) {
                cont.setContent(js.optString(FILED_CONTENT));
            }
            if (js.has(FIELD_TITLE)) {
                cont.setTitle(js.optString(FIELD_TITLE));
            }
            return cont;
        }

        /**
         * Null or empty strings are left out, so they do not survive a round trip. A title of ""
         * is not written, and reading that JSON back leaves the title null. The JSONObject passed
         * in is filled and returned, even when a JSONException stops it partway.
         */
        public JSONObject encodeJson(JSONObject js) {
            try {
                if (!TextUtils.isEmpty(getContent())) {
                    js.put(FILED_CONTENT, getContent());
                }
                if (!TextUtils.isEmpty(getTitle())) {
                    js.put(FIELD_TITLE, getTitle());
                }
            } catch (JSONException e) {
                Logger2.debug("BeemRobotInfo", "JSONException " + e.getMessage());
            }
            return js;
        }

        public static final Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel in) {
                return new Content(in);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };

        /**
         * Reads content before title, matching the order used by writeToParcel. Change both
         * together.
         */
        public void readFromParcel(Parcel parcel) {
            this.content = parcel.readString();
            this.title = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.content);
            parcel.writeString(this.title);
        }

        /**
         * Same read order as readFromParcel. Both must mirror writeToParcel.
         */
        public Content(Parcel in) {
            content = in.readString();
            title = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One slot per language key. Each slot stays null until it is parsed or set.
     */
    private Content ar;
    private Content en;
    private Content zh;

    public PushContent() {
    }

    /**
     * A language key is used only when its value is a JSON object. For example, "en":"hello" gives
     * optJSONObject null, so the en slot stays null.
     */
    public static PushContent obtainFromJson(JSONObject js) {
        PushContent pushContent = new PushContent();
        JSONObject opt;
        if (js.has("ar")) {
            opt = js.optJSONObject("ar");
            if (opt != null) {
                pushContent.setAr(Content.obtainFromJson(opt));
            }
        }
        if (js.has("en")) {
            opt = js.optJSONObject("en");
            if (opt != null) {
                pushContent.setEn(Content.obtainFromJson(opt));
            }
        }
        if (js.has("zh")) {
            opt = js.optJSONObject("zh");
            if (opt != null) {
                pushContent.setZh(Content.obtainFromJson(opt));
            }
        }
        return pushContent;
    }

    /**
     * Each non-null slot is encoded into its own new JSONObject under its language key. Unset
     * slots produce no key.
     */
    public JSONObject encodeJson(JSONObject js) {
        try {
            if (getAr() != null) {
                js.put("ar", getAr().encodeJson(new JSONObject()));
            }
            if (getEn() != null) {
                js.put("en", getEn().encodeJson(new JSONObject()));
            }
            if (getZh() != null) {
                js.put("zh", getZh().encodeJson(new JSONObject()));
            }
        } catch (JSONException e) {
            Logger2.debug("BeemRobotInfo", "JSONException " + e.getMessage());
        }
        return js;
    }

    /**
     * Choosing a slot: "ar" always returns the ar slot. "zh" returns zh only when CommonProvider
     * reports Chinese support, otherwise en. Any other code, or an empty code, returns en. For
     * example, "fr" returns en. The chosen slot is returned as is, so this yields null if that
     * slot was never set, without trying another language.
     */
    public Content getContent() {
        String language = LanguageUtils.getLanguageCode();
        if (!TextUtils.isEmpty(language)) {
            if (language.equals("ar")) {
                return getAr();
            } else if (CommonProvider.getInstance().isSupportChinese()) {
                if (language.equals("zh")) {
                    return getZh();
                } else {
                    return getEn();
                }
            } else {
                return getEn();
            }
        } else {
            return getEn();
        }
    }

    public static final Creator<PushContent> CREATOR = new Creator<PushContent>() {
        @Override
        public PushContent createFromParcel(Parcel in) {
            return new PushContent(in);
        }

        @Override
        public PushContent[] newArray(int size) {
            return new PushContent[size];
        }
    };

    /**
     * Slot order ar, en, zh must match writeToParcel. Reading in a different order would put texts
     * in the wrong language.
     */
    public void readFromParcel(Parcel parcel) {
        this.ar = ParcelUtils.readParcelable(parcel, Content.class);
        this.en = ParcelUtils.readParcelable(parcel, Content.class);
        this.zh = ParcelUtils.readParcelable(parcel, Content.class);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeParcelable(parcel,this.ar);
        ParcelUtils.writeParcelable(parcel,this.en);
        ParcelUtils.writeParcelable(parcel,this.zh);
    }

    /**
     * Same ar, en, zh order as readFromParcel.
     */
    public PushContent(Parcel in) {
        this.ar = ParcelUtils.readParcelable(in, Content.class);
        this.en = ParcelUtils.readParcelable(in, Content.class);
        this.zh = ParcelUtils.readParcelable(in, Content.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Content getAr() {
        return ar;
    }

    public Content getEn() {
        return en;
    }

    public Content getZh() {
        return zh;
    }

    public void setAr(Content ar) {
        this.ar = ar;
    }

    public void setEn(Content en) {
        this.en = en;
    }

    public void setZh(Content zh) {
        this.zh = zh;
    }
}
