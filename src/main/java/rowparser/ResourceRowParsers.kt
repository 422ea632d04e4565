package rowparser

import com.qualatec.base.status.foundation.bean.const_.FieldIndex
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.network.bean.ResourceRow

/**
 * Turns one CSV record (its cells in FieldIndex order) into a ResourceRow.
 */
fun interface ResourceRowParser {
    fun parse(fields: List<String>): ResourceRow?
}

/**
 * The parser for each resource table, picked by the record's first cell (the table name).
 */
object ResourceRowParsers {

    /** Reads the columns by FieldIndex; a record that is short or has a non-numeric number gives null. */
    private val byFieldIndex = ResourceRowParser { fields ->
        if (fields.size < FieldIndex.entries.size) return@ResourceRowParser null
        fun at(index: FieldIndex) = fields[index.index]
        val type = at(FieldIndex.FIELD_TYPE_INDEX).toLongOrNull() ?: return@ResourceRowParser null
        val operate = at(FieldIndex.FIELD_OPERATE_INDEX).toLongOrNull() ?: return@ResourceRowParser null
        val timestamp = at(FieldIndex.FIELD_TIMESTAMP_INDEX).toLongOrNull() ?: return@ResourceRowParser null
        ResourceRow(
            tableName = at(FieldIndex.FIELD_TABLE_INDEX),
            oid = at(FieldIndex.FIELD_OID_INDEX),
            resourceType = type,
            resourceId = at(FieldIndex.FIELD_RESOURCE_ID_INDEX),
            childResourceId = at(FieldIndex.FIELD_CHILD_RESOURCE_ID_INDEX),
            status = operate,
            version = at(FieldIndex.FIELD_VERSION_INDEX),
            timestamp = timestamp,
            key = at(FieldIndex.FIELD_KEY_INDEX),
            value = at(FieldIndex.FIELD_VALUE_INDEX),
            resourceVersion = at(FieldIndex.FIELD_RESOURCE_VERSION_INDEX),
        )
    }

    private val parsers: Map<String, ResourceRowParser> =
        ResTableName.entries.associate { it.value to byFieldIndex }

    /** The parser for a table name, or null for an unknown or missing one. */
    fun forType(type: String?): ResourceRowParser? = type?.let { parsers[it] }
}
