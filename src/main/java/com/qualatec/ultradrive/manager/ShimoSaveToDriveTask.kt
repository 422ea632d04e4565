/*
 * Records save-to-drive outcomes per message uid in an LRU cache of up to 1000 entries. After
 * every change, the whole cache is persisted as JSON in MMKV. onSaveToDriveResult maps the server
 * code. Three error codes mark the message failed (status 2) and open a team-selection or
 * no-permission dialog. Code 0 stores the open URL when the status is 1, or a prefixed status
 * marker otherwise. Each update runs on the IO dispatcher under a mutex, and a success toast
 * follows on the main thread for status 1.
 */
package com.qualatec.ultradrive.manager

import androidx.collection.LruCache
import androidx.fragment.app.FragmentManager
import app.util.GsonUtils
import com.qualatec.ultralib.net.model.Result
import com.qualatec.ultralib.net.model.ToDriveResult
import com.qualatec.widget.dialog.NoPermissionDialog
import com.tencent.mmkv.MMKV
import drive.ui.DriveSelectTeamLauncher
import drive.ui.SaveToDriveToast
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class ShimoSaveToDriveTask : CoroutineScope {
    private val mutex = Mutex()

    companion object {
        private const val SAVE_TO_DRIVE_JSON_KEY = "SAVE_TO_DRIVE_JSON_KEY"
        private const val MAX_CACHE = 1_000
        private const val CACHE_KEY = "SaveToDriveTaskCache"
        private const val STATUS_PREFIX = "STATUS_PREFIX_"
    }

    /**
     * The context holds only a dispatcher and no Job, so launched coroutines have no common parent
     * to cancel them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Each value is either an open URL or a marker such as "STATUS_PREFIX_2". The least recently
     * used entry is evicted beyond 1000 entries.
     */
    private var lruCache = LruCache<String, String>(MAX_CACHE)

    private var cacheMMKV: MMKV? = MMKV.mmkvWithID(CACHE_KEY)

    private fun saveToDriveError(errorCode: Int, fm: FragmentManager?) {
        // Codes 23082 and 23084 both open the team-selection dialog and differ only in the boolean
        // argument. Code 23083 shows the no-permission dialog. Other codes, or a null fm, show
        // nothing.
        when (errorCode) {
            23082 -> {
                fm?.let { DriveSelectTeamLauncher.showSelectTeamDialog(it, false) }
            }
            23083 -> {
                fm?.let {
                    NoPermissionDialog().show(it)
                }
            }
            23084 -> {
                fm?.let { DriveSelectTeamLauncher.showSelectTeamDialog(it, true) }
            }
        }
    }

    private fun saveToDriveFailed(msgUid: String) {
        updateDriveUrl(msgUid, "${STATUS_PREFIX}2", 2)
    }

    fun saveToDriveDelete(msgUid: String) {
        // Stores the marker "STATUS_PREFIX_3" with status 3, so no toast is shown.
        updateDriveUrl(msgUid, "${STATUS_PREFIX}3", 3)
    }

    /**
     * A null result and any code other than the three error codes and 0 leave the cache untouched.
     */
    fun onSaveToDriveResult(msgUid: String, fm: FragmentManager?, result: Result<ToDriveResult>?) {
        result?.let {
            when (result.code) {
                23082,
                23083,
                23084,
                -> {
                    // The failure is recorded before the dialog is opened. The cache write is
                    // launched asynchronously, so it does not wait for the dialog.
                    saveToDriveFailed(msgUid)
                    saveToDriveError(result.code, fm)
                }
                0 -> {
                    if (result.data.status == 1) {
                        updateDriveUrl(msgUid, result.data.openUrl, result.data.status)
                    } else {
                        // For example, a data status of 0 stores "STATUS_PREFIX_0" in place of a
                        // URL.
                        updateDriveUrl(msgUid, "$STATUS_PREFIX${result.data.status}", result.data.status)
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun updateDriveUrl(msgUid: String, url: String, status: Int) {
        this.launch {
            // The lock is held across the switch to the main thread. The next update therefore
            // waits until the toast call returns, and cache puts and serialisation never
            // interleave.
            mutex.lock(null)
            try {
                lruCache.put(msgUid, url)
                // The entire cache is re-serialised and written under a single key on every
                // update, overwriting the previous snapshot.
                val s = GsonUtils.toJson(lruCache)
                cacheMMKV?.encode(SAVE_TO_DRIVE_JSON_KEY, s)
                withContext(Dispatchers.Main) {
                    if (status == 1) {
                        SaveToDriveToast.showSavePathToast("A copy of the file has been successfully saved under the desktop of the")
                    }
                }
            } finally {
                mutex.unlock(null)
            }
        }
    }
}
