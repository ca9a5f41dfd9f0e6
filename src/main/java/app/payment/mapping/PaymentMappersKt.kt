/*
 * Maps between the payment backend's models and the SDK's public types, and builds the network
 * clients the SDK talks through. Two factories build a backend client. Each wraps a NetworkClient
 * in an InterceptorChain and a PaymentApiClient. The richer one adds auth, platform, debug,
 * web-auth and client-info interceptors and refreshes expired tokens. The other keeps only
 * web-auth and client-info. The mappers are pure conversions: backend accounts become
 * PaymentSource values, card form settings become validator sets, and enums map one to one.
 * awaitResult bridges the asynchronous Promise to a blocking caller.
 */
@file:JvmName("PaymentMappersKt")

package app.payment.mapping

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import app.json.ComparatorAdapter
import app.json.InterceptorChain
import app.json.JsonSerializer
import app.json.NetworkClient
import app.json.NetworkConfig
import app.json.Promise
import app.json.RequestTransformer
import app.payment.flow2.AuthTokenProvider
import app.payment.flow2.AuthorizedRequestInterceptor
import app.payment.flow2.BankKind
import app.payment.flow2.CardBrandInfo
import app.payment.flow2.CardFormValidators
import app.payment.flow2.PaymentSystem as CardSystem
import app.payment.flow2.CardSystemDetector
import app.payment.flow2.ClientInfoInterceptor
import app.payment.flow2.CompositeValidator
import app.payment.flow2.DebugInterceptor
import app.payment.flow2.DefaultErrorProcessor
import app.payment.flow2.DigitsValidator
import app.payment.flow2.DiehardBackendApi
import app.payment.flow2.ExpiredTokenHandler
import app.payment.flow2.ExpiryDateField
import app.payment.flow2.ExpiryDateValidator
import app.payment.flow2.FieldValidator
import app.payment.flow2.InvalidArgumentSdkException
import app.payment.flow2.BankCardType
import app.payment.flow2.LuhnValidator
import app.payment.flow2.MerchantInfo
import app.payment.flow2.MobileBackendApi
import app.payment.flow2.NoExpiryValidator
import app.payment.flow2.NumericFieldValidator
import app.payment.flow2.NumericRange
import app.payment.flow2.NumericRangeComparator
import app.payment.flow2.PassportTokenRefresher
import app.payment.flow2.PayerInfo
import app.payment.flow2.PaymentAccount
import app.payment.flow2.PaymentApiClient
import app.payment.flow2.PaymentMethodType
import app.payment.flow2.PaymentResult
import app.payment.flow2.PaymentStatus
import app.payment.flow2.PaymentStatus2
import app.payment.flow2.Platform
import app.payment.flow2.PlatformHeadersInterceptor
import app.payment.flow2.RangeValidator
import app.payment.flow2.StatusRangeRule
import app.payment.flow2.StringValue3
import app.payment.flow2.ValidationResult
import app.payment.flow2.VerificationResult
import app.payment.flow2.WebAuthInterceptor
import payment.model.Bank
import payment.model.BrowserCard
import payment.model.CardBrand
import payment.model.FamilyInfo
import app.payment.model.CardValidationParams
import payment.model.ConsoleLoggingMode
import payment.model.MerchantToken
import payment.model.Payer
import payment.model.PaymentEnvironment
import payment.model.PaymentError
import payment.model.PaymentMethodKey
import payment.model.PaymentMethodKind
import payment.model.PaymentSource
import payment.model.ProcessingStatus
import payment.model.Result
import payment.model.ValueString
import app.sdk.reflect.ApiUrlProvider
import app.sdk.reflect.BlockRunnable
import app.sdk.reflect.EmailFieldValidator
import app.sdk.reflect.EnvironmentConfig
import app.sdk.reflect.MainThreadHolder
import app.sdk.reflect.PassportTokenManager
import app.sdk.reflect.PhoneFieldValidator
import java.net.URL
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

