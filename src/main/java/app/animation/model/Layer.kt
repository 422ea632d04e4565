/*
 * Builds one drawable layer from either a JSONObject or a LayerData, reading alpha, a layout
 * rectangle, an affine transform, an optional clip path and child shapes. Both constructors fill
 * the same fields the same way, and anything absent keeps the field's initial value, such as zero
 * alpha or an empty shape list.
 */
package app.animation.model

import android.graphics.Matrix
import org.json.JSONObject
import q60.LayerData
import r60.Rect2

class Layer {
    var alpha = 0.0
    var layout: Rect2 = Rect2(0.0, 0.0, 0.0, 0.0)
    /**
     * This starts as an Android identity Matrix, so a layer without a transform draws
     * untransformed.
     */
    var matrix: Matrix = Matrix()
    var clipPath: ClipPath? = null
    var shapes: List<Shape> = emptyList()

    constructor(obj: JSONObject) {
        alpha = obj.optDouble("alpha", 0.0)
        obj.optJSONObject("layout")?.let { layoutObj ->
            layout = Rect2(
                layoutObj.optDouble("x", 0.0),
                layoutObj.optDouble("y", 0.0),
                layoutObj.optDouble("width", 0.0),
                layoutObj.optDouble("height", 0.0)
            )
        }
        obj.optJSONObject("transform")?.let { transformObj ->
            // Affine transform (a, b, c, d, tx, ty) laid out as a row-major 3x3 matrix
            val values = FloatArray(9)
            // The defaults a=1, d=1 and zero for the rest give identity, so a transform with
            // missing keys only changes what it names.
            val a = transformObj.optDouble("a", 1.0).toFloat()
            val b = transformObj.optDouble("b", 0.0).toFloat()
            val c = transformObj.optDouble("c", 0.0).toFloat()
            val d = transformObj.optDouble("d", 1.0).toFloat()
            val tx = transformObj.optDouble("tx", 0.0).toFloat()
            val ty = transformObj.optDouble("ty", 0.0).toFloat()
            // This is the row-major order of Matrix.setValues, so a point (x, y) maps to (a*x +
            // c*y + tx, b*x + d*y + ty). For example, a=2, d=1 and tx=5 send (1, 1) to (7, 1).
            values[0] = a
            values[1] = c
            values[2] = tx
            values[3] = b
            values[4] = d
            values[5] = ty
            values[6] = 0f
            values[7] = 0f
            values[8] = 1f
            matrix.setValues(values)
        }
        // optString gives an empty string for a missing key, and this filter keeps it from
        // creating a ClipPath.
        obj.optString("clipPath")?.takeIf { it.isNotEmpty() }?.let {
            clipPath = ClipPath(it)
        }
        // Entries that aren't objects become null and are dropped, so the list can be shorter than
        // the array.
        obj.optJSONArray("shapes")?.let { arr ->
            shapes = List(arr.length()) { i ->
                arr.optJSONObject(i)?.let { shapeObj ->
                    Shape(shapeObj)
                }
            }.filterNotNull()
        }
    }

    constructor(obj: LayerData) {
        alpha = obj.alpha?.toDouble() ?: 0.0
        obj.layout?.let { layoutData ->
            layout = Rect2(
                layoutData.x?.toDouble() ?: 0.0,
                layoutData.y?.toDouble() ?: 0.0,
                layoutData.width?.toDouble() ?: 0.0,
                layoutData.height?.toDouble() ?: 0.0
            )
        }
        obj.transform?.let { transformData ->
            // Affine transform (a, b, c, d, tx, ty) laid out as a row-major 3x3 matrix
            val values = FloatArray(9)
            val a = transformData.a?.toFloat() ?: 1f
            val b = transformData.b?.toFloat() ?: 0f
            val c = transformData.c?.toFloat() ?: 0f
            val d = transformData.d?.toFloat() ?: 1f
            val tx = transformData.tx?.toFloat() ?: 0f
            val ty = transformData.ty?.toFloat() ?: 0f
            values[0] = a
            values[1] = c
            values[2] = tx
            values[3] = b
            values[4] = d
            values[5] = ty
            values[6] = 0f
            values[7] = 0f
            values[8] = 1f
            matrix.setValues(values)
        }
        obj.clipPath?.takeIf { it.isNotEmpty() }?.let {
            clipPath = ClipPath(it)
        }
        // Here every entry is mapped, with no filtering.
        shapes = obj.shapes.map { shapeData ->
            Shape(shapeData)
        }
    }
}
