/*
 * Runs a task search screen with a search box, two tabbed list pages (assigned and created) in a
 * ViewPager2, and a bottom sheet for choosing a status sort. Submitting a query gives the keyword
 * to both list fragments, loads only the visible one and records the search. Switching pages
 * reloads both lists and resets their paging. Picking a sort option closes the sheet, restyles the
 * options and reloads both lists. The child fragments are held lazily and shared by the pager
 * adapter and the handlers, and setup runs in onViewCreated in this order: search view, pager,
 * tabs, listeners.
 */
package com.qualatec.ultratodo.fragment.tasklist.search

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.account2.animateVisibility
import app.account2.appContext
import app.analytics4.SearchResultType
import app.analytics4.TodoTracker
import hook.safeGetSystemService
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoSearchFragmentMainBinding
import com.qualatec.ultratodo.fragment.tasklist.TodoBaseTaskListFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TodoSearchMainFragment : Fragment(){

    private var _binding: TodoSearchFragmentMainBinding? = null
    // Only valid between onCreateView and onDestroyView
    val binding: TodoSearchFragmentMainBinding
        get() = _binding!!
    /**
     * Mirrors the pager's current page, set in onPageSelected: 0 is the assigned list, 1 the
     * created list.
     */
    var selectedTab : Int = 0
    /**
     * Status sort chosen in the sheet: 0 ongoing, 1 overdue, 2 completed, as the click handlers
     * assign.
     */
    private var sortType : Int = 0
    /**
     * Reuses a child fragment already in childFragmentManager, such as one restored after
     * recreation, and creates a new one only when none is found.
     */
    val allTaskFragment : TodoSearchAllTaskFragment by lazy {
        childFragmentManager.fragments.filterIsInstance<TodoSearchAllTaskFragment>().firstOrNull()
            ?: TodoSearchAllTaskFragment.create()
    }
    val createdFragment : TodoSearchCreatedFragment by lazy {
        childFragmentManager.fragments.filterIsInstance<TodoSearchCreatedFragment>().firstOrNull()
            ?: TodoSearchCreatedFragment.create()
    }

    private fun setupSearchView() {
        binding.layoutSearch.findViewById<SearchView>(R.id.todo_search_view).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Both fragments get the keyword so the other tab shows results for the same
                    // query once it loads.
                    allTaskFragment.searchKeyword = query.toString()
                    createdFragment.searchKeyword = query.toString()
                    val f = if (selectedTab == 0) allTaskFragment else createdFragment
                    f.loadSearchResults(false)
                    TodoTracker.trackSearchResultClick(
                        when (selectedTab) {
                            0 -> SearchResultType.TODO
                            1 -> SearchResultType.CREATED
                            else -> SearchResultType.FOLLOWED
                        }
                    )
                    hideKeyboard()
                    return true
                }
                // Returning false leaves typing to the default handling, so results load only on
                // submit.
                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })
            // Clears the backgrounds of the SearchView's inner plate views.
            findViewById<View>(R.id.search_plate).background = null
            findViewById<View>(R.id.submit_area).background = null
        }
    }

    private fun setupTabs() {
        // attach needs the pager adapter already set, which is why initView calls setupTabs after
        // setupViewPager.
        TabLayoutMediator(
            binding.tableLayout, binding.viewPager)
        {tab, position -> configureTab(tab, position)}
            .attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> { getString(R.string.todo_tab_assigned) }
            1 -> { getString(R.string.todo_tab_created) }
            else -> { TODO("error position") }
        }
    }

    private fun setupViewPager(){
        binding.viewPager.apply {
            // Returns the lazily held fragments instead of new ones, so the page on screen is the
            // same instance that the search and sort code updates.
            adapter = object : FragmentStateAdapter(this@TodoSearchMainFragment) {
                override fun getItemCount(): Int = 2
                override fun createFragment(position: Int): Fragment {
                    var fragment: TodoBaseTaskListFragment
                    when (position) {
                        0 -> { fragment = allTaskFragment }
                        1 -> { fragment = createdFragment }
                        else -> { TODO("error position") }
                    }
                    return fragment
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedTab = position
                    // Reloads and resets paging on both lists, not just the selected one, then
                    // relabels the completed option for the new tab.
                    refreshTaskLists()
                    updateSortCompletedText()
                }
            })
            setCurrentItem(0, true)
            // Swiping is turned off, so pages change only through the tabs.
            isUserInputEnabled = false
            // Keeps the neighbouring page alive, so with two pages both list fragments stay
            // created while refreshes reach them.
            offscreenPageLimit = 1
        }
    }

    private fun initView() {
        setupSearchView()
        setupViewPager()
        setupTabs()
        setupListeners()
    }

    private fun updateSortCompletedText() {
        binding.includeTodoSheetBehaviorSortStatus.tvSortCompleted.text = run {
            if (selectedTab == 1) {
                getString(R.string.todo_sort_completed)
            } else {
                getString(R.string.todo_i_finished)
            }
        }
    }

    /**
     * The sheet is closed and the options restyled before the reloads; a null viewModel skips the
     * sort assignment but the list still reloads.
     */
    private fun applySortType(type: Int) {
        setSortSheetOpen(false)
        sortType = type
        updateSortStatusViews()

        allTaskFragment.let {
            it.viewModel?.statusSort = type
            it.loadSearchResults(false)
        }

        createdFragment.let {
            it.viewModel?.statusSort = type
            it.loadSearchResults(false)
        }

    }

    private fun refreshTaskLists() {
        allTaskFragment.let {
            it.loadSearchResults(false)
            it.resetPaging()
        }
        createdFragment.let {
            it.loadSearchResults(false)
            it.resetPaging()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = TodoSearchFragmentMainBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; any binding access after this throws, because the getter uses !!.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Looked up from the sheet's root layout on every access, so it is only usable while the
     * binding is set.
     */
    val sortBehavior:BottomSheetBehavior<View>
        get() = BottomSheetBehavior.from(binding.includeTodoSheetBehaviorSortStatus.rootLayout)

    private fun hideKeyboard(){
        // Uses the fragment view's window token; if the view is already gone the token is null.
        val inputMethodManager = appContext().safeGetSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun onSortOngoingClick(v: View){ applySortType(0) }

    private fun onSortOverdueClick(v: View){ applySortType(1) }

    private fun onSortCompletedClick(v: View){ applySortType(2) }

    private fun onCancelSortClick(v: View){ setSortSheetOpen(false) }

    private fun onSieveClick(v: View){
        setSortSheetOpen(true)
    }

    private fun onInterceptClick(v: View){ setSortSheetOpen(false) }

    /**
     * Cancel ends the whole hosting activity, not just this fragment.
     */
    private fun onSearchCancelClick(v: View){ activity?.finish() }

    fun setupListeners() {
        // The sheet starts hidden and cannot be dragged, so only setSortSheetOpen shows or hides
        // it.
        sortBehavior.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.sieve.setOnClickListener(::onSieveClick)
        binding.interceptClickView.setOnClickListener(::onInterceptClick)
        binding.layoutSearch.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(::onSearchCancelClick)
        binding.includeTodoSheetBehaviorSortStatus.apply {
            tvCancel.setOnClickListener(::onCancelSortClick)
            layoutSortOngoing.setOnClickListener(::onSortOngoingClick)
            layoutSortOverdue.setOnClickListener(::onSortOverdueClick)
            layoutSortCompleted.setOnClickListener(::onSortCompletedClick)
        }
    }

    /**
     * For example, sortType 1 colours the overdue text as selected and shows its image, while the
     * ongoing and completed options get the plain colour and hidden images.
     */
    fun updateSortStatusViews() {
        binding.includeTodoSheetBehaviorSortStatus.apply {
            styleSortOption(sortType == 2, tvSortCompleted, imgSortCompleted)
            styleSortOption(sortType == 0, tvSortOngoing,  imgSortOngoing)
            styleSortOption(sortType == 1, tvSortOverdue,  imgSortOverdue)
        }
    }

    fun styleSortOption(isSelect: Boolean, tv: TextView, img: ImageView) {
        tv.setTextColor(ContextCompat.getColor(requireContext(), if (isSelect) R.color.todo_bottom_menu_text_color_selected else R.color.todo_bottom_menu_text_color))
        img.isVisible = isSelect
    }


    /**
     * Opening puts the sheet in the collapsed state and fades in the intercept view, so a tap
     * outside the sheet closes it through onInterceptClick.
     */
    fun setSortSheetOpen(toOpen: Boolean) {
        sortBehavior.state = if (toOpen)
            BottomSheetBehavior.STATE_COLLAPSED else
            BottomSheetBehavior.STATE_HIDDEN
        binding.interceptClickView.animateVisibility(toOpen)
    }

    companion object

}
