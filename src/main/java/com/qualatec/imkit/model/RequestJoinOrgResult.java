/*
 * Wraps a list of Approves records. Each record describes one request: the applicant (userId,
 * userName, portrait), the inviter (inviteId, inviterName), the processor (id and name), two
 * timestamps and an integer status. Approves is a non-static inner class, so every instance is
 * tied to an enclosing RequestJoinOrgResult. All members are plain accessors with no validation.
 */
package com.qualatec.imkit.model;

import java.util.List;

public class RequestJoinOrgResult {

    /**
     * This list is null until it is set or filled, so callers must check it before iterating.
     */
    private List<Approves> approves;

    public List<Approves> getApproves() {
        return approves;
    }

    public void setApproves(List<Approves> approves) {
        this.approves = approves;
    }

    /**
     * Because this class is not static, code outside RequestJoinOrgResult can only create one
     * through an instance, as result.new Approves().
     */
    public class Approves {
        private long approveTime;
        private String inviteId;
        private String inviterName;
        private String portrait;

        private long processTime;
        /**
         * This holds the processor's id string. The readable name is kept separately in
         * processorName, so the two can be updated independently.
         */
        private String processor;
        private String processorName;

        /**
         * Status codes are plain ints, and their meanings are not defined in this class.
         */
        private int status;
        private String userId;

        private String userName;

        public long getApproveTime() {
            return approveTime;
        }

        public String getInviteId() {
            return inviteId;
        }

        public String getInviterName() {
            return inviterName;
        }

        public String getPortrait() {
            return portrait;
        }

        public long getProcessTime() {
            return processTime;
        }

        public String getProcessor() {
            return processor;
        }

        public String getProcessorName() {
            return processorName;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setApproveTime(long approveTime) {
            this.approveTime = approveTime;
        }

        public void setInviteId(String inviteId) {
            this.inviteId = inviteId;
        }

        public void setInviterName(String inviterName) {
            this.inviterName = inviterName;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setProcessTime(long processTime) {
            this.processTime = processTime;
        }

        public void setProcessor(String processor) {
            this.processor = processor;
        }

        public void setProcessorName(String processorName) {
            this.processorName = processorName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
