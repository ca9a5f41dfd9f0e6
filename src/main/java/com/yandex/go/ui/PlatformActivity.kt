/*
 * Hosts an ActivityHost-driven screen. onCreate inflates the layout, mounts the host's view in the
 * content frame, attaches the app facade to the debug frame, releases the resource responder and
 * stops the proxy, then passes the launch intent to the host. New intents, activity results and
 * permission results go to the same host. Both the host and the proxy controller are built in
 * lifecycleAwareLazy blocks.
 */
package com.yandex.go.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import app.base.BaseThemedActivity
import app.base.PlatformActivityHolder
import app.bradenix.api.ProxyController
import app.platform.GoPlatform
import app.platform.activity.ActivityHost
import app.platform.lifecycleAwareLazy
import app.payments.PaymentsDelegate
import com.eldador.R
import com.yandex.go.platform.di.InternalActivityComponent

class PlatformActivity : BaseThemedActivity() {
    private val debugHelper: ProxyController by lifecycleAwareLazy {
        appComponent
            .bradenixFactory
            .createProxyController()
    }

    /**
     * The same router is passed as both router arguments of the review launcher. The account
     * delegate value feeds both the host and its PaymentsDelegate.
     */
    private val component: ActivityHost by lifecycleAwareLazy {
        InternalActivityComponent(
            PlatformActivityHolder(this),
            this,
            appComponent.accountDelegate.value,
            PaymentsDelegate(appComponent.accountDelegate.value),
            appComponent.reviewLauncherFactory.create(
                GoPlatform.controller.router,
                GoPlatform.controller.router,
                appComponent.networkConfig
            ),
            appComponent.networkConfig,
            appComponent.loadingIndicator,
            appComponent.resourceResponder.value,
            appComponent.splashThemeSource.value
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_platform)
        window.decorView.rootView.setBackgroundColor(Color.TRANSPARENT)
        // This first read of component builds the host. Its view can only be added at 48 because
        // layout_content exists once setContentView has run.
        val contentView = component.getView()
        findViewById<FrameLayout>(R.id.layout_content).addView(contentView)

        val debugPanel: FrameLayout = findViewById(R.id.layout_debug)
        appComponent.appFacade.attachToLayout(debugPanel)
        // The safe call skips release when resourceResponder.value is null.
        appComponent.resourceResponder.value?.release()
        debugHelper.stopProxy()

        // The launch intent reaches the host only after its view is mounted and the debug setup
        // has run.
        component.startActivity(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the same entry point as onCreate, so an intent sent to the existing instance
        // reaches the host.
        component.startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        component.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When isAvailable() returns true, nothing else runs and the press is consumed. Default
        // back handling runs only when it returns false.
        if (!component.isAvailable()) {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        component.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
