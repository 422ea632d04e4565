/*
 * Bundles file picker options with a callback reference string, defaulting to freshly constructed
 * options.
 */
package com.qualatec.ultradrive.bean

data class ShimoJsCallbackOpenFilePickerData(
    // 文件选择器选项
    var options: ShimoOpenFilePickerOptionsData = ShimoOpenFilePickerOptionsData(),
    // 文件引用参考
    var callback: String = ""
)
