/*
 * Holds one configured tracking point (required count, ordering, timeout, error rules and property
 * checks) together with a runtime object that collects the errors found during analysis. The
 * private error getters look up entries in runtime.errors. The miss, undefined and runtime getters
 * also write into that map as a side effect. getAllExceptions reads the getters and returns a copy
 * of the map, and getAllErrors narrows that copy to error-level entries.
 */
package com.qualatec.rtc.analyzer.config.bean

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * runtime      采集结果属性信息         程序运行过程中生成
 * curIndex     用于记录数组位置
 */
@Serializable
class TrackingAttr {
    /**
     * 埋点标识
     */
    lateinit var tag: String

    /**
     * 埋点标题 中文
     */
    lateinit var cnTag: String

    /**
     * 埋点类型
     */
    lateinit var tagType: String

    /**
     * 需要满足次数
     */
    var mustCount: Int? = 0

    /**
     * 是否按顺序采集
     */
    var orderly: Boolean = true

    /**
     * 超时时间
     */
    var timeout: Int? = null

    /**
     * 超时规则
     */
    var timeoutRule: ErrorRule? = null

    /**
     * 丢失具体属性
     */
    var lostRule: ErrorRule? = null

    /**
     * 检测包含属性
     */
    var containsProps: List<String>? = null

    /**
     * 只选一个属性
     */
    var groupProps: List<String>? = null

    /**
     * Marked transient, so it is never written to JSON; an instance made by deepCopy or by
     * decoding starts with this at 0.
     */
    @Transient
    var curIndex: Int = 0

    /**
     * 运行时   生成的数据
     */
    var runtime: TrackingAttrRuntime = TrackingAttrRuntime()       // 运行过程数据

    constructor(
        tag: String,
        cnTag: String,
        tagType: String,
        mustCount: Int? = 0,
        orderly: Boolean,
        timeout: Int?,
        timeoutRule: ErrorRule?,
        lostRule: ErrorRule?,
        containsProps: List<String>?,
        groupProps: List<String>?
    ) {
        this.tag = tag
        this.cnTag = cnTag
        this.tagType = tagType
        this.mustCount = mustCount
        this.orderly = orderly
        this.timeout = timeout
        this.timeoutRule = timeoutRule
        this.lostRule = lostRule
        this.containsProps = containsProps
        this.groupProps = groupProps
    }

    private val appearError : ErrorRule?
        get() {
            return runtime.errors[TrackingAttrRuntime.type_info_appear]
        }

    private val lossAttrError : ErrorRule?
        get() {
            return runtime.errors[TrackingAttrRuntime.type_info_loss_attr]
        }

    /**
     * Records an info-level miss only when runtime.isFilled is false and mustCount is exactly 0. A
     * null mustCount never matches. The entry is stored under type_info_miss before it is
     * returned.
     */
    private val missError : ErrorRule?
        get() {
            if (!runtime.isFilled && mustCount == 0) {
                runtime.errors[TrackingAttrRuntime.type_info_miss] = ErrorRule(ErrorRule.info, "所属范围内未匹配该埋点")
                return runtime.errors[TrackingAttrRuntime.type_info_miss]
            }
            return null
        }

    private val mustCountError : ErrorRule?
    get() {
        return runtime.errors[TrackingAttrRuntime.type_info_count]
    }

    /**
     * When runtime.runtimeReportErrorRule is set, it is copied into errors under
     * type_info_runtime. Otherwise whatever is already under that key, possibly null, is returned.
     */
    private val runtimeError : ErrorRule?
    get() {
        if (runtime.runtimeReportErrorRule != null)
            runtime.errors[TrackingAttrRuntime.type_info_runtime] = runtime.runtimeReportErrorRule!!
        return runtime.errors[TrackingAttrRuntime.type_info_runtime]
    }

    private val timeoutError : ErrorRule?
    get() {
        return runtime.errors[TrackingAttrRuntime.type_error_timeout]
    }

    private val unDefineError : ErrorRule?
    get() {
        if (runtime.isUndefine) {
            runtime.errors[TrackingAttrRuntime.type_info_undefine] = ErrorRule(ErrorRule.info, "所属范围内未定义该埋点")
            return runtime.errors[TrackingAttrRuntime.type_info_undefine]
        }
        return null
    }

    fun isFilled() : Boolean {
        return runtime.isFilled
    }

    fun isInserted() : Boolean {
        return runtime.isInsert
    }

    fun isMissed() : Boolean {
        return !runtime.isFilled
    }

    fun isTakeUp() : Boolean {
        return runtime.isOccupyLog
    }

    fun isUndefine() : Boolean {
        return runtime.isUndefine
    }

    /**
     * Clones by a JSON round trip, so the runtime object is encoded along with the configuration,
     * while curIndex is reset.
     */
    fun deepCopy() : TrackingAttr {
        val json = Json.encodeToString(this)
        return Json.decodeFromString<TrackingAttr>(json)
    }

    fun getAllErrors() : Map<String, ErrorRule> {
        return getAllExceptions().filter {
            it.key
            // Keeps only the entries whose errorLevel equals ErrorRule.error.
            it.value.errorLevel == ErrorRule.error
        }
    }

    fun getAllExceptions() : Map<String, ErrorRule> {
        val exceptions = mutableMapOf<String, ErrorRule>()

        // 读取各异常，必要时写入 runtime.errors
        val mustCount = mustCountError
        // Reading these getters is what fills runtime.errors. missError and unDefineError insert
        // their entries, and the others only look up keys. runtimeError is not read here, so a
        // pending runtimeReportErrorRule shows up only if that getter has already run.
        val miss = missError
        val timeout = timeoutError
        val undefine = unDefineError
        val lostAttr = lossAttrError
        val appear = appearError

        // The result is a new map, so callers can change it without altering runtime.errors.
        exceptions.putAll(runtime.errors)

        return exceptions
    }

}
