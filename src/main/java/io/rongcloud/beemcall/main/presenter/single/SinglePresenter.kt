/*
 * Contract for the one-to-one call presenter. It exposes a loading Flow, loads tracks for id lists
 * through a callback, controls a dialog, and repeats the call lifecycle hooks.
 */
package io.rongcloud.beemcall.main.presenter.single

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import mvp.CallLogListActions
import rtc.engine.api.MediaTrack

interface SinglePresenter: CallLogListActions {

    val loadingFlow: Flow<Boolean>

    fun loadStreamsByIdList(currentIdList: List<String>, callback: (List<Pair<String, MediaTrack<*>>>) -> Unit)

    fun showDialog()

    fun showNoResult()

    fun onCancel()

    fun dismiss()

    fun onEndCall()
    fun onRingStart()
    fun onStart()
    fun onStop()

    fun destroy()
}
