/*
 * Gives the shared task-list base fragment the views for one search tab. It inflates the common
 * task-list layout, then returns its recycler view, its swipe-refresh layout and an empty view
 * showing no search results. It also reports search mode and sets the view model's viewType to 1.
 * The binding exists only from onCreateView to onDestroyView, so every view getter must be called
 * within that span.
 */
package com.qualatec.ultratodo.fragment.tasklist.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoFragmentTaskListBinding
import com.qualatec.ultratodo.fragment.tasklist.TodoBaseTaskListFragment
import com.qualatec.ultratodo.widget.TodoEmptyView

@StabilityInferred(parameters = 0)
class TodoSearchAllTaskFragment : TodoBaseTaskListFragment() {

    /**
     * Holds a value only while the fragment's view exists. It is cleared in onDestroyView so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var binding: TodoFragmentTaskListBinding? = null

    companion object Factory {
        fun create() = TodoSearchAllTaskFragment()
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    /**
     * Every call rewrites the text and image, so the returned view always shows the
     * no-search-result state.
     */
    override fun getEmptyView(): TodoEmptyView = getBinding().emptyView.apply {
        emptyText.text = getString(R.string.todo_empty_view_no_search_result)
        emptyImg.setImageDrawable(context.getDrawable(R.drawable.baselib_img_no_result_found))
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

    override fun initViews() {
        // View type of this search tab
        viewModel?.viewType = 1
    }
}
