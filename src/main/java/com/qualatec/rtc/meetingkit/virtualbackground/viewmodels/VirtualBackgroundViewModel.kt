/*
 * Holds the screen state for picking and managing virtual meeting backgrounds, handing all camera
 * and background work to a background service fetched from MeetingManager2 on first use and
 * cached. The backgrounds flow combines the service's background state with a local removing flag,
 * turns each entry into a list item and appends an add item when allowed. Images the user picks
 * are checked by MIME type and copied to a cache file on a worker dispatcher. The copy is then
 * checked by extension and applied on the main dispatcher. release clears the cached service, so
 * any later call fetches a fresh one.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meeting.MeetingManager2
import com.qualatec.rtc.meeting.domain.aggregation.background.BackgroundLoadState
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.service.background.MeetingBackgroundApi
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.utils.saveUriToCache
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import meeting.background.BackgroundItem.AddBackgroundItem
import meeting.background.BackgroundItem.BlurBackgroundItem
import meeting.background.BackgroundItem.ImageBackgroundItem
import meeting.background.BackgroundItem.NoneBackgroundItem
import meeting.background.BackgroundMeta
import app.camera2.CameraState2
import analytics.trackEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class VirtualBackgroundViewModel : ViewModel() {
    /**
     * Resolved only on the first call to getMainDispatcher.
     */
    private val dispatcherLazy = lazy { Dispatchers.Main }
    /**
     * Null before first use and again after release.
     */
    private var backgroundService: MeetingBackgroundApi<RCRTCVideoView>? = null
    /**
     * Removing mode, copied into every item and into the meta emitted by backgrounds.
     */
    private val removingFlow = MutableStateFlow(false)
    /**
     * Only stored and read back here; backgrounds does not combine it.
     */
    private val pickerModeFlow = MutableStateFlow(false)

    fun setPreviewView(view: RCRTCVideoView) {
        getBackgroundService().bindCameraView(view)
    }

    fun setPickerMode(isPickerMode: Boolean) {
        pickerModeFlow.value = isPickerMode
    }

    fun isPickerMode(): Boolean = pickerModeFlow.value

    fun setRemoving(isRemoving: Boolean) {
        // Turning removing on is ignored unless at least one background is in the Empty load
        // state; turning it off always goes through.
        if (isRemoving && getBackgroundService().observeBackgrounds().value.backgrounds.none { it.backgroundType is BackgroundLoadState.Empty }) {
            return
        }
        removingFlow.value = isRemoving
    }

    fun observeRemoving(): StateFlow<Boolean> = removingFlow

    /**
     * Emits again whenever either source changes; for example, three backgrounds with showAdd true
     * and removing true give four items, each carrying removing = true.
     */
    fun backgrounds(): Flow<BackgroundMeta> = combine(
        getBackgroundService().observeBackgrounds(),
        removingFlow
    ) { state, removing ->
        state to removing
    }.map { (state, removing) ->
        val items = state.backgrounds.map { info ->
            when (info.backgroundType) {
                is BackgroundLoadState.Loading -> BlurBackgroundItem(info, info.isSelected, removing)
                is BackgroundLoadState.Error, is BackgroundLoadState.Empty -> ImageBackgroundItem(info, info.isSelected, removing)

                is BackgroundLoadState.Success -> NoneBackgroundItem(info, info.isSelected, removing)
            }
        }.toMutableList()

        // The add item always goes last, after every background item.
        if (state.showAdd) {
            items.add(AddBackgroundItem(removing))
        }

        // The third argument is true only when the camera state is BackFacing.
        BackgroundMeta(
            state.currBackgroundId,
            removing,
            state.cameraFacing == CameraState2.ActiveState.FacingState.BackFacing,
            state.showAdd,
            items
        )
    }

    fun release() {
        // The service is released before the cache is cleared, so the same instance that was used
        // is the one released.
        getBackgroundService().release()
        backgroundService = null
    }

    /**
     * Uses the MeetingLock scene, the same scene that unlockCameraAccess releases.
     */
    fun lockCameraAccess() {
        getBackgroundService().lockCamera(LockScene.MeetingLock)
    }

    fun unlockCameraAccess() {
        getBackgroundService().unlockCamera(LockScene.MeetingLock)
    }

    fun trackSelectionEvent(fromPage: String, type: String) {
        trackEvent("virtualBackGround", "from_page" to fromPage, "button_name" to type)
    }

    /**
     * Returns the launched Job; the injectable dispatcher runs only the cache copy.
     */
    fun importImageFromUri(
        context: Context,
        uri: Uri,
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
    ) = viewModelScope.launch {
        // Rejects the image before any copying.
        if (!context.isImageMimeType(uri)) {
            ToastUtil.showToast(context.getString(R.string.meeting_bg_add_image_format_restrict))
            return@launch
        }
        withContext(dispatcher) {
            // A null result from saveUriToCache ends the import silently, with no toast.
            saveUriToCache(context, uri, null, 1080)?.let { path ->
                context.applyImageFile(path)
            }
        }
    }

    private suspend fun Context.applyImageFile(path: String) {
        // Moves back to the main dispatcher so the toast and the service call run there.
        withContext(getMainDispatcher()) {
            // A second check, on the cached file's extension rather than the source's MIME type.
            if (!isSupportedImagePath(path)) {
                ToastUtil.showToast(getString(R.string.meeting_bg_add_image_format_restrict))
                return@withContext
            }

            addBackgroundImage(path)
        }
    }

    fun selectBackground(id: String) {
        getBackgroundService().selectBackground(id)
    }

    fun removeBackground(id: String) {
        getBackgroundService().deselectBackground(id)
    }

    fun clearSelection() {
        getBackgroundService().switchCamera()
    }

    fun addBackgroundImage(path: String) {
        getBackgroundService().setCustomImage(path)
    }

    /**
     * Case-sensitive, so a path ending in ".JPG" is rejected.
     */
    private fun isSupportedImagePath(path: String): Boolean =
        path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")

    private fun getBackgroundService(): MeetingBackgroundApi<RCRTCVideoView> {
        return backgroundService ?: run {
            MeetingManager2.getBackgroundService().also { backgroundService = it }
        }
    }

    private fun getMainDispatcher(): MainCoroutineDispatcher {
        return dispatcherLazy.value
    }

    private fun Context.isImageMimeType(uri: Uri): Boolean {
        return try {
            val type = contentResolver.getType(uri)
            // A null type from getType matches none of the three and gives false.
            return (type == "image/png" || type == "image/jpeg" || type == "image/jpg")
        } catch (e: Exception) {
            Logger.get().d("VirtualBackgroundViewModel", e.message)
            return false
        }
    }

    companion object
}
