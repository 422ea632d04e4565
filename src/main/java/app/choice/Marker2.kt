/*
 * Three singleton markers, Start, Stop and Pause, all Serializable.
 */
package app.choice

import java.io.Serializable

sealed interface Marker2 : Serializable {
    object Start : Marker2
    object Stop : Marker2
    object Pause : Marker2
}
