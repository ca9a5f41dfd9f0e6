/*
 * PreferencesEditor backed by an Android SharedPreferences.Editor.
 */
package app.json;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesEditor implements PreferencesEditor {
    public final SharedPreferences.Editor editor;

    public SharedPreferencesEditor(SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "editor");
        this.editor = editor;
    }

    @Override
    public PreferencesEditor putStringSet(String str, FlagSet<String> flagSet) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(flagSet, "value");
        this.editor.putStringSet(str, flagSet.values);
        return this;
    }

    @Override
    public void apply() {
        // SharedPreferences.Editor.apply commits in memory right away and writes to disk in the
        // background.
        this.editor.apply();
    }

    @Override
    public PreferencesEditor remove(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.editor.remove(str);
        return this;
    }
}
