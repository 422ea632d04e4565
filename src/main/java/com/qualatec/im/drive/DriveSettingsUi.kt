/*
 * Draws the drive settings screen in Jetpack Compose: a spacer that reserves the top system-bar
 * inset, a title bar with a back arrow, one row showing the chosen save-path site, and a caption
 * under it. DriveSettingsContentView wraps all of this in the app theme and calls the other
 * composables in that order. Back taps and row taps go to callbacks read from LocalDriveSettings.
 * The screen keeps no state of its own and redraws from the SavePathUiState it is given.
 */
package com.qualatec.im.drive

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.qualatec.im.main.R
import com.qualatec.im.ui.theme.AppTheme
import com.qualatec.im.ui.theme.AppTheme.mirrorIfRtl
import com.qualatec.imkit.model.drive.SavePathData
import com.qualatec.imkit.model.drive.SavePathUiState

@Composable
fun DriveSettingActionBar() {
    // Both finishActivity and toSelectClick are nullable and are called with ?.invoke, so a
    // missing handler makes the tap do nothing.
    val callback = LocalDriveSettings.current
    val onBackClick = callback.finishActivity
    val interactionSource = MutableInteractionSource()
    // The bar is 44dp high and uses the status-bar color for the current light or dark theme. The
    // arrow sits at the start edge and the title is centred, both inside the 16dp horizontal
    // padding.
    Box(
        modifier = Modifier
            .background(AppTheme.pickStatusBarColor(isSystemInDarkTheme()))
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // mirrorIfRtl flips the arrow in right-to-left layouts, and indication = null means a
        // press shows no ripple.
        Image(
            painter = painterResource(id = R.drawable.common_business_ic_title_back),
            modifier = Modifier
                .mirrorIfRtl()
                .width(24.dp)
                .height(24.dp)
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onBackClick?.invoke()
                    }
                ),
            contentScale = ContentScale.Fit,
            contentDescription = null,
        )
        Text(
            text = stringResource(id = R.string.rc_fm_drive),
            fontSize = 18.sp,
            color = colorResource(R.color.default_text_color),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.Center),
        )

    }
}

@Composable
fun DriveSettingsContentView(savePathUiState: State<SavePathUiState>) {
    AppTheme.BaseComposeTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Its height equals the top system-bar inset, so the action bar starts below the
            // status bar instead of under it.
            Spacer(
                modifier = Modifier
                    .windowInsetsTopHeight(WindowInsets.systemBars)
            )
            DriveSettingActionBar()
            // The State object is passed unread, and its value is read inside DriveSettingsItem.
            DriveSettingsItem(savePathUiState)
            Spacer(modifier = Modifier.height(12.dp))
            DriveSettingsItemDes()
        }
    }
}

@Composable
fun DriveSettingsItem(state: State<SavePathUiState>) {
    val callback = LocalDriveSettings.current
    val onToSelectClick = callback.toSelectClick
    // If data or its dataList is null, selectSiteData stays null and the row shows the select
    // prompt.
    val data = state.value.data

    //cur site
    var selectSiteData: SavePathData? = null
    // Takes the first site whose isSavePath is true. Any later flagged sites are ignored, and if
    // none is flagged the selection stays null.
    data?.dataList?.let {
        val defaultSiteData = it.find { site ->
            site.isSavePath
        }

        defaultSiteData?.let {
            selectSiteData = it
        }

    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole 60dp row is the tap target. Because clickable comes before padding, the padded
        // edges also respond.
        Row(
            modifier = Modifier
                .background(AppTheme.pickStatusBarColor(isSystemInDarkTheme()))
                .fillMaxWidth()
                .height(60.dp)
                .clickable {
                    onToSelectClick?.invoke()
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.rc_fm_drive),
                fontSize = 15.sp,
                color = colorResource(R.color.default_text_color),
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Shows the selected site's orgName, or the select string if there is none. The
                // width is capped at 120dp and cut to one line with an ellipsis, so a long name
                // cannot push the arrow off the row.
                Text(
                    text = selectSiteData?.orgName ?: stringResource(R.string.beem_contact_select),
                    fontSize = 15.sp,
                    color = colorResource(R.color.chat_setting_tip_text_color),
                    modifier = Modifier.sizeIn(maxWidth = 120.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_next_step),
                    modifier = Modifier
                        .height(20.dp)
                        .width(20.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                )
            }
        }
        // This is a 1dp divider. Padding is applied before the background, so the line starts 16dp
        // in from the start edge, matching the row text.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .height(1.dp)
                .background(colorResource(R.color.app_line_color))
        )
    }
}

@Composable
fun DriveSettingsItemDes() {
    Text(
        text = stringResource(id = R.string.rc_fm_drive_site_des),
        fontSize = 12.sp,
        color = colorResource(R.color.chat_setting_tip_text_color),
        modifier = Modifier.padding(horizontal = 16.dp),
    )
}