// Blocks the calling thread until the promise settles or the timeout elapses.
internal fun <T> Promise<T>.awaitResult(timeoutMs: Long): Result<T> {
    // A private monitor object guards the holder. Both callbacks set the holder and notify while
    // holding this lock, so a result that arrives before the waiter reaches wait() is still seen
    // by the loop's null check.
    val lock = Object()
    val holder = AtomicReference<Result<T>?>()

    // The callbacks are registered before the wait starts. Failures are turned into PaymentError
    // through the SDK error factory, so callers only ever see Result values.
    then { result -> synchronized(lock) { holder.set(Result.Success(result)); lock.notifyAll() } }
        .catchError { error -> synchronized(lock) { holder.set(Result.Failure(PaymentError.FACTORY.fromSdkError(error))); lock.notifyAll() } }

    // The wait is bounded by timeoutMs (0 waits without limit) and is skipped when the promise has
    // already settled; the wait resumes until the promise settles or the time is spent.
    synchronized(lock) {
        // The deadline is fixed once. For example, with timeoutMs = 500 and a wake-up after 200
        // ms, the next wait gets about 300 ms.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (holder.get() == null) {
            // A remaining time of 0 makes Object.wait block with no limit, which is how the
            // timeoutMs == 0 case waits until settlement.
            val remaining = if (timeoutMs == 0L) 0L else deadline - System.currentTimeMillis()
            if (timeoutMs != 0L && remaining <= 0L) break
            // The loop re-checks the holder after every wake-up, so spurious wake-ups and early
            // notifications do not end the wait.
            lock.wait(remaining)
        }
    }
    // A null holder here means the time ran out, and it is reported as an internal SDK error that
    // carries the timeout.
    return holder.get()
        ?: Result.Failure(PaymentError.FACTORY.internalSdkError("Promise did not settle within $timeoutMs ms"))
}

/**
 * Hands the block to MainThreadHolder.mainHandler wrapped in a BlockRunnable. Nothing here waits
 * for the block to run or reports its outcome.
 */
internal fun runOnMainThread(block: () -> Unit) {
    MainThreadHolder.mainHandler.post(BlockRunnable(block))
}

internal fun createPaymentClient(
    context: Context,
    payer: Payer,
    merchant: MerchantToken,
    multiCardSupport: Boolean,
    experimentalFeatures: Boolean,
    webAuthToken: String?,
    config: EnvironmentConfig,
    consoleLoggingMode: ConsoleLoggingMode,
    clientInfo: String?,
): MobileBackendApi {
    // Console logging is switched on per environment by the logging mode. The SSL transformer
    // comes from createSslContextCreator, and the remaining options are left empty or null.
    val networkConfig = NetworkConfig(
        consoleLoggingMode.isEnabledFor(config.environment),
        createSslContextCreator(config.environment == PaymentEnvironment.TESTING),
        emptyList(),
        null,
        null,
    )
    // A local URL from EnvironmentConfig.localUrlFor takes precedence. Only when it yields null is
    // the base URL chosen by environment, with one fixed URL per environment value.
    val baseUrl = EnvironmentConfig.localUrlFor("mobpayment/v1/") ?: when (config.environment) {
        PaymentEnvironment.PRODUCTION -> "https://api.payments.example/v1/"
        PaymentEnvironment.SANDBOX -> "https://api-test.payments.example/v1/"
        PaymentEnvironment.TESTING -> "https://testing.payments.example/v1/"
        PaymentEnvironment.CUSTOM_TEST -> "https://api-test-alt.payments.example/v1/"
        PaymentEnvironment.CUSTOM_PRODUCTION -> "http://127.0.0.1:8080/mobpayment/v1/"
    }
    // URL construction throws MalformedURLException if the local override is not a valid URL.
    val networkClient = NetworkClient(URL(baseUrl), networkConfig, JsonSerializer())
    // A single token manager feeds both the auth-header provider and the expired-token refresher
    // below, so both work from the same token state.
    val tokenManager = PassportTokenManager(context, payer, multiCardSupport, config.environment == PaymentEnvironment.TESTING)
    // Interceptors are given in a fixed list order. Responses with expired tokens go to
    // ExpiredTokenHandler rather than a plain error processor.
    val httpClient = PaymentApiClient(
        InterceptorChain(
            networkClient,
            listOf(
                AuthorizedRequestInterceptor(AuthTokenProvider(tokenManager), merchant.serviceToken),
                PlatformHeadersInterceptor(Platform.android, "6.2.1"),
                DebugInterceptor(experimentalFeatures),
                WebAuthInterceptor(webAuthToken),
                ClientInfoInterceptor(clientInfo),
            ),
        ),
        JsonSerializer(),
        ExpiredTokenHandler(PassportTokenRefresher(tokenManager)),
    )
    return MobileBackendApi(httpClient)
}

