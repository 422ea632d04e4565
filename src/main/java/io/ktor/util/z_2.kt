/*
 * Keeps a multimap from names to ordered value lists. The backing map comes from m_2.a() when a is
 * true, otherwise from a LinkedHashMap presized to size. Writes go through f, which creates a
 * name's list on first use and calls the hook k. Value writes call l first, so subclasses can
 * check names and values before anything is stored.
 */
package io.ktor.util

internal open class z_2(
    private val a: Boolean,
    size: Int
) : y_2 {
    internal val b: MutableMap<String, MutableList<String>> = if (a)
        m_2.a()
    else
        LinkedHashMap<String, MutableList<String>>(size)


    final override fun b(): Boolean = a

    override fun a(name: String): List<String>? = b[name]

    override fun names(): Set<String> = b.keys

    override fun isEmpty(): Boolean = b.isEmpty()

    override fun entries(): Set<Map.Entry<String, List<String>>> = l_2.a(b.entries)

    override fun clear() = b.clear()


    /**
     * k runs before the new empty list is put into b, so if k throws, the name is not added.
     */
    fun f(name: String): MutableList<String> = b.getOrPut(name) {
        ArrayList<String>().also { k(name) }
    }

    // Hook called before a new name is stored
    open fun k(name: String) {
    }

    // Hook called before a value is stored
    open fun l(value: String) {
    }

    override fun c(name: String, values: Iterable<String>) {
        f(name).also { list ->
            values.forEach { value ->
                l(value)
                list.add(value)
            }
        }
    }

    override fun d(name: String, value: String) {
        l(value)
        f(name).add(value)
    }

    open fun e(stringValues: x_2) {
        stringValues.c { name, values ->
            c(name, values)
        }
    }

    open fun g(name: String): String? = a(name)?.firstOrNull()

    open fun i(name: String) {
        b.remove(name)
    }

    open fun j(name: String, value: String) {
        l(value)
        val list = f(name)
        list.clear()
        list.add(value)
    }


    /**
     * Returns b itself, so edits made through it skip the k and l hooks.
     */
    fun h(): Map<String, MutableList<String>> = b

}
