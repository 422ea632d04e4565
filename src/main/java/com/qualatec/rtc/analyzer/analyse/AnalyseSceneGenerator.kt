/*
 * Builds the analysed runtime model of one call scene from its block of log rows and its scene
 * configuration, then runs a fixed chain of checks and parsers over the resulting tracking tree.
 * buildSceneRuntime creates a SceneRuntimeData from the config and lets a deep processor match
 * rows into the tree's start, end, success and fail tracking points. The check methods then add,
 * remove, flag and reorder nodes, and the parse methods read the finished tree to fill name,
 * timestamps, users, profile and the success/failure lists. Every step works on the same
 * SceneRuntimeData, so later steps see the edits of earlier ones, and the order of calls in
 * buildSceneRuntime matters. Most steps only act when the first node of the first group is a
 * TrackingStage.
 */
package com.qualatec.rtc.analyzer.analyse

import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.TrackingInflater
import analyzer.runtime.SceneRuntimeData
import app.tracking.TrackingTree
import app.tracking.TrackingVisitor
import app.tracking2.TrackingWrapper
import com.qualatec.rtc.analyzer.analyse.matcher.base.AnalyseBaseFunction
import com.qualatec.rtc.analyzer.config.bean.ErrorRule
import com.qualatec.rtc.analyzer.config.bean.SceneConfig
import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingAttrRuntime
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingGroup
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import kotlin.jvm.internal.Ref
import log3.FlutterLogger
import scene.model.SceneCombineKey
import tracking.printer.TrackingLogger

/**
 * Holds no state of its own: every method works on the SceneRuntimeData passed in, and the
 * companion object supplies the log tag used by all debug output.
 */
class AnalyseSceneGenerator {

    //最关键
    fun buildSceneRuntime(
        combineKey: SceneCombineKey,
        globalSceneTable: List<List<String>>?,
        sceneConfig: SceneConfig?,
        index: Int, ): SceneRuntimeData? {
        // A missing table, a missing config or a config without groups yields null instead of a
        // partly built runtime, so callers must handle a null scene.
        if (globalSceneTable == null || (sceneConfig == null || sceneConfig.groups.isEmpty())) {
            return null
        }
        //根据场景配置结构，创建对应的运行时结构
        val result: SceneRuntimeData = SceneRuntimeData.fromConfig(sceneConfig)

        //填充这个场景下的埋点表格数据sectionCallTable
        result.sectionCallTable = globalSceneTable as MutableList<MutableList<String>>
        // The first and last rows give the scene's original line span in the log file. An empty
        // table fails at first(), and a row whose line-number column is absent or not numeric
        // throws here.
        result.originStartLine = LogCsvColumns.getColumnValue(result.sectionCallTable.first(), LogCsvColumns.lineNumColumn)!!.toInt()
        result.originEndLine = LogCsvColumns.getColumnValue(result.sectionCallTable.last(), LogCsvColumns.lineNumColumn)!!.toInt()
        //根据场景规则，识别埋点表格数据，填充到sectionRuntime中,供报告和展示使用
        val stage = result.groups[0].contains[0];
        // Only a scene whose first top-level node is a stage is analysed. Any other shape falls
        // through to the final null return, even though the runtime was already built.
        if (stage is TrackingStage) {
            TrackingLogger.logRuntimeData(result, true);
            // The sequence counter is shared state, so it is reset before each scene's traversal
            // to keep numbering from carrying over between scenes.
            SequenceCounter.reset()
            // The traversal fills the runtime of each tracking point from the table. Every check
            // and parse below reads those filled runtimes, so it must run first.
            DeepProcessorHolder.deepProcessorOne.traverse(
                (combineKey),
                (globalSceneTable),
                (result),
                stage,
                (index));
            TrackingLogger.logRuntimeData(result, true);

            // Order is significant here: undefined states are added and free descendants are
            // collected before appearance counts delete unfilled nodes. Stages whose children are
            // all unfilled are emptied next, and children are sorted by start time before the
            // parsers read the tree.
            checkTrackingFreeDescendants(combineKey, result, index, result.sectionCallTable);
            checkTrackingFixChild(combineKey, result, index, result.sectionCallTable);
            checkTrackingAppearCondition(combineKey, result, index);
            checkSectionLogOperation(combineKey, result, index);
            checkSectionLogState(combineKey, result, index);
            checkSectionLogStageSwitchException(combineKey, result, index);
            checkSectionLogSequential(combineKey, result, index);
            // parseSectionLogInfo must run before parseSectionLogOverView, because the overview
            // copies result.startTs and result.endTs and derives the duration from them.
            parseSectionLogInfo(combineKey, result, index, result.sectionCallTable);
            parseSectionUsers(combineKey, result, index, result.sectionCallTable);
            parseSectionLogOverView(combineKey, result, index, result.sectionCallTable);
            parseSectionLogException(combineKey, result, index);
            return result;
        }
        return null;
    }