// The name the SDK factory provider calls createPaymentClient under.
internal fun createMetricaFactory(
    context: Context,
    payer: Payer,
    merchant: MerchantToken,
    multiCardSupport: Boolean,
    experimentalFeatures: Boolean,
    webAuthToken: String?,
    config: EnvironmentConfig,
    consoleLoggingMode: ConsoleLoggingMode,
    clientInfo: String?,
): MobileBackendApi = createPaymentClient(
    context, payer, merchant, multiCardSupport, experimentalFeatures, webAuthToken, config,
    consoleLoggingMode, clientInfo,
)

/**
 * Builds the lighter backend client. Its base URL comes from ApiUrlProvider instead of a fixed
 * table, it has only web-auth and client-info interceptors, and errors go through
 * DefaultErrorProcessor with no token refresh.
 */
internal fun createClient(
    config: EnvironmentConfig,
    webAuthToken: String?,
    consoleLoggingMode: ConsoleLoggingMode,
    clientInfo: String?,
): DiehardBackendApi {
    val networkConfig = NetworkConfig(
        consoleLoggingMode.isEnabledFor(config.environment),
        createSslContextCreator(config.environment == PaymentEnvironment.TESTING),
        emptyList(),
        null,
        null,
    )
    val networkClient = NetworkClient(ApiUrlProvider(config), networkConfig, JsonSerializer())
    return DiehardBackendApi(
        PaymentApiClient(
            InterceptorChain(
                networkClient,
                listOf(
                    WebAuthInterceptor(webAuthToken),
                    ClientInfoInterceptor(clientInfo),
                ),
            ),
            JsonSerializer(),
            DefaultErrorProcessor(),
        )
    )
}

// The testing environment's certificates are not part of this app, so every environment keeps
// the platform's default trust and no transformer is given.
internal fun createSslContextCreator(useTestingCertificates: Boolean): RequestTransformer? = null

/**
 * Builds the validator set for the card form. Invalid BIN ranges or an invalid expiration month
 * throw InvalidArgumentSdkException before any CardFormValidators is returned.
 */
