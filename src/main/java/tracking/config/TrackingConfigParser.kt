/*
 * Turns a JSON tracking configuration into a tree of TrackingBase nodes and wraps it in a
 * SceneConfig, together with values from a separate params object. buildSceneConfig checks for a
 * root tag and then calls buildTrackingGroups, which hands the root to parseTrackingBase. That
 * method picks a node class from tagType and recurses into childs for START and SWITCH nodes.
 * Every node's attributes are built from the same key set, using the small helpers for timeout
 * limits, error rules and contained property names. The object keeps no mutable state, so its
 * methods can be called in any order.
 */
package tracking.config

import exception.AnalysisException
import app.json.JsonParser2
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import com.qualatec.rtc.analyzer.config.bean.ErrorRule
import com.qualatec.rtc.analyzer.config.bean.SceneConfig
import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingGroup
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import ids.UniqueIdGenerator

object TrackingConfigParser {

    // Constants for fields
    private const val tagKey = "tag"
    private const val cnTagKey = "cnTag"
    private const val tagTypeKey = "tagType"
    private const val mustCountKey = "mustCount"
    private const val orderlyKey = "orderly"
    /**
     * timeoutKey names an object that is read twice: its limitValue becomes the timeout, and its
     * nested error object becomes the timeoutRule.
     */
    private const val timeoutKey = "timeout"
    private const val lostRuleKey = "lostRule"
    /**
     * The containsProps array feeds both containsProps (every named entry) and groupProps (only
     * named entries flagged isGroupBy).
     */
    private const val containsPropsKey = "containsProps"
    /**
     * childsKey names the array of nested nodes, which is read only for START and SWITCH nodes.
     */
    private const val childsKey = "childs"

    /**
     * typeKey is looked up in the params object, not in the tracking configuration.
     */
    private const val typeKey = "type"

    // 用于从JSON对象中获取主键列表的键名。
    private const val primaryKeysKey = "primaryKeys"

    // 用于从JSON对象中获取基础信息的键名。
    private const val baseInfoKey = "baseInfo"

    // Constants for Type
    private const val startType = "START"
    /**
     * These are the tagType values parseTrackingBase dispatches on; END is matched by none of its
     * branches, so a node whose tagType is END reaches the else case and throws.
     */
    private const val endType = "END"
    private const val stateType = "STATE"
    private const val taskStartType = "TASK_START"
    private const val switchType = "SWITCH"

    // Constants for subTasks
    private const val endTagKey = "endTag"
    /**
     * Keys of sub-objects: endTag for START nodes, taskResult and taskError for TASK_START nodes;
     * each sub-object is parsed into its own TrackingAttr with the same key set as a node.
     */
    private const val taskResultKey = "taskResult"
    private const val taskErrorKey = "taskError"


    /**
     * 根据JSON对象构建追踪配置。
     *
     * @param json 包含追踪配置的JSON对象。
     * @return 返回一个包含单个追踪组的列表。
     */
    fun buildTrackingGroups(json: JsonObject): MutableList<TrackingGroup> {
        val groups = mutableListOf<TrackingGroup>()
        // A fresh id is made on every call, so building the same JSON twice gives groups with
        // different ids.
        val groupId = UniqueIdGenerator.generateId()
        val trackingBases = mutableListOf<TrackingBase>()
        // Nested nodes end up inside this root base, never as extra bases or groups; any
        // AnalysisException from the parse leaves this method unchanged.
        val mainBase = parseTrackingBase(json)
        trackingBases.add(mainBase)
        // Group index 0 and TYPE_SORTED are fixed for every configuration.
        val mainGroup = TrackingGroup(0, TrackingGroup.TYPE_SORTED, groupId, trackingBases)
        groups.add(mainGroup)
        return groups
    }

