/*
 * PreferencesProvider that builds each store from a name-to-SharedPreferences function.
 */
package app.json;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesProvider implements PreferencesProvider {
    public final Function1<String, SharedPreferences> factory;

    public SharedPreferencesProvider(Function1<? super String, ? extends SharedPreferences> function1) {
        Intrinsics.checkNotNullParameter(function1, "sharedPreferences");
        this.factory = (Function1<String, SharedPreferences>) function1;
    }

    @Override
    public PreferenceStore open(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        // Every call runs the factory and creates a new store wrapper, so wrappers are not cached
        // or shared.
        return new SharedPreferencesStore(this.factory.invoke(str));
    }
}
