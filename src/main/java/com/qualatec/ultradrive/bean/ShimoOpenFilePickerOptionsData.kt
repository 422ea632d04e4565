package com.qualatec.ultradrive.bean

/**
 * 文件选择器的选项
 */
data class ShimoOpenFilePickerOptionsData(
    var multiple: Boolean = true,
    var maxSize: Long = 0
)
