/*
 * Reads the whole response body as one string, parses it as CSV and hands every resulting
 * ResourceRow to onReceive in a single call, even when the list is empty.
 */
package com.qualatec.base.status.foundation.network.response

import com.qualatec.base.status.foundation.network.bean.ResourceRow
import csv.csvParser
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

class PlainResponseReader : ResponseReader {
    suspend fun readPlain(response: HttpResponse, onReceive: suspend (List<ResourceRow>) -> Unit) {
        ResponseReader.log("ResponseReader", "Transfer-Encoding: not chunked")
        // Any failure is logged and then rethrown to the caller.
        try {
            val data: String = response.body<String>()
            val p /* Pair< CSVTable2D, IncompleteLine > */
                    = csvParser().readWithRemainder(data, null)
            // Any trailing text that does not form a whole record is dropped here.
            val (a, _) = p
            val rows: List<ResourceRow> = ResponseReader.toResourceRows(a)
            onReceive(rows)
        } catch (e: Throwable){
            ResponseReader.log("ResponseReader", e.message.toString())
            throw e
        }
    }
}
