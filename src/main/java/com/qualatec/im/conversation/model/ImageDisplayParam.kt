package com.qualatec.im.conversation.model

/**
 * 图片显示的宽高参数
 */
class ImageDisplayParam(val imageWidth: Int, val imageHeight: Int)
