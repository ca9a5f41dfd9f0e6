/*
 * Hosts the challenge that makes an account current by filling in ChallengeActivity's Uid-specific
 * hooks: reading the uid, building the component, choosing the result code and packing the result.
 * The base class drives the interaction, and transformResult turns its boolean outcome into the
 * Uid that is returned, or into null.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeActivity
import com.yandex.passport.internal.ui.challenge.ChallengeComponent

internal class SetCurrentAccountActivity : ChallengeActivity<SetCurrentAccountViewModel, Uid, Uid?>() {

    override val viewModel: SetCurrentAccountViewModel by viewModels()

    override fun Bundle.readUid(): Uid = Uid.requireFromBundle(this)

    // 6 is the result code reported when no account is returned.
    override fun getResultCode(result: Uid?): Int =
            if (result != null) Activity.RESULT_OK else 6

    /**
     * A null result yields null extras, so nothing is attached when no account comes back.
     */
    override fun Uid?.toBundle(): Bundle? = this?.toBundle()

    override fun PassportProcessGlobalComponent.createComponent(
            extras: Bundle
    ): ChallengeComponent {
        return createSetCurrentAccountActivityComponent(
                SetCurrentAccountActivityScope(this@SetCurrentAccountActivity, extras)
        )
    }

    /**
     * The uid passes through only when the interaction succeeded; otherwise null is returned,
     * which getResultCode maps to code 6.
     */
    override suspend fun transformResult(interactionResult: Boolean, uid: Uid?): Uid? =
            if (interactionResult) uid else null
}
