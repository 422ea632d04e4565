/*
 * Exposes a reader list as a cold flow that emits each reader in list order.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.model.GroupMessageReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun List<GroupMessageReader>.readerListToFlow(): Flow<GroupMessageReader> = asFlow()