internal fun CardValidationParams.toRequestConfig(): CardFormValidators {
    val cardNumberValidator = CompositeValidator<StringValue3>().apply {
        // Card numbers are checked for digits first and then by the Luhn checksum, in that order.
        addValidator(DigitsValidator())
        // LuhnValidator, RangeValidator and StatusRangeRule are declared on the raw FieldValidator.
        @Suppress("UNCHECKED_CAST")
        addValidator(LuhnValidator() as FieldValidator<StringValue3>)
    }
    // Ranges are added only when pairs is non-null. Each pair must be two 8-character strings that
    // parse as base-10 integers; for example, ("22000000", "22049999") becomes
    // NumericRange(22000000, 22049999).
    extraParams.pairs?.let { pairs ->
        val numericRanges = pairs.mapTo(ArrayList()) { pair ->
            val minValue = pair.first.takeIf { it.length == 8 }?.toIntOrNull(10)
                ?: throw InvalidArgumentSdkException("Card BIN must contain exactly 8 digits")
            val maxValue = pair.second.takeIf { it.length == 8 }?.toIntOrNull(10)
                ?: throw InvalidArgumentSdkException("Card BIN must contain exactly 8 digits")
            // A reversed pair such as ("22049999", "22000000") is rejected rather than swapped.
            if (maxValue < minValue) {
                throw InvalidArgumentSdkException("Invalid range specified: ${pair.second} < ${pair.first}")
            }
            NumericRange(minValue, maxValue)
        }
        // The label, when present, becomes the result the range validator reports; otherwise the
        // empty result is used.
        val rangeValidationResult = extraParams.label?.let { ValidationResult(it) } ?: ValidationResult.EMPTY
        // The ranges are sorted in place with NumericRangeComparator before they are handed to
        // RangeValidator.
        numericRanges.sortWith(ComparatorAdapter(NumericRangeComparator))
        @Suppress("UNCHECKED_CAST")
        cardNumberValidator.addValidator(RangeValidator(numericRanges, rangeValidationResult) as FieldValidator<StringValue3>)
    }
    val expiryValidator = CompositeValidator<ExpiryDateField>().apply {
        // A saved expiration gets a validator with no date check, while a new one gets
        // ExpiryDateValidator(null, 1).
        if (expiration.isSaved) {
            addValidator(NoExpiryValidator())
        } else {
            addValidator(ExpiryDateValidator(null, 1))
        }
        val year = expiration.year
        val month = expiration.month
        // The extra date rule is added only when both year and month are set; if either is
        // missing, only the base validator applies.
        if (year != null && month != null) {
            val validationResult = expiration.holder?.let { ValidationResult(it) } ?: ValidationResult.EMPTY
            if (month !in 1..12) {
                throw InvalidArgumentSdkException("Invalid month specified: $month")
            } else {
                // The year is reduced to two digits, so 2027 is passed as 27 together with the
                // month.
                @Suppress("UNCHECKED_CAST")
                addValidator(StatusRangeRule(year % 100, month, validationResult, null) as FieldValidator<ExpiryDateField>)
            }
        }
    }
    // CardFormValidators takes its validators by position, in the order card number, expiry,
    // numeric field, email, phone.
    return CardFormValidators(
        cardNumberValidator,
        expiryValidator,
        NumericFieldValidator(),
        EmailFieldValidator(),
        PhoneFieldValidator(),
    )
}

/**
 * A null array gives null. Otherwise each element is cast to PaymentSource, which throws
 * ClassCastException for any other Parcelable, and NewCard is appended last, so an empty array
 * yields just [NewCard].
 */
internal fun <T : Parcelable> Array<T>?.parcelablesToList(): List<PaymentSource>? {
    return this?.let { parcelables -> parcelables.map { it as PaymentSource }.plus(PaymentSource.NewCard.INSTANCE) }
}

/**
 * Compares the default locale's language code at call time, so a locale change takes effect on the
 * next call.
 */
internal fun isRussianLocale(): Boolean {
    return Locale.getDefault().language == "ru"
}

internal fun Boolean?.booleanOrFalse(): Boolean = this ?: false

/**
 * An account whose loyalty data marks it as a bank card takes the first branch regardless of
 * accountType. All other accounts are mapped by accountType.
 */
