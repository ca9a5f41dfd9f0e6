package com.yandex.passport.internal.ui.authsdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.internal.ui.BaseActivity

/**
 * The auth SDK screen: shows [PermissionsFragment] for the "auth_sdk_properties" extra and hands
 * the token it gets back to the calling app (RESULT_OK with the token extras of [resultIntent]
 * and the whole result under "auth_result"); a declined or failed flow ends with RESULT_CANCELED. Written from its
 * callers (GlobalRouterActivity, PermissionsFragment).
 */
internal class AuthSdkActivity : BaseActivity() {

    /** Shared with PermissionsFragment (activity-scoped). */
    lateinit var commonViewModel: AuthSdkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras == null || !extras.containsKey(KEY_PROPERTIES)) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        commonViewModel = ViewModelProvider(this).get(AuthSdkViewModel::class.java)
        val container = FrameLayout(this).apply { id = com.yandex.passport.R.id.container }
        setContentView(container)

        commonViewModel.tokenResult.observe(this) { result ->
            if (result == null) {
                setResult(Activity.RESULT_CANCELED)
            } else {
                setResult(Activity.RESULT_OK, resultIntent(result))
            }
            finish()
        }
        commonViewModel.loadingState.observe(this) { cancelled ->
            if (cancelled == true) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(com.yandex.passport.R.id.container, PermissionsFragment().apply { arguments = Bundle(extras) })
                .commit()
        }
    }

    /**
     * Runs the sloth auth SDK screen for the account a sign-in picked (AuthSdkResultCallback); its
     * token goes back to the calling app as this activity's result.
     */
    @JvmField
    val authSdkLauncher: androidx.activity.result.ActivityResultLauncher<com.yandex.passport.sloth.data.SlothParams> =
        registerForActivityResult(com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivity.AuthSdkContract()) { result ->
            if (result is com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkResult.Success) {
                setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN", result.accessToken)
                        .putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE", result.tokenType)
                        .putExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", result.expiresIn)
                        .putExtra("com.yandex.auth.CLIENT_ID", intent.extras?.getParcelable<AuthRequestData>(KEY_PROPERTIES)?.clientId)
                )
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        }

    /** The extras the auth SDK client reads: token, its type, expiry, code, client, JWT, scopes. */
    private fun resultIntent(result: AuthResult): Intent = Intent()
        .putExtra(KEY_RESULT, result)
        .putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN", result.clientToken.value)
        .putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE", result.clientToken.tokenType)
        .putExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", result.clientToken.expiresIn)
        .putExtra("com.yandex.passport.AUTHORIZATION_CODE", result.clientToken.authorizationCode)
        .putExtra("com.yandex.auth.CLIENT_ID", result.clientId)
        .putExtra("passport-login-result-environment", result.uid.environment.integer)
        .putExtra("passport-login-result-uid", result.uid.value)
        .putExtra("passport-login-action", 7)
        .apply { result.jwtToken?.let { putExtra("com.yandex.auth.JWT_TOKEN", it.value) } }
        .putExtra("com.yandex.auth.FLOW_ERRORS", commonViewModel.getFlowErrors())
        .putExtra("com.yandex.auth.GRANTED_SCOPES", result.grantedScopes)

    companion object {
        const val KEY_PROPERTIES = "auth_sdk_properties"
        const val KEY_RESULT = "auth_result"
    }
}
