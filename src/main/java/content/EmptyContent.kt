/*
 * Declares a member-less singleton, which is not an OutgoingContent subtype.
 */
package content

object EmptyContent
