/*
 * Derives file extensions from URLs and file names, and maps a type to its drive icon or its
 * preview support using string-array resources. resolveExtension first takes the first path
 * segment of an http(s) URL. It falls back to the file name's extension only when that segment is
 * "file", "files" or "img". The icon and preview checks strip a type down to the text after its
 * last dot, in lower case. They then test it against resource arrays.
 */
package app.chat.util2

import android.content.Context
import android.webkit.URLUtil
import app.util5.DensityUtils
import com.qualatec.im.common.R
import com.qualatec.imkit.model.preview.FileTypeIcon

object FileTypeUtils {

    fun resolveExtension(url: String?, fileName: String?): String {
        val extensionFromUrl = getExtensionFromUrl(url)
        return if (extensionFromUrl == "file" || extensionFromUrl == "files"
            || extensionFromUrl == "img"
        ) {
            getExtension(fileName)
        } else {
            extensionFromUrl
        }
    }

    fun getExtension(fileName: String?): String {
        var extension = ""
        try {
            if (fileName != null) {
                // With no dot, lastIndexOf gives -1 and substring throws, which leaves "". For
                // "a.b.docx" the result is ".docx", dot included.
                extension = fileName.substring(fileName.lastIndexOf("."), fileName.length)
            }
        } catch (e: Exception) {
        }
        return extension
    }

    /**
     * 从 url 获取文件扩展名
     * @param url 文件的链接地址，需要以 http 或 https 开头
     * @return 文件扩展名
     */
    fun getExtensionFromUrl(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        // Any non-http(s) URL, such as a file path, returns "".
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            return ""
        }
        return try {
            url.split("://")[1].split("/")[1]
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取文件类型对应的图标资源
     * 内容大小仅为 60dp
     * @param fileType 文件类型
     */
    fun getFileTypeIcon(context: Context, fileType: String?): FileTypeIcon {
        val type = fileType?.split(".")?.let {
            // Keeps only the text after the last dot, in lower case: "x.DOCX" gives "docx". A
            // string without a dot is used whole.
            it[if (it.isNotEmpty()) it.size - 1 else 0].lowercase()
        } ?: ""
        val folderFileTypes =
            context.resources.getStringArray(R.array.rc_drive_folder_file_type) // 文件夹类
                .toList()
        val folderSpaceTypes =
            context.resources.getStringArray(R.array.rc_drive_folder_space_type) // 空间类
                .toList()
        val imgFileTypes =
            context.resources.getStringArray(R.array.rc_drive_img_file_type) // 图片类
                .toList()
        // 60dp converted to pixels. Only the folder and space icons set this explicit size; other
        // icons use the FileTypeIcon defaults.
        val size = DensityUtils.dp2px(53f + 7f)
        return when (type) {
            in folderFileTypes -> FileTypeIcon(
                R.mipmap.ic_drive_file_folder,
                size,
                size
            )
            in folderSpaceTypes -> FileTypeIcon(
                R.mipmap.ic_drive_file_space,
                size,
                size
            )
            else -> FileTypeIcon(
                FileSuffixUtils.getFileIconRes(
                    context,
                    "x.$type"
                )
            )
        }
    }

    /**
     * 是否支持预览
     * @param fileType 文件后缀类型，如 x.docx
     */
    fun isPreviewable(context: Context, fileType: String): Boolean {
        val type = fileType.split(".").let {
            // Same last-segment parsing as getFileTypeIcon: "x.docx" gives "docx".
            it[if (it.isNotEmpty()) it.size - 1 else 0].lowercase()
        }
        val typeArray = context.resources.getStringArray(R.array.rc_drive_support_preview_file_type)
        // 添加石墨支持的类型
        typeArray.plus(context.resources.getStringArray(R.array.rc_shimo_doc_file_type))
            .plus(context.resources.getStringArray(R.array.rc_shimo_table_file_type))
            .plus(context.resources.getStringArray(R.array.rc_shimo_ppt_file_type))
            .toList().let {
                return type in it
            }
    }

    /**
     * 是否支持本地预览
     * @param fileName 文件名
     */
    fun isLocalPreviewable(context: Context, fileName: String?): Boolean {
        // Same check as DriveAbilityUtils.isLocallyPreviewable, but it uses the given context's
        // resources. The extension keeps its dot.
        return getExtension(fileName) in context.resources.getStringArray(R.array.rc_local_support_preview_file_type)
    }
}
