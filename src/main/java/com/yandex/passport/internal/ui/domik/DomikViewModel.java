package com.yandex.passport.internal.ui.domik;

import android.net.Uri;
import android.util.Pair;

import com.yandex.passport.internal.network.ConnectivityLiveData;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.base.BackStackRecord;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierParams;
import com.yandex.passport.internal.ui.util.MainThreadLiveData;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.sloth.SlothError;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

/**
 * State shared by the sign-in screens. errorHandler, fallbackHandler and network are not set here
 * and stay null until assigned from outside.
 */
public class DomikViewModel extends BaseViewModel {
    public ErrorCode errorHandler;
    public ErrorCode fallbackHandler;
    public ConnectivityLiveData network;
    public final SingleLiveEvent<BackStackRecord> toasts = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> progressVisible = new SingleLiveEvent<>();
    /** {@link #progressVisible} under the name the activity's progress observer sets it by. */
    public final SingleLiveEvent<Boolean> showProgressData = progressVisible;
    public final SingleLiveEvent<Boolean> isLoading2;
    public final SingleLiveEvent<IdentifierParams> identifierState = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<DomikArguments, AuthTrack>> trackAndAuth = new SingleLiveEvent<>();
    public final SingleLiveEvent<DomikArguments> domikArguments = new SingleLiveEvent<>();
    public final SingleLiveEvent<List<SlothError>> slothElements = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> loginError = new SingleLiveEvent<>();
    public final MutableLiveData<String> loginText = new MutableLiveData<>();
    /** [loginText], the login typed on the identifier screen, under the name that screen reads. */
    public final MutableLiveData<String> typedLogin = loginText;
    /** Whether the identifier screen is waiting for the smart lock to offer a login. */
    public final MutableLiveData<Boolean> smartlockRequestInProgress = new MutableLiveData<>();
    public final SingleLiveEvent<Uri> avatarUri = new SingleLiveEvent<>();
    /** The magic link that came back to the flow, which the message-sent screen waits for. */
    public final SingleLiveEvent<Uri> currentMagicLinkStatus = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> isSubmitting;
    public final SingleLiveEvent<Object> finishEvent;

    /** The names the screens and routers read the events above under. */
    public final SingleLiveEvent<BackStackRecord> showFragmentEvent = toasts;
    public final SingleLiveEvent<DomikArguments> startRegistrationLiveData = domikArguments;
    public final SingleLiveEvent<IdentifierParams> identifierParamsEvent = identifierState;
    public final SingleLiveEvent<Pair<DomikArguments, AuthTrack>> smartLockRequestEvent = trackAndAuth;
    public final SingleLiveEvent<IdentifierParams> smartLockResultEvent = identifierState;

    /** Posted when a sign-in starts: the identifier screen then asks smart lock for saved credentials. */
    public final SingleLiveEvent<Boolean> authStartEvent = new SingleLiveEvent<>();

    /** Whether the keyboard is shown: the phone screens show their compact layout while it is. */
    public final MutableLiveData<Boolean> visibilityEvent = new MutableLiveData<>();

    /** {@link #visibilityEvent} under the name the password screen observes it by. */
    public final MutableLiveData<Boolean> keyboardVisibility = visibilityEvent;

    /** The message the host shows over the screens ({@link SubtitleListener}); null hides it. */
    public final MutableLiveData<String> phoneAuthData = new MutableLiveData<>();

    /** The error a router shows on the current screen, and the social sign-in the host starts. */
    public EventError eventError;
    public final SingleLiveEvent<SocialConfiguration> socialConfiguration = new SingleLiveEvent<>();

    public DomikViewModel() {
        Boolean initialValue = Boolean.FALSE;
        // Only isSubmitting is built as MainThreadLiveData and given a starting value, FALSE.
        // Every other field starts with no value.
        MutableLiveData<Boolean> submitting = new MainThreadLiveData<>();
        submitting.setValue(initialValue);
        isSubmitting = submitting;
        isLoading2 = new SingleLiveEvent<>();
        finishEvent = new SingleLiveEvent<>();
    }
}
