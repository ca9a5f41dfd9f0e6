package com.yandex.passport.internal.links

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.bradenix.network.toSlothTheme
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.ViewModelUtils
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.interaction.AccountsInteraction
import com.yandex.passport.internal.interaction.DeeplinkTask
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.sloth.StandaloneSlothActivity
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2

/**
 * Opens a link of the account (the data uri of its intent, one of the [LinkHandlingMode] paths) in
 * sloth for the current account, or for the account the user picks first; closes when the link is
 * none of them, names no page to open or the picking is cancelled.
 */
internal class LinksHandlingActivity : AppCompatActivity() {

    lateinit var reporter: LinkHandlingReporter
    lateinit var loginProperties: LoginProperties
    lateinit var cardUri: Uri
    lateinit var mode: LinkHandlingMode
    @JvmField
    var relevantAccounts: List<PassportAccount> = emptyList()

    @JvmField
    val accountSelectionLauncher: ActivityResultLauncher<LoginProperties> =
        registerForActivityResult(BouncerActivity.Contract(), LoginResultCallback(this))

    @JvmField
    val slothLauncher: ActivityResultLauncher<SlothParams> =
        registerForActivityResult(StandaloneSlothActivity.StandaloneSlothContract()) { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // The browser's account link names the page to open in its "url" parameter (DeeplinkTask).
        if (uri == null || LinkHandlingMode.values().none { it.path == uri.path } ||
            uri.path == LinkHandlingMode.AUTH_QR_WITHOUT_QR.path && uri.getQueryParameter("url") == null) {
            finish()
            return
        }
        val component = DependencyContainer.getPassportProcessGlobalComponent()
        reporter = component.linkHandlingReporter
        loginProperties = LoginProperties.Builder().build()
        val viewModel = ViewModelUtils.from(this, LinkHandlerCallable(component, this, uri)) as LinkHandlingViewModel
        viewModel.resultLiveData.observe(this, LinkHandlingObserver(this))
        if (savedInstanceState == null) {
            // Resolves the link for the accounts the properties accept; the outcome reaches the observer.
            DeeplinkTask(AccountsInteraction(component.accountsRetriever, LinksHolder(viewModel)), loginProperties).run()
        }
    }

    /**
     * The sloth screen that opens [cardUri] for the account [uid] in [mode].
     */
    fun buildSlothParams(mode: LinkHandlingMode, uid: Uid): SlothParams2 = when (mode) {
        LinkHandlingMode.AUTH_QR -> SlothParams2.AuthQrParams(CommonUrl.from(cardUri), uid, loginProperties.theme.toSlothTheme())
        LinkHandlingMode.AUTH_QR_WITHOUT_QR -> SlothParams2.AuthQrWithoutQrParams(CommonUrl.from(cardUri), uid)
    }

    companion object {
        /** The request code the result handlers were written against. */
        const val REQUEST_CODE = 1
    }
}
