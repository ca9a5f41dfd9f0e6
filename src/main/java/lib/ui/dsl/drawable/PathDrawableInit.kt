package lib.ui.dsl.drawable

import app.vector.PathMorphDrawable
import app.vector.VectorDrawableConfig
import app.vector.VectorScope
import app.vector.forwardVectorFactory

/**
 * Makes the builder's artist a path drawable from the path, colour and bounds that [init] sets.
 */
class PathDrawableInit(
  private val init: (VectorDrawableConfig) -> Unit
) : (DrawableBuilder<PathMorphDrawable>) -> Unit {

  override fun invoke(builder: DrawableBuilder<PathMorphDrawable>) {
    val scope = VectorScope(builder.context)
    forwardVectorFactory { init(this) }(scope)
    builder.artist = scope.drawable as PathMorphDrawable
  }
}
