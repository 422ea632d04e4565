package ext

/**
 * A lazy value for objects touched from one thread only (views, adapters, view models of an
 * activity or fragment): no synchronization.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