    /**
     * 解析追踪配置对象。
     *
     * @param json 包含追踪配置信息的JSON对象。
     * @return 返回一个解析后的追踪基础对象，如果解析失败则抛出异常。
     */
    fun parseTrackingBase(json: JsonObject): TrackingBase {
        // The tagType value alone selects the node class. A lookup that yields null matches no
        // branch and throws the same AnalysisException as an unknown value.
        val type = JsonParser2.getString(json, tagTypeKey)
        return when (type) {
            // START builds a TrackingStage from three parts: the node's own attributes, the endTag
            // sub-object's attributes, and the recursively parsed childs. In every TrackingAttr
            // here and below, a string lookup that yields null becomes the text "null" through
            // toString, and orderly falls back to true when absent. timeout is timeout.limitValue,
            // timeoutRule comes from timeout.error, and lostRule is parsed from the lostRule
            // object itself.
            startType -> {
                // Parsing logic for StartType
                val startParent = TrackingAttr(
                    tag = JsonParser2.getString(json, tagKey).toString(),
                    cnTag = JsonParser2.getString(json, cnTagKey).toString(),
                    tagType = JsonParser2.getString(json, tagTypeKey).toString(),
                    mustCount = JsonParser2.getInt(json, mustCountKey),
                    orderly = JsonParser2.getBoolean(json, orderlyKey, true)!!,
                    timeout = parseLimitValue(JsonParser2.getJsonObject(json, timeoutKey, null)),
                    timeoutRule = parseErrorField(JsonParser2.getJsonObject(json, timeoutKey, null)),
                    lostRule = parseErrorRule(JsonParser2.getJsonObject(json, lostRuleKey, null)),
                    containsProps = parseNames(
                        JsonParser2.getJsonArray(
                            json,
                            containsPropsKey,
                            null
                        )
                    ),
                    groupProps = parseGroupByNames(
                        JsonParser2.getJsonArray(
                            json,
                            containsPropsKey,
                            null
                        )
                    )
                )

                // When endTag is absent, endJson holds the null default, and that null is passed
                // on to every lookup for the end attributes below.
                val endJson = JsonParser2.getJsonObject(json, endTagKey, null)
                // The end attributes follow exactly the same rules as the start attributes; they
                // are only read from the endTag sub-object.
                val endTag = TrackingAttr(
                    tag = JsonParser2.getString(endJson, tagKey).toString(),
                    cnTag = JsonParser2.getString(endJson, cnTagKey).toString(),
                    tagType = JsonParser2.getString(endJson, tagTypeKey).toString(),
                    mustCount = JsonParser2.getInt(endJson, mustCountKey),
                    orderly = JsonParser2.getBoolean(endJson, orderlyKey, true)!!,
                    timeout = parseLimitValue(JsonParser2.getJsonObject(endJson, timeoutKey, null)),
                    timeoutRule = parseErrorField(
                        JsonParser2.getJsonObject(
                            endJson,
                            timeoutKey,
                            null
                        )
                    ),
                    lostRule = parseErrorRule(
                        JsonParser2.getJsonObject(
                            endJson,
                            lostRuleKey,
                            null
                        )
                    ),
                    containsProps = parseNames(JsonParser2.getJsonArray(endJson, containsPropsKey, null)),
                    groupProps = parseGroupByNames(JsonParser2.getJsonArray(endJson, containsPropsKey, null))
                )

                // Children are optional: a missing childs array leaves the stage with an empty
                // list, not null.
                val childrenJsonArray = JsonParser2.getJsonArray(json, childsKey, null)
                val children = mutableListOf<TrackingBase>()

                if (childrenJsonArray != null) {
                    val n = childrenJsonArray.size
                    for (i in 0 until n) {
                        // Entries that come back null are skipped without error, so the child list
                        // can be shorter than the array.
                        val child = JsonParser2.getJsonObjectAt(childrenJsonArray, i, null)
                        if (child != null) {
                            // Each child may itself be any supported tagType, including another
                            // START with its own childs; an exception anywhere in the subtree
                            // aborts the whole parse.
                            val childBase = parseTrackingBase(child)
                            children.add(childBase)
                        }
                    }
                }

                // index is set to 0 on every node, whatever its position among siblings; mainType
                // marks this node as a stage.
                TrackingStage(startParent, endTag, children).apply {
                    index = 0
                    mainType = TrackingBase.TYPE_STAGE
                }
            }

            // STATE nodes carry only their own attributes. No end tag, children or sub-results are
            // read, so a childs array on a STATE node is ignored.
            stateType -> {
                // Parsing logic for StateType
                val startParent = TrackingAttr(
                    tag = JsonParser2.getString(json, tagKey).toString(),
                    cnTag = JsonParser2.getString(json, cnTagKey).toString(),
                    tagType = JsonParser2.getString(json, tagTypeKey).toString(),
                    mustCount = JsonParser2.getInt(json, mustCountKey),
                    orderly = JsonParser2.getBoolean(json, orderlyKey, true)!!,
                    timeout = parseLimitValue(JsonParser2.getJsonObject(json, timeoutKey, null)),
                    timeoutRule = parseErrorField(JsonParser2.getJsonObject(json, timeoutKey, null)),
                    lostRule = parseErrorRule(JsonParser2.getJsonObject(json, lostRuleKey, null)),
                    containsProps = parseNames(JsonParser2.getJsonArray(json, containsPropsKey, null)),
                    groupProps = parseGroupByNames(
                        JsonParser2.getJsonArray(
                            json,
                            containsPropsKey,
                            null
                        )
                    )
                )

                // TYPE_STATE separates this leaf from stages and operations.
                TrackingState(startParent).apply {
                    index = 0
                    mainType = TrackingBase.TYPE_STATE
                }
            }

            // TASK_START builds a TrackingOperation from the node's attributes plus two
            // sub-objects, taskResult and taskError, each parsed with the same attribute rules;
            // childs is not read here.
            taskStartType -> {
                // Parsing logic for TaskStartType
                val startParent = TrackingAttr(
                    tag = JsonParser2.getString(json, tagKey).toString(),
                    cnTag = JsonParser2.getString(json, cnTagKey).toString(),
                    tagType = JsonParser2.getString(json, tagTypeKey).toString(),
                    mustCount = JsonParser2.getInt(json, mustCountKey),
                    orderly = JsonParser2.getBoolean(json, orderlyKey, true)!!,
                    timeout = parseLimitValue(JsonParser2.getJsonObject(json, timeoutKey, null)),
                    timeoutRule = parseErrorField(JsonParser2.getJsonObject(json, timeoutKey, null)),
                    lostRule = parseErrorRule(JsonParser2.getJsonObject(json, lostRuleKey, null)),
                    containsProps = parseNames(JsonParser2.getJsonArray(json, containsPropsKey, null)),
                    groupProps = parseGroupByNames(
                        JsonParser2.getJsonArray(
                            json,
                            containsPropsKey,
                            null
                        )
                    )
                )

                // As with endTag, a missing taskResult object yields the null default, and the
                // result attributes are then read from null.
                val taskResultJson = JsonParser2.getJsonObject(json, taskResultKey, null)
                val taskResult = TrackingAttr(
                    tag = JsonParser2.getString(taskResultJson, tagKey).toString(),
                    cnTag = JsonParser2.getString(taskResultJson, cnTagKey).toString(),
                    tagType = JsonParser2.getString(taskResultJson, tagTypeKey).toString(),
                    mustCount = JsonParser2.getInt(taskResultJson, mustCountKey),
                    orderly = JsonParser2.getBoolean(taskResultJson, orderlyKey, true)!!,
                    timeout = parseLimitValue(JsonParser2.getJsonObject(taskResultJson, timeoutKey,null)),
                    timeoutRule = parseErrorField(
                        JsonParser2.getJsonObject(
                            taskResultJson,
                            timeoutKey,
                            null
                        )
                    ),
                    lostRule = parseErrorRule(
                        JsonParser2.getJsonObject(
                            taskResultJson,
                            lostRuleKey,
                            null
                        )
                    ),
                    containsProps = parseNames(
                        JsonParser2.getJsonArray(taskResultJson, containsPropsKey, null)
                    ),
                    groupProps = parseGroupByNames(
                        JsonParser2.getJsonArray(
                            taskResultJson,
                            containsPropsKey,
                            null
                        )
                    )
                )

                // A missing taskError is handled the same way as a missing taskResult.
                val taskErrorJson = JsonParser2.getJsonObject(json, taskErrorKey, null)
                val taskError = TrackingAttr(
                    tag = JsonParser2.getString(taskErrorJson, tagKey).toString(),
                    cnTag = JsonParser2.getString(taskErrorJson, cnTagKey).toString(),
                    tagType = JsonParser2.getString(taskErrorJson, tagTypeKey).toString(),
                    mustCount = JsonParser2.getInt(taskErrorJson, mustCountKey),
                    orderly = JsonParser2.getBoolean(taskErrorJson, orderlyKey, true)!!,
                    timeout = parseLimitValue(JsonParser2.getJsonObject(taskErrorJson, timeoutKey,null)),
                    timeoutRule = parseErrorField(
                        JsonParser2.getJsonObject(
                            taskErrorJson,
                            timeoutKey,
                            null
                        )
                    ),
                    lostRule = parseErrorRule(
                        JsonParser2.getJsonObject(
                            taskErrorJson,
                            lostRuleKey,
                            null
                        )
                    ),
                    containsProps = parseNames(
                        JsonParser2.getJsonArray(taskErrorJson, containsPropsKey, null)
                    ),
                    groupProps = parseGroupByNames(
                        JsonParser2.getJsonArray(
                            taskErrorJson,
                            containsPropsKey,
                            null
                        )
                    )
                )

                // Arguments are passed in the order start, result, error.
                TrackingOperation(startParent, taskResult, taskError).apply {
                    index = 0
                    mainType = TrackingBase.TYPE_OPERATION
                }
            }

            // SWITCH reuses TrackingStage with no end tag and the switchOneType mode.
            switchType -> {
                // Parsing logic for SwitchType
                val startParent = TrackingAttr(
                    tag = JsonParser2.getString(json, tagKey).toString(),
                    cnTag = JsonParser2.getString(json, cnTagKey).toString(),
                    tagType = JsonParser2.getString(json, tagTypeKey).toString(),
                    mustCount = JsonParser2.getInt(json, mustCountKey),
                    orderly = JsonParser2.getBoolean(json, orderlyKey, true)!!,
                    timeout = parseLimitValue(JsonParser2.getJsonObject(json, timeoutKey, null)),
                    timeoutRule = parseErrorField(JsonParser2.getJsonObject(json, timeoutKey, null)),
                    lostRule = parseErrorRule(JsonParser2.getJsonObject(json, lostRuleKey, null)),
                    containsProps = parseNames(JsonParser2.getJsonArray(json, containsPropsKey, null)),
                    groupProps = parseGroupByNames(
                        JsonParser2.getJsonArray(
                            json,
                            containsPropsKey,
                            null
                        )
                    )
                )

                // Children are parsed exactly as in the START branch: null entries are skipped and
                // each child is parsed recursively.
                val children = mutableListOf<TrackingBase>()
                val childrenJsonArray = JsonParser2.getJsonArray(json, childsKey, null)
                if (childrenJsonArray != null) {
                    for (i in 0 until childrenJsonArray.size) {
                        val child = JsonParser2.getJsonObjectAt(childrenJsonArray, i, null)
                        if (child != null) {
                            val childBase = parseTrackingBase(child)
                            children.add(childBase)
                        }
                    }
                }

                // The null argument stands where a START stage passes its end attributes.
                TrackingStage(startParent, null, children, TrackingStage.switchOneType).apply {
                    index = 0
                    mainType = TrackingBase.TYPE_STAGE
                    // subType TYPE_SWITCH is what tells this node apart from a START stage, since
                    // both share mainType TYPE_STAGE.
                    subType = TrackingBase.TYPE_SWITCH
                }
            }

            else -> throw AnalysisException(
                10005,
                "JSON配置解析错误"
            )
        }
    }