internal fun PaymentAccount.toPaymentOption(): PaymentSource {
    // A missing loyaltyAccount or a null flag counts as false via booleanOrFalse.
    if (loyaltyAccount?.isBankCard.booleanOrFalse()) {
        // When the owner flag is missing the account is treated as owned. Card types other than
        // the two listed fall back to PlusCard.
        return PaymentSource.YandexBank(
            identifier,
            loyaltyAccount?.isBankCardOwner ?: true,
            when (loyaltyAccount?.cardType) {
                BankCardType.YANDEX_BANK_PRO_CARD -> PaymentMethodKind.ProCard
                BankCardType.YANDEX_BANK_CREDIT_LIMIT_CARD -> PaymentMethodKind.SplitCard
                else -> PaymentMethodKind.PlusCard
            },
            aliases,
        )
    } else {
        return when (accountType) {
            PaymentMethodType.SbpToken -> {
                // Parse failures are swallowed and the logo becomes null, so a bad link only drops
                // the image, not the account.
                val logoLink = try {
                    bankAccount?.light?.let { Uri.parse(it) }
                } catch (_: Throwable) {
                    null
                }
                val darkLogoLink = try {
                    bankAccount?.dark?.let { Uri.parse(it) }
                } catch (_: Throwable) {
                    null
                }
                PaymentSource.SbpToken(
                    identifier,
                    subtitle.orEmpty(),
                    note,
                    token,
                    logoLink,
                    darkLogoLink,
                    aliases,
                )
            }

            PaymentMethodType.Card -> {
                // System names must match exactly; for example, "Visa" or "visa" does not equal
                // "VISA" and maps to UNKNOWN.
                val paymentSystem = when (system) {
                    "DinersClubCarteBlanche" -> CardSystem.DinersClub
                    "Maestro" -> CardSystem.Maestro
                    "Uzcard" -> CardSystem.Uzcard
                    "VISA_ELECTRON" -> CardSystem.VISA_ELECTRON
                    "UnionPay" -> CardSystem.UnionPay
                    "AmericanExpress" -> CardSystem.AmericanExpress
                    "MasterCard" -> CardSystem.MasterCard
                    "JCB" -> CardSystem.JCB
                    "MIR" -> CardSystem.MIR
                    "HUMO" -> CardSystem.HUMO
                    "VISA" -> CardSystem.VISA
                    "DiscoverCard" -> CardSystem.DiscoverCard
                    else -> CardSystem.UNKNOWN
                }
                PaymentSource.Card(
                    ValueString(identifier),
                    paymentSystem.toCardScheme(),
                    account,
                    when (bank) {
                        BankKind.AlfaBank -> Bank.AlfaBank
                        BankKind.SberBank -> Bank.SberBank
                        BankKind.Tinkoff -> Bank.Tinkoff
                        BankKind.VTB -> Bank.Vtb
                        BankKind.GazpromBank -> Bank.GazpromBank
                        BankKind.BankOfMoscow -> Bank.BankOfMoscow
                        BankKind.OpenBank -> Bank.OpenBank
                        BankKind.PromsvyazBank -> Bank.PromsvyazBank
                        BankKind.RosBank -> Bank.RosBank
                        BankKind.Qiwi -> Bank.Qiwi
                        BankKind.CitiBank -> Bank.CitiBank
                        BankKind.UnicreditBank -> Bank.UnicreditBank
                        BankKind.RaiffeisenBank -> Bank.RaiffeisenBank
                        BankKind.UnknownBank -> Bank.UnknownBank
                    },
                    cardAccount?.let {
                        FamilyInfo(it.familyId, it.expenses, it.limit, it.currency, it.frame, it.isUnlimited)
                    },
                    aliases,
                )
            }
        }
    }
}

/**
 * The when has no else branch, so a new CardSystem value must be mapped here for the code to
 * compile.
 */
internal fun CardSystem.toCardScheme(): CardBrand {
    return when (this) {
        CardSystem.AmericanExpress -> CardBrand.AmericanExpress
        CardSystem.DinersClub -> CardBrand.DinersClub
        CardSystem.DiscoverCard -> CardBrand.DiscoverCard
        CardSystem.JCB -> CardBrand.JCB
        CardSystem.HUMO -> CardBrand.HUMO
        CardSystem.Maestro -> CardBrand.Maestro
        CardSystem.MasterCard -> CardBrand.MasterCard
        CardSystem.MIR -> CardBrand.MIR
        CardSystem.UnionPay -> CardBrand.UnionPay
        CardSystem.Uzcard -> CardBrand.Uzcard
        CardSystem.VISA -> CardBrand.Visa
        CardSystem.VISA_ELECTRON -> CardBrand.VisaElectron
        CardSystem.UNKNOWN -> CardBrand.Unknown
    }
}

/**
 * Result order is fixed: stored accounts in backend order, then the wallet option, cash, SBP QR,
 * new SBP token, and a new card last. For example, two accounts with cash enabled and
 * usePlainSources true give [account1, account2, Cash, NewCard].
 */
