/*
 * Describes one call participant by display name, user id, status, role and kick-in-room value.
 * Its nested builder has setters that each return the builder for chaining.
 */
package call.model;

import app.call4.StartCallConfig;

public interface CallParticipant {

    String getDisplayName();

    String getUserId();

    int getStatus();

    TargetInfo getRole();

    int getKickInRoom();

    abstract class CallParticipantBuilder {
        public static CallParticipantBuilder create() {
            // Each call makes a new StartCallConfig.StartCallConfigBuilder.
            return new StartCallConfig.StartCallConfigBuilder();
        }

        public abstract CallParticipant build();

        public abstract CallParticipantBuilder setDisplayName(String displayName);

        public abstract CallParticipantBuilder setRole(TargetInfo targetInfo);

        public abstract CallParticipantBuilder setStatus(int i);

        public abstract CallParticipantBuilder setType(int i);

        public abstract CallParticipantBuilder setUserId(String userId);
    }
}
