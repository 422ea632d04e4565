/*
 * Opens the team-selection dialog by resolving the route "/cal_shimo/cal_shimo_select_team/"
 * through RouteNavigator, casting it to IDriveSelectTeamProvider, and passing the fragment
 * manager, checkFirst and the dismissal Boolean through to the optional callback.
 */
package drive.ui

import androidx.fragment.app.FragmentManager
import com.qualatec.protocol.ultra.drive.IDriveSelectTeamProvider
import router.RouteNavigator

object DriveSelectTeamLauncher {
    /**
     * 弹出选择团队弹框
     * @param onDialogDismiss 弹框消失的回调
     */
    fun showSelectTeamDialog(
        mFragmentManager: FragmentManager,
        checkFirst: Boolean = false,
        onDialogDismiss: ((Boolean) -> Unit)? = null
    ) {
        (RouteNavigator.getInstance().build("/cal_shimo/cal_shimo_select_team/").navigation() as IDriveSelectTeamProvider)
            .selectTeam(mFragmentManager, checkFirst) { onDialogDismiss?.invoke(it) }
    }
}
