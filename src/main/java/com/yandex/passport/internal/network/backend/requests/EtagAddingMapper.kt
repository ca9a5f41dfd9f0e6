package com.yandex.passport.internal.network.backend.requests

/**
 * A function that maps [AccountInfoRequest.Response] type to the same type but with `etag` field.
 * In the constructor needs to provide the [okhttp3.Response] response,
 * to get `etag` from the headers field `ETag`
 */
internal class EtagAddingMapper(
    private val uid: String,
    private val headers: okhttp3.Response,
    private val responseFactory: AccountInfoRequest.ResponseTransformer,
) : Function1<AccountInfoRequest.Response, AccountInfoRequest.Response> {

    /**
     * The result's own uid is dropped and the constructor's uid is used instead. The other fields
     * are copied by position, so this list must follow the Response constructor's parameter order.
     */
    override fun invoke(result: AccountInfoRequest.Response): AccountInfoRequest.Response {
        val etag = headers.header("ETag")
        // The timestamp is read from the clock when the mapping runs, not taken from the response,
        // so mapping the same result twice gives different timestamps.
        val timestamp = responseFactory.clock.currentTimeMillis()
        return with(result) {
            AccountInfoRequest.Response(
                uid,
                etag,
                timestamp,
                uidValue,
                displayName,
                normalizedLogin,
                primaryAliasType,
                publicName,
                avatarUrl,
                isAvatarEmpty,
                defaultEmail,
                hasPassword,
                socialProvider,
                isBetaTester,
                hasPlus,
                isPhoneConfirmed,
                firstName,
                lastName,
                birthDay,
                accountState,
                displayLogin,
                publicId,
                isNative,
                yandexoidLogin,
                haveAliases,
                haveLiteIdentity,
                isHostedUser,
                partitions,
                legacyLite,
                isShortNameSet,
                givenName,
                isNeophonishForUidTransfer,
                isYandexoidForUidTransfer,
                isLiteForUidTransfer,
                isSocialForUidTransfer,
                familyName,
                familyMembers,
            )

        }
    }
}
