/*
 * Outcome of adding external contacts. It holds an overall success flag, the uids already joined,
 * the uids in the same team, a list of per-contact success records and a version number. Every
 * field starts at its default until set or deserialized.
 */
package com.qualatec.contact.core.model.request;

import com.qualatec.contact.core.model.response.AddExternalContactSuccessInfo;

import java.util.List;

public class AddExternalContactsResult {
    
    private List<String> joinedUids;
    private boolean operateSuccess;
    private List<String> sameTeamUids;
    
    /**
     * Has a getter but no setter. It can only be filled by reflection, such as a JSON mapper;
     * otherwise it stays null.
     */
    private List<AddExternalContactSuccessInfo> successList;
    
    /**
     * A long version value returned alongside the result, 0 until set.
     */
    private long ver;
    
    public List<String> getJoinedUids() {
        return joinedUids;
    }
    
    public List<String> getSameTeamUids() {
        return sameTeamUids;
    }
    
    public List<AddExternalContactSuccessInfo> getSuccessList() {
        return successList;
    }
    
    public long getVer() {
        return ver;
    }
    
    public boolean isOperateSuccess() {
        return operateSuccess;
    }
    
    public void setJoinedUids(List<String> joinedUids) {
        this.joinedUids = joinedUids;
    }
    
    public void setOperateSuccess(boolean operateSuccess) {
        this.operateSuccess = operateSuccess;
    }
    
    public void setSameTeamUids(List<String> sameTeamUids) {
        this.sameTeamUids = sameTeamUids;
    }
    
    public void setVer(long ver) {
        this.ver = ver;
    }
}
