package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The translation of one message into a target language.
 */
public class TranslationInfo implements Parcelable {
    private String messageId;
    private String targetLanguage;
    private String translatedContent;

    public TranslationInfo() {
    }

    protected TranslationInfo(Parcel in) {
        messageId = in.readString();
        targetLanguage = in.readString();
        translatedContent = in.readString();
    }

    public static final Creator<TranslationInfo> CREATOR = new Creator<TranslationInfo>() {
        @Override
        public TranslationInfo createFromParcel(Parcel in) {
            return new TranslationInfo(in);
        }

        @Override
        public TranslationInfo[] newArray(int size) {
            return new TranslationInfo[size];
        }
    };

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public String getTranslatedContent() {
        return translatedContent;
    }

    public void setTranslatedContent(String translatedContent) {
        this.translatedContent = translatedContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(targetLanguage);
        dest.writeString(translatedContent);
    }
}
