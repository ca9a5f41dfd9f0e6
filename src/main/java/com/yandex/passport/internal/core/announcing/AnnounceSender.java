/*
 * Turns an AccountChange into an Android broadcast: it logs the change, builds an Intent from the
 * change's action and extras, and sends it limited to this application's package.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.legacy.LegacyLogger;

import java.util.Objects;

public class AnnounceSender {

    public final Context context;

    public AnnounceSender(Context context) {
        this.context = context;
    }

    public void send(AccountChange accountChange) {
        StringBuilder message = new StringBuilder();
        message.append("sendAnnounce: ");
        message.append(accountChange);
        LegacyLogger.log(message.toString());
        // The null check comes after logging, so a null change is first logged as "sendAnnounce:
        // null" and then throws NullPointerException.
        Objects.requireNonNull(accountChange);
        Intent intent = new Intent(accountChange.action);
        intent.putExtras(accountChange.extras);
        // Keep the broadcast inside this application
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }
}
