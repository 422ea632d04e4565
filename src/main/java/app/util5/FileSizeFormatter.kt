/*
 * Turns byte counts into display strings made of a number and a KB, MB or GB unit name, using
 * format and unit resources read through ResourceUtils. formatSizeBinary and formatSizeDecimal
 * choose the unit by thresholds and show KB as whole numbers, with at least 1 for any positive
 * size. formatSize passes one decimal to formatSizeWithDecimals, which switches units at exact
 * powers of 1024.
 */
package app.util5

import com.qualatec.baselib.R
import util.ResourceUtils
import java.text.DecimalFormat
import java.text.Format

/** Formats file sizes for display (binary or decimal units, fixed decimals). */
object FileSizeFormatter {
    /**
     * 二进制文件大小格式化，MB、GB 保留1位小数
     *
     * 使用二进制(1024)单位：KB, MB, GB
     * 直接进行二进制单位换算，使用DecimalFormat处理格式化
     *
     * @param fileSize 文件大小（字节数）
     * @return 格式化后的文件大小字符串；KB 取整，不足1KB的非零值显示为1KB
     */
    @JvmStatic
    fun formatSizeBinary(fileSize: Long): String {
        // 达到 921KB 按 MB 显示，达到 921MB 按 GB 显示
        return if (fileSize >= 943104L) {
            // GB starts at 921 MB (965738496 = 921 × 1048576), so 1,000,000,000 bytes passes 0.931
            // to the GB format instead of showing 953.7 MB.
            if (fileSize >= 965738496L) {
                ResourceUtils.getFormattedString(
                    R.string.beem_file_size_format_1f,
                    fileSize.toDouble() / 1073741824L,
                    ResourceUtils.getStringRes(R.string.baselib_cache_size_name_gb)
                )
            } else {
                // This covers 921 KB (943104 = 921 × 1024) up to just under 921 MB, so 943104
                // bytes is passed as 0.899 MB.
                ResourceUtils.getFormattedString(
                    R.string.beem_file_size_format_1f,
                    fileSize.toDouble() / 1048576L,
                    ResourceUtils.getStringRes(R.string.baselib_cache_size_name_mb)
                )
            }
        } else {
            // The "0" pattern rounds with DecimalFormat's default half-even mode, so 2560 bytes
            // (2.5 KB) shows as 2.
            val format: Format = DecimalFormat("0")
            var kbSize = 0.0
            // Exactly 1024 bytes falls to the next branch and still gives 1. Zero and negative
            // sizes keep 0.0 and show as 0.
            if (fileSize > 1024) {
                kbSize = fileSize.toDouble() / 1024
            } else if (fileSize > 0) {
                kbSize = 1.0
            }
            ResourceUtils.getFormattedString(
                R.string.beem_file_size_format,
                format.format(kbSize),
                ResourceUtils.getStringRes(R.string.baselib_cache_size_name_kb)
            )
        }
    }

    /**
     * 十进制文件大小格式化，MB、GB 保留1位小数
     *
     * 使用十进制(1000)单位：KB, MB, GB
     * 默认最低单位为KB（小于1KB的需要改为1KB）
     *
     * @param fileSize 文件大小（字节数）
     * @return 格式化后的文件大小字符串；KB 取整
     */
    @JvmStatic
    fun formatSizeDecimal(fileSize: Long): String {
        // There is no early switch here: 999,999,999 bytes stays in the MB branch as 999.999999.
        return if (fileSize >= 1000000000L) {
            ResourceUtils.getFormattedString(
                R.string.beem_file_size_format_1f,
                fileSize.toDouble() / 1000000000L,
                ResourceUtils.getStringRes(R.string.baselib_cache_size_name_gb)
            )
        } else if (fileSize >= 1000000L) {
            ResourceUtils.getFormattedString(
                R.string.beem_file_size_format_1f,
                fileSize.toDouble() / 1000000L,
                ResourceUtils.getStringRes(R.string.baselib_cache_size_name_mb)
            )
        } else {
            // KB is rounded the same way as in the binary version, and sizes from 1 to 1000 bytes
            // all show as 1.
            val format: Format = DecimalFormat("0")
            var kbSize = 0.0
            if (fileSize > 1000) {
                kbSize = fileSize.toDouble() / 1000
            } else if (fileSize > 0) {
                kbSize = 1.0
            }
            ResourceUtils.getFormattedString(
                R.string.beem_file_size_format,
                format.format(kbSize),
                ResourceUtils.getStringRes(R.string.baselib_cache_size_name_kb)
            )
        }
    }


    @JvmStatic
    fun formatSize(fileSize: Long): String {
        // With one decimal, 1536 bytes gives "1.5" followed by the KB unit.
        return formatSizeWithDecimals(fileSize, 1)
    }

    @JvmStatic
    fun formatSizeWithDecimals(fileSize: Long, decimals: Int): String {
        // Only exact zero takes this literal, which bypasses the resource format. Negative sizes
        // fall into the KB branch and produce negative numbers.
        if (fileSize == 0L) {
            return "0KB"
        }

        // 构建精度格式字符串
        val pattern = if (decimals > 0) {
            "0." + "0".repeat(decimals)
        } else {
            "0"
        }

        // decimals = 2 builds "0.00", so 1536 bytes shows as "1.50". Zero or negative decimals
        // give "0".
        val format = DecimalFormat(pattern)
        return when {
            // Sizes under 1 KB are not raised to 1 here: 512 bytes gives 0.5 with one decimal.
            fileSize < 1048576L -> {
                val kbSize = fileSize.toDouble() / 1024L
                ResourceUtils.getFormattedString(
                    R.string.beem_file_size_format,
                    format.format(kbSize),
                    ResourceUtils.getStringRes(R.string.baselib_cache_size_name_kb)
                )
            }
            fileSize < 1073741824L -> {
                val mbSize = fileSize.toDouble() / 1048576L
                ResourceUtils.getFormattedString(
                    R.string.beem_file_size_format,
                    format.format(mbSize),
                    ResourceUtils.getStringRes(R.string.baselib_cache_size_name_mb)
                )
            }
            else -> {
                // GB is the largest unit, so 5 TiB is shown as 5120 GB.
                val gbSize = fileSize.toDouble() / 1073741824L
                ResourceUtils.getFormattedString(
                    R.string.beem_file_size_format,
                    format.format(gbSize),
                    ResourceUtils.getStringRes(R.string.baselib_cache_size_name_gb)
                )
            }
        }
    }
}
