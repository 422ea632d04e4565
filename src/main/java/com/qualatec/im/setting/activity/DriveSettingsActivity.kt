/*
 * Shows the drive settings screen in Compose, driven by DriveSelectOrganizeViewModel. onCreate
 * collects the view model's uiState and passes callbacks for closing and for opening
 * DriveSelectOrganizeActivity down through LocalDriveSettings. onResume reloads the save path
 * list, so the data refreshes on first display and after returning from the launched screen.
 */
package com.qualatec.im.setting.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.drive.DriveSettingsComposition
import com.qualatec.im.drive.LocalDriveSettings
import com.qualatec.im.drive.DriveSettingsContentView
import com.qualatec.im.setting.viewmodel.DriveSelectOrganizeViewModel
import com.qualatec.im.ui.theme.AppTheme
import app.hook.SafeInvoker

class  DriveSettingsActivity: BaseActivity() {
    private val viewModel : DriveSelectOrganizeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
           // Collected as Compose state, so each new uiState emission recomposes the content
           // below.
           val state = viewModel.uiState.collectAsState()
            val driveSettings = DriveSettingsComposition(
                finishActivity = {finish()},
                toSelectClick = {
                    SafeInvoker.safeStartActivity(this,Intent(this, DriveSelectOrganizeActivity::class.java))
                }
            )
            AppTheme.BaseStatusBar(window)
            CompositionLocalProvider(
                LocalDriveSettings provides driveSettings
            ){
                DriveSettingsContentView(state)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so this call is the first load as well.
        viewModel.loadSavePathList()
    }
}
