/*
 * Collects a Flow in the owner's lifecycleScope, but only while the lifecycle is at least
 * minActiveState (STARTED by default). flowWithLifecycle stops collection below that state and
 * starts it again on return. The returned Job ends with the scope.
 */
package com.qualatec.im.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 通用工具, 收集data flow
 */

fun <T> Flow<T>.collectInLifecycle(
    lifecycleOwner: LifecycleOwner,
    //最低生命周期
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    // 值变动回调
    action: (T) -> Unit
) = lifecycleOwner.lifecycleScope.launch {

    // Each restart re-collects upstream, so a cold flow replays its values and action may see them
    // again.
    this@collectInLifecycle
        .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
        .onEach { action(it) }
        .collect()
}
