package com.qualatec.base.status.foundation.network.response

import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Sync rows arrive as CSV in packets: a record cut at a packet end is carried over and parsed whole
 * with the next packet, its cells land in the FieldIndex columns, and a record of an unknown table
 * is dropped.
 */
class ChunkedResponseReaderTest {

    @Test
    fun recordSplitAcrossPacketsParsesWhole() {
        val reader = ChunkedResponseReader()
        val first = "resourcesKv,org1,7,res1,,0,0005,1700000000000,name,\"Ann, B.\",v1\n" +
            "unknownTable,org1,7,res9,,0,0001,1,k,v,v1\n" +
            "resourcesMap,org1,8,res2,child"

        val (rows1, rest) = reader.parseChunk("", first.encodeToByteArray())
        assertEquals(1, rows1.size)
        val kv = rows1[0].toObjectResource()
        assertEquals("Ann, B.", kv.value)
        assertEquals("name", kv.key)
        assertEquals(7L, kv.resType)
        assertEquals("0005", kv.version)
        assertEquals("resourcesMap,org1,8,res2,child", rest)

        val (rows2, rest2) = reader.parseChunk(rest, "2,1,0006,1700000000001,role,admin,v2\n".encodeToByteArray())
        assertEquals("", rest2)
        val map = rows2.single().toMapResource()
        assertEquals("child2", map.childId)
        assertEquals("res2", map.resId)
        assertEquals(ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value, map.status)
        assertEquals(1700000000001L, map.createtime)
        assertNull(ResponseReader.toResourceRows(listOf(listOf("resourcesKv", "short"))).firstOrNull())
    }
}
