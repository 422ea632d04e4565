/*
 * Supplies the TAG that the Taggable logging extensions attach to their output.
 */
package io.rongcloud.beemcall

interface Taggable {
    val TAG: String
}
