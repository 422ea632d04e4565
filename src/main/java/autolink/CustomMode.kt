/*
 * Unnamed link mode whose patterns, null at first, only the class itself can set.
 */
package autolink

class CustomMode private constructor() : AutoLinkMode(null) {
    var patterns: Array<String>? = null
        private set
}