    /**
     * 解析分组名称的JSON数组，并返回所有需要分组的名称的列表。
     *
     * 注意：这里隐含着一个假设，即如果要将实体标记为group，必须将其添加为containsProps。
     *
     * @param jsonArray 包含分组名称信息的JSON数组，可以为null。
     * @return 需要分组的名称列表，如果输入的JSON数组为null，则返回null。
     */
    fun parseGroupByNames(jsonArray: JsonArray?): List<String>? {
        // 如果输入的JSON数组为null，则直接返回null
        if (jsonArray == null) return null

        // 用于存储需要分组的名称列表
        val groupByNames = mutableListOf<String>()

        // 遍历 JSON 数组中的每个元素
        val length = jsonArray.size
        // Example: [{"name":"uid","isGroupBy":true},{"name":"ts"},{"isGroupBy":true}] gives
        // ["uid"]. The second entry lacks the flag, and the third lacks a name.
        for (i in 0 until length) {
            // 从 JSON 数组中获取第 i 个元素作为 JSON 对象
            val namesJsonObject = JsonParser2.getJsonObjectAt(jsonArray, i, null)

            // 从 JSON 对象中提取 name 字段的值
            val name = JsonParser2.getString(namesJsonObject, "name", null)

            // 检查当前元素是否需要分组（isGroupBy 为 true），并且 name 字段不为空
            if (JsonParser2.getBoolean(namesJsonObject, "isGroupBy", false) == true && name != null) {
                // 如果满足条件，则将 name 添加到需要分组的名称列表中
                groupByNames.add(name)
            }
        }
        // An empty array, or one with no flagged named entries, gives an empty list; null is
        // returned only for a missing array.
        return groupByNames
    }

