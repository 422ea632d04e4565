/*
 * Parcelable carrier for a dialog's text, an optional business level change and a dialog type,
 * either DIALOG_TYPE_BUSINESS or DIALOG_TYPE_DISBAND_TEAM. writeToParcel and the Parcel
 * constructor must write and read content, change and dialogType in the same order. CREATOR sends
 * unparcelling to that constructor.
 */
package com.qualatec.im.model.business;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogModel implements Parcelable{

    public static final int DIALOG_TYPE_BUSINESS=1;
    public static final int DIALOG_TYPE_DISBAND_TEAM=2;

    public static final Creator<DialogModel> CREATOR = new Creator<DialogModel>() {
        @Override
        public DialogModel createFromParcel(Parcel in) {
            return new DialogModel(in);
        }

        @Override
        public DialogModel[] newArray(int size) {
            return new DialogModel[size];
        }
    };

    String content ;
    BusinessLevelChange change ;
    /**
     * Both constructors assign this field, so the DISBAND_TEAM initializer is always overwritten.
     */
    int dialogType=DIALOG_TYPE_DISBAND_TEAM;

    public DialogModel(String content,BusinessLevelChange change,int dialogType){
        this.content=content;
        this.change=change;
        this.dialogType=dialogType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // A null change is written as -1, otherwise as its ordinal; for example,
        // BUSINESS_LEVEL_CHANGE_EXPIRES becomes 2.
        dest.writeInt(this.change == null ? -1 : this.change.ordinal());
        // A type of 0 is written as DIALOG_TYPE_BUSINESS, so a model built with 0 comes back from
        // the parcel with type 1.
        dest.writeInt(this.dialogType==0?DIALOG_TYPE_BUSINESS:this.dialogType);
    }

    public DialogModel(Parcel in) {
        this.content = in.readString();
        int tmpDate = in.readInt();
        // Turns the -1 marker back into null and maps any other value through values(), which
        // depends on the enum order matching the one used when writing.
        this.change = tmpDate == -1 ? null : BusinessLevelChange.values()[tmpDate];
        this.dialogType=in.readInt();
    }


    public BusinessLevelChange getChange() {
        return change;
    }

    public String getContent() {
        return content;
    }

    public void setChange(BusinessLevelChange change) {
        this.change = change;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }
}
