/*
 * Turns a raw CSV log into a table of string rows and later trims that table with a row filter.
 * convert resolves the log path to data, parses it with the CsvConverter, stamps each row's
 * position into the lineNum column and drops the header row. filterEachLine then runs a
 * LogRowFilter over the rows through LogCsvColumns and rejects an empty result. Both steps rely on
 * the fixed column layout that LogCsvColumns defines.
 */
package com.qualatec.rtc.analyzer.filetool

import exception.AnalysisException
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import csv.CsvConverter
import app.filepath.FilePathResolver
import app.log.filter.LogRowFilter
import log3.FlutterLogger

/**
 * 原始CSV日志转换工具
 */
object FileConverter {
    private val tag: String = "FileConverter"
    /**
     * 将原始 CSV 日志转二维表，并为每行写入行号。
     *
     * @param logPath      原始日志存放路径
     * @param fileCsvConverter   csv 转换工具
     * @param fileOperation 文件操作工具
     * @param sceneKey     场景 key（当前未使用）
     * @param fileFilter    日志过滤参数（当前未使用）
     * @return 二维表格 List<List<String>>, 或者一个空表
     * @throws AnalysisException 转换失败（错误码 10006）
     */
    fun convert(
        logPath: String,
        fileCsvConverter: CsvConverter,
        fileOperation: FilePathResolver,
        sceneKey: HashSet<String>,
        fileFilter: LogRowFilter
    ): List<List<String>> {
        return try {
            FlutterLogger.instance.debug("convert: logPath=$logPath", tag)
            val myData = fileOperation.resolve(logPath)
            FlutterLogger.instance.debug("convert: myData.isEmpty=${myData?.isEmpty()}", tag)
            // 读 csv 成原始表格
            val csvTable: MutableList<MutableList<String>> = fileCsvConverter.parse(myData) ?: mutableListOf()
            FlutterLogger.instance.debug("convert: csvTable.length=${csvTable.size}", tag)
            // rowIndex counts the header as 0, so the first data row gets "1" and keeps it after
            // the header is removed, matching its row in the file; setColumnValue pads a
            // six-column row with one null before writing index 6.
            LogCsvColumns.forEachLine(csvTable) { rowIndex, _, row, _, _, _, _, _, _ ->

                LogCsvColumns.setColumnValue(
                    row as MutableList<String?>,
                    LogCsvColumns.lineNumColumn,
                    rowIndex.toString()
                )
            }
            // 删除表头
            if (csvTable.isNotEmpty()) csvTable.removeAt(0)

            csvTable
        } catch (e: Exception) {
            // Any failure along the way, including a row with fewer than six columns, is rethrown
            // as code 10006 with the cause attached.
            throw AnalysisException(
                10006,
                e
            )
        }
    }

    /**
     * 逐行调用过滤逻辑。
     *
     * @param csvTable  原始表（含完整字段）
     * @param fileFilter 过滤接口实现
     * @return          过滤后表
     * @throws AnalysisException
     *   最终过滤后为空：原始CSV日志过滤后空
     */
    fun filterEachLine(
        csvTable: MutableList<List<String>>,
        fileFilter: LogRowFilter
    ): MutableList<List<String>> {
        LogCsvColumns.filterRows(csvTable) { row, sessionID, timestamp, pkg, level, tag, content ->
            fileFilter.accept(row, sessionID, timestamp, pkg, level, tag, content)
        }
        FlutterLogger.instance.debug("filterEachLine: csvTable.len=${csvTable.size}", tag)

        if (csvTable.isEmpty()) {
            throw AnalysisException(
                10003,
                "原始CSV日志过滤后空错误（错误码：10003）"
            )
        }
        return csvTable
    }
}