internal fun PaymentResult.getPaymentMethods(usePlainSources: Boolean): List<PaymentSource> {
    val availableMethods = ArrayList<PaymentSource>()
    for (account in accounts) {
        availableMethods.add(account.toPaymentOption())
    }
    // The wallet option appears only when it is both available and ready.
    if (googlePayAvailable && ready) {
        availableMethods.add(PaymentSource.GooglePay.INSTANCE)
    }
    if (cashAvailable) {
        availableMethods.add(PaymentSource.Cash.INSTANCE)
    }
    if (spbQrAvailable) {
        availableMethods.add(PaymentSource.Sbp.INSTANCE)
    }
    if (sbpTokenAvailable) {
        availableMethods.add(PaymentSource.NewSbpToken.INSTANCE)
    }
    if (usePlainSources) {
        availableMethods.add(PaymentSource.NewCard.INSTANCE)
    }
    return availableMethods
}

internal fun VerificationResult.toVerificationOutcome(): PaymentMethodKey.VerificationOutcome {
    return when (this) {
        VerificationResult.correct -> PaymentMethodKey.VerificationOutcome.Correct
        VerificationResult.incorrect -> PaymentMethodKey.VerificationOutcome.Incorrect
    }
}

internal fun PaymentStatus2.toProcessingStatus(): ProcessingStatus {
    return when (this) {
        PaymentStatus2.SUCCESS -> ProcessingStatus.SUCCESS
        PaymentStatus2.WAIT_FOR_PROCESSING -> ProcessingStatus.WAIT_FOR_PROCESSING
    }
}

/**
 * A payment's status as the backend reports it: "success" is a finished payment; any other status
 * means it is still being processed.
 */
internal fun PaymentStatus.toProcessingStatus(): ProcessingStatus =
    if (status == "success") ProcessingStatus.SUCCESS else ProcessingStatus.WAIT_FOR_PROCESSING

internal fun CardSystem.toCardSystem(): CardBrandInfo {
    return CardBrandInfo.forPaymentSystem(this)
}

/**
 * The id comes from the number's String.hashCode, so the same number always yields the same id.
 * The number must have at least four characters, because substring throws on a shorter one.
 */
internal fun BrowserCard.createBankCard(): PaymentAccount? {
    val id = "browser-${number.hashCode()}"
    val suffix = number.substring(number.length - 4)
    val asterisks = "*".repeat(number.length - 4)
    // Only the last four digits stay visible
    val maskedNumber = asterisks + suffix
    val cardSystem = CardSystemDetector.INSTANCE.detect(number)
    // Numbers the detector cannot classify yield null. Recognised ones always become a Card
    // account with UnknownBank and the detected system's display name.
    return if (cardSystem != CardSystem.UNKNOWN) {
        PaymentAccount(
            id,
            listOf(id),
            maskedNumber,
            cardSystem.displayName,
            true,
            BankKind.UnknownBank,
            null,
            null,
            null,
            PaymentMethodType.Card,
            null,
            null,
            null,
        )
    } else {
        null
    }
}

/**
 * Only the service token is taken from the merchant token.
 */
internal fun toMerchantInfo(merchant: MerchantToken): MerchantInfo {
    return MerchantInfo(merchant.serviceToken, "")
}

/**
 * Copies the OAuth token, uid and email into the backend's payer shape.
 */
internal fun toPayerInfo(payer: Payer): PayerInfo {
    return PayerInfo(payer.oauthToken, payer.uid, payer.email)
}

/**
 * Fixed names are used for option kinds that carry no account, and stored accounts are identified
 * by their own id. A null or unlisted source gives an empty string.
 */
internal fun getMethodName(source: PaymentSource?): String {
    return when (source) {
        is PaymentSource.Cash -> "CASH"
        is PaymentSource.NewCard -> "NEW_CARD"
        is PaymentSource.Sbp -> "SBP_ID"
        is PaymentSource.TinkoffCredit -> "TINKOFF_CREDIT_ID"
        is PaymentSource.NewSbpToken -> "NEW_SBP_TOKEN_ID"
        is PaymentSource.GooglePay -> "GOOGLE_PAY"
        is PaymentSource.Card -> source.id.value
        is PaymentSource.YandexBank -> source.id
        is PaymentSource.SbpToken -> source.id
        else -> ""
    }
}
