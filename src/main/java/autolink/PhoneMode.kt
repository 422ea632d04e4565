/*
 * Single shared link mode instance named Phone, with no other state.
 */
package autolink

object PhoneMode : AutoLinkMode("Phone")
