package atomic

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A boolean that threads read and write safely; [value] reads and sets it.
 */
class AtomicFlag(initial: Boolean) {
    private val flag = AtomicBoolean(initial)

    var value: Boolean
        get() = flag.get()
        set(value) = flag.set(value)
}

fun atomicFlag(initial: Boolean): AtomicFlag = AtomicFlag(initial)
