package com.eldador

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.yandex.go.ui.PlatformActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The app's start: the application object builds its components, and the launcher activity opens
 * the web app from the host that the local stand-in host set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class AppStartTest {

    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    private lateinit var controller: ActivityController<PlatformActivity>

    /** The launcher ends with the test, so it takes none of the screens a later test's launcher is to start. */
    @After
    fun closeTheLauncher() {
        controller.pause().stop().destroy()
    }

    @Test
    fun launcherOpensTheWebAppFromTheConfiguredHost() {
        val app = RuntimeEnvironment.getApplication() as RidaApplication
        // The component is built once and kept.
        assertSame(app.getComponent(), app.getComponent())

        // The README's start command may give a deep link: -Drida.deeplink=rida://...
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, PlatformActivity::class.java)
        System.getProperty("rida.deeplink")?.let { launch.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        controller = Robolectric.buildActivity(PlatformActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertFalse(activity.isFinishing)

        // What the screen shows, for the README's start command.
        println(describe(activity.window.decorView, ""))

        val content = activity.findViewById<FrameLayout>(R.id.layout_content)
        assertTrue(content.childCount > 0)
        val webView = findWebView(content)
        assertNotNull("no WebView under the launcher's content", webView)
        val loaded = shadowOf(webView).lastLoadedUrl
        assertNotNull("the launcher loaded no page", loaded)
        assertTrue("loaded $loaded, not from ${webHost.host.url()}", loaded.startsWith(webHost.host.url()))
    }

    /** One line a view, children indented: its class, id name, and what it shows (a WebView's page, a TextView's text). */
    private fun describe(view: View, indent: String): String {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val shows = when (view) {
            is WebView -> " page=" + shadowOf(view).lastLoadedUrl
            is android.widget.TextView -> " text=\"" + view.text + "\""
            else -> ""
        }
        val line = indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
            (if (view.visibility == View.VISIBLE) "" else " (hidden)") + shows
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).map { describe(group.getChildAt(it), "$indent  ") } }
        return (listOf(line) + children.orEmpty()).joinToString("\n")
    }

    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findWebView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
