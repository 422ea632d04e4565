package app.dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Calls Dispatchers.Main on every call; AppDispatchers.main keeps a single result.
 */
fun getDispatcher(): CoroutineDispatcher = Dispatchers.Main
