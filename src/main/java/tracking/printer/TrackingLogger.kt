/*
 * Writes a scene's tracking tree to the debug log, one line per stage start, stage end, state and
 * operation, with each line indented by its depth in the tree.
 */
package tracking.printer

import analyzer.runtime.SceneRuntimeData
import log3.FlutterLogger

object TrackingLogger {

    /**
     * The range is inclusive, so level 0 gives four dashes and level 2 gives twelve; a negative
     * level gives an empty string.
     */
    fun indent(level: Int): String {
        var indent = ""
        for (i in 0 .. level) {
            indent += "----"
        }
        return indent
    }

    /**
     * Print tracking result to log
     *
     * @param result             Data structure recording log data, input parameters
     * @param enable Print log switch
     */
    fun logRuntimeData(result: SceneRuntimeData, enable: Boolean) {
        // When logging is off, the tree is not walked at all.
        if (!enable) return
        TrackingTreeWalker().walkRuntimeData(
            result,
            { _, stage, level ->
                FlutterLogger.instance.debug("_parseSceneRuntimeData: ${indent(level)}${stage.startTracking?.cnTag}", "ExampleBusinessPrinter")
            },
            { _, stage, level ->
                FlutterLogger.instance.debug("_parseSceneRuntimeData: ${indent(level)}${stage.endTracking?.cnTag}", "ExampleBusinessPrinter")
            },
            { _, state, level ->
                FlutterLogger.instance.debug("_parseSceneRuntimeData: ${indent(level)}${state.startTracking?.cnTag}", "ExampleBusinessPrinter")
            },
            { _, operation, level ->
                FlutterLogger.instance.debug("_parseSceneRuntimeData: ${indent(level)}${operation.startTracking?.cnTag}", "ExampleBusinessPrinter")
                // An operation prints its success tag if that is filled, otherwise its fail tag if
                // filled, otherwise its start tag again marked unknown, so exactly one outcome
                // line follows the start line.
                if (operation.successTracking?.isFilled() == true) {
                    FlutterLogger.instance.debug("_parseSceneRuntimeData: ${indent(level)}${operation.successTracking?.cnTag}", "ExampleBusinessPrinter")
                } else if (operation.failTracking?.isFilled() == true) {
                    FlutterLogger.instance.debug("_parseSceneRuntimeData: ${indent(level)}${operation.failTracking?.cnTag}", "ExampleBusinessPrinter")
                } else {
                    FlutterLogger.instance.debug("_parseSceneRuntimeData: ${indent(level)}${operation.startTracking?.cnTag},  结果：unknown", "ExampleBusinessPrinter")
                }
            }
        )
    }

}
