/*
 * Sealed base whose subclasses here are ErrorMessage and SuccessMessage.
 */
package app.state3

sealed class MessageState
