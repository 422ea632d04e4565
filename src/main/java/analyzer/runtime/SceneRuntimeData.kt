/*
 * Holds the runtime state of one call scene, serializable with kotlinx.serialization except for
 * the transient section call table. fromConfig builds an instance by copying identity, call-type
 * and user fields from a SceneConfig, taking the tracking groups from a copy of that config, and
 * then walking those groups with a TrackingVisitor to set runtime flags on their trackings.
 */
package analyzer.runtime

import app.tracking.TrackingVisitor
import com.qualatec.rtc.analyzer.config.bean.SceneConfig
import com.qualatec.rtc.analyzer.config.bean.TrackingGroup
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * 场景运行时数据
 */
@Serializable
@SerialName("com.qualatec.rtc.analyzer.runtime.SceneRuntimeData")
class SceneRuntimeData {
    /**通话唯一id*/
    lateinit var uuid: String

    /**通话名称*/
    lateinit var name: String

    /**是否是单聊*/
    var isSingle: Boolean? = null

    /**是否是外呼*/
    var isOut: Boolean? = null

    /**是否是语音 true 音频 false 视频*/
    var isAudio: Boolean? = null

    /**自己的id*/
    var myUserId: String? = null

    /**对方id*/
    var callingUserId: String? = null

    /**原始配置信息*/
    var originConfig: String? = null

    /**采集起始事件id*/
    var startTrackingEventId: String? = null

    /**采集结束事件id*/
    var endTrackingEventId: String? = null

    /**采集的开始时间*/
    var startTs: Long? = null

    /**采集的结束时间*/
    var endTs: Long? = null

    /**是否完整日志*/
    var isFullLog: Boolean = true

    /**性能指标*/
    var profile: SceneRuntimeProfile = SceneRuntimeProfile()

    var index: List<SceneRuntimeIndex> = mutableListOf()

    var exceptions: SceneRuntimeException = SceneRuntimeException()

    /**其他联系人*/
    var users: MutableSet<String> = mutableSetOf()

    /**章节原始起始行*/
    var originStartLine: Int = Int.MIN_VALUE

    /**章节原始结束行*/
    var originEndLine: Int = Int.MAX_VALUE

    /**截取日志的章节call表*/
    @Transient
    lateinit var sectionCallTable: MutableList<MutableList<String>>

    /**配置信息*/
    lateinit var groups: MutableList<TrackingGroup>//配置信息

    companion object {
        // Leaves sectionCallTable unassigned, so reading it before some caller sets it throws
        // UninitializedPropertyAccessException.
        fun fromConfig(config: SceneConfig): SceneRuntimeData {
            // Only groups are taken from this copy; every other field below is read straight from
            // config.
            val newConfig = config.deepCopy()
            val sceneRuntimeData = SceneRuntimeData()
            sceneRuntimeData.uuid = config.uuid
            sceneRuntimeData.name = config.name
            // The ?.let keeps null as null and otherwise passes the Boolean through unchanged, so
            // a missing value stays unknown rather than becoming false.
            sceneRuntimeData.isSingle = config.isSingle?.let {
                it == true
            }
            sceneRuntimeData.isOut = config.isOut?.let {
                it == true
            }
            sceneRuntimeData.isAudio = config.isAudio?.let {
                it == true
            }
            sceneRuntimeData.myUserId = config.myUserId
            sceneRuntimeData.callingUserId = config.callingUserId
            sceneRuntimeData.originConfig = config.originConfig
            if (config.groups.isNotEmpty()) {
                val firstGroup = config.groups.first()
                if (firstGroup.contains.isNotEmpty() && firstGroup.contains[0] is TrackingStage) {

                }
            }

            //重设groups
            sceneRuntimeData.groups = newConfig.groups
            //后处理
            TrackingVisitor().also {
                // Each of the three callbacks marks some of the visited element's trackings as
                // mounted and not inserted: start and end in the first, start only in the second,
                // and start, success and fail in the third.
                it.startTrackingNoStageEnd(sceneRuntimeData, { _, self, _ ->
                    self.startTracking?.runtime?.isMounted = true
                    self.startTracking?.runtime?.isInsert = false
                    self.endTracking?.runtime?.isMounted = true
                    self.endTracking?.runtime?.isInsert = false
                }, { _, self, _ ->
                    self.startTracking?.runtime?.isMounted = true
                    self.startTracking?.runtime?.isInsert = false
                }, { _, self, _ ->
                    self.startTracking?.runtime?.isMounted = true
                    self.startTracking?.runtime?.isInsert = false
                    self.successTracking?.runtime?.isMounted = true
                    self.successTracking?.runtime?.isInsert = false
                    self.failTracking?.runtime?.isMounted = true
                    self.failTracking?.runtime?.isInsert = false
                })
            }
            // The returned instance carries the flagged copy of the groups.
            return sceneRuntimeData
        }
    }
}
