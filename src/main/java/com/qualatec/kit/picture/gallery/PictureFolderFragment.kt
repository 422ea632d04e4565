/*
 * Shows the local media folders as a two-column grid and opens a SingleFolderPictureDialog for the
 * folder that is tapped. onCreate reads the selection parameter from the arguments and asks the
 * view model to load folders, keyed by the parameter's fromPageCode. The view model's LiveData
 * then feeds handleFolderData: state 1 replaces the adapter's list, state 2 appends to it, and the
 * grid and empty view are switched to match. Taps go through a 600 ms throttle, and the dialog
 * then receives the parameter rebuilt to carry the chosen folder.
 */
package com.qualatec.kit.picture.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.databinding.FragmentPictureFolderBinding
import com.qualatec.im.mediamodule.model.RefreshData
import com.qualatec.im.widget.MediaFolderItemDecoration
import com.qualatec.imkit.picture.entity.LocalMediaFolder
import com.qualatec.kit.picture.gallery.adapter.AllPictureAdapter
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam
import com.qualatec.kit.picture.gallery.model.toBuilder
import com.qualatec.kit.picture.gallery.viewmodel.PictureFolderViewModel
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.listeners.FolderSelectListener
import app.util5.ClickThrottle
import app.util5.DensityUtils

internal class PictureFolderFragment : Fragment() {
    /**
     * Created on first access, which is in onCreate, and scoped to this fragment through
     * ViewModelProvider(this), so it outlives configuration changes together with the fragment.
     */
    private val viewModel: PictureFolderViewModel by lazy {
        ViewModelProvider(this).get(PictureFolderViewModel::class.java)
    }
    /**
     * Assigned in onCreateView; initView and showEmptyView assume it is already set.
     */
    private lateinit var viewBinding: FragmentPictureFolderBinding
    /**
     * Null when there are no arguments or no parcel under the key. Folders then load with page
     * code 0, and the dialog receives a null parameter.
     */
    private var selectParam: GallerySelectPictureParam? = null
    private lateinit var pictureAdapter: AllPictureAdapter
    private lateinit var gridLayoutManager: GridLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectParam = arguments?.getParcelable("key_select_param")
        // Loading starts before any view exists, so the result is only handled once observeFolders
        // subscribes in onViewCreated.
        viewModel.loadFolders(selectParam?.fromPageCode ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPictureFolderBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observeFolders because the observer writes into pictureAdapter,
        // a lateinit field that initView creates.
        initView()
        observeFolders()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Each tracked lifecycle override calls super first and then reports the same event to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    private fun observeFolders() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.getFolderLiveData().observe(viewLifecycleOwner) { data ->
            handleFolderData(data)
        }
    }

    private fun initView() {
        // Two columns. 1.5 dp is converted to pixels and used for the gaps, and the third gap is
        // doubled to 3 dp.
        gridLayoutManager = GridLayoutManager(context, 2)
        val space = DensityUtils.dp(1.5f)
        val itemDecoration = MediaFolderItemDecoration(space, space, space * 2, 0)
        viewBinding.rvMediaFolder.addItemDecoration(itemDecoration)
        viewBinding.rvMediaFolder.layoutManager = gridLayoutManager
        pictureAdapter = AllPictureAdapter()
        viewBinding.rvMediaFolder.adapter = pictureAdapter
        pictureAdapter.setOnPictureItemClickListener(object :
            FolderSelectListener {
            override fun onSelect(position: Int, data: LocalMediaFolder) {
                // When ClickThrottle reports a click within 600 ms, the tap is only logged, so a
                // double tap cannot open two dialogs.
                if (ClickThrottle.isFastClickWithin(600L)) {
                    Logger.get().d("PictureFolderFragment", "onFolderClick: FastClickUtil.isFastClick(600)")
                    return
                }
                showSingleFolderDialog(data)
            }
        })
    }

    private fun showSingleFolderDialog(data: LocalMediaFolder) {
        val args = Bundle().apply {
            // The builder from toBuilder gets the tapped folder. If selectParam is null, the
            // bundle holds null and the dialog falls back to its empty view.
            val newParam = selectParam?.toBuilder()
            newParam?.folder = data
            putParcelable("key_select_param", newParam)
        }
        // Shown through childFragmentManager, so the dialog is owned by this fragment.
        SingleFolderPictureDialog().apply {
            arguments = args
        }.show(childFragmentManager, "SingleFolderPictureDialog")
    }

    private fun handleFolderData(data: RefreshData<LocalMediaFolder>?) {
        // A null value, or state 1 with no folders, shows the empty view. State 2 appends only
        // non-empty pages and otherwise leaves the current list untouched. Any other state is
        // ignored.
        when {
            data == null -> {
                showEmptyView(true)
            }

            data.state == 1 -> {
                val folders = data.data
                if (folders != null && folders.isNotEmpty()) {
                    showEmptyView(false)
                    pictureAdapter.setData(data.data)
                } else {
                    showEmptyView(true)
                }
            }

            data.state == 2 -> {
                val folders = data.data
                if (folders != null && folders.isNotEmpty()) {
                    showEmptyView(false)
                    pictureAdapter.addData(data.data)
                }
            }
        }
    }

    /**
     * The grid and the empty layout are always switched together, so exactly one of them is
     * visible.
     */
    private fun showEmptyView(show: Boolean) {
        if (show) {
            viewBinding.rvMediaFolder.visibility = View.GONE
            viewBinding.layoutEmptyView.root.visibility = View.VISIBLE
        } else {
            viewBinding.rvMediaFolder.visibility = View.VISIBLE
            viewBinding.layoutEmptyView.root.visibility = View.GONE
        }
    }
}
