package com.qualatec.ultradrive.bean

data class ShimoFileImportData(
    // 是否支持多选
    var multiple: Boolean = false,
    // 允许选择的文件扩展名列表, 例子：["jpg", "jpeg", "png", ...]
    var extensions: MutableList<String> = arrayListOf(),
    // 如果未指定，默认为 */*
    var types: String = "*/*",
    // 文件引用参考
    var callback: String = ""
)
