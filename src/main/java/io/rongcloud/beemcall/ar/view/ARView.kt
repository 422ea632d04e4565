/*
 * Drives the AR effects panel of the call screen. It binds the beauty, mask and gesture buttons
 * and one shared item list, and forwards user choices to the controller taken from the parent
 * view's presenter. It also renders the lists and state that the controller pushes back through
 * the contract callbacks. initView must run before any other method that touches arViewBinding,
 * because that binding is lateinit, and onOrientationChanged reruns it to rebuild the list for the
 * new orientation. First-visit red dots are driven by flags read from MMKV and written through
 * ArSettings, and list updates arrive as suspend calls that switch to the main thread before
 * touching the adapter.
 */
package io.rongcloud.beemcall.ar.view

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import language.LanguageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import io.rongcloud.beemcall.ar.data.LocalArResource
import io.rongcloud.beemcall.ar.data.LocalFaceBeautyResource
import io.rongcloud.beemcall.databinding.LayoutActivityCallBinding
import io.rongcloud.beemcall.databinding.LayoutArViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import dimension.DensityUtils
import logging.ArBaseView
import logging.ArLogger
import callpanel.ArParentView
import storage.ArSettings
import arcontract.ArViewContract
import arcontract.FaceUnityListener

/**
 * Acts as its own coroutine scope by delegating to a MainScope, so coroutines launched on it run
 * on the main thread by default.
 */
class ARView(private val parentView: ArParentView, binding: LayoutActivityCallBinding) : ArViewContract, ArBaseView, CoroutineScope {

    /**
     * Replaced in initView by the parent's binding; the constructor argument is otherwise used
     * only to obtain the context.
     */
    private var legacyBinding: LayoutActivityCallBinding = binding
    private lateinit var arViewBinding: LayoutArViewBinding
    private val context: Context = binding.root.context

    //whether the gesture recognition function on
    private var gestureOpen: Boolean = false
    /**
     * Reads the data-binding variable, not the private gestureOpen field; toggleGesture and
     * onOrientationChanged keep both in step, while onFaceBeautyReset sets only the binding
     * variable.
     */
    override fun isGestureOpen(): Boolean = arViewBinding.gestureOpen

    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override val TAG: String = "ar_view"

    private val presenter = parentView.providePresenter()

    /**
     * Starts at 1, the value of Configuration.ORIENTATION_PORTRAIT, so the first initView lays the
     * list out horizontally until onOrientationChanged supplies another value.
     */
    private var orientation: Int = 1

    /**
     * Fetched once at construction; every user action in this view is routed through it.
     */
    private val controller = presenter.provideController()

