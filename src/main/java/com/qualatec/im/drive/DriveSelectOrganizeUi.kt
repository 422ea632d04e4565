/*
 * Builds a Compose screen where the user picks an organization as a save path from a
 * SavePathUiState. The entry composable reads the state's current value and passes it to an action
 * bar and a list, which redraw as that value changes. Both children take their callbacks,
 * finishActivity and selectDrivePath, from LocalDriveSelectOrganize.current, so a value must be
 * provided there higher in the tree. Either callback may be null, in which case taps do nothing.
 */
package com.qualatec.im.drive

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.Image
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.CircularProgressIndicator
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
import com.qualatec.im.ui.theme.AppTheme.BaseComposeTheme
import com.qualatec.im.ui.theme.AppTheme.mirrorIfRtl
import com.qualatec.im.ui.theme.AppTheme.pickStatusBarColor
import com.qualatec.imkit.model.drive.SavePathUiState

/**
 * Takes the State holder rather than a plain value, so reading savePathUiState.value below ties
 * this composable's recomposition to updates of that state.
 */
@Composable
fun DriveSelectOrganizeContentView(savePathUiState: State<SavePathUiState>) {
    BaseComposeTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fills the height of the top system-bar inset so the action bar starts just below the
            // status bar.
            Spacer(
                modifier = Modifier
                    .windowInsetsTopHeight(WindowInsets.systemBars),
            )
            // Both children get the same snapshot of the value, so the title and the list always
            // show the same state.
            DriveSelectOrganizeActionBar(savePathUiState.value)
            DriveSelectOrganizeList(savePathUiState.value)
        }
    }
}

/**
 * A fixed 44dp bar: a back icon at the start that calls finishActivity, and a centered title that
 * switches on the loading flag.
 */
@Composable
private fun DriveSelectOrganizeActionBar(state: SavePathUiState) {
    val finishActivity = LocalDriveSelectOrganize.current.finishActivity
    Box(
        modifier = Modifier
            .background(pickStatusBarColor(isSystemInDarkTheme()))
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        val source = MutableInteractionSource()
        // The icon is mirrored in right-to-left layouts and has no ripple (indication is null); a
        // null finishActivity makes the tap a no-op.
        Image(
            painter = painterResource(R.drawable.common_business_ic_title_back),
            contentDescription = null,
            modifier = Modifier
                .mirrorIfRtl()
                .width(24.dp)
                .height(24.dp)
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = { finishActivity?.invoke() },
                ),
            contentScale = ContentScale.Fit,
        )
        // While loading, a small 16dp spinner and the update text are centered vertically and
        // horizontally; otherwise the save-to title is pinned to the top center at a larger 18sp.
        if (state.isLoading) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .progressSemantics()
                        .size(16.dp),
                    strokeWidth = 1.dp,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(id = R.string.rc_fm_update),
                    color = colorResource(id = R.color.default_text_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        } else {
            Text(
                text = stringResource(id = R.string.rc_fm_save_to),
                modifier = Modifier.align(Alignment.TopCenter),
                color = colorResource(id = R.color.default_text_color),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Draws one 60dp clickable row per entry in state.data?.dataList; tapping a row passes that entry
 * to selectDrivePath.
 */
@Composable
private fun DriveSelectOrganizeList(state: SavePathUiState) {
    val selectItem = LocalDriveSelectOrganize.current.selectDrivePath
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // If data or its dataList is null, no rows are drawn and the column stays empty.
        val dataList = state.data?.dataList
        dataList?.forEachIndexed { index, data ->
            Row(
                modifier = Modifier
                    .background(pickStatusBarColor(isSystemInDarkTheme()))
                    .fillMaxWidth()
                    .height(60.dp)
                    .clickable(
                        onClick = {
                            selectItem?.invoke(data)
                        },
                    )
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null orgName shows as an empty line; names are capped at 260dp and cut to one
                // line with an ellipsis.
                Text(
                    text = data.orgName ?: "",
                    modifier = Modifier.sizeIn(maxWidth = 260.dp),
                    color = colorResource(id = R.color.default_text_color),
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The weighted spacer takes the leftover width and pushes the check mark to the
                // row's end edge.
                Spacer(modifier = Modifier.weight(1F))
                // The check mark depends only on each entry's isSavePath flag, so every flagged
                // entry shows one.
                if (data.isSavePath) {
                    Image(
                        painter = painterResource(id = R.mipmap.main_ic_select),
                        contentDescription = null,
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp),
                    )
                }
            }

            // Divider line between items, none after the last one
            if (index != dataList.size - 1) {
                // With three items, dividers follow index 0 and 1 only. Because padding comes
                // before background, the 1dp line starts 16dp in from the start edge.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                        .height(1.dp)
                        .background(
                            color = colorResource(id = R.color.app_line_color),
                        ),
                )
            }
        }
    }
}
