/*
 * Single shared link mode instance named Url, with no other state.
 */
package autolink

object UrlMode : AutoLinkMode("Url")