    /**
     * 解析场景的异常错误
     */
    fun parseSectionLogException(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
    ) {
        FlutterLogger.instance.debug("_parseSectionLogException", tag())
        // With no group or an empty first group there is nothing to report, and the failures and
        // successes maps are left untouched.
        if (result.groups.isEmpty() || result.groups.first().contains.isEmpty()) {
            return;
        }
        val baseForParse: TrackingBase = result.groups.first().contains.first();
        if (baseForParse is TrackingStage) {
            val exceptions: MutableList<Any?> = ArrayList()
            val successExceptions: MutableList<Any?> = ArrayList()

            // One counter is shared by the three lambdas, so the numbers under "序号" run 1, 2, 3 in
            // traversal order across stages, states and operations alike, and across both lists.
            val eventOrder = Ref.IntRef()
            eventOrder.element = 1;

            //将所有的流程都放入一个数组，无论是在顶级还是子级，都会放进来。
            TrackingTree.dispatchByType(
                baseForParse,
                { _, baseStage ->
                    val stageStart = baseStage.startTracking
                    val stageEnd = baseStage.endTracking
                    // A stage fails when either its start or its end tracking point carries any
                    // error. A missing end point counts as having none.
                    val fail = hasError(stageStart) || hasError(stageEnd)
                    val map = LinkedHashMap<String?, Any?>()
                    map.put(
                        "序号",
                        eventOrder.element++
                    )
                    map.put("结果", if (fail) "FAIL" else "SUCCESS")
                    val compareDiffs: MutableList<Any?> = ArrayList()
                    var diff: MutableMap<String?, Any?>
                    val brief = stageStart?.runtime?.containsProperties
                    if (brief != null) {
                        val brief1 = stageEnd?.runtime?.containsProperties
                        // Only keys whose start value differs from the end value become diffs.
                        // Example: start {a=1, b=2} and end {a=1, b=3} give one entry {key=b,
                        // opCli=2, opSer=3}. When the end point is absent, every start key is
                        // reported with opSer null.
                        for (b in brief.entries) {
                            val briefEndValue = brief1?.get(b.key)
                            if (b.value == briefEndValue) {
                                continue
                            }
                            // A fresh map is made for each diff, so every entry in compareDiffs is
                            // a separate object.
                            diff = HashMap()
                            diff.put("key", b.key)
                            diff.put("opCli", b.value)
                            diff.put("opSer", briefEndValue)
                            // 将差异信息添加到数组中
                            compareDiffs.add(diff)
                        }
                    }
                    map.put("详细差异", compareDiffs)
                    if (fail) {
                        exceptions.add(map)
                    } else {
                        successExceptions.add(map)
                    }
                },
                { _, baseState ->
                    val stateStart = baseState.startTracking
                    // A state has only a start point, so its result depends only on that point's
                    // errors, and every property it holds is listed as opCli with nothing to
                    // compare against.
                    val fail = hasError(stateStart)
                    val map = LinkedHashMap<String?, Any?>()
                    map.put(
                        "序号",
                        eventOrder.element++
                    )
                    map.put("结果", if (fail) "FAIL" else "SUCCESS")
                    val compareDiffs: MutableList<Any?> = ArrayList()
                    var diff: MutableMap<String?, Any?>
                    val brief = stateStart?.runtime?.containsProperties
                    if (brief != null) {
                        for (b in brief) {
                            diff = HashMap()
                            diff.put("key", b.key)
                            diff.put("opCli", b.value)
                            compareDiffs.add(diff)
                        }
                    }

                    map.put("详细差异", compareDiffs)
                    if (fail) {
                        exceptions.add(map)
                    } else {
                        successExceptions.add(map)
                    }
                },
                { _, baseOperation ->
                    val operationStart = baseOperation.startTracking
                    // A fail tracking point counts only when its runtime carries a timestamp, that
                    // is, only when a row was actually matched to it.
                    val opFail = baseOperation.failTracking?.takeIf { it.runtime.runtimeTs != null }
                    val map = LinkedHashMap<String?, Any?>()
                    map.put(
                        "序号",
                        eventOrder.element++
                    )
                    // An operation fails when its fail tracking matched a log row, regardless of its brief.
                    // Fail brief entries are listed first as opSer, then start brief entries as
                    // opCli.
                    map.put("结果", if (opFail != null) "FAIL" else "SUCCESS")
                    val compareDiffs: MutableList<Any?> = ArrayList()
                    var diff: MutableMap<String?, Any?>
                    val brief1 = opFail?.runtime?.containsProperties
                    if (brief1 != null) {
                        for (b in brief1) {
                            diff = HashMap()
                            diff.put("key", b.key)
                            diff.put("opSer", b.value)
                            compareDiffs.add(diff)
                        }
                    }
                    val brief = operationStart?.runtime?.containsProperties
                    if (brief != null) {
                        for (b in brief) {
                            diff = HashMap()
                            diff.put("key", b.key)
                            diff.put("opCli", b.value)
                            compareDiffs.add(diff)
                        }
                    }
                    map.put("详细差异", compareDiffs)
                    if (opFail != null) {
                        exceptions.add(map)
                    } else {
                        successExceptions.add(map)
                    }
                }
            )
            (result.exceptions.failures as MutableMap<String, Any?>).put("结果异常", exceptions)
            (result.exceptions.successes as MutableMap<String, Any?>).put("结果异常", successExceptions)
        }
    }

