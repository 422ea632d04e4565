package app.dispatch

import kotlinx.coroutines.e1_2
import kotlinx.coroutines.k0_2

/**
 * Calls e1_2.c() on every call; AppDispatchers.main keeps a single result.
 */
fun getDispatcher(): k0_2 = e1_2.c()
