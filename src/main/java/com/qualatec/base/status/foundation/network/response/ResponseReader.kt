/*
 * Shared helpers for the response readers. They read the chunk size and transfer encoding from the
 * headers, and turn parsed CSV rows into ResourceRow values.
 */
package com.qualatec.base.status.foundation.network.response

import com.qualatec.base.status.foundation.network.bean.ResourceRow
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import rowparser.ResourceRowParsers

interface ResponseReader {

    companion object {
        fun log(tag: String, msg: String) {
            // Logging is currently a no-op.
        }

        fun getChunkSize(response: HttpResponse): Long? {
            // A missing or non-numeric Chunk-Size header falls back to 1024 bytes, so this never
            // returns null.
            return response.headers["Chunk-Size"]?.toLongOrNull() ?: 1024L
        }
        /**
         * The Transfer-Encoding header when the body comes in chunks ("chunked"), else null.
         */
        fun chunkedEncoding(response: HttpResponse): String? {
            return response.headers[HttpHeaders.TransferEncoding]?.takeIf { it.contains("chunked", ignoreCase = true) }
        }

        fun toResourceRows(csvTable: List<List<String>>): List<ResourceRow> {
            if(csvTable.isEmpty()) return emptyList()
            val resules = mutableListOf<ResourceRow>()
            // The first cell of each row selects its parser. Rows with no parser, or whose parse
            // returns null, are skipped; the other rows keep their order.
            csvTable.forEach { it ->
                val type = it.firstOrNull()
                val parser = ResourceRowParsers.forType(type)
                val row = parser?.parse(it)
                if(row != null)
                    resules.add(row)
            }
            return resules
        }
    }
}