    /**
     *  解析场景的基本信息
     */
    fun parseSectionLogInfo(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
        sectionCallTable: List<List<String>>?,
    ) {
        // Sets the scene name and its start and end events, and marks whether both ends of the
        // root stage were found in the log.
        FlutterLogger.instance.debug("_parseSectionLogInfo", tag())
        // The name is set before the empty check, so even a scene without groups is labelled with
        // its call index.
        result.name = "通话$callIndex";
        if (result.groups.isEmpty()) {
            return;
        }
        // The visitor lambdas write their findings into these boxes, which are read back once both
        // visits are done.
        val startEventId: Ref.ObjectRef<String?> = Ref.ObjectRef();
        val endEventId: Ref.ObjectRef<String?> = Ref.ObjectRef();
        val startTs: Ref.ObjectRef<Long?> = Ref.ObjectRef();
        val endTs: Ref.ObjectRef<Long?> = Ref.ObjectRef();
        val firstGroup: TrackingGroup = result.groups.first();

        // The start event always comes from the start tracking point of the first node in the
        // first group, whatever that node's type.
        TrackingWrapper.wrap(firstGroup.contains.first()).acceptVisitor(
            { base ->
                startEventId.element = base.startTracking?.tag;
                startTs.element = base.startTracking?.runtime?.runtimeTs;
            },
            { state ->
                startEventId.element = state.startTracking?.tag;
                startTs.element = state.startTracking?.runtime?.runtimeTs;
            },
            { operation ->
                startEventId.element = operation.startTracking?.tag;
                startTs.element = operation.startTracking?.runtime?.runtimeTs;
            },
        );
        // The end event comes from the last node in the first group. A stage uses its end point, a
        // state its only point, and an operation its success point, or its fail point when there
        // is no success.
        TrackingWrapper.wrap(firstGroup.contains.last()).acceptVisitor(
            { base ->
                endTs.element = base.endTracking?.runtime?.runtimeTs;
                endEventId.element = base.endTracking?.tag;
            },
            { state ->
                endEventId.element = state.startTracking?.tag;
                endTs.element = state.startTracking?.runtime?.runtimeTs;
            },
            { operation ->
                val scope = operation.successTracking ?: operation.failTracking
                endEventId.element = scope?.tag;
                endTs.element = scope?.runtime?.runtimeTs;
            },
        );
        result.startTrackingEventId = startEventId.element;
        result.endTrackingEventId = endEventId.element;
        // A timestamp of -1 is treated like a missing one, so an unmatched point leaves startTs or
        // endTs null rather than negative.
        result.startTs = if (startTs.element ==null || startTs.element == -1L) null else startTs.element;
        result.endTs = if (endTs.element ==null || endTs.element == -1L) null else endTs.element;
        // isFullLog is only assigned when the first node is a stage. It is true only when both
        // that stage's start and end runtimes are filled, and otherwise the previous value stays.
        if (result.groups.isNotEmpty() && result.groups.first().contains.isNotEmpty()) {
            val baseForParse = result.groups.first().contains.first();
            if (baseForParse is TrackingStage) {
                val startTrackingRuntime: TrackingAttrRuntime? = baseForParse.startTracking?.runtime;
                val endTrackingRuntime: TrackingAttrRuntime? = baseForParse.endTracking?.runtime;
                result.isFullLog =
                    (startTrackingRuntime != null && startTrackingRuntime.isFilled) && (endTrackingRuntime != null && endTrackingRuntime.isFilled);
            }
        }
    }

