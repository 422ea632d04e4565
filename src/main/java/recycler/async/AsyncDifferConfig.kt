package recycler.async

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Configuration for an AsyncListDiffer.
 *
 * @param <T> Type of the lists this AsyncListDiffer will receive.
 */
class AsyncDifferConfig<T>(
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {

    /**
     * Builder class for [AsyncDifferConfig].
     *
     * @param <T> Type of the lists this AsyncListDiffer will receive.
     */
    class Builder<T>

    /**
     * Create a Builder with required arguments.
     *
     * @param diffCallback The [DiffUtil.ItemCallback] instance to
     * compare items in the list.
     */
    (private val diffCallback: DiffUtil.ItemCallback<T>) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null

        /**
         * Creates an [AsyncDifferConfig] with the given parameters.
         * Without a background executor, a shared fixed thread pool is used.
         *
         * @return A new AsyncDifferConfig.
         */
        fun build(): AsyncDifferConfig<T> {
            // Configs built without a background executor all share one pool, created on the first
            // such build.
            if (backgroundThreadExecutor == null) {
                // The lock ensures that concurrent first builds create only one pool.
                synchronized(lock) {
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(CPU_COUNT)
                    }
                }
                backgroundThreadExecutor = defaultExecutor
            }
            // The non-null assertion cannot fail, because the branch above assigns the executor
            // when it was null.
            return AsyncDifferConfig(
                mainThreadExecutor, backgroundThreadExecutor!!,
                diffCallback
            )
        }

        private companion object {
            /**
             * The shared pool always has two threads, whatever the device's actual core count.
             */
            private val CPU_COUNT = 2
            private val lock = Any()

            private var defaultExecutor: Executor? = null
        }
    }


}
