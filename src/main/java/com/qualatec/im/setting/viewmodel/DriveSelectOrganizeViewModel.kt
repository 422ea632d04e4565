/*
 * Keeps the list of organizations a user can pick as the drive save location and exposes it as a
 * state flow with a loading flag. loadSavePathList rebuilds the list from the organization source
 * and publishes it with isLoading true. It then fetches the user's current drive site, marks the
 * matching entry and publishes again with isLoading false. selectSavePath binds a new organization
 * and, when the result code is 0, moves the mark locally; any other code triggers a reload. Each
 * update wraps the same mutable list in a fresh state object.
 */
package com.qualatec.im.setting.viewmodel

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.im.main.R
import com.qualatec.imkit.model.drive.SavePathData
import com.qualatec.imkit.model.drive.SavePathListData
import com.qualatec.imkit.model.drive.SavePathUiState
import com.qualatec.imkit.task.SaveToDriveManager
import app.hook.SafeInvoker
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.util5.AppContext

class DriveSelectOrganizeViewModel : ViewModel() {

    /**
     * Starts from a default SavePathUiState until the first load publishes.
     */
    private val _uiState = MutableStateFlow<SavePathUiState>(SavePathUiState())
    val uiState: StateFlow<SavePathUiState> = _uiState.asStateFlow()

    /**
     * Shared by both methods. Entries are changed in place through isSavePath, not replaced.
     */
    private val savePathList = mutableListOf<SavePathData>()
    /**
     * Serializes runs of loadSavePathList, so one run's clear cannot interleave with another run's
     * adds.
     */
    private val mutex = Mutex()

    fun loadSavePathList() {
        viewModelScope.launch {
            mutex.withLock {
                savePathList.clear()
                SaveToDriveManager.loadOrgBusinessList { config ->
                    config.forEach {
                        if (it != null) {
                            savePathList.add(
                                SavePathData(
                                    it.oid, it.name, false
                                )
                            )
                        }
                    }
                }

                // The first emission shows the entries while the drive-site fetch is still
                // pending.
                _uiState.update {
                    val data = SavePathListData(savePathList)
                    SavePathUiState(data = data, isLoading = true)
                }

                try {
                    val userId = RongCoreClient.getInstance().currentUserId
                    // When the fetch or its result is null, no entry is re-marked and every entry
                    // keeps the false it was created with.
                    val result = SaveToDriveManager.fetchDrivePrivacy(userId)?.result
                    if (result != null) {
                        savePathList.forEach {
                            // Only entries whose orgId equals driveSite become true. With orgs A
                            // and B and a driveSite of B, only B is marked; if nothing matches,
                            // none are.
                            it.isSavePath = it.orgId == result.driveSite
                        }
                    }
                } catch (e: Exception) {
                    // Leaving the screen cancels the load; only a failed fetch is told.
                    if (e !is kotlinx.coroutines.CancellationException) SafeInvoker.safeShowToast(
                        Toast.makeText(
                            AppContext.getInstance().application,
                            R.string.rc_fm_save_to_drive_set_path_failed,
                            Toast.LENGTH_SHORT
                        )
                    )
                    "getSavePathList: $e"
                } finally {
                    // Runs on success, failure and cancellation alike, so the loading flag is
                    // always cleared.
                    _uiState.update {
                        val data = SavePathListData(savePathList)
                        SavePathUiState(data = data, isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Does not take the mutex. It publishes the current list with isLoading true before binding.
     */
    fun selectSavePath(savePathData: SavePathData) {
        viewModelScope.launch {
            _uiState.update {
                val data = SavePathListData(savePathList)
                SavePathUiState(data = data, isLoading = true)
            }

            try {
                val userId = RongCoreClient.getInstance().currentUserId
                val result =
                    SaveToDriveManager.bindDrivePath(userId, savePathData.orgId)

                if (result != null) {
                    // A code of 0 counts as success here, so exactly the chosen orgId is marked
                    // without a reload.
                    if (result.code == 0) {
                        savePathList.forEach {
                            it.isSavePath = it.orgId == savePathData.orgId
                        }
                    } else {
                        // Reloads from the server so the list shows the actual bound site. This
                        // starts a separate coroutine, so the finally below may publish before the
                        // reload finishes.
                        loadSavePathList()
                        SafeInvoker.safeShowToast(
                            Toast.makeText(
                                AppContext.getInstance().application,
                                R.string.rc_fm_save_to_drive_set_path_failed,
                                Toast.LENGTH_SHORT
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the bind shows the same failure toast as a non-zero code.
                SafeInvoker.safeShowToast(
                    Toast.makeText(
                        AppContext.getInstance().application,
                        R.string.rc_fm_save_to_drive_set_path_failed,
                        Toast.LENGTH_SHORT
                    )
                )
                "selectSavePath: $e"
            } finally {
                // Clears the loading flag and republishes the list, whether or not the bind
                // changed it.
                _uiState.update {
                    val data = SavePathListData(savePathList)
                    SavePathUiState(data = data, isLoading = false)
                }
            }
        }
    }
}
