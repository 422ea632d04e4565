/*
 * Pairs a flag name with its boolean value; two instances are equal when both fields match.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
