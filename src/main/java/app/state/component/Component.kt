/*
 * Groups a sink, string storage and a session source, and its factory builds a Component from an
 * Android Context.
 */
package app.state.component

import android.content.Context
import app.state.ProviderSource
import app.state.StringPreference
import app.state.sink.Sink

interface Component {

    val sink: Sink

    val storage: StringPreference

    val stateSource: ProviderSource

    /**
     * фабрика [Component]
     */
    interface ComponentFactory {

        fun create(any: Context): Component
    }
}
