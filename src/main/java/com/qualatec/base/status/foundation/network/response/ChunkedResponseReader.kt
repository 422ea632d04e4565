/*
 * Turns a streamed response body into ResourceRow batches as the data arrives. readChunked reads
 * packets of up to the chunk size from the body channel and holds back any UTF-8 character split
 * at a packet end. parseChunk then adds the previous unfinished CSV text to the front of the new
 * text, so a record split across packets is parsed once it is whole. The leftover text from each
 * call is fed into the next one.
 */
package com.qualatec.base.status.foundation.network.response

import com.qualatec.base.status.foundation.network.bean.ResourceRow
import csv.csvParser
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.isEmpty
import io.ktor.utils.io.core.readBytes

class ChunkedResponseReader : ResponseReader {
    fun parseChunk(lastTruncate: String?, packetBytes: ByteArray) : Pair< List<ResourceRow>, String > {
        val data: String = lastTruncate.orEmpty() + packetBytes.decodeToString()
        val p /* Pair< CSVTable2D, IncompleteLine > */
                = csvParser().readWithRemainder(data, null)
        val (a, b) = p
        val rows: List<ResourceRow> = ResponseReader.toResourceRows(a)
        return Pair(rows, b)
    }

    suspend fun readChunked(response: HttpResponse, onReceive: suspend (List<ResourceRow>) -> Unit) {
        ResponseReader.log("ResponseReader", "Transfer-Encoding: chunked")
        val cs = ResponseReader.getChunkSize(response) ?: run {
            onReceive(listOf()); return;
        }

        val channel: ByteReadChannel = response.body<ByteReadChannel>()

        var incompleteRecord: String? = ""
        // Holds the bytes of a UTF-8 character cut off at the end of the previous packet.
        var pendingBytes = ByteArray(0)

        while (!channel.isClosedForRead) {
            val packet: ByteReadPacket = channel.readRemaining(cs)

            // 将 packet 包里面的数据解析为结构体 `ResourceRow`
            while (!packet.isEmpty) {
                // Carried bytes go first, so a character cut off by the previous packet is
                // rejoined before decoding. Batches with no rows are not passed to onReceive.
                val packetBytes: ByteArray = pendingBytes + packet.readBytes()
                val cut = completeUtf8Length(packetBytes)
                pendingBytes = packetBytes.copyOfRange(cut, packetBytes.size)
                val (ls: List<ResourceRow>, s: String) = parseChunk(incompleteRecord, packetBytes.copyOfRange(0, cut))
                incompleteRecord = s
                if(ls.isNotEmpty()) {
                    onReceive(ls)
                }
            }
        }
    }

    /**
     * Returns the length of the prefix that ends on a whole UTF-8 character. It walks back over at
     * most three continuation bytes to the lead byte, and cuts before the lead if the lead needs
     * more bytes than remain. Example: a 5-byte array ending in 0xE4 0xB8 steps back one byte to
     * 0xE4, which needs 3 bytes but has only 2, so 3 is returned.
     */
    private fun completeUtf8Length(bytes: ByteArray): Int {
        var i = bytes.size
        var back = 0
        while (i > 0 && back < 3 && (bytes[i - 1].toInt() and 0xC0) == 0x80) { i--; back++ }
        if (i == 0) return bytes.size
        val lead = bytes[i - 1].toInt() and 0xFF
        val need = when { lead >= 0xF0 -> 4; lead >= 0xE0 -> 3; lead >= 0xC0 -> 2; else -> 1 }
        return if (bytes.size - (i - 1) < need) i - 1 else bytes.size
    }
}
