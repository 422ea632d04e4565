/*
 * Splits a tabular log into per-scene tables and turns each scene into runtime data. analyse()
 * sets the order of work. It gathers primary-key groups from upload-profile rows and buckets rows
 * under call keys in callTable for each group. It then cuts each call's rows into scenes at
 * qualifying profile rows and hands each scene to a new AnalyseSceneGenerator. originCsvTable
 * feeds all grouping, while sourceCsvTable is read only by the last step, a process-change check.
 * Both tables must be loaded before analyse(), which clears every shared map first.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.ErrorRule
import com.qualatec.rtc.analyzer.config.bean.SceneConfig
import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingAttrRuntime
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import exception.AnalysisException
import scene.model.SceneCombineKey.Companion.findValues
import scene.model.SceneCombineKey.Companion.hasMatchingKey
import scene.model.SceneCombineKey.Companion.mergeInto
import scene.model.SceneCombineKey.Companion.putValues
import analyse.tracking.RowWithSubTableIndex
import analyse.tracking.TrackingInflater
import app.json.JsonParser2
import log3.FlutterLogger
import analyzer.runtime.SceneRuntimeData
import scene.model.SceneCombineKey
import tracking.config.TrackingConfigParser
import tracking.config.TrackingParamsHelper
import app.tracking.TrackingTree
import app.tracking2.TrackingWrapper

class AnalyseCore {

    companion object {
        private val TAG = "AnalyseCoreBeta";
        /**
         * Tag value marking rows whose params attribute carries primary keys and base-info
         * attributes.
         */
        private val uploadProfileTag = "BA-uploadProfile";
    };

    val logTag = TAG;

    /**
     * Read only by parseProcessChange; it is lateinit, so analyse() throws if loadSourceCsvTable
     * was never called.
     */
    lateinit var sourceCsvTable: List<List<String>>;
    lateinit var originCsvTable: List<List<String>>;

    /**
     * Sets of primary-key names; a set is added only when no stored set already holds all of its
     * names.
     */
    val sceneKeyGroups: MutableSet<Set<String>> = mutableSetOf();
    val callTable: MutableMap<SceneCombineKey, MutableList<List<String>>> = mutableMapOf();
    /**
     * Keys here are copies of call keys that also carry the scene type, and sceneTables uses the
     * same keys.
     */
    val sceneConfigs: MutableMap<SceneCombineKey, SceneConfig> = mutableMapOf();
    val sceneTables: MutableMap<SceneCombineKey, List<List<String>>> = mutableMapOf();
    val sceneRuntimes: MutableMap<SceneCombineKey, SceneRuntimeData> = mutableMapOf();

    /**
     * Removes matched names from a copy of primaryKeys and returns true as soon as one group
     * leaves the copy empty. For groups {{a,b,c}}, {a,b} gives true and {a,d} gives false because
     * d remains. An empty primaryKeys gives true once any group exists.
     */
    fun isKeysCovered(sceneKeyGroup: Set<Set<String>>, primaryKeys: Set<String>): Boolean {
        for (v in sceneKeyGroup) {
            var exists = primaryKeys.toMutableSet();
            for (key in primaryKeys) {
                if (v.contains(key) && primaryKeys.contains(key)) {
                    exists.remove(key);
                }
            }
            if (exists.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Upload-profile rows read the attribute from the base info inside params and give null when
     * params is absent; other rows read content directly as a JSON string.
     */
    fun getAttrValue(tag: String?, content: String?, attrName: String): String? {
        if (tag == uploadProfileTag) {
            val paramsJson = LogCsvColumns.parseContentAttribute(content, "params");
            if (paramsJson != null) {
                val baseParams = TrackingParamsHelper.getBaseInfo(paramsJson);
                return JsonParser2.getString(baseParams, attrName, null)
            }
        } else {
            return JsonParser2.getStringFromString(content, attrName, null)
        }
        return null;
    };

    /**
     * Finds the most recent stage of the scene's root tree and looks for a change of process id
     * after it. On a change it inflates a warning-level process_kill state into that tree. Only
     * the first group's first item is searched.
     */
    fun parseProcessChange(sourceCsvTable: List<List<String>>, combineKey: SceneCombineKey, sceneRuntimeData: SceneRuntimeData) {
        var lastTrackingStageProcessId: Int? = -1;
        var lastTrackingStageTimes: TrackingAttrRuntime? = null;
        var lastTrackingStage: TrackingBase? = null;
        var trackingTree = sceneRuntimeData.groups.first().contains.first();
        // Keeps the node whose start runtime occupies a log line and has the largest runtimeTs; on
        // equal timestamps the earlier node stays.
        TrackingTree.forEachNode(trackingTree) { _, tracking ->
            var wrapTracking = TrackingWrapper.wrap(tracking);
            var runtime = wrapTracking.startTracking()?.runtime;
            if (runtime?.isOccupyLog == true && runtime?.runtimeTs != null) {
                if (lastTrackingStage == null) {
                    lastTrackingStage = tracking;
                } else {
                    var lastTrackingStageRuntime = TrackingWrapper.wrap(lastTrackingStage).startTracking()?.runtime;
                    var lastTrackingStart = lastTrackingStageRuntime?.runtimeTs
                    var currentTrackingStart = runtime?.runtimeTs
                    if (lastTrackingStart != null && currentTrackingStart != null) {
                        if (currentTrackingStart > lastTrackingStart) {
                            lastTrackingStage = tracking;
                        }
                    }
                }
            }
        };

        if (lastTrackingStage != null) {
            var wrap = TrackingWrapper.wrap(lastTrackingStage).startTracking()
            lastTrackingStageProcessId = wrap?.runtime?.runtimeSeq
            lastTrackingStageTimes = TrackingWrapper.wrap(lastTrackingStage).startTracking()?.runtime;
        } else {
            return;
        }

        // Stops unless the stage has a sequence other than -1, a positive timestamp and a positive
        // origin line.
        if (lastTrackingStageProcessId == null
            || lastTrackingStageProcessId == -1
            || lastTrackingStageTimes == null
            || lastTrackingStage == null
            || lastTrackingStageTimes?.runtimeTs == null
            || lastTrackingStageTimes?.runtimeTs!! <= 0L
            || lastTrackingStageTimes?.runtimeOriginLine == null
            || lastTrackingStageTimes?.runtimeOriginLine!! <= 0
        ) {
            return;
        }

        var allTableSize = sourceCsvTable.size
        var lineIndex = lastTrackingStageTimes?.runtimeOriginLine!!
        var targetLine: List<String>? = null;
        var targetTimes = lastTrackingStageTimes?.runtimeTs!!
        var processIdSet = mutableSetOf<String?>();

        // only lines within one hour after the last stage are checked
        for (i in 0 until allTableSize) {
            var line = sourceCsvTable[i];
            // A missing or non-numeric time value throws here and ends the whole analysis.
            var time = LogCsvColumns.getColumnValue(line, LogCsvColumns.timeColumn)!!.toLong();
            var pid = LogCsvColumns.getContentAttribute(line, "ptid");
            var pidPointArray = pid?.split("-");
            // Only the part before the first dash is compared, so "1234-5" and "1234-7" count as
            // one process and "5678-1" as another.
            var pidPoint = if (pidPointArray.isNullOrEmpty()) null else pidPointArray.first();
            if (time < targetTimes) {
                continue;
            }
            // The break relies on rows being in time order: for a stage at time T, the scan ends
            // at the first row later than T + 3600000.
            if (time - targetTimes > (1000 * 60 * 60)) {
                break;
            }
            if (pid != null && pid.trim().isNotEmpty()) {
                processIdSet.add(pidPoint);
                // The set keeps insertion order, so first is the earliest pid and last the
                // differing one; the row that adds the second pid becomes targetLine.
                if (processIdSet.size >= 2) {
                    targetLine = line;
                    break;
                }
            }
        };

        // Only a TrackingStage root receives the state; other roots are left unchanged.
        if (processIdSet.size >= 2 && trackingTree is TrackingStage) {
            val first = processIdSet.first()!!
            val last = processIdSet.last()!!
            val processKill = TrackingAttr("process_kill", "检查到杀进程行为", "UN_DEFINE", 0, true, null, null, null, null, null);
            val trackingState = TrackingState(startTracking = processKill);
            // The new state gets the row with the changed pid but the stage's origin line as its
            // index.
            val lineWithIndex = RowWithSubTableIndex(targetLine, lastTrackingStageTimes.runtimeOriginLine);
            TrackingInflater.inflateState(trackingTree, trackingState, lineWithIndex, isOccupyLog = false);
            trackingState.startTracking?.runtime?.isFilled = true
            trackingState.startTracking?.runtime?.runtimeReportErrorRule = ErrorRule(errorLevel = ErrorRule.warn, message = "进程pid改变：$first -> $last");
            FlutterLogger.instance.debug("_parseProcessChange， 进程pid改变：$first -> $last", logTag)
        }
    }

    /**
     * Adds a CALL key with an empty row list for each row whose last content column has a
     * non-blank value for every name in the group. Rows missing any name add nothing here, though
     * parseCallTable still groups them. With an empty name set isAllMatch stays true, and the
     * isNotEmpty check then stops an empty key.
     */
    fun parseSceneCombineKeys(sceneCombineKey: Set<String>) {
        FlutterLogger.instance.debug("_parseSceneCombineKeys: start", logTag);

        LogCsvColumns.forEachLine(originCsvTable) { _, _, _, event, content, content2, content3, content4, content5 ->
            var current = content5;
            var values = HashMap<String, String>();
            var isAllMatch = true;
            for (key in sceneCombineKey) {
                var value = LogCsvColumns.getTrimmedAttribute(current, key)
                if (value == null || value.trim().isEmpty()) {
                    isAllMatch = false;
                } else {
                    values[key] = value;
                }
            }
            if (isAllMatch && values.isNotEmpty()) {
                var key = SceneCombineKey("CALL");
                key.keys.addAll(values.keys);
                key.values.putAll(values);
                callTable.putValues(key, mutableListOf());
            }
        };

        FlutterLogger.instance.debug("_parseSceneCombineKeys: callTable.len=${callTable.size}", TAG);
        callTable.keys.forEach {
            var desc = "";
            it.keys.forEach { itKey -> desc += "${itKey}=${it.values[itKey]}  " }
            FlutterLogger.instance.debug("_parseSceneCombineKeys: sceneTables itemKey: $desc", TAG)
        };
    }

    /**
     * Order matters: if {a,b} comes before {a,b,c}, both are kept, but in the reverse order only
     * {a,b,c}. Throws code 10004 when no group is found.
     */
    @Throws(AnalysisException::class)
    fun parseSceneConfigs() {
        FlutterLogger.instance.debug("_parseSceneConfigs: start ", logTag)
        LogCsvColumns.forEachLine(originCsvTable) { _, _, _, event, content, content2, content3, content4, content5 ->
            if (content4 == uploadProfileTag) {
                val paramsJson = LogCsvColumns.parseContentAttribute(content5, "params") ?: return@forEachLine;
                val primaryKeys = TrackingParamsHelper.getPrimaryKeys(paramsJson) ?: return@forEachLine;
                if (primaryKeys.isNotEmpty()) {
                    if (!isKeysCovered(sceneKeyGroups, primaryKeys)) {
                        sceneKeyGroups.add(primaryKeys);
                    }
                }
            }
        };
        FlutterLogger.instance.debug("_parseSceneConfigsAndKeys: typeToSceneKey.len=${sceneKeyGroups.size}", logTag)
        if (sceneKeyGroups.isEmpty()) {
            throw AnalysisException(
                    code = 10004,
                    msg = "日志文件联合Key查找失败（错误码：10004）")
        }
    }

    /**
     * Builds a key for each row from the group names it carries with non-blank values, read
     * through getAttrValue. Rows with none of the names are skipped. A row matching an existing
     * key joins that key's list after mergeInto; otherwise it starts a new list. callTable is not
     * cleared between groups, so each group adds to earlier results.
     */
    fun parseCallTable(sceneCombineKey: Set<String>) {
        FlutterLogger.instance.debug("_parseCallTable: start", logTag)
        LogCsvColumns.forEachLine(originCsvTable) { _, _, row, event, content, content2, content3, content4, content5 ->
            var itemKey = SceneCombineKey("CALL");
            var values = HashMap<String, String>();
            for (key in sceneCombineKey) {
                var v = getAttrValue(content4, content5, key);
                if(v == null){
                    continue;
                }
                if(v.trim().isEmpty()){
                    continue;
                }
                values[key] = v;
            }

            if (values.isEmpty()) {
                return@forEachLine;
            }

            itemKey.keys.addAll(values.keys);
            itemKey.values.putAll(values);
            var sceneTableItem: MutableList<List<String>>?;

            // 合并key
            if (callTable.hasMatchingKey(itemKey)) {
                sceneTableItem = callTable.findValues(itemKey);
                callTable.mergeInto(itemKey);
            } else {
                sceneTableItem = mutableListOf<List<String>>();
                callTable.putValues(itemKey, sceneTableItem);
            }
            // A null from findValues drops the row.
            sceneTableItem?.add(row);
        };
        FlutterLogger.instance.debug("_parseSceneTables: callTable.len=${callTable.size}", logTag)
        callTable.keys.forEach {
            var desc = "";
            it.keys.forEach { itKey -> desc += "${itKey}=${it.values[itKey]}  " }
            FlutterLogger.instance.debug("_parseSceneTables: sceneTables itemKey: $desc", TAG)
        }
    }

    /**
     * A row becomes a track point only when it has profile and params and yields a config whose
     * first item is a TrackingStage with a start tag. A row tagged "BA-" plus that tag must also
     * appear before the next profile-and-params row. Throws code 10002 when no scene results.
     */
    @Throws(AnalysisException::class)
    fun buildSceneConfigs() {
        FlutterLogger.instance.debug("_parseSceneConfigs: start ", logTag)
        callTable.forEach {
            var itemKey = it.key
            var itemValue = it.value
            itemValue.forEach {
                var tag = LogCsvColumns.getColumnValue(it, LogCsvColumns.tagColumn)
                var turbo = LogCsvColumns.getColumnValue(it, LogCsvColumns.timeColumn)?.toLong()
            }
        }

        callTable.forEach {
            var itemKey = it.key
            var itemValue = it.value
            var trackPoints = mutableListOf<Pair<Int, SceneConfig>>();
            itemValue.forEachIndexed { index, line ->
                var content = line[LogCsvColumns.getColumnIndex(LogCsvColumns.contentColumn)!!];
                var configJson = LogCsvColumns.parseContentAttribute(content, "profile") ?: return@forEachIndexed;
                var paramsJson = LogCsvColumns.parseContentAttribute(content, "params") ?: return@forEachIndexed;

                // the scene's lines end where the next line with its own profile and params begins
                var logEndLine = index + 1;
                while (logEndLine < itemValue.size) {
                    var otherContent = itemValue[logEndLine][LogCsvColumns.getColumnIndex(LogCsvColumns.contentColumn)!!];
                    var otherConfig = LogCsvColumns.getTrimmedAttribute(otherContent, "profile");
                    var otherParams = LogCsvColumns.getTrimmedAttribute(otherContent, "params");
                    if (otherConfig != null && otherParams != null) {
                        break;
                    }
                    logEndLine++;
                }

                var sceneConfig = TrackingConfigParser.buildSceneConfig(configJson, paramsJson) ?: return@forEachIndexed;
                var trackingState = sceneConfig.groups[0].contains[0];
                var trackingTag = TrackingWrapper.wrap(trackingState).startTracking()?.tag ?: return@forEachIndexed;
                if (trackingState !is TrackingStage) {
                    return@forEachIndexed;
                }

                // The search includes the profile row itself: rows 0 (profile, tag X), 1 (BA-Y), 2
                // (BA-X), 3 (next profile) give logEndLine 3 and a track point at 0.
                for (otherIndex in index until logEndLine) {
                    var otherItemValueLine = itemValue[otherIndex];
                    if ("BA-$trackingTag" == LogCsvColumns.getColumnValue(otherItemValueLine, LogCsvColumns.tagColumn)) {
                        trackPoints.add(Pair(index, sceneConfig))
                        break;
                    }
                }
            }

            // Each scene runs from its track point to the next one or to the list end: track
            // points 0 and 5 in nine rows give rows 0–4 and 5–8. Rows after a profile that failed
            // the tag check stay in the preceding scene.
            for (index in 0 until trackPoints.size) {
                var trackPoint = trackPoints[index];
                var itemSceneConfig = trackPoint.second;
                var itemStartIndex = trackPoints[index].first;
                var itemEndIndex = itemValue.size;
                if (index + 1 < trackPoints.size) {
                    itemEndIndex = trackPoints[index + 1].first;
                }
                // A later track point whose copied key equals an earlier one overwrites both its
                // config and its rows.
                var key = itemKey.deepCopy()
                key.sceneType = itemSceneConfig.type;
                sceneConfigs[key] = itemSceneConfig
                sceneTables[key] = itemValue.subList(itemStartIndex, itemEndIndex)
            }
        };
        FlutterLogger.instance.debug("_parseCallTable: sceneConfigs.len=${sceneConfigs.size}", logTag)
        if (sceneConfigs.isEmpty()) {
            throw AnalysisException(
                    code = 10002,
                    msg = "埋点配置文件缺失（错误码：10002）")
        }
    }

    fun loadOriginCsvTable(csvTable: List<List<String>>) {
        this.originCsvTable = csvTable;
    }

    fun loadSourceCsvTable(csvTable: List<List<String>>) {
        this.sourceCsvTable = csvTable;
    }

    /**
     * Returns the sceneRuntimes field itself, so the caller's map is cleared and refilled by the
     * next call. Throws code 10001 for an empty origin table.
     */
    fun analyse(): Map<SceneCombineKey, SceneRuntimeData> {
        if (originCsvTable.isEmpty()) {
            throw AnalysisException(code = 10001, msg = "日志解析过错错误（错误码：10001）");
        }
        sceneConfigs.clear();
        callTable.clear();
        sceneRuntimes.clear();
        sceneKeyGroups.clear();
        sceneTables.clear();
        parseSceneConfigs();
        sceneKeyGroups.forEach {
            parseSceneCombineKeys(it);
            parseCallTable(it);
        };
        buildSceneConfigs();
        // Scenes are numbered from 1 in insertion order of sceneConfigs.
        var index = 0;
        sceneConfigs.forEach {
            val itemKey = it.key;
            val itemValue = it.value;
            var analyzer = AnalyseSceneGenerator()
            val sceneTable = sceneTables[itemKey];
            var runtimeData = analyzer.buildSceneRuntime(itemKey, sceneTable, itemValue, ++index)
            if (runtimeData != null) {
                sceneRuntimes[itemKey] = runtimeData
            }
        };

        // Runs last because it reads runtime data that buildSceneRuntime produced and may add a
        // state to it.
        sceneRuntimes.forEach {
            parseProcessChange(sourceCsvTable, it.key, it.value);
        }
        return sceneRuntimes;
    }
}
