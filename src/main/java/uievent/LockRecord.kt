package uievent

import intent.ExtensionAction

/**
 * The recording was locked (slid up to record hands-free).
 */
object LockRecord : ExtensionAction
