/*
 * Feeds a RecyclerView with one of three lists of AR resources at a time: face beauty, face masks
 * or gestures. The list and row layout come from the type set by the last setXData call. The
 * adapter passes itself as the FaceUnityListener of every holder it creates, so row clicks come
 * back to its onXSelected methods. Those methods update the failure state and blue point, forward
 * the event to the outer listener, redraw the old and new selected rows, and then record the new
 * selection. Selections and failed ids can also be set from outside, and rows compare them by
 * bundle id when they bind.
 */
package io.rongcloud.beemcall.ar.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.rongcloud.beemcall.ar.data.LocalArResource
import io.rongcloud.beemcall.ar.data.LocalFaceBeautyResource
import io.rongcloud.beemcall.databinding.LayoutItemFaceBeautyBinding
import io.rongcloud.beemcall.databinding.LayoutItemFaceMaskBinding
import io.rongcloud.beemcall.databinding.LayoutItemGestureBinding

import util.TimeFormatter

import listener.FaceUnityListener

class FaceUnityAdapter(private val listener: FaceUnityListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    FaceUnityListener {
    /**
     * Shared by every row: getItemViewType returns it for all positions, so only one category and
     * one holder kind is shown at a time. It starts at 0, which is FACE_MASK.
     */
    private var currentType: Int = 0

    /**
     * The current choice for each category, where null means none chosen. Mask and gesture rows
     * match against it by bundle id, not by object identity.
     */
    private var selectedMask: LocalArResource? = null
    private var selectedFaceBeauty: LocalFaceBeautyResource? = null
    private var selectedGesture: LocalArResource? = null

    /**
     * Each category keeps its own list, so switching categories through a setter leaves the other
     * lists' contents in place until clearData.
     */
    private val faceBeautyList: Lazy<ArrayList<LocalFaceBeautyResource>> = lazy { arrayListOf() }
    private val maskList: Lazy<ArrayList<LocalArResource>> = lazy { arrayListOf() }
    private val gestureList: Lazy<ArrayList<LocalArResource>> = lazy { arrayListOf() }

    /**
     * Holds bundle ids marked as failed. After setFailedResources this is the caller's own list
     * object, so removals in onMaskSelected and onGestureSelected also change that list.
     */
    private var failedResources: MutableList<String> = ArrayList()

    /**
     * The type must change before notifyDataSetChanged so that getItemCount and getItemViewType
     * already report the new category when the view rebinds. The list is emptied first and then
     * filled from the argument through TimeFormatter.copyList.
     */
    fun setFaceBeautyData(localFaceBeautyResources: List<LocalFaceBeautyResource>) {
        currentType = FACE_BEAUTY
        faceBeautyList.value.clear()
        TimeFormatter.copyList(localFaceBeautyResources, faceBeautyList.value)
        notifyDataSetChanged()
    }

    /**
     * Same sequence as setFaceBeautyData, for the mask list.
     */
    fun setFaceMaskData(localArResources: List<LocalArResource>) {
        currentType = FACE_MASK
        maskList.value.clear()
        TimeFormatter.copyList(localArResources, maskList.value)
        notifyDataSetChanged()
    }

    /**
     * Same sequence as setFaceBeautyData, for the gesture list.
     */
    fun setGestureData(gestureList: List<LocalArResource>) {
        currentType = GESTURE
        this.gestureList.value.clear()
        TimeFormatter.copyList(gestureList, this.gestureList.value)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return currentType
    }

    /**
     * Any type other than FACE_BEAUTY or FACE_MASK counts the gesture list, which matches the else
     * branch in onCreateViewHolder.
     */
    override fun getItemCount(): Int {
        return when (currentType) {
            FACE_BEAUTY -> faceBeautyList.value.size
            FACE_MASK -> maskList.value.size
            else -> gestureList.value.size
        }
    }

    /**
     * Each holder is cast to the class for its view type, which onCreateViewHolder picked from the
     * same currentType. For masks and gestures with no selection, the left side of the check is
     * null, so only a row whose bundle id is null would show as selected.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            FACE_MASK -> {
                (holder as FaceMaskItemViewHolder).bind(
                    maskList.value[position],
                    isResourceFailed(maskList.value[position]),
                    selectedMask?.arResource?.bundleId == maskList.value[position].arResource.bundleId
                )
            }
            FACE_BEAUTY -> {
                (holder as FaceBeautyItemViewHolder).bind(
                    faceBeautyList.value[position], isFaceBeautySelected(position),
                    position
                )
            }
            GESTURE -> {
                (holder as GestureItemViewHolder).bind(
                    gestureList.value[position],
                    isResourceFailed(gestureList.value[position]),
                    selectedGesture?.arResource?.bundleId == gestureList.value[position].arResource.bundleId
                )
            }
        }
    }

    /**
     * Searches the failed id list for this resource's bundle id. A selection through
     * onMaskSelected or onGestureSelected removes the id, so the mark disappears.
     */
    fun isResourceFailed(resource: LocalArResource): Boolean {
        return failedResources.contains(resource.arResource.bundleId)
    }

    // The first item matches on bundle id alone; other items also need a non-empty selected bundle id.
    fun isFaceBeautySelected(position: Int): Boolean {
        // Example: with nothing selected, the left side is null, so row 0 counts as selected when
        // its own arResource or bundle id is null. Rows 1 and up do not count as selected in that
        // case, because of the null-or-empty check below.
        val checked = selectedFaceBeauty?.arResource?.bundleId == faceBeautyList.value[position].arResource?.bundleId
        if (position == 0) {
            return checked
        }
        val selectedBundleId = selectedFaceBeauty?.arResource?.bundleId
        return !selectedBundleId.isNullOrEmpty() && checked
    }

    /**
     * Every holder gets this adapter rather than the outer listener, so clicks pass through the
     * onXSelected methods here before reaching it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FACE_MASK -> {
                val binding = LayoutItemFaceMaskBinding.inflate(LayoutInflater.from(parent.context))
                FaceMaskItemViewHolder(binding, this)
            }
            FACE_BEAUTY -> {
                val binding = LayoutItemFaceBeautyBinding.inflate(LayoutInflater.from(parent.context))
                FaceBeautyItemViewHolder(binding, this)
            }
            else -> {
                val binding = LayoutItemGestureBinding.inflate(LayoutInflater.from(parent.context))
                GestureItemViewHolder(binding, this)
            }
        }
    }

    /**
     * Leaves currentType and the selections as they are, so the view shows zero rows of the same
     * category.
     */
    fun clearData() {
        faceBeautyList.value.clear()
        maskList.value.clear()
        gestureList.value.clear()
        notifyDataSetChanged()
    }

    /**
     * These getters return the live backing lists, not copies. The selection handlers use them for
     * indexOf lookups.
     */
    fun getFaceBeautyList(): List<LocalFaceBeautyResource> {
        return faceBeautyList.value
    }

    fun getMaskList(): List<LocalArResource> {
        return maskList.value
    }

    fun getGestureList(): List<LocalArResource> {
        return gestureList.value
    }

    fun getSelectedGesture(): LocalArResource? {
        return selectedGesture
    }

    /**
     * These setters only store the value and trigger no redraw, so rows show it on their next
     * bind.
     */
    fun setSelectedFaceBeauty(selectedFaceBeauty: LocalFaceBeautyResource?) {
        this.selectedFaceBeauty = selectedFaceBeauty
    }

    fun setSelectedMask(selectedMask: LocalArResource?) {
        this.selectedMask = selectedMask
    }

    fun setSelectedGesture(selectedGesture: LocalArResource?) {
        this.selectedGesture = selectedGesture
    }

    fun setFailedResources(failedResources: MutableList<String>) {
        this.failedResources = failedResources
    }

    /**
     * Unlike masks and gestures, a face beauty choice does not clear a failed id.
     */
    override fun onFaceBeautySelected(localFaceBeautyResource: LocalFaceBeautyResource) {
        localFaceBeautyResource.showBluePoint = false
        listener?.onFaceBeautySelected(localFaceBeautyResource)
        // The old row is redrawn before selectedFaceBeauty is reassigned, because calling indexOf
        // on the field afterwards would find the new row. When the objects are equal this step is
        // skipped, so choosing the same item again redraws only one row.
        if (localFaceBeautyResource != selectedFaceBeauty) {
            notifyItemChanged(getFaceBeautyList().indexOf(selectedFaceBeauty))
        }
        notifyItemChanged(getFaceBeautyList().indexOf(localFaceBeautyResource))
        selectedFaceBeauty = localFaceBeautyResource
    }

    override fun onMaskSelected(localArResource: LocalArResource) {
        // Clears the failed mark and blue point before the rows are redrawn, so the rebind shows
        // neither.
        failedResources.remove(localArResource.arResource.bundleId)
        localArResource.showBluePoint = false
        listener?.onMaskSelected(localArResource)
        if (localArResource != selectedMask) {
            notifyItemChanged(getMaskList().indexOf(selectedMask))
        }
        notifyItemChanged(getMaskList().indexOf(localArResource))
        selectedMask = localArResource
    }

    /**
     * Same sequence as onMaskSelected, applied to the gesture list and selectedGesture.
     */
    override fun onGestureSelected(localArResource: LocalArResource) {
        failedResources.remove(localArResource.arResource.bundleId)
        localArResource.showBluePoint = false
        listener?.onGestureSelected(localArResource)
        if (localArResource != selectedGesture) {
            notifyItemChanged(getGestureList().indexOf(selectedGesture))
        }
        notifyItemChanged(getGestureList().indexOf(localArResource))
        selectedGesture = localArResource
    }

    /**
     * Stops the download animation when a mask or gesture row leaves the screen. Face beauty
     * holders match neither branch and are left alone.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is FaceMaskItemViewHolder -> {
                holder.stopDownloadAnimator()
            }
            is GestureItemViewHolder -> {
                holder.stopDownloadAnimator()
            }
        }
    }

    /**
     * These values serve both as RecyclerView view types and as values of currentType.
     */
    companion object {
        const val FACE_MASK = 0
        const val FACE_BEAUTY = 1
        const val GESTURE = 2
    }
}
