/*
 * Exposes the format's schema cache, typed y_2, as an extension.
 */
package app.serial.json

import kotlinx.serialization.json.internal.y_2

internal fun JsonFormat.schemaCache(): y_2 = getSchemaCache()
