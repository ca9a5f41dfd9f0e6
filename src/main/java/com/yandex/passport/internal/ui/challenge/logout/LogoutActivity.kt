package com.yandex.passport.internal.ui.challenge.logout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.yandex.passport.api.AuthOutcome
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeActivity
import com.yandex.passport.internal.ui.challenge.ChallengeComponent
import com.yandex.passport.internal.ui.challenge.delete.toLoginResult
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetAction
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetActivity

/**
 * The challenged logout the logout sheet starts for the mode the user chose: the account of its
 * extras is logged out once the challenge allows it. The outcome is [AuthOutcome.Started] when
 * it was logged out, [AuthOutcome.Completed] when not (unknown account, refused challenge, error).
 */
internal class LogoutActivity : ChallengeActivity<LogoutViewModel, Uid, AuthOutcome>() {

    override val viewModel: LogoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The session reads the mode when ChallengeActivity starts it.
        viewModel.behaviour = LogoutMode.valueOf(checkNotNull(intent.getStringExtra(LogoutBottomsheetActivity.KEY_MODE)))
        super.onCreate(savedInstanceState)
    }

    override suspend fun loadUid(uid: Uid) = ChallengeActivity.checkUid(this, uid)

    override fun Bundle.readUid(): Uid = Uid.requireFromBundle(this)

    override fun getResultCode(result: AuthOutcome): Int = result.toLoginResult().code.value

    override fun AuthOutcome.toBundle(): Bundle? = null

    override fun PassportProcessGlobalComponent.createComponent(extras: Bundle): ChallengeComponent =
        createLogoutActivityComponent(LogoutModule(this@LogoutActivity))

    override suspend fun transformResult(interactionResult: Boolean, uid: Uid?): AuthOutcome =
        if (interactionResult) AuthOutcome.Started else AuthOutcome.Completed

    /** Starts the logout of a sheet's choice; its outcome is typed Any for the sheet's result listener. */
    class Contract : ActivityResultContract<LogoutBottomsheetAction.Logout, Any>() {

        override fun createIntent(context: Context, input: LogoutBottomsheetAction.Logout): Intent =
            Intent(context, LogoutActivity::class.java).putExtras(input.properties.uid.toBundle())
                .putExtra(LogoutBottomsheetActivity.KEY_MODE, input.behaviour.name)

        override fun parseResult(resultCode: Int, intent: Intent?): AuthOutcome =
            if (resultCode == Activity.RESULT_OK) AuthOutcome.Started else AuthOutcome.Completed
    }
}
