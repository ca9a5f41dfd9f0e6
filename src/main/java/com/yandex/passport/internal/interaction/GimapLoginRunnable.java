/*
 * Runs one Gimap login attempt and routes each outcome to GimapFlowCallbacks. If the email's
 * domain maps to a known MailProvider, it reports the provider and stops without logging in.
 * Otherwise it logs in through this$0 and reports success. A GimapLoginException that names a
 * provider is handled the same way. Other failures post a UI ErrorCode, and most also reach this$0
 * through processError or exceptionEvent. isLoading is cleared at the end, except on the two
 * provider branches, which return first.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.social.gimap.GimapErrorDetails;
import com.yandex.passport.internal.ui.social.gimap.GimapFlowCallbacks;
import com.yandex.passport.internal.ui.social.gimap.GimapLoginException;
import com.yandex.passport.internal.ui.social.gimap.GimapParams;
import com.yandex.passport.internal.ui.social.gimap.MailProvider;

import java.io.IOException;
import java.util.Objects;

public final class GimapLoginRunnable implements Runnable {
    public final GimapLoginInteraction interaction;
    public final GimapParams params;

    public GimapLoginRunnable(GimapLoginInteraction gimapLoginInteraction, GimapParams gimapParams) {
        this.interaction = gimapLoginInteraction;
        this.params = gimapParams;
    }

    @Override
    public final void run() {
        GimapLoginInteraction interaction = this.interaction;
        GimapParams params = this.params;
        try {
            MailProvider provider = MailProvider.fromDomain(params.getDomain());
            if (provider != null) {
                GimapLoginInteraction.GimapCallbacks callbacks = interaction.callbacks;
                String email = params.email;
                // A null email throws here, inside the try, and ends in the Throwable handler as
                // an unknown error.
                Objects.requireNonNull(email);
                ((GimapFlowCallbacks) callbacks).onMailProviderFound(email, provider);
                return;
            }
            PassportAccount account = ((GimapFlowCallbacks) interaction.callbacks).this$0.login(params);
            ((GimapFlowCallbacks) interaction.callbacks).onLoginSuccess(account, params);
        } catch (GimapLoginException e) {
            if (e.mailProvider != null) {
                GimapLoginInteraction.GimapCallbacks callbacks = interaction.callbacks;
                String email = params.email;
                // Here, inside a catch block, a null email throws out of run() with nothing
                // posted.
                Objects.requireNonNull(email);
                MailProvider exceptionProvider = e.mailProvider;
                ((GimapFlowCallbacks) callbacks).onMailProviderFound(email, exceptionProvider);
                return;
            }
            GimapLoginException.Details details = e.details;
            if (details != null) {
                ((GimapFlowCallbacks) interaction.callbacks).val$a.showErrorDetails(new GimapErrorDetails(details));
            }
            // The message is parsed into the Gimap-specific ErrorCode, which is distinct from the
            // UI ErrorCode posted below. A null result sends the exception itself to
            // exceptionEvent.
            com.yandex.passport.internal.ui.social.gimap.ErrorCode error = com.yandex.passport.internal.ui.social.gimap.ErrorCode.fromErrorMessage(e.getMessage());
            // SMTP_INCOMPLETE_PARAMS skips both processError and exceptionEvent, but it still gets
            // the errorCode post below.
            if (error != com.yandex.passport.internal.ui.social.gimap.ErrorCode.SMTP_INCOMPLETE_PARAMS) {
                if (error != null) {
                    ((GimapFlowCallbacks) interaction.callbacks).this$0.processError(error);
                } else {
                    ((GimapFlowCallbacks) interaction.callbacks).this$0.exceptionEvent.postValue(e);
                }
            }
            interaction.errorCode.postValue(new ErrorCode(e.getMessage(), e));
        } catch (IOException e) {
            ((GimapFlowCallbacks) interaction.callbacks).this$0.exceptionEvent.postValue(e);
            interaction.errorCode.postValue(new ErrorCode("network error", e));
        } catch (Throwable e) {
            ((GimapFlowCallbacks) interaction.callbacks).this$0.exceptionEvent.postValue(e);
            // Any other failure in the try, including a null email, is posted with the
            // UNKNOWN_ERROR message.
            interaction.errorCode.postValue(new ErrorCode(com.yandex.passport.internal.ui.social.gimap.ErrorCode.UNKNOWN_ERROR.errorMessage, e));
        }
        interaction.isLoading.postValue(Boolean.FALSE);
    }
}
