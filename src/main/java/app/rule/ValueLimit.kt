/*
 * Pairs a limit value with the error rule tied to it, and exposes both as a profile map. Two
 * limits are equal when both the value and the error rule are equal.
 */
package app.rule

class ValueLimit<T : Any>(val value: T, val errorRule: ErrorRule) : ProfileProvider {
    override val profile: Map<String, Any>
        get() = mapOf("limitValue" to value, "error" to errorRule.profile)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValueLimit<*>) {
            return false
        }

        if (value != other.value) {
            return false
        }
        if (errorRule != other.errorRule) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with the usual 31 multiplier, so limits that are equal under
        // equals also share a hash code.
        return 31 * value.hashCode() + errorRule.hashCode()
    }

    override fun toString(): String {
        return "ValueLimit(value=" + value + ", errorRule=" + errorRule + ")"
    }
}
