package intent

import android.view.View

/**
 * Enters (true) or leaves search mode; view is the search bar.
 */
data class SearchModeEvent(val searchMode: Boolean, val view: View) : ExtensionAction
