/*
 * Three fixed styles that choose the member list's text, divider, highlight and row colors.
 */
package com.qualatec.kit.member.adapter

sealed class PageStyle {
    /**
     * 支持浅色模式、深色模式
     */
    object DefaultStyle : PageStyle()

    /**
     * 不支持浅色模式、深色模式->预览样式
     */
    object PreviewStyle : PageStyle()

    /**
     * 深色模式样式
     */
    object NightStyle : PageStyle()
}
