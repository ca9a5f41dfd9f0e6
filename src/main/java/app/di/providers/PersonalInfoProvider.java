/*
 * Decides whether the personal info form is shown for this payer and wraps that decision, together
 * with the config, in a new EventLogger.
 */
package app.di.providers;

import app.personalinfo.DisplayMode;
import app.personalinfo.EventLogger;
import app.personalinfo.PersonalInfoConfig;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import payment.model.Payer;

public final class PersonalInfoProvider implements Factory {
    public final ComponentDependencies dependencies;

    public PersonalInfoProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        Payer payer = this.dependencies.payer;
        PersonalInfoConfig personalInfoConfig = this.dependencies.config.getPersonalInfoConfig();
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(personalInfoConfig, "personalInfoConfig");
        DisplayMode mode = personalInfoConfig.mode;
        DisplayMode personalInfoMode = DisplayMode.SHOW;
        boolean show = true;
        // The form is shown in these cases: SHOW always; SHOW_IF_NOT_AUTHORIZED only when the
        // payer has no OAuth token; SHOW_IF_HAS_NO_EMAIL only when the email is null or empty. Any
        // other mode hides it. For example, SHOW_IF_NOT_AUTHORIZED with a token enters this block,
        // fails the SHOW_IF_HAS_NO_EMAIL test and sets show to false.
        if (mode != personalInfoMode && (mode != DisplayMode.SHOW_IF_NOT_AUTHORIZED || payer.hasOauthToken())) {
            if (personalInfoConfig.mode == DisplayMode.SHOW_IF_HAS_NO_EMAIL) {
                String email = payer.email;
                show = email == null || email.length() == 0;
            } else {
                show = false;
            }
        }
        return new EventLogger(show, personalInfoConfig);
    }
}
