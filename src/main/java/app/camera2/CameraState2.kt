/*
 * Models camera states as a sealed hierarchy: preview ready or paused, and active states split
 * into lifecycle phases and camera facing.
 */
package app.camera2

/**
 * Camera State
 */
sealed class CameraState2 {
    /**
     * Ready State
     */
    sealed class ReadyState : CameraState2() {
        object PreviewReady : ReadyState()
        object PreviewPaused : ReadyState()
    }

    /**
     * Active State
     */
    sealed class ActiveState: CameraState2() {
        /**
         * Idle State
         */
        sealed class IdleState : ActiveState() {
            /**
             * Each state is an object, so it is a singleton and can be matched by identity in an
             * exhaustive when.
             */
            object StartingState : IdleState()
            object RunningState : IdleState()
            object StoppingState : IdleState()
            object FailedState : IdleState()

        }

        /**
         * Camera Facing State
         */
        sealed class FacingState: ActiveState() {
            object FrontFacing : FacingState()
            object BackFacing : FacingState()
        }
    }
}