    /**
     *  解析场景的通话信息
     */
    fun parseSectionLogOverView(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
        sectionCallTable: List<List<String>>?)
    {
        // Fills result.profile: ids come from overview rows in the table, and fields that are
        // still missing fall back to scene flags, the combine key or "未知".
        FlutterLogger.instance.debug("_parseSectionLogOverView", tag());
        // These maps turn the tri-state scene flags into labels. A null flag maps to "未知", true
        // and false to the two named variants.
        val map1: MutableMap<Boolean?, String?> = hashMapOf(null to "未知", true to "单聊", false to "群聊")
        val map2: MutableMap<Boolean?, String?> = hashMapOf(null to "未知", true to "主叫", false to "被叫")
        val map3: MutableMap<Boolean?, String?> = hashMapOf(null to "未知", true to "音频", false to "视频")
        result.name = "通话$callIndex";
        if (
            result.groups.isEmpty()
            || result.groups.first().contains.isEmpty()
            || result.groups.first().contains.first() !is TrackingStage
        ) {
            // Only a scene rooted in a stage gets a profile. Any other shape keeps just the name
            // set above.
            return;
        }
        if (sectionCallTable != null) {
            for (index in sectionCallTable.indices) {
                val row = sectionCallTable[index];
                val tag =
                    LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn);
                // Only overview rows feed the profile, and all other rows are skipped.
                if (tag != "BA-on_call_overview_received") {
                    continue
                }
                // The elvis keeps any value that is already set, so each id comes from the first
                // overview row that carries it as non-blank, and later rows never overwrite it.
                result.profile.userId = result.profile.userId ?: LogCsvColumns.getNonBlankContentAttribute(row, "userId");
                result.profile.callId = result.profile.callId ?: LogCsvColumns.getNonBlankContentAttribute(row, "callId");
                result.profile.callingUserId = result.profile.callingUserId ?: LogCsvColumns.getNonBlankContentAttribute(row, "callingUserId");
                FlutterLogger.instance.debug("_parseSectionLogProfile, userId=" + result.profile.userId +
                        " callId=" + result.profile.callId +
                        " callingUserId=" + result.profile.callingUserId, tag());
            }
        }
        var callIdNewName = ""
        // Without a callId from the log, a label is built from the combine key as "key=value"
        // pairs, each followed by two spaces. Example: keys [roomId] with roomId → 42 gives
        // "roomId=42  ". An empty key set trims to empty and becomes "未知".
        for (key in callInfoKey.keys) {
            callIdNewName += "$key=${callInfoKey.values[key]}  "
        }
        result.profile.callId = result.profile.callId ?: if (callIdNewName.trim().isEmpty()) "未知" else callIdNewName
        result.profile.callType = result.profile.callType ?: map1[result.isSingle];
        result.profile.callOrientation = result.profile.callOrientation
            ?: map2[result.isOut];
        // The user id falls back first to the scene's own user id and then to "未知", so after this
        // line the field is never null.
        result.profile.userId =
            result.profile.userId ?: result.myUserId ?: "未知";
        result.profile.callingUserId = result.profile.callingUserId ?: result.callingUserId ?: "未知";
        result.profile.startTs = result.startTs;
        result.profile.endTs = result.endTs;
        // Duration is set only when both ends are known. Example: startTs 1000 and endTs 4500 give
        // 3500, in the same unit as the timestamps. If either end is missing, any earlier duration
        // is kept.
        if (result.startTs != null && result.endTs != null) {
            result.profile.duration = result.endTs!! - result.startTs!!;
        }
        result.profile.mediaType =
            result.profile.mediaType ?: map3[result.isAudio];
        FlutterLogger.instance.debug("_parseSectionLogProfile, result.profile.callId=" + result.profile.callId, tag());
        result.name = "通话$callIndex";
    }

    /**
     *  解析场景的用户信息
     */
    fun parseSectionUsers(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
        sectionCallTable: List<List<String>>?,
    ) {
        // Gathers the distinct user ids mentioned anywhere in the scene's rows.
        FlutterLogger.instance.debug("_parseSectionUsers", tag());
        if (sectionCallTable == null) {
            return;
        }
        for (rowIndex in sectionCallTable.indices) {
            val row = sectionCallTable[rowIndex];
            val userId = LogCsvColumns.getContentAttribute(row, "userId");
            // Rows without a userId attribute, or with an empty one, add nothing.
            if (userId == null || userId == "") {
                continue;
            }
            // Checking membership before adding keeps each id once, in the order of its first
            // appearance in the table.
            if (!result.users.contains(userId)) {
                result.users.add(userId);
                FlutterLogger.instance.debug("_parseSectionUsers, userId=$userId", tag());
            }
        }
    }

    /**
     * Walks the whole tree from the root stage and reorders the children of every stage that has
     * any, so later readers see siblings in time order.
     */
    fun checkSectionLogSequential(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
    ) {
        if (result.groups.isEmpty() || result.groups.first().contains.isEmpty()) {
            return;
        }
        FlutterLogger.instance.debug("_checkSectionLogSequential", tag());
        val baseSection = result.groups.first().contains.first();

        TrackingTree.forEachNode(baseSection, { parent, self ->
            if (self is TrackingStage) {
                if (self.contains != null && self.contains!!.isNotEmpty()) {
                    sortChildren(self, self.contains!!);
                }
            }
        });
    }

    /**
     * 按开始时间戳对 parent.contains 排序
     */
    fun sortChildren(parent: TrackingStage, contains: MutableList<TrackingBase>) {
        // Before sorting, each child records its current position in its own index field.
        for (indexStart in contains.indices) {
            contains[indexStart].index = indexStart
        }
        // Only start timestamps decide the order. The other values gathered from the two nodes do
        // not affect the returned result.
        fun compareByTime(a: TrackingBase, b: TrackingBase): Int {
            var orderlyA: Boolean? = null
            var insertedA: Boolean? = null
            var startATs: Long? = null
            var endATs: Long? = null
            var indexA: Int? = null
            var orderlyB: Boolean? = null
            var insertedB: Boolean? = null
            var startBTs: Long? = null
            var endBTs: Long? = null
            var indexB: Int? = null

           // The three lambdas cover stage, state and operation in that order. A state's single
           // point serves as both its start and its end.
           TrackingWrapper.wrap(a).acceptVisitor(
                { baseStage ->
                    orderlyA = baseStage.startTracking?.orderly
                    insertedA = baseStage.startTracking?.isInserted()
                    startATs = baseStage.startTracking?.runtime?.runtimeTs
                    endATs = baseStage.endTracking?.runtime?.runtimeTs
                    indexA = baseStage.index
                }
                , { baseState ->
                    orderlyA = baseState.startTracking?.orderly
                    insertedA = baseState.startTracking?.isInserted()
                    startATs = baseState.startTracking?.runtime?.runtimeTs
                    endATs = baseState.startTracking?.runtime?.runtimeTs
                    indexA = baseState.index
                }
                , { baseOperation ->
                    orderlyA = baseOperation.startTracking?.orderly
                    insertedA = baseOperation.startTracking?.isInserted()
                    indexA = baseOperation.index
                    startATs = baseOperation.startTracking?.runtime?.runtimeTs
                    endATs = baseOperation.successTracking?.runtime?.runtimeTs
                    endATs = endATs ?: baseOperation.failTracking?.runtime?.runtimeTs
                }
            )
            TrackingWrapper.wrap(b).acceptVisitor(
                { baseStageTmp ->
                    orderlyB = baseStageTmp.startTracking?.orderly
                    insertedB = baseStageTmp.startTracking?.isInserted()
                    startBTs = baseStageTmp.startTracking?.runtime?.runtimeTs
                    endBTs = baseStageTmp.endTracking?.runtime?.runtimeTs
                    indexA = baseStageTmp.index
                }
                , { baseStateTmp ->
                    orderlyB = baseStateTmp.startTracking?.orderly
                    insertedB = baseStateTmp.startTracking?.isInserted()
                    startBTs = baseStateTmp.startTracking?.runtime?.runtimeTs
                    endBTs = baseStateTmp.startTracking?.runtime?.runtimeTs
                    indexA = baseStateTmp.index
                }
                , { baseOperationTmp ->
                    orderlyB = baseOperationTmp.startTracking?.orderly
                    insertedB = baseOperationTmp.startTracking?.isInserted()
                    indexA = baseOperationTmp.index
                    startBTs = baseOperationTmp.startTracking?.runtime?.runtimeTs
                    endBTs = baseOperationTmp.successTracking?.runtime?.runtimeTs
                    endBTs = endBTs ?: baseOperationTmp.failTracking?.runtime?.runtimeTs
                }
            )

            //a,b都有开始时间才比较，没有开始时间的排在后面
            if (startATs != null && startBTs != null) {
                // When both nodes have a start time, the earlier one comes first.
                return startATs!!.compareTo(startBTs!!);
            }
            // A node with a start time sorts before one without. Example: start times [300, null,
            // 100] sort to [100, 300, null].
            if (startATs != null) {
                return -1;
            }
            if (startBTs != null) {
                return 1;
            }
            // Two nodes without start times compare equal. Because sortWith is stable, they keep
            // their previous relative order.
            return 0;
        }

        // The list is sorted in place, so the stage's own contains list is reordered.
        contains.sortWith(::compareByTime)

    }

    /**
     * Finds descendants that may match anywhere below their parent rather than at a fixed level.
     * For each one, it lets every fully matched stage in the parent's subtree collect or mark it.
     */
    fun checkTrackingFreeDescendants(
        combineKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
        sectionCallTable: List<List<String>>,
    ) {
        if (result.groups.isEmpty() || result.groups.first().contains.isEmpty()) {
            return;
        }

        // The collector appends into this shared list while the tree is walked. The list is read
        // only after the walk ends.
        val descendants: Ref.ObjectRef<MutableList<TrackingBase>> = Ref.ObjectRef();
        descendants.element = ArrayList()

        val baseSection = result.groups.first().contains.first()
        //子孙中的不能用一层一层遍历的，可能乱序啊！！！！必须找出来。
        TrackingTree.forEachNode(baseSection, CollectUnorderedDescendants(descendants))
        FlutterLogger.instance.debug("_checkTrackingFreeDescendants, descendants.length=" + descendants.element!!.size, tag())

        // A descendant without a parent is skipped, because the search space is its parent's
        // subtree.
        for (descendant in descendants.element!!) {
            val parent = descendant.parent
            if (parent != null) {
                // The parent's subtree is split into levels. The loop starts at level 1, so level
                // 0 is never searched.
                val levels = TrackingTree.toLevels(parent)
                FlutterLogger.instance.debug("", tag())
                FlutterLogger.instance.debug("_checkTrackingFreeDescendants， descendant=" + TrackingWrapper.wrap(descendant).startTracking()?.cnTag, tag())
                //从第1层开始，在parent的树中一层层寻找
                for (indexLevel in 1 until levels.size) {
                    // Every node on every searched level is considered in turn, so one descendant
                    // can be handed to several stages.
                    val level = levels[indexLevel]
                    FlutterLogger.instance.debug("_visitNode for parent=" + TrackingWrapper.wrap(parent).startTracking()?.cnTag + " :[第" + indexLevel + "层]，enter", tag())
                    for (foundInLevel in level) {
                        FlutterLogger.instance.debug("_visitNode for free node:" + TrackingWrapper.wrap(foundInLevel).startTracking()?.cnTag, tag())
                        val descendantCnTag = TrackingWrapper.wrap(descendant).startTracking()?.cnTag;
                        // Only stages whose start and end points are both filled define a usable
                        // scope, and the descendant must have a Chinese tag.
                        if(foundInLevel is TrackingStage){
                            if(foundInLevel.startTracking!=null && foundInLevel.startTracking!!.isFilled()){
                                if(foundInLevel.endTracking!=null && foundInLevel.endTracking!!.isFilled() && descendantCnTag != null){
                                    // A stage whose start tag equals the descendant's Chinese tag
                                    // is not offered the descendant.
                                    if(descendantCnTag != foundInLevel.startTracking?.tag){
                                        FlutterLogger.instance.debug("_visitNode for free node:[阶段] " + foundInLevel.startTracking?.cnTag, tag())
                                        // The descendant's own type picks the action: a stage is
                                        // marked with a free tag, and a state or operation is
                                        // collected within the scope of the found stage.
                                        TrackingWrapper.wrap(descendant).acceptVisitor(
                                            MarkStageFreeTag,
                                            StateScopeCollector(
                                                foundInLevel,
                                                combineKey,
                                                result,
                                                callIndex
                                            ),
                                            OperationScopeCollector(
                                                foundInLevel,
                                                combineKey,
                                                result,
                                                callIndex
                                            ),
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 为阶段范围内未被配置识别的 BA 埋点补充未定义的状态节点
     */
    fun checkTrackingFixChild(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
        sectionCallTable: List<List<String>>,
    ) {
        FlutterLogger.instance.debug("", tag())
        FlutterLogger.instance.debug("_checkTrackingFixChild", tag())
        if (result.groups.isEmpty() || result.groups.first().contains.isEmpty()) {
            return;
        }
        // Only the stage callback acts; the state and operation callbacks are no-ops.
        TrackingVisitor().startTrackingNoStageEnd(
            result,
            { parentStage: TrackingStage?, stage: TrackingStage, index: Int ->
                val startTracking = stage.startTracking
                val endTracking = stage.endTracking
                // Only a stage with both start and end points filled has a known row range to
                // search for unclaimed rows.
                if (startTracking != null && startTracking.isFilled() && endTracking != null && endTracking.isFilled()) {
                    val runtimeScopeTable = stage.startTracking?.runtime?.runtimeScopeTable
                    if (runtimeScopeTable != null) {
                        // Scanning starts at row 1, so the first row of the stage's scope table is
                        // never turned into a child.
                        for (rowIndex in 1 until runtimeScopeTable.size) {
                            val row = runtimeScopeTable[rowIndex]
                            // A row becomes a new child only if no tracking point has flagged it,
                            // no child already occupies it, and its tag has the BA- prefix.
                            if (!AnalyseBaseFunction().isFlagged(row, stage, rowIndex, runtimeScopeTable.size)
                                && !AnalyseBaseFunction().isOccupiedByChildren(row, stage, rowIndex, runtimeScopeTable.size)
                                && isBaRow(row)) {
                                // The raw tag identifies the new node. Its display name falls back
                                // to that raw tag when the row has no tagCn attribute.
                                val rowTag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn).toString()
                                val cnTag = LogCsvColumns.getContentAttribute(row, "tagCn") ?: rowTag
                                // The node is typed "UN_DEFINE" so it can be told apart from
                                // configured points.
                                val attr = TrackingAttr(rowTag, cnTag, "UN_DEFINE", 0, true, null, null, null, null, null)
                                val state = TrackingState(attr)
                                state.parent = stage
                                // The node is marked filled and undefined at once, because it is
                                // built from a row already present in the log.
                                state.startTracking?.runtime?.isFilled = true
                                state.startTracking?.runtime?.isUndefine = true
                                FlutterLogger.instance.debug("_checkTrackingFixChild， tag=" + state.startTracking?.tag, rowTag)
                                // The row is passed with its index in the scope table, and the new
                                // state is attached under the stage.
                                TrackingInflater.inflateState(stage, state, RowWithSubTableIndex(row, rowIndex), true)
                            }
                        }
                    }
                }
            },
            { _, _, _ -> },
            { _, _, _ -> }
        )
    }

    /**
     * 检查阶段切换异常
     */
    fun checkSectionLogStageSwitchException(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
    ) {
        // All the checking is done by SectionSwitchChecker; the other actions passed are no-ops.
        FlutterLogger.instance.debug("_checkSectionLogStageSwitchException start", tag());

        TrackingVisitor().startTracking(
            result,
            SectionSwitchChecker,
            NoOpStageAction,
            NoOpStateAction,
            NoOpOperationAction
        )
    }

    /**
     * Counts how many children of self's parent share self's key and have a filled start point.
     * Self is counted too when it is filled.
     */
    fun countFilled(
        parent: TrackingBase?,
        self: TrackingBase) : Int{
        var count = 0
        // Only a stage has children, so a missing parent or a non-stage parent gives a count of 0.
        val contains = if (parent != null && parent is TrackingStage) parent.contains else null
        if (contains != null && contains.isNotEmpty()) {
            for (contain in contains) {
                val selfKey = trackingKey(contain)
                val coKey = trackingKey(self)
                // Siblings with a null key never match, so a node without a start point always
                // counts 0.
                if (selfKey != null && selfKey == coKey) {
                    if(TrackingWrapper.wrap(contain).startTracking()?.isFilled() == true){
                        count += 1;
                    }
                }
            }
        }
        return count
    }

    /**
     * 检查第一场景的第一个阶段，对于tracking中的每个属性，是否满足对它的出现次数约束
     */
    fun checkTrackingAppearCondition(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
    ) {
        // Enforces each node's required appearance count under its parent. It deletes unfilled
        // nodes that are optional or already satisfied, and warns when too few were found.
        if (result.groups.isEmpty() || result.groups.first().contains.isEmpty()) {
            return;
        }
        FlutterLogger.instance.debug("_checkTrackingAppearCondition", tag());
        val baseSection = result.groups.first().contains.first()

        // Nodes marked in this walk are removed only in the second walk below, so child lists are
        // not changed while the first walk is going through them.
        val delMap: MutableMap<TrackingBase, Boolean> = LinkedHashMap()
        // The root is exempt: it has no siblings to count, and it is never deleted.
        TrackingTree.forEachNode(baseSection, { parent, self ->
            if (parent == null) {
                //根
                return@forEachNode;
            }
            // The required count depends on the node's type, so each of the three handlers
            // supplies it.
            val mustCountOfStage = TrackingWrapper.wrap(self).dispatch(self,
                MustCountOfStage,
                MustCountOfState,
                MustCountOfOperation) as Int
            val countFilled = countFilled(parent, self)
            // Both a negative and a zero requirement mean the node may be absent. A filled node is
            // kept, and an unfilled one is marked for deletion.
            if (mustCountOfStage < 0) {
                //未填充的直接标记删除
                if (TrackingWrapper.wrap(self).startTracking()?.runtime?.isFilled == true) {
                    return@forEachNode
                }
                TrackingWrapper.wrap(self).startTracking()?.runtime?.isNeedDelete = true
                delMap.put(self, true)
                FlutterLogger.instance.debug("_checkTrackingAppearCondition delete=" + TrackingWrapper.wrap(self).startTracking()?.tag, tag())
            } else if (mustCountOfStage == 0) {
                if (TrackingWrapper.wrap(self).startTracking()?.runtime?.isFilled == true) {
                    return@forEachNode
                }
                TrackingWrapper.wrap(self).startTracking()?.runtime?.isNeedDelete = true
                delMap.put(self, true)
                FlutterLogger.instance.debug("_checkTrackingAppearCondition delete=" + TrackingWrapper.wrap(self).startTracking()?.tag, tag())
            } else if (0 < mustCountOfStage) {
                // Too few filled siblings raise a warning on this node, merged with its lost rule.
                // Example: required 2 with only 1 filled gives "要求2次，仅出现1次".
                if (countFilled < mustCountOfStage) {
                    // A requirement of exactly one gets the "at least once" wording, and larger
                    // requirements get the "too few" wording.
                    if (mustCountOfStage == 1) {
                        val rule = ErrorRule(
                            ErrorRule.warn,
                            "埋点至少出现一次（要求" + mustCountOfStage + "次，仅出现" + countFilled + "次）"
                        )
                        rule.merge(TrackingWrapper.wrap(self).startTracking()?.lostRule)
                        TrackingWrapper.wrap(self).startTracking()?.runtime?.errors
                            ?.put(TrackingAttrRuntime.type_info_count, rule)
                    } else {
                        val rule = ErrorRule(
                            ErrorRule.warn,
                            "埋点出现次数过少（要求" + mustCountOfStage + "次，仅出现" + countFilled + "次）"
                        )
                        rule.merge(TrackingWrapper.wrap(self).startTracking()?.lostRule)
                        TrackingWrapper.wrap(self).startTracking()?.runtime?.errors
                            ?.put(TrackingAttrRuntime.type_info_count, rule)
                    }
                } else if (parent is TrackingStage) {
                    //同一父节点下相同key的未填充节点标记删除
                    val contains2 = parent.contains
                    // Once the requirement is met, every unfilled sibling with the same key is
                    // marked for deletion. Example: required 1, with one filled and one unfilled
                    // sibling sharing a tag, deletes the unfilled one.
                    if (contains2 != null) {
                        for (contain2 in contains2) {
                            //tag + class
                            val selfKey = trackingKey(contain2)
                            val coKey = trackingKey(self)
                            if (selfKey != null && selfKey == coKey) {
                                if (TrackingWrapper.wrap(contain2).startTracking()?.runtime?.isFilled == true) {
                                    continue
                                }
                                TrackingWrapper.wrap(contain2).startTracking()?.runtime?.isNeedDelete = true
                                delMap.put(contain2, true)
                            }
                        }
                    }
                }
            }

        })
        //移除标记为删除的节点
        TrackingTree.forEachNode(baseSection, { parent, self ->
            if (self is TrackingStage) {
                // Every stage drops the children marked above. Nodes outside delMap are untouched,
                // because a missing entry is not equal to true.
                self.contains?.removeAll { delMap[it] == true }
            }
        })
    }

    /**
     * Gives a node's identity as the tag of its start tracking point, whatever its type. A node
     * without a start point has a null key.
     */
    fun trackingKey(base: TrackingBase): String? {
        val key: Ref.ObjectRef<String?> = Ref.ObjectRef()
        TrackingWrapper.wrap(base).acceptVisitor(
            { stage -> key.element = stage.startTracking?.tag },
            { state -> key.element = state.startTracking?.tag },
            { operation -> key.element = operation.startTracking?.tag },
        )
        return key.element
    }

    fun checkSectionLogState(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
    ) {
        FlutterLogger.instance.debug("_checkSectionLogState", tag());
        // Empties a stage's child list when none of its direct children is filled.
        TrackingVisitor().startTracking(
            result,
            { baseStageAction: TrackingStage?, baseStage: TrackingStage, index: Int ->
                if (baseStage.contains != null) {
                    // 只有全部子孙都没有填充时才清空
                    var len = baseStage.contains?.size
                    // len starts at the child count and loses one for each unfilled child, so it
                    // reaches 0 only when every child is unfilled. Example: with 3 children and 1
                    // filled, len ends at 1 and the children stay.
                    val len2 = baseStage.contains?.size
                    for (indexBase2 in 0..len2!!-1) {
                        val base = baseStage.contains?.get(indexBase2)

                        if (!isFilled(base)) {
                            len = len!! - 1
                        }
                    }
                    // A stage whose children are all unfilled loses all of them. A stage with an
                    // empty list is cleared too, which has no effect.
                    if (len == 0) {
                        baseStage.contains!!.clear()
                    }
                }
            },
            NoOpStageOperationHandler,
            NoOpStageStateHandler,
            NoOpStageOperationPairHandler
        )
    }


    fun checkSectionLogOperation(
        callInfoKey: SceneCombineKey,
        result: SceneRuntimeData,
        callIndex: Int,
    ) {
        FlutterLogger.instance.debug("_checkSectionLogOperation", tag());
        val visitor = TrackingVisitor();
        // OperationTrackingFilter is the only handler here that acts; the three stage handlers are
        // no-ops.
        visitor.startTracking(
            result,
            NoOpStagePairConsumer,
            NoOpStageIndexConsumer,
            NoOpStageHandler,
            OperationTrackingFilter,
        );
    }


    /**
     * A row counts as a BA row only by its raw tag column prefix. A missing tag gives false.
     */
    fun isBaRow(row: List<String>): Boolean {
        val tag = LogCsvColumns.getColumnValue(row, LogCsvColumns.tagColumn)
        //不要用cn，不准确
        return (tag != null && tag.startsWith("BA-"))
    }

    /**
     * A null node is never filled. Otherwise the handler for the node's type decides, and its
     * result is cast to Boolean.
     */
    fun isFilled(base: TrackingBase?): Boolean {
        return if (base != null) TrackingWrapper.wrap(base)
            .dispatch(base, IsStageFilled, IsStateFilled, IsOperationFilled) as Boolean else false
    }

    /**
     * A tracking point fails when it carries an error-level exception.
     */
    private fun hasError(attr: TrackingAttr?): Boolean {
        // A null point, or a point whose error collection is null or empty, is treated as having
        // no error.
        return attr?.getAllErrors()?.isNotEmpty() == true
    }

    /**
     * TAG is the single log tag used by the debug output of this class through tag().
     */
    companion object {
        private val TAG = "AnalyseSceneGenerator"

        fun tag(): String {
            return TAG
        }
    }
}
