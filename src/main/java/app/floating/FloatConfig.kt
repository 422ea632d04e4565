/*
 * Holds the settings and runtime state of one floating view. These cover whether it can be
 * dragged, whether a drag is in progress and whether it is shown. They also cover its side
 * pattern, gravity, offset and location pairs, four borders, two result borders and the gravity
 * used after a layout change. Every field is a var, so code holding a shared instance can change
 * it in place.
 */
package app.floating

import android.view.Gravity

/**
 * As a data class it gets equals, hashCode and copy over all of these fields; each border keeps
 * the default given here until it is set.
 */
data class FloatConfig(

        /**
         * 是否可拖动
         */
        var dragEnable: Boolean = true,

        /**
         * 是否正处于拖动中
         */
        var isDrag: Boolean = false,

        /**
         * 是否显示
         */
        var isShow: Boolean = false,

        /**
         * 吸附模式
         */
        var sidePattern: FloatSidePattern = FloatSidePattern.RESULT_HORIZONTAL_BOUNCE,

        /**
         * 是否有过渡动画
         */
        var isAnim: Boolean = false,

        /**
         * gravity
         */
        var gravity: Int = 0,

        /**
         * offsetPair.first指 x 指定偏移量
         * offsetPair.second指 y 指定偏移量
         */
        var offsetPair: Pair<Int, Int> = Pair(0, 0),

        /**
         * locationPair.first指 x 指定位置
         * locationPair.second指 y 指定位置
         */
        var locationPair: Pair<Int, Int> = Pair(0, 0),

        /**
         * 左边距
         */
        var leftBorder: Int = 0,

        /**
         * 上边距
         */
        var topBorder: Int = -999,

        /**
         * 右边距
         */
        var rightBorder: Int = 9999,

        /**
         * 下边距
         */
        var bottomBorder: Int = 9999,

        /**
         * 是否限制在应用内
         */
        var isInApp: Boolean = false,

        var keyboardOpen: Boolean = false,

        /**
         * 结果顶部边距
         */
        var resultTopBorder: Int = 0,

        /**
         * 结果底部边距
         */
        var resultBottomBorder: Int = 0,

        var layoutChangedGravity: Int = Gravity.TOP or Gravity.START

)
