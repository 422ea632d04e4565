/*
 * Draws a debug screen where, for each feature tab, the user picks or types a media server address
 * and a detect server address. Each choice is reported through the nullable callbacks of
 * DebugModelCompositionLocals.localDebugModel, and a callback that is null is skipped.
 * debugContentView owns the selected tab index and shares it with the tab row, which changes it,
 * and with the Confirm and Clear buttons, which read it to pass that feature's type to
 * confirmConfig or clearConfig. scrollableTabRow remembers each tab's row choice and typed text
 * and hands the current tab's pair to functionConfigView, which pushes every change as it happens.
 */
package com.qualatec.im.debugmodel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debug.DebugModelCompositionLocals
import com.qualatec.im.main.R
import com.qualatec.im.ui.theme.AppTheme
import com.qualatec.imkit.model.debugmodel.DebugModelResult

/**
 * Builds titles and per-feature state in the order of result.feature, so index i in every list
 * below refers to the same feature. selectedIndex must be a valid index into result.feature, since
 * it is used for direct lookups and for tabPositions.
 */
@Composable
private fun scrollableTabRow(result: DebugModelResult, selectedIndex: Int, onResult: (Int) -> Unit) {
    val tabOptions = arrayListOf<String>()
    val selectedIndexList = arrayListOf<MutableMap<String, MutableState<Int>>>()
    val inputValue = arrayListOf<MutableState<String>>()
    val detectInputValue = arrayListOf<MutableState<String>>()
    val debugModel = DebugModelCompositionLocals.localDebugModel.current
    result.feature.forEach { item ->
        tabOptions.add(item.title)
        // Each feature gets a map with a "media" and a "detect" row index, both starting at -1 so
        // no radio row is selected until the user picks one; the remember calls run in the same
        // order on each composition, so each feature keeps its own states.
        selectedIndexList.add(
            remember {
                mapOf(
                    "media" to mutableStateOf(-1),
                    "detect" to mutableStateOf(-1)
                )
            } as MutableMap<String, MutableState<Int>>
        )

        // Each tab gets one text state for its Media section and one for its Detect section, so
        // text typed in one field does not show in the other.
        inputValue.add(remember { mutableStateOf("") })
        detectInputValue.add(remember { mutableStateOf("") })
    }

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator is placed from tabPositions at selectedIndex, the same index that picks
        // the sections drawn below.
        ScrollableTabRow(selectedTabIndex = selectedIndex,
            backgroundColor = colorResource(id = R.color.debug_tab_layout_color),
            contentColor = colorResource(id = R.color.default_text_color),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                    color = colorResource(id = R.color.debug_tab_layout_indicator_color)
                )
            }) {
            tabOptions.forEachIndexed { index, title ->
                Tab(
                    selected = selectedIndex == index,
                    onClick = {
                        // The activity keeps one pair of addresses, so it is given this tab's own
                        // choice (typed text first, then the chosen row, else empty) before Confirm.
                        val feature = result.feature[index]
                        debugModel.setRtcServerAddress?.invoke(inputValue[index].value.ifEmpty {
                            // With the "media" index still at -1 and no text typed, getOrNull(-1)
                            // gives null and an empty address is sent; with index 1 and no text,
                            // mediaServerList[1] is sent.
                            feature.mediaServerList.getOrNull(selectedIndexList[index]["media"]!!.value) ?: "" })
                        debugModel.setRtcDetectServerAddress?.invoke(detectInputValue[index].value.ifEmpty {
                            feature.detectServerList.getOrNull(selectedIndexList[index]["detect"]!!.value) ?: "" })
                        onResult.invoke(index)
                    },
                    text = { Text(text = title, fontSize = 15.sp) },
                    selectedContentColor =
                    colorResource(
                        id = R.color.debug_tab_layout_indicator_color
                    ),
                    unselectedContentColor =
                    colorResource(
                        id = R.color.default_text_color
                    )
                )
            }
        }

        // A section is drawn only when its list has entries; for a feature with an empty
        // detectServerList the detect field never shows, so a click on that tab sends an empty
        // detect address.
        if (result.feature[selectedIndex].mediaServerList.isNotEmpty()) {
            selectedIndexList[selectedIndex]["media"]?.let {
                functionView(
                    it,
                    inputValue[selectedIndex],
                    result.feature[selectedIndex].mediaServerList,
                    "Media Server"
                )
            }
        }
        if (result.feature[selectedIndex].detectServerList.isNotEmpty()) {
            selectedIndexList[selectedIndex]["detect"]?.let {
                functionView(
                    it,
                    detectInputValue[selectedIndex],
                    result.feature[selectedIndex].detectServerList,
                    "Detect Server"
                )
            }
        }
    }
}

/**
 * Entry composable for the screen; statusBarHeight is applied as dp of top padding, and a null
 * result shows only the action bar and the two buttons, whose clicks then do nothing.
 */
@Composable
fun debugContentView(statusBarHeight: Int, result: DebugModelResult?) {
    AppTheme.BaseComposeTheme {
        // Held here rather than in the tab row so the Confirm and Clear buttons read the same tab
        // index the user last chose; it starts at the first feature.
        val tabIndex = remember { mutableStateOf(0) }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = statusBarHeight.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // 132 dp of bottom padding keeps content clear of the two stacked buttons: each takes
            // 48 dp plus 6 dp above and below, so Clear spans 12 to 72 dp from the bottom and
            // Confirm 72 to 132 dp.
            Column(modifier = Modifier.padding(bottom = 132.dp)) {
                actionBar()
                if (result != null) {
                    mainLayout(tabIndex, result)
                }
            }

            bottomButton(
                tabIndex,
                result,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 72.dp)
            )

            clearButton(
                tabIndex,
                result,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 12.dp)
            )
        }
    }
}