    //ar 表情，手势，美颜的列表
    private var faceUnityAdapter: FaceUnityAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Kept so that initView can detach the previous listener before adding a new one; otherwise
     * each orientation change would add another listener and report the same range several times.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun initView() {
        legacyBinding = parentView.provideBinding()
        arViewBinding = legacyBinding.arView

        // A stored true means that button's red dot was already dismissed, so the dot is hidden; a
        // missing key or a null default MMKV instance counts as false and shows the dot.
        val isFirstEnterAR = MMKV.defaultMMKV()?.getBoolean("BEAUTY_POINT_SHOWED", false) ?: false
        val isFirstEnterMask = MMKV.defaultMMKV()?.getBoolean("MASK_POINT_SHOWED", false) ?: false
        val isFirstEnterGesture = MMKV.defaultMMKV()?.getBoolean("GESTURE_POINT_SHOWED", false) ?: false

        arViewBinding.viewBeautyPoint.visibility = if (isFirstEnterAR) View.GONE else View.VISIBLE
        arViewBinding.viewMaskPoint.visibility = if (isFirstEnterMask) View.GONE else View.VISIBLE
        arViewBinding.viewGesturePoint.visibility =
            if (isFirstEnterGesture) View.GONE else View.VISIBLE

        // In landscape the close icon is turned sideways and shifted 10.5 dp, with rotation and
        // shift mirrored for Arabic; any other orientation resets both, so a rebuild after
        // rotation keeps no old values.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (LanguageUtils.isArabic()) {
                arViewBinding.ivItemListClose.rotation = 90f
                arViewBinding.ivItemListClose.translationX = -DensityUtils.dp2px(10.5f).toFloat()
            } else {
                arViewBinding.ivItemListClose.rotation = -90f
                arViewBinding.ivItemListClose.translationX = DensityUtils.dp2px(10.5f).toFloat()
            }
        } else {
            arViewBinding.ivItemListClose.rotation = 0f
            arViewBinding.ivItemListClose.translationX = 0f
        }

        // Persisting the flag before opening keeps the beauty dot hidden on later initView calls.
        arViewBinding.ivBeautySwitch.setOnClickListener {
            ArSettings.put("BEAUTY_POINT_SHOWED", true)
            arViewBinding.viewBeautyPoint.visibility = View.GONE
            controller.openItemList("TYPE_BEAUTY")
        }

        arViewBinding.ivMaskSwitch.setOnClickListener {
            ArSettings.put("MASK_POINT_SHOWED", true)
            arViewBinding.viewMaskPoint.visibility = View.GONE
            controller.openItemList("TYPE_MASK")
        }

        arViewBinding.ivGestureSwitch.setOnClickListener {
            // Flips the state held in the binding, not in the private field.
            toggleGesture(!arViewBinding.gestureOpen)
        }

        arViewBinding.ivGestureLearn.setOnClickListener {
            controller.openItemList("TYPE_GESTURE")
        }

        // Tells the controller first, then hides the panel locally and restores the call controls.
        arViewBinding.ivItemListClose.setOnClickListener {
            controller.setItemListOpen(false)
            closeItemList()
        }

        // Portrait shows the items as a horizontal strip and landscape as a vertical column.
        val lm = LinearLayoutManager(
            context,
            if (orientation == Configuration.ORIENTATION_PORTRAIT) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL,
            false
        )
        this.layoutManager = lm
        arViewBinding.rcFaceUnityItemList.layoutManager = lm
        val mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                ArLogger.log(this@ARView, "newState==$newState")
                // The visible range is reported once, when
                // scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleRange(layoutManager)
                }
            }
        }
        scrollListener?.let { arViewBinding.rcFaceUnityItemList.removeOnScrollListener(it) }
        scrollListener = mOnScrollListener
        arViewBinding.rcFaceUnityItemList.addOnScrollListener(mOnScrollListener)

        // A new adapter is built on every initView, so data and selections held by the previous
        // adapter do not carry over.
        faceUnityAdapter = FaceUnityAdapter(object : FaceUnityListener {

            override fun onGestureSelected(localArResource: LocalArResource) {
                // The hint is set before the controller applies the gesture, so the reminder text
                // appears at once.
                updateGestureHint(localArResource)
                controller.selectGesture(localArResource)
            }

            // Clearing a gesture hides the face-tracking error text after the controller has been
            // told.
            override fun onGestureCleared(localArResource: LocalArResource) {
                controller.clearGesture(localArResource)
                if (TextUtils.isEmpty(localArResource.arResource.bundleId)) {
                    arViewBinding.tvFaceTrackError.visibility = View.GONE
                }
                arViewBinding.tvFaceTrackError.visibility = View.GONE
            }

            override fun onFaceBeautySelected(localFaceBeautyResource: LocalFaceBeautyResource) {
                controller.selectFaceBeauty(localFaceBeautyResource)
            }
        })
        arViewBinding.rcFaceUnityItemList.adapter = faceUnityAdapter
    }

    /**
     * Forwards the first and last visible adapter positions to the controller and returns early
     * while the layoutManager field is null; RecyclerView reports NO_POSITION (-1) when no item is
     * visible.
     */
    fun reportVisibleRange(linearLayoutManager: LinearLayoutManager?) {
        if (layoutManager == null) {
            return
        }
        val firstVisibleItemPosition = linearLayoutManager!!.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        controller.onVisibleItemsChanged(firstVisibleItemPosition, lastVisibleItemPosition)
    }

    /**
     * Clears the hint, writes the new state to both the field and the binding, hides the gesture
     * dot and notifies the controller. If gestures are the current list type and the controller is
     * ready, the panel closes; after that, the gesture list may be reopened on a first toggle.
     */
    fun toggleGesture(open: Boolean) {
        updateGestureHint(null)
        gestureOpen = open
        arViewBinding.viewGesturePoint.visibility = View.GONE
        arViewBinding.gestureOpen = (gestureOpen)
        controller.onGestureSwitched()

        if (controller.currentType() == "TYPE_GESTURE" && isFaceUnityReady()) {
            closeItemList()
        }

        if (MMKV.defaultMMKV()?.getBoolean("CLICKED_GESTURE", false) != true) {
            controller.openItemList("TYPE_GESTURE")
        }
        ArSettings.put("GESTURE_POINT_SHOWED", true)
        ArSettings.put("CLICKED_GESTURE", true)
    }

    /**
     * Picks the Arabic or English reminder by the current language; null empties the hint.
     */
    fun updateGestureHint(gesture: LocalArResource?) {
        if (gesture != null) {
            arViewBinding.tvGestureLearnHint.setText((if (LanguageUtils.isArabic()) gesture.arResource.remindAr else gesture.arResource.remindEn))
        } else {
            arViewBinding.tvGestureLearnHint.setText("")
        }
    }

    /**
     * Keeps only the given beauty item selected, with no mask or gesture, and clears adapter data.
     * It then hides the error and hint, turns the gesture binding off and shows the call controls.
     */
    override fun onFaceBeautyReset(selectedFaceBeauty: LocalFaceBeautyResource?) {
        faceUnityAdapter?.setSelectedFaceBeauty(selectedFaceBeauty)
        faceUnityAdapter?.setSelectedMask(null)
        faceUnityAdapter?.setSelectedGesture(null)
        faceUnityAdapter?.clearData()
        arViewBinding.tvFaceTrackError.visibility = View.GONE
        arViewBinding.tvGestureLearnHint.setText("")
        arViewBinding.gestureOpen = (false)
        parentView.showCallControls(true)
    }

    override fun onFaceCountChanged(faceCount: Int) {
        // Zero faces shows the error text; any other count, negative included, hides it.
        arViewBinding.tvFaceTrackError.visibility = if(faceCount != 0) View.GONE else View.VISIBLE
    }

    /**
     * The selection comes from the controller's current beauty item, which is marked in the
     * adapter and re-applied to the controller before the new list is handed over.
     */
    override suspend fun showBeautyList(
        faceBeautyList: MutableList<LocalFaceBeautyResource>,
        selectedPosition: Int
    ) =
        withContext(Dispatchers.Main) {
            faceBeautyList.forEach {
                ArLogger.log(
                    this@ARView,
                    "showBeautyList :${it.arResource?.bundleName},${it.arResource?.remindEn}"
                )
            }
            val currentBeautyResource = controller.currentFaceBeauty()
            faceUnityAdapter?.setSelectedFaceBeauty(currentBeautyResource)
            currentBeautyResource?.let { controller.selectFaceBeauty(it) }
            faceUnityAdapter?.setFaceBeautyData(faceBeautyList)
        }

    /**
     * The items are handed to the adapter as mask data, with the controller's current mask
     * preselected.
     */
    override suspend fun loadFaceBeautyList(
        faceBeautyList: MutableList<LocalArResource>, selectedPosition: Int
    ) =
        withContext(Dispatchers.Main) {
            ArLogger.log(this@ARView, "showMaskList:${Gson().toJson(faceBeautyList)}")
            faceUnityAdapter?.setSelectedMask(controller.currentMask())
            faceUnityAdapter?.setFaceMaskData(faceBeautyList)
        }

    /**
     * Marks the controller's current gesture in the adapter and the hint, loads the data, then
     * re-selects that gesture in the controller; with no current gesture the hint is emptied and
     * nothing is selected.
     */
    override suspend fun loadGestureList(gestureList: MutableList<LocalArResource>, selectedPosition: Int) {
        withContext(Dispatchers.Main) {
            val gestureResource = controller.currentGesture()
            faceUnityAdapter?.setSelectedGesture(gestureResource)
            updateGestureHint(gestureResource)
            faceUnityAdapter?.setGestureData(gestureList)
            gestureResource?.let { controller.selectGesture(it) }
        }
    }

    /**
     * Only the gesture list shows a hint, taken from the adapter's selected gesture.
     */
    override fun showItemList(buttonType: String) {
        arViewBinding.faceUnityListLayout.visibility = View.VISIBLE
        if(buttonType == "TYPE_GESTURE") updateGestureHint(faceUnityAdapter?.getSelectedGesture())
        else updateGestureHint(null)
    }

    /**
     * Hides the parent panels and the list, restores the call controls and empties the hint; the
     * controller is told only when the private gestureOpen field is true.
     */
    override fun closeItemList() {
        parentView.hidePanels()
        parentView.showCallControls(true)
        arViewBinding.faceUnityListLayout.visibility = View.GONE
        updateGestureHint(null)
        if (gestureOpen) {
            controller.onItemListClosed()
        }
    }

    /**
     * Stores the orientation, rebuilds the views, then clears the controller's current type and
     * reopens the list that was showing, if the controller is ready. The type is captured before
     * setCurrentType clears it.
     */
    override fun onOrientationChanged(orientation: Int) {
        this.orientation = orientation
        initView()
        val current = controller.currentType()
        arViewBinding.gestureOpen = (gestureOpen)
        controller.setCurrentType("")

        if (isFaceUnityReady()) {
            when (current) {
                "TYPE_MASK" -> controller.openItemList("TYPE_MASK")
                "TYPE_BEAUTY" -> controller.openItemList("TYPE_BEAUTY")
                "TYPE_GESTURE" -> controller.openItemList("TYPE_GESTURE")
            }
        }
    }

    override fun clearData() {
        faceUnityAdapter?.clearData()
    }

    override fun reportVisibleItems() {
        // Posting defers the report until after the current main-thread work, so the positions
        // reflect data set just before.
        arViewBinding.rcFaceUnityItemList.post { reportVisibleRange(layoutManager) }
    }

    fun isFaceUnityReady(): Boolean {
        return controller.isReady()
    }

    /**
     * Stores the failed resource list, then redraws only the mask or gesture row chosen by type;
     * any other type updates the list without redrawing a row.
     */
    override fun onDownloadUpdated(
        type: String, downloadFailedList: List<String>, maskPosition: Int, gesturePosition: Int
    ) {
        faceUnityAdapter?.setFailedResources(downloadFailedList)
        if (type == "TYPE_MASK") {
            faceUnityAdapter?.notifyItemChanged(maskPosition)
        } else if (type == "TYPE_GESTURE") {
            faceUnityAdapter?.notifyItemChanged(gesturePosition)
        }
    }

    /**
     * Takes the same steps as onDownloadUpdated.
     */
    override fun onDownloadFinished(
        type: String, downloadFailedList: List<String>, maskPosition: Int, gesturePosition: Int
    ) {
        faceUnityAdapter?.setFailedResources(downloadFailedList)
        if (type == "TYPE_MASK") {
            faceUnityAdapter?.notifyItemChanged(maskPosition)
        } else if (type == "TYPE_GESTURE") {
            faceUnityAdapter?.notifyItemChanged(gesturePosition)
        }
    }

    /**
     * Lifecycle calls pass straight to the controller.
     */
    override fun onResume() {
        controller.resume()
    }

    override fun onPause() {
        controller.pause()
    }
}
