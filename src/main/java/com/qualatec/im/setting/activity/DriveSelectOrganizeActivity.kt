/*
 * Shows a Compose screen for picking a save path within a sub-organization. The screen observes
 * the view model's uiState and recomposes on each new value. Its callbacks reach the content
 * through LocalDriveSelectOrganize. The path list is reloaded from onResume.
 */
package com.qualatec.im.setting.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.drive.DriveSelectOrganizeComposition
import com.qualatec.im.drive.LocalDriveSelectOrganize
import com.qualatec.im.drive.DriveSelectOrganizeContentView
import com.qualatec.im.setting.viewmodel.DriveSelectOrganizeViewModel
import com.qualatec.im.ui.theme.AppTheme

/**
 * 选择子组织(子协作)
 */
class DriveSelectOrganizeActivity : BaseActivity() {
    private val viewModel: DriveSelectOrganizeViewModel by viewModels()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Each new uiState value recomposes DriveSelectOrganizeContentView.
            val uiState = viewModel.uiState.collectAsState()

            // This bundles the two actions the content can trigger: closing the screen and passing
            // the chosen item to selectSavePath. It is rebuilt on each recomposition.
            val driveSelectOrganizeComposition =
                DriveSelectOrganizeComposition(
                    finishActivity = {
                        finish()
                    },
                    selectDrivePath = { driveSelectBean ->
                        viewModel.selectSavePath(driveSelectBean)
                    },
                )

            AppTheme.BaseStatusBar(window)
            CompositionLocalProvider(
                LocalDriveSelectOrganize provides driveSelectOrganizeComposition,
            ) {
                DriveSelectOrganizeContentView(uiState)
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // This runs on every resume, including right after the first create, so the list refreshes
        // when the user comes back from another screen.
        viewModel.loadSavePathList()
    }
}
