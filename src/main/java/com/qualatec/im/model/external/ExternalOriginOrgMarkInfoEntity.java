/*
 * Bean describing a contact's source organisation: whether it is external or reverse external, the
 * organisation name and code, whether it is disbanded, a status code and a local-check flag. It
 * holds no logic beyond getters and setters. @Keep stops code shrinking from removing or renaming
 * the class and its members.
 */
package com.qualatec.im.model.external;

import androidx.annotation.Keep;

/**
 * 源组织信息
 */
@Keep
public class ExternalOriginOrgMarkInfoEntity {

    /**
     * 是否外部联系人
     */
    private boolean isExternal;

    /**
     * 源组织名
     */
    private String externalOrgName;

    /**
     * 源组织编号
     */
    private String originOrgCode;

    /**
     * 是否反向外部联系人
     */
    private boolean isReverseExternal;

    /**
     * 是否已解散
     */
    private boolean isDisband;

    /**
     * 结构的状态
     */
    private int status;

    /**
     * 是否是本地判断标识
     */
    private boolean localCheckNoData = false;

    public String getExternalOrgName() {
        return externalOrgName;
    }

    public String getOriginOrgCode() {
        return originOrgCode;
    }

    public int getStatus() {
        return status;
    }

    public boolean isDisband() {
        return isDisband;
    }

    public boolean isExternal() {
        return isExternal;
    }

    /**
     * Defaults to false until setLocalCheckNoData is called.
     */
    public boolean isLocalCheckNoData() {
        return localCheckNoData;
    }

    public boolean isReverseExternal() {
        return isReverseExternal;
    }

    /**
     * The boolean setters drop the is prefix of their fields, so setDisband writes isDisband and
     * setExternal writes isExternal.
     */
    public void setDisband(boolean disband) {
        isDisband = disband;
    }

    public void setExternal(boolean external) {
        isExternal = external;
    }

    public void setExternalOrgName(String externalOrgName) {
        this.externalOrgName = externalOrgName;
    }

    public void setLocalCheckNoData(boolean localCheckNoData) {
        this.localCheckNoData = localCheckNoData;
    }

    public void setOriginOrgCode(String originOrgCode) {
        this.originOrgCode = originOrgCode;
    }

    public void setReverseExternal(boolean reverseExternal) {
        isReverseExternal = reverseExternal;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
