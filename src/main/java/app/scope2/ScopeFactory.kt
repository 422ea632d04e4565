package app.scope2

import com.qualatec.base.init.AppCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * 协程作用域
 */
fun createScope(dispatcher: CoroutineDispatcher = AppCoroutineScope.createScope()) =
    CoroutineScope(dispatcher + SupervisorJob())
