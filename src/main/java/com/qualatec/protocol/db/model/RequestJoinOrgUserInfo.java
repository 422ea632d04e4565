/*
 * Describes one request to join an organization as a row of Room-mapped columns. The request's
 * state is a plain int, and the nested Status enum supplies the int codes. Getters and setters
 * only copy fields and never validate or convert. Callers must keep status within the defined
 * codes and set the @NonNull fields before storing a row.
 */
package com.qualatec.protocol.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public class RequestJoinOrgUserInfo {

    /**
     * Codes for the status column are REQUESTING 0, AGREE 1, REJECT 2 and IGNORE 3. Nothing here
     * converts between the enum and the int, so callers compare getStatus() with a constant's
     * value; an agreed request reads back 1, which equals Status.AGREE.value.
     */
    public enum Status {
        REQUESTING(0),
        AGREE(1),
        REJECT(2),
        IGNORE(3);
        public int value;
        Status(int value){
            this.value = value;
        }
    }

    /**
     * With autoGenerate, Room treats an id of 0 as unassigned and fills in a new id on insert, so
     * a new request should leave id at its default of 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @NonNull
    @ColumnInfo(name = "requester_id")
    private String requesterId;

    @ColumnInfo(name = "requester_name")
    private String requesterName;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "inviter_id")
    private String inviterId;

    @ColumnInfo(name = "inviter_name")
    private String inviterName;

    @ColumnInfo(name = "processor_id")
    private String processorId;

    @ColumnInfo(name = "processor_name")
    private String processorName;

    /**
     * The field name and the column name differ here (processTime against processor_time), as they
     * do for requestePortrait against requester_portrait below; queries must use the column names.
     * Both time fields are longs that read 0 until set.
     */
    @ColumnInfo(name = "processor_time")
    private long processTime;

    @ColumnInfo(name = "approve_time")
    private long approveTime;

    @ColumnInfo(name = "phone")
    private String phone;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @ColumnInfo(name = "requester_portrait")
    private String requestePortrait;

    @ColumnInfo(name = "region")
    private String region;

    public long getApproveTime() {
        return approveTime;
    }

    public int getId() {
        return id;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getInviterName() {
        return inviterName;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhone() {
        return phone;
    }

    public long getProcessTime() {
        return processTime;
    }

    public String getProcessorId() {
        return processorId;
    }

    public String getProcessorName() {
        return processorName;
    }

    public String getRegion() {
        return region;
    }

    public String getRequestePortrait() {
        return requestePortrait;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public int getStatus() {
        return status;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProcessTime(long processTime) {
        this.processTime = processTime;
    }

    public void setProcessorId(String processorId) {
        this.processorId = processorId;
    }

    public void setProcessorName(String processorName) {
        this.processorName = processorName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRequestePortrait(String requestePortrait) {
        this.requestePortrait = requestePortrait;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    public void setRequesterName(String requesterName) {
        this.requesterName = requesterName;
    }

    /**
     * Accepts any int without a check; pass a code such as Status.REJECT.value (2) so the stored
     * value stays within the defined codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
