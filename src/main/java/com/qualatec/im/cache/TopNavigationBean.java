/*
 * A parcelable tab entry for the team list's top navigation bar, holding an organisation code, a
 * display name and an unread count. Two beans are equal when their org codes match, whatever their
 * name or count, so sets and lookups treat one code as one tab. Static factories build a tab from
 * an OrgInfoEntity, or build the special delete-external tab.
 */
package com.qualatec.im.cache;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.qualatec.baselib.common.Consts;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;

import java.util.Objects;

/**
 *<p>
 * 用于缓存团队列表顶部导航Bean,不要修改里面的Field变量名
 * </p>
 */
@Keep
public class TopNavigationBean implements Parcelable {

    /**
     * 组织Code
     */
    private String orgCode;

    /**
     * 组织名
     */
    private String orgName;

    /**
     * 未读数
     */
    private int unreadNum;

    /**
     * Used as the orgName of the tab built by getDeleteExternalTab.
     */
    public static final String DELETE_TAG = "delete_external";

    /**
     * 生成可以缓存的Tab格式
     */
    public static TopNavigationBean convertOrgInfoToTabBean(OrgInfoEntity orgInfoEntity) {
        // Prefers the short name and falls back to the full org name when the short name is null
        // or empty; for example, shortName "" with orgName "A" gives a tab named "A".
        return new TopNavigationBean(orgInfoEntity.getOrgCode(), TextUtils.isEmpty(orgInfoEntity.getShortName()) ? orgInfoEntity.getOrgName() : orgInfoEntity.getShortName());
    }

    public static TopNavigationBean getDeleteExternalTab() {
        // Pairs the external-conversation code from Consts with DELETE_TAG as the name. Because
        // equality uses only the code, this tab equals any other tab that carries the same code.
        return new TopNavigationBean(Consts.EXTERNAL_CONVERSATION_TAG,TopNavigationBean.DELETE_TAG);
    }

    /**
     * The name stays null and the unread count stays 0; such a bean still equals a named bean that
     * has the same code.
     */
    public TopNavigationBean(String orgCode) {
        this.orgCode = orgCode;
    }

    public TopNavigationBean(String orgCode,int unreadNum){
        this.orgCode = orgCode;
        this.unreadNum = unreadNum;
    }
    public TopNavigationBean(String orgCode, String orgName) {
        this.orgCode = orgCode;
        this.orgName = orgName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TopNavigationBean that = (TopNavigationBean) o;
        // Only orgCode is compared. A null orgCode on this instance throws NullPointerException
        // here, while hashCode accepts null.
        return orgCode.equals(that.orgCode);
    }

    @Override
    public int hashCode() {
        // Hashes only orgCode, so it stays consistent with equals.
        return Objects.hash(orgCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (code, name, count) must match the read order in the Parcel constructor.
        dest.writeString(this.orgCode);
        dest.writeString(this.orgName);
        dest.writeInt(this.unreadNum);
    }

    public TopNavigationBean(Parcel in) {
        this.orgCode = in.readString();
        this.orgName = in.readString();
        this.unreadNum = in.readInt();
    }

    public static final Parcelable.Creator<TopNavigationBean> CREATOR = new Parcelable.Creator<TopNavigationBean>() {
        @Override
        public TopNavigationBean createFromParcel(Parcel source) {
            return new TopNavigationBean(source);
        }

        @Override
        public TopNavigationBean[] newArray(int size) {
            return new TopNavigationBean[size];
        }
    };
}