/**
 * Top bar with a close icon that calls finishActivity when tapped, and a centered title.
 */
@Composable
private fun actionBar() {
    val onBackClick =
        DebugModelCompositionLocals.localDebugModel.current.finishActivity

    Box(
        Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .clickable { onBackClick?.invoke() },
            contentScale = ContentScale.Fit
        )
        Text(
            text = "Debugger",
            modifier = Modifier.align(Alignment.TopCenter),
            color = colorResource(id = R.color.default_text_color),
            fontSize = 18.sp
        )
    }
}

/**
 * Confirm sends only the type of the feature at the current tab index; any addresses reach the
 * activity earlier, through the tab, row and text callbacks.
 */
@Composable
private fun bottomButton(
    selectedIndex: MutableState<Int>,
    result: DebugModelResult?,
    modifier: Modifier = Modifier
) {
    val onConfirmClick =
        DebugModelCompositionLocals.localDebugModel.current.confirmConfig
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(id = R.color.debug_tab_layout_indicator_color)
    )
    Button(onClick = {
        if (result != null) {
            onConfirmClick?.invoke(result.feature[selectedIndex.value].type)
        }
    }, modifier.padding(horizontal = 16.dp, vertical = 6.dp)
        .height(48.dp)
        .fillMaxWidth(),
        content = {
            Text(text = "Confirm")
        },
        colors = buttonColors
    )
}

/**
 * Mirrors Confirm, passing the current feature's type to clearConfig; it does not reset the row
 * choices or typed text held in scrollableTabRow.
 */
@Composable
private fun clearButton(
    selectedIndex: MutableState<Int>,
    result: DebugModelResult?,
    modifier: Modifier = Modifier
) {
    val onClearClick =
        DebugModelCompositionLocals.localDebugModel.current.clearConfig
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(id = R.color.debug_tab_layout_indicator_color)
    )
    Button(onClick = {
        if (result != null) {
            onClearClick?.invoke(result.feature[selectedIndex.value].type)
        }
    }, modifier.padding(horizontal = 16.dp, vertical = 6.dp)
        .height(48.dp)
        .fillMaxWidth(),
        content = {
            Text(text = "Clear")
        },
        colors = buttonColors
    )
}


/**
 * Wraps one server section in 16 dp of padding on every side.
 */
@Composable
private fun functionView(
    selectedIndex: MutableState<Int>,
    inputValue: MutableState<String>,
    valueList: List<String>,
    title: String
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
        functionConfigView(selectedIndex, inputValue, valueList, title)
    }
}

/**
 * Connects the hoisted tab index to the tab row: the row reads its value and its callback writes
 * the clicked index back, which recomposes the row with the new tab's sections.
 */
@Composable
private fun mainLayout(
    tabIndex: MutableState<Int>,
    result: DebugModelResult
) {
    scrollableTabRow(result, tabIndex.value) { index ->
        tabIndex.value = index
    }
}

/**
 * Draws one server section as a radio list plus a text field, both editing the state passed in,
 * and reports each change at once rather than waiting for Confirm.
 */
@Composable
private fun functionConfigView(
    selectedIndex: MutableState<Int>,
    inputValue: MutableState<String>,
    valueList: List<String>,
    title: String
) {
    // The setter is chosen by the exact title string: "Media Server" goes to setRtcServerAddress
    // and any other title to setRtcDetectServerAddress.
    val onSelectedValue =
        if (title == "Media Server") {
            DebugModelCompositionLocals.localDebugModel.current.setRtcServerAddress
        } else {
            DebugModelCompositionLocals.localDebugModel.current.setRtcDetectServerAddress
        }


    Column(
        modifier = Modifier
            .selectableGroup()
            .padding(bottom = 16.dp)
    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.default_text_color),
            fontSize = 16.sp
        )

        // Tapping anywhere on a row stores its index and sends that row's value, even while the
        // text field holds typed text; a later tab click prefers the typed text again.
        valueList.forEachIndexed { index, text ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .selectable(
                        selected = (index == selectedIndex.value),
                        onClick = {
                            selectedIndex.value = index
                            onSelectedValue?.invoke(valueList[selectedIndex.value])
                        },
                        role = Role.RadioButton
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null so the whole row, made selectable with the radio role, handles
                // the tap and reads as one radio item.
                RadioButton(
                    selected = (index == selectedIndex.value),
                    onClick = null
                )
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 8.dp),
                    color = colorResource(id = R.color.default_uncheck_text_color),
                    fontSize = 15.sp
                )
            }
        }

        // Typed text is sent on every keystroke, so typing "ab" sends "a" then "ab"; clearing the
        // field sends the selected row's value again, or nothing while the index is still -1.
        OutlinedTextField(value = inputValue.value, onValueChange = {
            inputValue.value = it
            if (inputValue.value.isNotEmpty()) {
                onSelectedValue?.invoke(inputValue.value)
            } else if (selectedIndex.value in valueList.indices) {
                // Empty input falls back to the selected option, if any
                onSelectedValue?.invoke(valueList[selectedIndex.value])
            }
        }, label = {
            Text(text = "Input")
        }, maxLines = 1)
    }
}
