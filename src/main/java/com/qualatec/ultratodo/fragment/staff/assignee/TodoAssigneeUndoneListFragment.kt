/*
 * Shows the undone page of the assignee pager. It hands the base list fragment the empty view, the
 * list and the swipe-refresh layout from its inflated layout, and it sets the cached view model's
 * modes. It matches the done page except that it sets filterType to 0 instead of 1.
 */
package com.qualatec.ultratodo.fragment.staff.assignee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualatec.ultratodo.databinding.TodoFragmentAssigneeListBinding
import com.qualatec.ultratodo.fragment.staff.TodoBaseStaffListFragment
import com.qualatec.ultratodo.widget.TodoEmptyView

class TodoAssigneeUndoneListFragment : TodoBaseStaffListFragment() {

    private var _binding: TodoFragmentAssigneeListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. The three view getters read it, so
     * calling them outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun create() = TodoAssigneeUndoneListFragment()
    }

    override fun getEmptyView(): TodoEmptyView {
        return binding.emptyView
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getSwipeRefresh(): SwipeRefreshLayout {
        return binding.swipeRefLayout
    }

    override fun initViews() {
        getCachedViewModel()?.loadMode = 0
    }

    override fun initListeners() {
        getCachedViewModel()?.filterType = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TodoFragmentAssigneeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
