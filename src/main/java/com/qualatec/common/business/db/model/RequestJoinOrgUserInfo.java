/*
 * Holds one request to join an organization, covering the requester, the inviter, the organization
 * and whoever processed it, as a Room column mapping with plain getters and setters. Each field is
 * bound to a column by its @ColumnInfo name, and several field names differ from those column
 * names, so queries must use the column side. The request state is kept as a plain int in status,
 * and the nested Status enum supplies the numeric codes that go there.
 */
package com.qualatec.common.business.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public class RequestJoinOrgUserInfo {
    /**
     * 状态
     */
    public enum Status {
        REQUESTING(0),   //请求加入
        AGREE(1),     //已同意
        REJECT(2),     //已拒绝
        IGNORE(3);

        /**
         * Code written into status. For example, setStatus(Status.AGREE.value) stores 1. Reading a
         * status back into the enum needs a match on value, since the field holds only the int.
         */
        public int value;

        Status(int value) {
            this.value = value;
        }
    }
    @ColumnInfo(name = "approve_time")
    private long approveTime;
    @ColumnInfo(name = "inviter_id")
    private String inviterId;
    @ColumnInfo(name = "inviter_name")
    private String inviterName;
    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;
    @ColumnInfo(name = "org_name")
    private String orgName;
    /**
     * The field is processTime but the column is processor_time, in line with processor_id and
     * processor_name below.
     */
    @ColumnInfo(name = "processor_time")
    private long processTime;
    //申请ID
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "processor_id")
    private String processorId;
    @ColumnInfo(name = "processor_name")
    private String processorName;

    @ColumnInfo(name = "region")
    private String region;

    @ColumnInfo(name = "phone")
    private String phone;

    /**
     * The field is spelled requestePortrait and the column requester_portrait. The getter and
     * setter keep the field spelling.
     */
    @ColumnInfo(name = "requester_portrait")
    private String requestePortrait;

    @NonNull
    @ColumnInfo(name = "requester_id")
    private String requesterId;
    @ColumnInfo(name = "requester_name")
    private String requesterName;

    /**
     * Holds one of the Status codes as an int, and setStatus accepts any int. A fresh instance
     * reads 0, which is the REQUESTING code.
     */
    @ColumnInfo(name = "status")
    private int status;

    public long getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public @NonNull String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public long getProcessTime() {
        return processTime;
    }

    public void setProcessTime(long processTime) {
        this.processTime = processTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProcessorId() {
        return processorId;
    }

    public void setProcessorId(String processorId) {
        this.processorId = processorId;
    }

    public String getProcessorName() {
        return processorName;
    }

    public void setProcessorName(String processorName) {
        this.processorName = processorName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRequestePortrait() {
        return requestePortrait;
    }

    public void setRequestePortrait(String requestePortrait) {
        this.requestePortrait = requestePortrait;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public void setRequesterName(String requesterName) {
        this.requesterName = requesterName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
