/*
 * Backs one search tab with the shared task-list base fragment. It inflates the common layout,
 * hands out its recycler view, refresh layout and a no-result empty view, reports search mode, and
 * sets viewType to 3 on the view model. The Factory companion declares no members, so instances
 * come from the constructor. Views are reachable only while the binding is set.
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
class TodoSearchFollowedFragment : TodoBaseTaskListFragment() {

    private var binding: TodoFragmentTaskListBinding? = null

    companion object Factory

    /**
     * Fails with NullPointerException outside the onCreateView to onDestroyView window.
     */
    private fun getBinding() = binding!!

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
        // Passing false for attachToParent leaves adding the returned root to the fragment
        // framework.
        binding = TodoFragmentTaskListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // The base cleanup runs first, and only then is the binding dropped.
        super.onDestroyView()
        binding = null
    }

    override fun initViews() {
        // View type of this search tab
        viewModel?.viewType = 3
    }
}
