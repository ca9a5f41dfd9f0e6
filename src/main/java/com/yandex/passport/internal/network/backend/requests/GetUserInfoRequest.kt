/*
 * Fetches an account's short profile from the backend and turns it into a UserInfo, an optional
 * completion status and a list of child members. RequestFactory builds the HTTP request from
 * Params. AccountResponseTransformer turns the raw reply into a NetworkResult of Response or
 * DefaultErrorResponse. AccountResultTransformer then maps that NetworkResult into Result. The
 * etag sent in Params and the 304 check in parse work as a pair for conditional fetching. Response
 * is also Parcelable by hand, so its write and read code must keep the same field order.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.yandex.passport.api.Partition
import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.common.time.CommonTime
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.backend.ResponseTransformer
import com.yandex.passport.internal.network.backend.ResultTransformer
import com.yandex.passport.internal.network.exception.NetworkException
import app.bradenix.network.readResponseBody
import app.bradenix.network.asException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import okhttp3.Request
import java.io.IOException

/**
 * Gives the BackendRequest2 base the dispatchers, reporter, tombstone manager and both
 * transformers for this endpoint. Only the request factory is kept as a field here.
 */
internal class GetUserInfoRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    responseTransformer: AccountResponseTransformer,
    resultTransformer: AccountResultTransformer,
    masterTokenTombstoneManager: MasterTokenTombstoneManager,
    private val requestFactory: RequestFactory,
) : BackendRequest2<GetUserInfoRequest.Params, GetUserInfoRequest.Response, GetUserInfoRequest.Result>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = responseTransformer,
    resultTransformer = resultTransformer,
    masterTokenTombstoneManager = masterTokenTombstoneManager,
) {
    /**
     * The base class gets the request builder through this override, so building the request for
     * Params is left to RequestFactory.
     */
    override fun getRequestBuilder(): BackendRequestFactory<Params> = requestFactory

    /**
     * Builds the short-info request from the backend config and the shared query parameters.
     */
    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {
        /**
         * Adds the path, the headers and the query parameters before building the request. An
         * optional Params field adds nothing when it is null or false.
         */
        override suspend fun createRequest(params: Params): Request {
            // The base URL comes from the backend config for params.environment, so each
            // environment targets its own host.
            val baseUrl = requestCreator.getBackendConfig(params.environment).baseUrl
            val url = RequestBuilder(baseUrl)
            url.addPathSegments("/1/bundle/account/short_info/")
            // The master token goes in as an OAuth authorization header, which is how the backend
            // identifies the account.
            url.addHeader("Authorization", "OAuth ${params.masterToken.value}")
            // The cached etag is sent as If-None-Match, so the server can answer 304 when nothing
            // has changed, and parse turns that 304 into NotModified.
            url.addHeader("If-None-Match", params.eTag)
            // Language is added only when it is non-null. Otherwise the parameter is left out.
            params.language?.let { url.addQueryParameter("language", it) }
            // The avatar size is fixed for every request and does not come from Params.
            url.addQueryParameter("avatar_size", "islands-300")
            // A false flag omits need_children entirely rather than sending "false". The same
            // holds for need_completion_status below.
            if (params.needChildren) {
                url.addQueryParameter("need_children", "true")
            }
            if (params.needCompletionStatus) {
                url.addQueryParameter("need_completion_status", "true")
            }

            // The shared backend query runs after the request-specific parameters are set and
            // before buildRequest, so anything it adds to the builder is part of the final
            // request.
            commonBackendQuery.execute(url)

            return url.buildRequest()
        }
    }

    /**
     * Turns the NetworkResult from AccountResponseTransformer into Result on success. On failure
     * it never returns a value.
     */
    class AccountResultTransformer : ResultTransformer<Params, Response, DefaultErrorResponse, Result> {
        /**
         * On success it assembles UserInfo, completion status and members from one Response. On
         * failure it goes through the error list and then throws.
         */
        override fun transform(params: Params, result: NetworkResult<Response, DefaultErrorResponse>): Result {
            return when (result) {
                is NetworkResult.NetworkResultSuccess -> {
                    // The first three UserInfo arguments start as null, null and CommonTime(0).
                    // The copy then replaces them with the response's body, etag and retrieval
                    // time.
                    val response = result.value
                    // Built without the transient fields first, then copied with them.
                    val userInfo = UserInfo(
                        null,
                        null,
                        CommonTime(0),
                        response.uidValue,
                        response.displayName,
                        response.normalizedDisplayLogin,
                        response.primaryAliasType,
                        response.nativeDefaultEmail,
                        response.avatarUrl,
                        response.isAvatarEmpty,
                        response.socialProviderCode,
                        response.hasPassword,
                        response.yandexoidLogin,
                        response.isBetaTester,
                        response.hasPlus,
                        response.hasMusicSubscription,
                        response.firstName,
                        response.lastName,
                        response.birthday,
                        response.xTokenIssuedAt,
                        response.displayLogin,
                        response.publicId,
                        response.isChild,
                        response.machineReadableLogin,
                        response.is2faEnabled,
                        response.isSms2faEnabled,
                        response.isRfc2faEnabled,
                        response.partitions,
                        response.isPictureLoginForbidden,
                        response.isXtokenTrusted,
                    ).copy(response.body, response.eTag, response.retrievalTime)

                    // A completion status exists only when the response has a status string. For
                    // example, a reply with is_complete true but no status yields a null
                    // completeStatus, and its completion flags are dropped.
                    val completeStatus = response.run {
                        status?.let {
                            CompleteStatusRequest.Result(
                                it,
                                isComplete,
                                isCompletionAvailable,
                                isCompletionRecommended,
                                isCompletionRequired,
                                completionUrl,
                            )
                        }
                    }

                    // An absent "members" key decodes to an empty list, so Result always gets a
                    // non-null list.
                    val members = response.members

                    Result(userInfo, completeStatus, members)
                }

                is NetworkResult.NetworkResultFailure -> {
                    // The failure branch handles each DefaultErrorResponse error in order. If the
                    // loop completes, the IllegalStateException below ends the call, so this
                    // branch never yields a Result.
                    with(result.value.errors) {
                        for (error in this) {
                            error.asException()
                        }

                        throw IllegalStateException("Internal error: Can't throw exception for error list $this")
                    }
                }
            }
        }
    }

    /**
     * Parses raw OkHttp responses for this request. The clock is public because the mapper in
     * parse receives this transformer.
     */
    class AccountResponseTransformer(
        val clock: Clock,
    ) : ResponseTransformer<Response, DefaultErrorResponse> {
        /**
         * Declared for Java callers: a 304 throws NetworkException.NotModified, and reading the
         * body can throw IOException.
         */
        @Throws(NetworkException.NotModified::class, IOException::class)
        override fun parse(
            response: okhttp3.Response
        ): NetworkResult<Response, DefaultErrorResponse> {
            // The status code is checked before the body is read, so a 304 never reaches JSON
            // decoding. Callers see NotModified instead of a parse result.
            if (response.code == 304) throw NetworkException.NotModified

            // The body is read once and kept as a string, because it is used both for decoding and
            // by the mapper below.
            val body = readResponseBody(response)

            // The same JSON body decodes to either a success Response or a DefaultErrorResponse,
            // using the shared ErrorResponseJson configuration.
            val result = ErrorResponseJson.json.decodeFromString<NetworkResult<Response, DefaultErrorResponse>>(body)

            // After decoding, Response's @Transient body, eTag and retrievalTime are still at
            // their defaults, because they are never read from JSON. The mapper gets the raw body,
            // the OkHttp response and this transformer alongside the result.
            return result.mapResult(EtagAddingMapper(body, response, this))
        }
    }

    /**
     * Inputs for one short-info call. masterToken fulfils AccountHolder and is also sent as the
     * OAuth header. A null eTag or language is passed on as null.
     */
    data class Params(
        override val masterToken: MasterToken,
        val environment: Environment,
        val needChildren: Boolean,
        val needCompletionStatus: Boolean,
        val language: String?,
        val eTag: String?,
    ) : AccountHolder

    /**
     * The value handed back to callers. It is serializable with defaults, so a stored form without
     * complete_status or members still decodes.
     */
    @Serializable
    data class Result(
        @SerialName("user_info") val userInfo: UserInfo,
        @SerialName("complete_status") val completeStatus: CompleteStatusRequest.Result? = null,
        @SerialName("members") val members: List<GetChildrenInfoRequest.Member> = emptyList(),
    )

    /**
     * The wire model of the short-info reply. Fields without a default, such as uid, display_name,
     * primary_alias_type and avatar_url, are required during decoding. The Parcelable methods
     * below copy every field, including the transient ones.
     */
    @Serializable
    data class Response(
        @Transient val body: String? = null,
        @Transient val eTag: String? = null,
        @Transient val retrievalTime: CommonTime = CommonTime(0),
        @SerialName("uid") val uidValue: Long,
        @SerialName("display_name") val displayName: String,
        @SerialName("normalized_display_login") val normalizedDisplayLogin: String? = null,
        @SerialName("primary_alias_type") val primaryAliasType: Int,
        @SerialName("native_default_email") val nativeDefaultEmail: String? = null,
        @SerialName("avatar_url") val avatarUrl: String,
        @SerialName("is_avatar_empty") val isAvatarEmpty: Boolean = false,
        @SerialName("social_provider") val socialProviderCode: String? = null,
        @SerialName("has_password") val hasPassword: Boolean = false,
        @SerialName("yandexoid_login") val yandexoidLogin: String? = null,
        @SerialName("is_beta_tester") val isBetaTester: Boolean = false,
        @SerialName("has_plus") val hasPlus: Boolean = false,
        @SerialName("has_music_subscription") val hasMusicSubscription: Boolean = false,
        @SerialName("firstname") val firstName: String? = null,
        @SerialName("lastname") val lastName: String? = null,
        @SerialName("birthday") val birthday: String? = null,
        @SerialName("x_token_issued_at") val xTokenIssuedAt: Int = 0,
        @SerialName("display_login") val displayLogin: String? = null,
        @SerialName("public_id") val publicId: String? = null,
        @SerialName("is_child") val isChild: Boolean = false,
        @SerialName("machine_readable_login") val machineReadableLogin: String? = null,
        @SerialName("is_2fa_enabled") val is2faEnabled: Boolean = false,
        @SerialName("is_sms_2fa_enabled") val isSms2faEnabled: Boolean = false,
        @SerialName("is_rfc_2fa_enabled") val isRfc2faEnabled: Boolean = false,
        @SerialName("partitions") val partitions: Partitions = Partitions.empty(),
        @SerialName("picture_login_forbidden") val isPictureLoginForbidden: Boolean = false,
        @SerialName("is_xtoken_trusted") val isXtokenTrusted: Boolean = false,
        @SerialName("status") val status: String? = null,
        @SerialName("is_complete") val isComplete: Boolean = false,
        @SerialName("is_completion_available") val isCompletionAvailable: Boolean = false,
        @SerialName("is_completion_recommended") val isCompletionRecommended: Boolean = false,
        @SerialName("is_completion_required") val isCompletionRequired: Boolean = false,
        @SerialName("completion_url") val completionUrl: String? = null,
        @SerialName("members") val members: List<GetChildrenInfoRequest.Member> = emptyList(),
    ) : Parcelable {

        // No file descriptors are written, so the contents flag is 0.
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Fields are written in declaration order, and Creator.createFromParcel reads them
            // back in exactly this order. Adding, removing or reordering a write here without the
            // same change there corrupts every later field.
            parcel.writeString(body)
            parcel.writeString(eTag)
            // The retrieval time is parcelled as milliseconds.
            parcel.writeLong(retrievalTime.millis)
            // The uid is written as a full long, so the reader must use readLong here, not
            // readInt.
            parcel.writeLong(uidValue)
            parcel.writeString(displayName)
            parcel.writeString(normalizedDisplayLogin)
            parcel.writeInt(primaryAliasType)
            parcel.writeString(nativeDefaultEmail)
            parcel.writeString(avatarUrl)
            // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (isAvatarEmpty) 1 else 0)
            parcel.writeString(socialProviderCode)
            parcel.writeInt(if (hasPassword) 1 else 0)
            parcel.writeString(yandexoidLogin)
            parcel.writeInt(if (isBetaTester) 1 else 0)
            parcel.writeInt(if (hasPlus) 1 else 0)
            parcel.writeInt(if (hasMusicSubscription) 1 else 0)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(birthday)
            // xTokenIssuedAt is written as an int, matching its Int type.
            parcel.writeInt(xTokenIssuedAt)
            parcel.writeString(displayLogin)
            parcel.writeString(publicId)
            parcel.writeInt(if (isChild) 1 else 0)
            parcel.writeString(machineReadableLogin)
            parcel.writeInt(if (is2faEnabled) 1 else 0)
            parcel.writeInt(if (isSms2faEnabled) 1 else 0)
            parcel.writeInt(if (isRfc2faEnabled) 1 else 0)
            // Partitions are parcelled as the list of their string values.
            parcel.writeStringList(partitions.map { it.value })
            parcel.writeInt(if (isPictureLoginForbidden) 1 else 0)
            parcel.writeInt(if (isXtokenTrusted) 1 else 0)
            // The status is written even when it is null. The reader gets null back, so
            // AccountResultTransformer again skips the completion status.
            parcel.writeString(status)
            parcel.writeInt(if (isComplete) 1 else 0)
            parcel.writeInt(if (isCompletionAvailable) 1 else 0)
            parcel.writeInt(if (isCompletionRecommended) 1 else 0)
            parcel.writeInt(if (isCompletionRequired) 1 else 0)
            parcel.writeString(completionUrl)
            // A count prefix comes before the members. For example, two members write 2 and then
            // two member blocks, and the reader loops exactly that many times.
            parcel.writeInt(members.size)
            for (member in members) {
                member.writeToParcel(parcel, flags)
            }
        }

        // Rebuilds a Response from a parcel written by writeToParcel, reading each field in the
        // same order.
        class Creator : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                val body = parcel.readString()
                val eTag = parcel.readString()
                // The millisecond long is wrapped back into CommonTime.
                val retrievalTime = CommonTime(millis = parcel.readLong())
                val uidValue = parcel.readLong()
                // writeToParcel always writes a non-null displayName, so the non-null assertion
                // holds for parcels it produced. The same holds for avatarUrl below.
                val displayName = parcel.readString()!!
                val normalizedDisplayLogin = parcel.readString()
                val primaryAliasType = parcel.readInt()
                val nativeDefaultEmail = parcel.readString()
                val avatarUrl = parcel.readString()!!
                val isAvatarEmpty = parcel.readInt() != 0
                val socialProviderCode = parcel.readString()
                val hasPassword = parcel.readInt() != 0
                val yandexoidLogin = parcel.readString()
                val isBetaTester = parcel.readInt() != 0
                val hasPlus = parcel.readInt() != 0
                val hasMusicSubscription = parcel.readInt() != 0
                val firstName = parcel.readString()
                val lastName = parcel.readString()
                val birthday = parcel.readString()
                val xTokenIssuedAt = parcel.readInt()
                val displayLogin = parcel.readString()
                val publicId = parcel.readString()
                val isChild = parcel.readInt() != 0
                val machineReadableLogin = parcel.readString()
                val is2faEnabled = parcel.readInt() != 0
                val isSms2faEnabled = parcel.readInt() != 0
                val isRfc2faEnabled = parcel.readInt() != 0
                // The string list is read into a fresh list and each value is wrapped back into a
                // Partition. An empty list gives an empty Partitions.
                val partitionValues = ArrayList<String>()
                parcel.readStringList(partitionValues)
                val partitions = Partitions(partitionValues.map { Partition(it) })
                val isPictureLoginForbidden = parcel.readInt() != 0
                val isXtokenTrusted = parcel.readInt() != 0
                val status = parcel.readString()
                val isComplete = parcel.readInt() != 0
                val isCompletionAvailable = parcel.readInt() != 0
                val isCompletionRecommended = parcel.readInt() != 0
                val isCompletionRequired = parcel.readInt() != 0
                val completionUrl = parcel.readString()
                // The count read here sizes the list up front and bounds the loop. Each member is
                // then read with its own parcelable creator.
                val memberCount = parcel.readInt()
                val members = ArrayList<GetChildrenInfoRequest.Member>(memberCount)
                repeat(memberCount) {
                    // Each member is read with its generated creator right after the previous one,
                    // matching member.writeToParcel in the writer.
                    members.add(parcelableCreator<GetChildrenInfoRequest.Member>().createFromParcel(parcel))
                }
                // Arguments go in positional constructor order, which matches the declaration
                // order, so the transient fields are restored too.
                return Response(
                    body,
                    eTag,
                    retrievalTime,
                    uidValue,
                    displayName,
                    normalizedDisplayLogin,
                    primaryAliasType,
                    nativeDefaultEmail,
                    avatarUrl,
                    isAvatarEmpty,
                    socialProviderCode,
                    hasPassword,
                    yandexoidLogin,
                    isBetaTester,
                    hasPlus,
                    hasMusicSubscription,
                    firstName,
                    lastName,
                    birthday,
                    xTokenIssuedAt,
                    displayLogin,
                    publicId,
                    isChild,
                    machineReadableLogin,
                    is2faEnabled,
                    isSms2faEnabled,
                    isRfc2faEnabled,
                    partitions,
                    isPictureLoginForbidden,
                    isXtokenTrusted,
                    status,
                    isComplete,
                    isCompletionAvailable,
                    isCompletionRecommended,
                    isCompletionRequired,
                    completionUrl,
                    members,
                )
            }

            /**
             * Returns an array of nulls of the requested size, for the platform to fill.
             */
            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }

        // Android finds a Parcelable's creator through a static CREATOR field. @JvmField exposes
        // this companion property as that static field on Response.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = Creator()
        }
    }
}