    /**
     * 解析JSON数组中的名称列表。
     *
     * 该方法接收一个JSON数组，遍历数组中的每个元素，提取"name"字段的值，
     * 并将这些值收集到一个列表中返回。如果输入的JSON数组为null，则返回null。
     *
     * @param jsonArray 包含名称信息的JSON数组，可以为null。
     * @return 名称列表，如果输入的JSON数组为null，则返回null。
     */
    fun parseNames(jsonArray: JsonArray?): List<String>? {
        // 如果输入的JSON数组为null，则直接返回null
        if (jsonArray == null) return null

        // 用于存储解析出的名称的列表
        val names = mutableListOf<String>()

        // 遍历 JSON 数组中的每个元素
        for (i in 0 until jsonArray.size) {
            // 从 JSON 数组中获取第 i 个元素作为 JSON 对象
            val namesJsonObject = JsonParser2.getJsonObjectAt(jsonArray, i, null)

            // 从 JSON 对象中提取 name 字段的值
            val name = JsonParser2.getString(namesJsonObject, "name", null)

            // 如果 name 字段的值不为空
            if (name != null) {
                // 将 name 添加到存储名称的列表中
                names.add(name)
            }
        }

        // 返回解析出的名称列表
        return names
    }


    /**
     * 解析error字段，提取其中的错误信息。
     *
     * 此方法接受一个JsonObject作为参数，该对象可能包含error字段的信息。
     * 如果error字段存在，则将其转换为Map并通过ErrorRule类封装返回。
     * 如果timeout为null或error字段不存在，则方法返回null。
     *
     * @param timeout 可能包含error字段的JsonObject
     * @return 如果存在error字段则返回ErrorRule对象，否则返回null
     */
    fun parseErrorField(timeout: JsonObject?): ErrorRule? {
        // 解析timeout参数，提取error字段的信息
        return parseErrorRule(JsonParser2.getJsonObject(timeout, "error", null))
    }

