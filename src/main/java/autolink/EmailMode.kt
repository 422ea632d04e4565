/*
 * Single shared link mode instance named Email, with no other state.
 */
package autolink

object EmailMode : AutoLinkMode("Email")
