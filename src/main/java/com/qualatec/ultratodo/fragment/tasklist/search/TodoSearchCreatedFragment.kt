/*
 * Serves the base task-list fragment for one search tab. It inflates the shared task-list layout
 * and exposes its list, refresh layout and no-result empty view, and it marks the fragment as
 * being in search mode. initViews stores viewType 2 on the view model, so this tab's value differs
 * from the sibling tabs' values of 1 and 3. All view access goes through a binding that is valid
 * only between onCreateView and onDestroyView.
 */
package com.qualatec.ultratodo.fragment.tasklist.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoFragmentTaskListBinding
import com.qualatec.ultratodo.fragment.tasklist.TodoBaseTaskListFragment
import com.qualatec.ultratodo.widget.TodoEmptyView

@StabilityInferred(parameters = 0)
class TodoSearchCreatedFragment : TodoBaseTaskListFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. The fragment can outlive its view, so
     * holding it longer would retain dead views.
     */
    private var binding: TodoFragmentTaskListBinding? = null

    companion object Factory {
        fun create() = TodoSearchCreatedFragment()
    }

    private fun getBinding() = binding!!

    /**
     * ContextCompat.getDrawable loads the image through the compatibility library on every
     * platform level. The text and image are reset on each call.
     */
    override fun getEmptyView(): TodoEmptyView = getBinding().emptyView.apply {
        emptyText.text = getString(R.string.todo_empty_view_no_search_result)
        emptyImg.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.baselib_img_no_result_found)
        )
    }

    override fun getRecyclerView(): RecyclerView = getBinding().recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = getBinding().swipeRefLayout

    override fun isSearchMode() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TodoFragmentTaskListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The safe call skips the assignment when viewModel is null, so viewType then stays unchanged.
     */
    override fun initViews() {
        // View type of this search tab
        viewModel?.viewType = 2
    }
}