    /**
     * 将错误规则JSON对象解析为ErrorRule对象。
     *
     * 此函数接受一个可能为null的JSON对象，读取其中的errorLevel和message。
     * 如果无法转换为Map，函数将返回null。
     * 如果缺少相应的键，则相应的值为字符串"null"。
     *
     * @param errorRule 包含errorLevel和message的JSON对象，可以为null。
     * @return ErrorRule对象，如果无法转换则返回null。
     */

    fun parseErrorRule(errorRule: JsonObject?): ErrorRule? {
        // Called both with a lostRule object directly and, through parseErrorField, with
        // timeout.error.
        val errorMap = JsonParser2.toStringMap(errorRule)
        // Only errorLevel and message are taken from the map, and any other keys in the rule
        // object are dropped. The level is passed first, then the message.
        return if (errorMap != null) ErrorRule(
            errorMap["errorLevel"].toString(),
            errorMap["message"].toString()
        ) else null
    }

    /**
     * 从timeout对象中提取limitValue限制值。如果不存在限制值，则返回null。
     *
     * @param timeout 包含限制值的JSON对象，可以为null。
     * @return 返回提取的限制值，如果不存在则返回null。
     */
    fun parseLimitValue(timeout: JsonObject?): Int? {
        // Example: {"limitValue":3000} gives 3000; this call fills the timeout field of every
        // TrackingAttr.
        return JsonParser2.getInt(timeout, "limitValue", null)
    }

