/*
 * Carries the settings for starting a call and exposes them through the CallParticipant getters.
 * Values arrive either through the public setters or through the nested builder, whose build
 * method copies its five fields into a new StartCallConfig.
 */
package app.call4;

import call.model.CallParticipant;
import call.model.TargetInfo;

public class StartCallConfig implements CallParticipant {
    public String roomId;
    public String oldVersionRoomId;
    public TargetInfo targetInfo;
    public int kickInRoom;
    public int rtcModel;

    /**
     * Leaves every field at its Java default, with null references and 0 for the ints, until the
     * setters or the builder fill them.
     */
    public StartCallConfig() {
    }

    @Override
    public String getUserId() {
        return this.oldVersionRoomId;
    }

    @Override
    public String getDisplayName() {
        return this.roomId;
    }

    @Override
    public int getKickInRoom() {
        return this.kickInRoom;
    }

    @Override
    public int getStatus() {
        return this.rtcModel;
    }

    @Override
    public TargetInfo getRole() {
        return this.targetInfo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setKickInRoom(int kickInRoom) {
        this.kickInRoom = kickInRoom;
    }

    public void setOldVersionRoomId(String oldVersionRoomId) {
        this.oldVersionRoomId = oldVersionRoomId;
    }

    public void setRtcModel(int rtcModel) {
        this.rtcModel = rtcModel;
    }

    public void setTargetInfo(TargetInfo targetInfo) {
        this.targetInfo = targetInfo;
    }

    /**
     * A null targetInfo prints as "null", and the int fields are printed inside quotes.
     */
    @Override
    public String toString() {
        return "StartCallConfigImpl{" +
                "TargetInfo=" + (this.targetInfo == null ? "null" : this.targetInfo.toString()) +
                ", OldVersionRoomId='" + this.oldVersionRoomId + '\'' +
                ", kickInRoom='" + this.kickInRoom + '\'' +
                ", rtcModel='" + this.rtcModel + '\'' +
                '}';
    }

     /**
      * Holds the values until build is called. Each setter returns the builder, typed as
      * CallParticipantBuilder, so calls can be chained.
      */
     public static class StartCallConfigBuilder extends CallParticipantBuilder {
        public String roomId;
        public String oldVersionRoomId;
        public TargetInfo targetInfo;
        public int kickInRoom;
        public int rtcModel;

         public StartCallConfigBuilder() {
        }

        @Override
        public CallParticipantBuilder setUserId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        @Override
        public CallParticipantBuilder setType(int kickInRoom) {
            this.kickInRoom = kickInRoom;
            return this;
        }

        @Override
        public CallParticipantBuilder setDisplayName(String oldVersionRoomId) {
            this.oldVersionRoomId = oldVersionRoomId;
            return this;
        }

        @Override
        public CallParticipantBuilder setStatus(int rtcModel) {
            this.rtcModel = rtcModel;
            return this;
        }

        @Override
        public CallParticipantBuilder setRole(TargetInfo targetInfo) {
            this.targetInfo = targetInfo;
            return this;
        }

         /**
          * Creates a new StartCallConfig on every call, so the builder can be reused and later
          * changes to it do not reach configs already built. The TargetInfo object itself is
          * shared, not copied.
          */
         @Override
         public CallParticipant build() {
             StartCallConfig config = new StartCallConfig();
             config.setTargetInfo(this.targetInfo);
             config.setOldVersionRoomId(this.oldVersionRoomId);
             config.setKickInRoom(this.kickInRoom);
             config.setRoomId(this.roomId);
             config.setRtcModel(this.rtcModel);
             return config;
        }
    }
}
