/*
 * Turns one log file into per-scene analysis results. FileConverter first builds a table of rows
 * from the log using the scene keys and the row filter. A second list with the same rows is then
 * passed through filterEachLine. Both tables are loaded into a new AnalyseCore, and its analyse
 * result is returned.
 */
package com.qualatec.rtc.analyzer

import com.qualatec.rtc.analyzer.analyse.AnalyseCore
import com.qualatec.rtc.analyzer.filetool.FileConverter
import csv.CsvConverter
import app.filepath.FilePathResolver
import app.log.filter.LogRowFilter
import analyzer.runtime.SceneRuntimeData
import scene.model.SceneCombineKey

internal object LogAnalysisRunner {
    fun analyze(
        logPath: String,
        sceneKey: HashSet<String>,
        fileFilter: LogRowFilter,
        fileOps: FilePathResolver,
        fileConvert: CsvConverter,
    ): Map<SceneCombineKey, SceneRuntimeData> {
        val sourceTable =
            FileConverter
                .convert(logPath, fileConvert, fileOps, sceneKey, fileFilter)
        // A separate list, so filterEachLine changing which rows it holds leaves sourceTable,
        // loaded below as the source table, as it was.
        val originTable: MutableList<List<String>> = mutableListOf()
        originTable.addAll(sourceTable)
        FileConverter.filterEachLine(originTable, fileFilter)

        // A fresh core on each call means no state is carried over between analyses.
        val core = AnalyseCore()
        core.loadSourceCsvTable(sourceTable)
        core.loadOriginCsvTable(originTable)
        val analyseResult: Map<SceneCombineKey, SceneRuntimeData> = core.analyse()
        return analyseResult
    }
}