    /**
     * 根据给定的JSON数据构建场景配置。
     *
     * @param sceneConfigBean 包含场景配置信息的JSON数据。
     * @param params 包含额外参数信息的JSON数据。
     * @return 返回构建好的SceneConfig对象，如果场景配置中没有tag则返回null。
     */
    fun buildSceneConfig(sceneConfigBean: JsonObject, params: JsonObject): SceneConfig? {
        // Only the presence of a root tag is checked here. tagType and the rest are checked later
        // by parseTrackingBase, which throws rather than returning null.
        var sceneConfig: SceneConfig?
        sceneConfig = if (JsonParser2.getString(sceneConfigBean, tagKey) != null) {
            // A single generated id serves as both uuid and name.
            val analysisUUID = UniqueIdGenerator.generateId()
            SceneConfig().apply {
                uuid = analysisUUID
                name = analysisUUID
                // An AnalysisException from an unsupported tagType anywhere in the tree leaves
                // this method before any params are applied.
                groups = buildTrackingGroups(sceneConfigBean)
                // originConfig and originParams keep the JSON text of both inputs as given.
                originConfig = sceneConfigBean.toString()
            }
        } else {
            null
        }

        // Each step below uses ?.apply, so a null config from the missing-tag case passes through
        // unchanged and no params are written anywhere.
        sceneConfig = sceneConfig?.apply {
            originParams = params.toString()
        }
        sceneConfig = sceneConfig?.apply {
            // A type lookup that yields null becomes the text "null" through toString.
            type = JsonParser2.getString(params,typeKey).toString()
        }
        sceneConfig = sceneConfig?.apply {
            // The key name comes from TrackingParamsHelper. Converting to a set removes
            // duplicates, so ["uid","uid","room"] becomes {"uid","room"}.
            primaryKeys = JsonParser2.getStringList(params,TrackingParamsHelper.getPrimaryKeysKey(), mutableListOf())?.toMutableSet()
        }
        // baseInfo is the JSON text of params.baseInfo, or null when params has no such key. Every
        // later field is parsed from this string, not from the object.
        val baseInfo = params.get(baseInfoKey)?.toString()
        sceneConfig = sceneConfig?.apply {
            // The whole baseInfo text is also kept as a string map.
            this.baseInfo = JsonParser2.parseStringMap(baseInfo)
        }
        sceneConfig = sceneConfig?.apply {
            // isSingle, isOut and isAudio are each read as a boolean from the baseInfo text, with
            // a null default.
            isSingle = JsonParser2.getBooleanFromString(baseInfo, "isSingle", null)
        }
        sceneConfig = sceneConfig?.apply {
            isOut = JsonParser2.getBooleanFromString(baseInfo, "isOut", null)
        }
        sceneConfig = sceneConfig?.apply {
            isAudio = JsonParser2.getBooleanFromString(baseInfo, "isAudio", null)
        }
        sceneConfig = sceneConfig?.apply {
            // myUserId and callingUserId are read as strings from the same text, also defaulting
            // to null.
            myUserId = JsonParser2.getStringFromString(baseInfo, "myUserId", null)
        }
        sceneConfig = sceneConfig?.apply {
            callingUserId = JsonParser2.getStringFromString(baseInfo, "callingUserId", null)
        }
        // The result is null only when the root tag lookup yields null.
        return sceneConfig
    }

    /**
     * 获取当前对象的开关类型。
     *
     * @return String 返回对象的开关类型，这是一个字符串描述。
     */
    fun getSwitchType(): String {
        // 返回预定义的开关类型常量
        return switchType
    }

}
