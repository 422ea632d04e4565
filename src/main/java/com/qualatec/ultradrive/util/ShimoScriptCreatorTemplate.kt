/*
 * Fills JavaScript templates, either a caller's callback template via String.format or a fixed
 * wrapper that runs a bridge call.
 */
package com.qualatec.ultradrive.util

object ShimoScriptCreatorTemplate {
    private const val TAG = "shimo_file_debug_tag"

    // 普通回调脚本
    fun normalCallbackScript(callback: String, args: String): String {
        val template = String.format(callback, args)
        StringBuilder().append("js回调脚本: ").append(template)
        return template
    }

    // 文件传输
    fun transferFilesScript(type: String, method: String, params: String): String {
        // The wrapper looks up window.__BEEM_BRIDGE__ and calls bridge[type][method](params),
        // doing nothing if the bridge is absent. type and method are quoted, but params is spliced
        // in raw as a JSON expression.
        val template =
            "(function (type, method, params) {var bridge = window.__BEEM_BRIDGE__;if (bridge) {bridge[type][method](params);} }('%s', '%s', %s));".format(
                type,
                method,
                params
            )
        StringBuilder().append("文件传输脚本: ").append(template)
        return template
    }

    fun booleanCallbackScript(callback: String, args: Boolean): String {
        val template = String.format(callback, args)
        StringBuilder().append("js回调脚本: ").append(template)
        return template
    }
}
