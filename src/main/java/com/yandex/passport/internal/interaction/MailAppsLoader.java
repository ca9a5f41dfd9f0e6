/*
 * Collects the apps that can handle a mailto SENDTO intent and delivers them as OpenWithItem
 * entries with a label and bitmap icon. Delivery goes through an ItemsPostTask posted on the
 * interaction's main handler. Every shown exit posts a list, empty when no activity matches or an
 * ActivityNotFoundException occurs. Other exceptions leave run() without posting.
 */
package com.yandex.passport.internal.interaction;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.logging.Log2;
import app.logging.LogLevel2;
import com.yandex.passport.internal.ui.domik.openwith.OpenWithItem;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;

public final class MailAppsLoader implements Runnable {
    public final OpenWithAppsInteraction owner;

    public MailAppsLoader(OpenWithAppsInteraction openWithAppsInteraction) {
        this.owner = openWithAppsInteraction;
    }

    @Override
    public final void run() {
        List list;
        OpenWithAppsInteraction openWithAppsInteraction = this.owner;
        Intrinsics.checkNotNullParameter(openWithAppsInteraction, "this$0");
        try {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "noreply@mail.example", null));
            PackageManager packageManager = openWithAppsInteraction.context.getPackageManager();
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "packageManager.queryIntentActivities(intent, 0)");
            // An empty query result posts EmptyList at once, so the label and icon work below
            // never runs.
            if (queryIntentActivities.isEmpty()) {
                list = EmptyList.INSTANCE;
                openWithAppsInteraction.mainHandler.post(new ItemsPostTask(openWithAppsInteraction, list));
                return;
            }
            // One entry per package, keeping the first matching activity.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // The LinkedHashMap's insertion order makes the final list follow the query's order,
            // and later activities of an already-seen package are skipped before any label or icon
            // is loaded.
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                String str = resolveInfo.activityInfo.packageName;
                if (!linkedHashMap.containsKey(str)) {
                    Intrinsics.checkNotNullExpressionValue(str, "packageName");
                    Intrinsics.checkNotNullExpressionValue(resolveInfo, "resolveInfo");
                    String text = openWithAppsInteraction.context.getPackageManager().getApplicationLabel(resolveInfo.activityInfo.applicationInfo).toString();
                    // Dots in the application label become spaces, so a label "Mail.Client" is
                    // shown as "Mail Client".
                    String label = text.replace('.', ' ');
                    Drawable drawable = resolveInfo.loadIcon(packageManager);
                    Intrinsics.checkNotNullExpressionValue(drawable, "resolveInfo.loadIcon(packageManager)");
                    Bitmap bitmap = openWithAppsInteraction.toBitmap(drawable);
                    linkedHashMap.put(str, new OpenWithItem(str, label, bitmap));
                }
            }
            // The map's values are copied into a new list, and that list is what the main-thread
            // callback receives.
            list = CollectionsKt.toList(linkedHashMap.values());
            openWithAppsInteraction.mainHandler.post(new ItemsPostTask(openWithAppsInteraction, list));
        } catch (ActivityNotFoundException e) {
            Log2 log2 = Log2.INSTANCE;
            if (log2.isEnabled()) {
                log2.log(LogLevel2.ERROR, null, "chooseMailAppClient()", e);
            }
            list = EmptyList.INSTANCE;
            openWithAppsInteraction.mainHandler.post(new ItemsPostTask(openWithAppsInteraction, list));
        }
    }
}
