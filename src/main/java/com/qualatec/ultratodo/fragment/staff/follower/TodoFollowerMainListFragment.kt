package com.qualatec.ultratodo.fragment.staff.follower

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoFragmentFollowerListBinding
import com.qualatec.ultratodo.fragment.staff.TodoBaseStaffListFragment
import com.qualatec.ultratodo.widget.TodoEmptyView

/**
 * 关注 Staff 页面
 */
class TodoFollowerMainListFragment : TodoBaseStaffListFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every !! below throws if it is reached
     * outside that span.
     */
    private var binding: TodoFragmentFollowerListBinding? = null

    override fun initViews() {
        getCachedViewModel()?.apply {
            // Skipped when getCachedViewModel returns null.
            loadMode = 1
        }
    }

    override fun initListeners() {
        getCachedViewModel()?.apply {
            filterType = 1
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding!!.recyclerView
    }

    override fun getSwipeRefresh(): SwipeRefreshLayout {
        return binding!!.swipeRefLayout
    }

    override fun getEmptyView(): TodoEmptyView {
        return binding!!.emptyView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TodoFragmentFollowerListBinding.inflate(inflater, container, false)
        // Must run after inflate, because setupTitleBar dereferences binding with !!.
        setupTitleBar()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    private fun setupTitleBar() {
        with(binding!!.actionBar) {
            (findChildView(R.id.tv_title) as TextView).text = getString(R.string.todo_follower)
            (findChildView(R.id.img_bar_back) as TextView).setOnClickListener {
                // Back finishes the whole host activity, not just this fragment.
                activity?.finish()
            }
            (findChildView(R.id.img_more) as TextView).visibility = View.GONE
        }
    }

    companion object
}
