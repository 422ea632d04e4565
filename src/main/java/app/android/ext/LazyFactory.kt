package app.android.ext

/**
 * Lazy values for fields that only the main thread reads (views, bindings, intent extras): the
 * initializer runs once, on first read, without a lock.
 */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
