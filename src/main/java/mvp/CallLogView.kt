package mvp

/**
 * The call-log list screen as its presenters see it (CallLogFragment implements it): the list
 * data, the empty state, the loading dialog, the tabs, the connecting indicator and the edit mode.
 */
interface CallLogView {
    /** Called once the presenter is attached to the view. */
    fun onAttachPresenter()

    /** Replaces the rows shown (call logs and in-progress calls). */
    fun setListData(callLogs: List<Any?>)

    /** Shows the title bar's connecting indicator while IM is connecting or suspended. */
    fun startConnectingAnimation()

    fun hideConnecting()

    fun showLoadingDialog()

    fun hideLoading()

    fun showMessage(text: String)

    fun showEmptyList()

    fun showEmptyState()

    fun hideEmptyState()

    /** Tells the user a call or meeting is already going on (on this or another device). */
    fun showSelfDeviceTip()

    fun selectMissedTab()

    fun selectAllTab()

    fun showEditMode()

    fun onNewCallClick()

    /** Leaves the edit mode and clears the rows' selection. */
    fun clearEditState()

    fun scrollToFirstItem()

    fun playEmptyAnimation()

    fun onCallLogsUpdated()
}
