/*
 * Builds an ordered map of predefined variables describing the running app: language, package
 * name, an OS version string, a build number, a UUID bucket and the UUID itself. Each get() call
 * builds a new LinkedHashMap, so the entries keep the insertion order used here.
 */
package app.di.providers;

import android.content.Context;

import app.flags.IntVariable;
import app.flags.Language;
import app.flags.PredefinedVariables;
import app.flags.StaticString;
import app.flags.StringLiteral;
import app.flags.StringVariable;
import app.locale.LanguageLoader;
import app.util.Utils;

import com.yandex.metrica.YandexMetricaInternal;

import dagger.internal.Factory;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class AppEnvironmentProvider implements Factory {
    public final SdkContext sdkContext;

    public AppEnvironmentProvider(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public Object get() {
        Context context = this.sdkContext.context;
        Intrinsics.checkNotNullParameter(context, "appContext");
        // The language is resolved lazily through LanguageLoader and read once, when the LANG
        // entry is filled.
        Lazy language = Utils.lazy(LanguageLoader.INSTANCE);
        LinkedHashMap map = new LinkedHashMap();
        PredefinedVariables predefinedVariables = PredefinedVariables.INSTANCE;
        Utils.putVariable(map, PredefinedVariables.LANG.getKey(), new StringVariable(((Language) language.getValue()).getLabel()));
        String key = PredefinedVariables.APPLICATION_ID.getKey();
        String packageName = context.getApplicationInfo().packageName;
        Intrinsics.checkNotNullExpressionValue(packageName, "appContext.applicationInfo.packageName");
        Utils.putVariable(map, key, new StringVariable(packageName));
        // The OS version value is a fixed literal, not read from the device.
        Utils.putVariable(map, PredefinedVariables.OS_VERSION.getKey(), new StringLiteral(new StaticString("6.2.1")));
        // The build number is fixed at 1.
        Utils.putVariable(map, PredefinedVariables.APP_BUILD_NUMBER.getKey(), new IntVariable(1));
        String key2 = PredefinedVariables.UUID_HASH_MOD_100.getKey();
        String uuid = YandexMetricaInternal.getUuid(context);
        // A missing metrics UUID falls back to the empty string so the bucket below can still be
        // computed.
        if (uuid == null) {
            uuid = "";
        }
        // String.hashCode can be negative and Java's % keeps the sign, so the bucket ranges from
        // -99 to 99. For example, a hash of -1234 gives -34 and a hash of 5678 gives 78.
        Utils.putVariable(map, key2, new IntVariable(uuid.hashCode() % 100));
        String key3 = PredefinedVariables.UUID.getKey();
        // The UUID is fetched a second time instead of reusing the earlier value, with the same
        // empty-string fallback.
        String uuid2 = YandexMetricaInternal.getUuid(context);
        Utils.putVariable(map, key3, new StringVariable(uuid2 != null ? uuid2 : ""));
        return map;
    }
}
