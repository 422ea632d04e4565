/*
 * Reads CallApi.callModel on each invocation, so callers get whatever model it currently holds.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.CallModel

internal object CallServiceGetter : () -> CallModel {

    override fun invoke(): CallModel = CallApi.callModel
}
