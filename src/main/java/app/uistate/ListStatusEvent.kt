/*
 * Event carrying a list together with a default index and an invalid index. Equality and hashCode
 * cover both indices and the list.
 */
package app.uistate

class ListStatusEvent<T>(val defaultIndex: Int, val invalidIndex: Int, val list: List<T>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListStatusEvent<*>) return false

        if (defaultIndex != other.defaultIndex) return false
        if (invalidIndex != other.invalidIndex) return false
        // List equality compares elements, so events holding different list instances with equal
        // contents compare equal.
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = defaultIndex
        result = 31 * result + invalidIndex
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListStatusEvent(defaultIndex=$defaultIndex, invalidIndex=$invalidIndex, list=$list)"
    }


}
