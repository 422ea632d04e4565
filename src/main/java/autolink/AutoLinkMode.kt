/*
 * Base for link kinds, each carrying a name that may be null.
 */
package autolink

sealed class AutoLinkMode(val modeName: String?)
