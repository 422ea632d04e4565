/*
 * One matched link: its text range, original and shown text, and mode.
 */
package autolink

data class AutoLinkItem(var startPoint: Int, var endPoint: Int, val originalText: String, val transformedText: String, val mode: AutoLinkMode)
