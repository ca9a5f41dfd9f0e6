/*
 * Declares the tree of bouncer event paths. The root object takes the segment bouncer, and each
 * nested object passes its parent and its own segment to EventPath. Groups cover the activity, the
 * renderer, the roundabout, the fallback and the model, and leaves such as OnCreate or Reduce are
 * the events that callers report. A new event needs an object under the right group, with that
 * group passed as its parent.
 */
package com.yandex.passport.internal.report

internal object BouncerReport : EventPath(path = "bouncer") {

    internal object ActivityReport : EventPath(BouncerReport, "activity") {
        object OnCreate : EventPath(ActivityReport, "on_create")
        object OnDestroy : EventPath(ActivityReport, "on_destroy")
        object Recreate : EventPath(ActivityReport, "recreate")
        object Bind : EventPath(ActivityReport, "bind")
    }

    internal object RendererReport : EventPath(BouncerReport, "renderer") {
        object Render : EventPath(RendererReport, "render")
    }

    internal object RoundaboutReport : EventPath(BouncerReport, "roundabout") {
        object Create : EventPath(RoundaboutReport, "create")
        object Show : EventPath(RoundaboutReport, "show")
        object Hide : EventPath(RoundaboutReport, "hide")
        object Bind : EventPath(RoundaboutReport, "bind")
    }

    internal object FallbackReport : EventPath(BouncerReport, "fallback") {
        object Launch : EventPath(FallbackReport, "launch")
        object Result : EventPath(FallbackReport, "result")
    }

    internal object ModelReport : EventPath(BouncerReport, "model") {
        object WishMap : EventPath(ModelReport, "wish_map")
        object EventMap : EventPath(ModelReport, "event_map")
        object Reduce : EventPath(ModelReport, "reduce")
    }
}
