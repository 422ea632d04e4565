/*
 * Holds an ordered list of arbitrary values that callers look up by class, either by position
 * through a cursor that advances on each match or by the first matching instance.
 */
package parameters

import kotlin.reflect.KClass

open class ParametersHolder(
    _values: MutableList<Any> = mutableListOf(),
    val useIndexedValues: Boolean? = null
) {
    val values: MutableList<Any> = _values

    private var index: Int = 0

    fun add(value: Any): ParametersHolder {
        values.add(value)
        return this
    }

    fun <T> findFirstInstance(clazz: KClass<*>): T? =
        values.firstOrNull {
            clazz.isInstance(it)
        } as? T

    /**
     * Checks only the value at the cursor. On a match the cursor advances; otherwise it returns
     * null and the cursor stays put.
     */
    fun <T> indexedValue(clazz: KClass<*>): T? =
        values[index]
            .takeIf { clazz.isInstance(it) }
            ?.let {
                increaseIndex()
                it as T
            }

    open operator fun <T> get(clazz: KClass<*>): T? {
        return when {
            // Checked first because indexedValue reads values[index] directly, which an empty list
            // cannot supply.
            values.isEmpty() -> null
            // With no mode chosen, the cursor value is tried and then the first instance. For
            // example, with [A, B] and the cursor at 0, asking for B misses A, falls back to B,
            // and leaves the cursor at 0.
            useIndexedValues == null ->
                indexedValue<T>(clazz) ?: findFirstInstance<T>(clazz)
            useIndexedValues -> indexedValue<T>(clazz)
            else -> findFirstInstance<T>(clazz)
        }
    }

    // Moves to the next value, but never past the last one
    @PublishedApi
    internal fun increaseIndex() {
        if (index < values.lastIndex) {
            index++
        }
    }

    override fun toString(): String = "DefinitionParameters${values.toList()}"
}
