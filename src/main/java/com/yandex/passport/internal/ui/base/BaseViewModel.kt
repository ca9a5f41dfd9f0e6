package com.yandex.passport.internal.ui.base

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yandex.passport.legacy.async.Canceller
import com.yandex.passport.internal.interaction.BaseInteraction
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.util.MainThreadLiveData
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * View model behind [BaseFragment]: the fragment shows every value of [errors] and [isLoading].
 * Registered interactions feed both while this view model lives.
 */
open class BaseViewModel : ViewModel() {

    @JvmField
    val errors: SingleLiveEvent<ErrorCode> = SingleLiveEvent()

    /** [errors] for subclasses that declare an errors field of their own. */
    val errorCodeEvent: SingleLiveEvent<ErrorCode>
        get() = errors

    @JvmField
    val isLoading: MutableLiveData<Boolean> = MainThreadLiveData.Factory.create(false)

    private val interactions = mutableListOf<BaseInteraction>()
    private val loadingObserver = BooleanResultObserver(this)
    private val errorObserver = ViewModelResultObserver(this)

    fun <T : BaseInteraction> registerInteraction(interaction: T): T {
        interactions.add(interaction)
        interaction.isLoading.observeForever(loadingObserver)
        interaction.errorMessages.observeForever(errorObserver)
        return interaction
    }

    private val cancellers = mutableListOf<Canceller>()

    /** Keeps [canceller] to stop its work when this view model is cleared. */
    open fun addCanceller(canceller: Canceller) {
        cancellers.add(canceller)
    }

    fun setLoading(loading: Boolean?) {
        isLoading.postValue(loading)
    }

    open fun onCreate(savedState: Bundle?) = Unit

    open fun onSaveState(outState: Bundle) = Unit

    override fun onCleared() {
        for (interaction in interactions) {
            interaction.isLoading.removeObserver(loadingObserver)
            interaction.errorMessages.removeObserver(errorObserver)
        }
        interactions.clear()
        for (canceller in cancellers) {
            canceller.cancel()
        }
        cancellers.clear()
        super.onCleared()
    }
}
