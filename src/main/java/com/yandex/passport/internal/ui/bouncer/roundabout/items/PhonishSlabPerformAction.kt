package com.yandex.passport.internal.ui.bouncer.roundabout.items

/**
 * Passes the account of a [PhonishSlab] item to its delete dialog provider.
 */
internal class PhonishSlabPerformAction(
    private val slab: PhonishSlab,
    private val model: Phonish
) : suspend () -> Unit {
    /**
     * The model's delete message override is forwarded unchanged along with its master account.
     */
    override suspend fun invoke() {
        slab.accountDeleteDialogProvider.showDeleteConfirmation(
            model.masterAccount,
            model.deleteMessageOverride
        )
    }
}
