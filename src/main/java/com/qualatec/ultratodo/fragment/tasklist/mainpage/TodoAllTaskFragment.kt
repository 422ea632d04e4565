package com.qualatec.ultratodo.fragment.tasklist.mainpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualatec.ultratodo.databinding.TodoFragmentTaskListBinding
import com.qualatec.ultratodo.fragment.tasklist.TodoBaseTaskListFragment
import com.qualatec.ultratodo.widget.TodoEmptyView

class TodoAllTaskFragment : TodoBaseTaskListFragment() {
    /**
     * Assigned in onCreateView and never cleared in this class; the getters' !! throws if they are
     * called before inflation.
     */
    private var binding: TodoFragmentTaskListBinding? = null

    override fun getRecyclerView(): RecyclerView {
        return binding!!.recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding!!.swipeRefLayout
    }

    override fun getEmptyView(): TodoEmptyView {
        return binding!!.emptyView
    }

    override fun initViews() {
        // Has no effect when the base class has no viewModel yet.
        viewModel?.apply {
            viewType = 1
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TodoFragmentTaskListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun isSearchMode(): Boolean {
        return false
    }

    companion object {
        /**
         * Passes no arguments, so the fragment carries no Bundle.
         */
        fun newInstance(): TodoAllTaskFragment {
            return TodoAllTaskFragment()
        }
    }
}
