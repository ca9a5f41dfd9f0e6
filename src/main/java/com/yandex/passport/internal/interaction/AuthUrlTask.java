/*
 * Builds an authorization URL from the given properties through the owning interaction's profile
 * helper and hands it to that interaction's callback. A failure becomes an error code in
 * errorMessages instead, and the loading flag is cleared on both paths.
 */
package com.yandex.passport.internal.interaction;

import android.net.Uri;

import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import kotlin.jvm.internal.Intrinsics;

public final class AuthUrlTask implements Runnable {
    public final AvatarUploadInteraction owner;
    public final AuthorizationUrlProperties authProperties;

    public AuthUrlTask(AvatarUploadInteraction avatarUploadInteraction, AuthorizationUrlProperties authorizationUrlProperties) {
        this.owner = avatarUploadInteraction;
        this.authProperties = authorizationUrlProperties;
    }

    @Override
    public final void run() {
        AvatarUploadInteraction avatarUploadInteraction = this.owner;
        AuthorizationUrlProperties authorizationUrlProperties = this.authProperties;
        // Both checks throw on null before the try, so a null owner or null properties escapes
        // from run() as an exception instead of reaching errorMessages.
        Intrinsics.checkNotNullParameter(avatarUploadInteraction, "this$0");
        Intrinsics.checkNotNullParameter(authorizationUrlProperties, "$authProperties");
        try {
            Uri uri = avatarUploadInteraction.personProfileHelper.buildAuthUrl(authorizationUrlProperties);
            avatarUploadInteraction.callback.invoke(uri);
        } catch (Exception e) {
            avatarUploadInteraction.errorMessages.setValue(avatarUploadInteraction.errors.exceptionToErrorCode(e));
        } finally {
            avatarUploadInteraction.isLoading.setValue(Boolean.FALSE);
        }
    }
}
