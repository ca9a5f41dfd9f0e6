package com.yandex.passport.internal.ui.authbytrack

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.invoke
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import kotlinx.coroutines.launch

/**
 * Exchanges a track id for an account ([AuthorizeByTrackIdUseCase]) for [AuthByTrackActivity]:
 * success posts true to [successEvent], a failure posts its error code to [errors].
 */
internal class AuthByTrackViewModel(
    private val authorizeByTrackIdUseCase: AuthorizeByTrackIdUseCase,
) : BaseViewModel() {

    /** Turns a failure into the error code, and the code into the text the error dialog shows. */
    @JvmField
    val errorMapper = ErrorMapper()

    val successEvent = SingleLiveEvent<Boolean>()

    fun authorizeByTrackId(trackId: TrackId) {
        isLoading.postValue(true)
        viewModelScope.launch {
            authorizeByTrackIdUseCase(AuthorizeByTrackIdUseCase.Params(trackId))
                .onSuccess {
                    isLoading.postValue(false)
                    successEvent.postValue(true)
                }.onFailure {
                    isLoading.postValue(false)
                    errors.postValue(errorMapper.exceptionToErrorCode(it))
                }
        }
    }
}
