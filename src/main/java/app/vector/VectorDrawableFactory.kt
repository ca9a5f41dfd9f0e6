/*
 * Returns a function that builds a config for each VectorScope, parses its path data into a Path,
 * wraps the Path in a PathMorphDrawable and assigns the drawable to the scope.
 */
package app.vector

import android.graphics.Path
import android.graphics.RectF
import androidx.core.graphics.PathParser

inline fun forwardVectorFactory(crossinline configure: VectorDrawableConfig.() -> Unit): (VectorScope) -> Unit {
    return { scope: VectorScope ->
        val config: VectorDrawableConfig = VectorDrawableConfig(scope.context).apply { configure() }
        val pathData = config.pathData
        val path = Path()
        // When parsing yields null nodes, the path stays empty rather than failing.
        val nodes: Array<PathParser.PathDataNode>? = PathParser.createNodesFromPathData(pathData)
        if (nodes != null) {
            try {
                PathParser.PathDataNode.nodesToPath(nodes, path)
            } catch (ex: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", ex)
            }
        }
        val drawable = PathMorphDrawable(path)
        var color = config.colorRes
        if (color != null) {
            color = config.context.resources.getColor(color)
            drawable.setColor(color)
        }
        val scale = config.scale
        // Scale becomes the trim end, with zero start and offset; the dirty flag is set only when
        // one of the three values changes.
        if (0.0f != drawable.trimStart || scale != drawable.trimEnd || 0.0f != drawable.trimOffset) {
            drawable.trimStart = 0.0f
            drawable.trimEnd = scale
            drawable.trimOffset = 0.0f
            drawable.pathDirty = true
        }
        val bounds = config.bounds
        if (bounds != null) {
            // Copies the bounds, so later edits to the config's RectF don't reach the drawable.
            drawable.customBounds = RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }
        scope.drawable = drawable
    }
}
