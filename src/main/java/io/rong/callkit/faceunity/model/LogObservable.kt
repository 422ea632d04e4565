/*
 * Lets an implementer name the tag its log lines are written under.
 */
package io.rong.callkit.faceunity.model

interface LogObservable {
    val TAG: String
}
