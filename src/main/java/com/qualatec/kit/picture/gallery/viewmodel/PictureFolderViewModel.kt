/*
 * Publishes lists of local media folders to observers. loadFolders can first publish an empty
 * placeholder, then collects the shared MediaLoader folder flow until an emission carries the
 * requested code. The collector runs in viewModelScope, so it also stops when the ViewModel is
 * cleared.
 */
package com.qualatec.kit.picture.gallery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.im.mediamodule.model.RefreshData
import com.qualatec.imkit.picture.entity.LocalMediaFolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import media.picker.MediaLoader

class PictureFolderViewModel : ViewModel() {
    private val folderLiveData: MutableLiveData<RefreshData<LocalMediaFolder>> = MutableLiveData()

    fun getFolderLiveData(): LiveData<RefreshData<LocalMediaFolder>> = folderLiveData

    fun loadFolders(code: Int) {
        // Code 0 publishes an empty list right away, so observers see a cleared state before any
        // matching result arrives.
        if (code == 0) {
            folderLiveData.value = RefreshData(1, arrayListOf())
        }

        // Holds the launched coroutine so the collector can cancel itself once the wanted result
        // is published.
        var job: Job? = null
        job = viewModelScope.launch {
            MediaLoader.folderFlow.collect {
                // Emissions with any other code are ignored, and collection keeps waiting.
                if (code == it.code) {
                    folderLiveData.value = RefreshData(1, it.folders)
                    // The matching result has arrived, stop collecting
                    job?.cancel()
                }
            }
        }
    }
}
