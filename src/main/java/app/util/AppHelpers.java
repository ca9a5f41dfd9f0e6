/*
 * Static helpers with no fields, so calls share no state. Most of them build text. The
 * StringBuilder variants append to the caller's builder and return its whole content, so earlier
 * text stays in front and the builder keeps growing across calls. The String variants use plain
 * concatenation instead. Others run Kotlin null checks that throw naming the value by the given
 * string, fetch ViewModel parts from a fragment's host activity, or read a theme boolean or a
 * Bundle parcelable. The rest is small arithmetic: hash steps, linear range mapping, an MD5-based
 * name id and a lock-free packed counter.
 */
package app.util;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonObject2;
import app.json.StringValue;
import app.layout.constraint.ConstraintScope;
import app.layout.constraint.ConstraintScopeState;

import com.yandex.passport.common.network.FormRequestBuilder;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.AuthAccount;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import app.util.session.Session;

public class AppHelpers {
    /**
     * Rejects a null state first, then looks up the key's state in the store twice and writes x
     * before y. The given str is only the name used in the null check's error.
     */
    public static void setPosition(ConstraintScopeState constraintScopeState, String str, int value, int value2) {
        Intrinsics.checkNotNullParameter(constraintScopeState, str);
        constraintScopeState.store.getState(constraintScopeState.key).position.x = value;
        constraintScopeState.store.getState(constraintScopeState.key).position.y = value2;
    }


    /**
     * Appends in argument order and returns everything in the builder, not just the new part. For
     * a builder holding "n=", i 5 and str ";" the result is "n=5;". The other builder helpers that
     * return a String follow the same pattern.
     */
    public static String appendIntThenString(StringBuilder stringBuilder, int i, String str) {
        stringBuilder.append(i);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }


    public static String appendLongThenChar(StringBuilder stringBuilder, long j, char c) {
        stringBuilder.append(j);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }


    public static String appendStringThenChar(StringBuilder stringBuilder, String str, char c) {
        stringBuilder.append(str);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }


    public static String concatTwo(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }


    public static String concatThree(StringBuilder stringBuilder, String str, String str2, String str3) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        return stringBuilder.toString();
    }


    /**
     * The list goes in as its toString text, for example [1, 2] for an ArrayList, followed by the
     * char.
     */
    public static String appendListThenChar(StringBuilder stringBuilder, List list, char ch) {
        stringBuilder.append(list);
        stringBuilder.append(ch);
        return stringBuilder.toString();
    }


    public static String appendMapThenChar(StringBuilder sb, Map map, char ch) {
        sb.append(map);
        sb.append(ch);
        return sb.toString();
    }


    public static String appendBooleanThenChar(StringBuilder sb, boolean z, char ch) {
        sb.append(z);
        sb.append(ch);
        return sb.toString();
    }


    /**
     * Returns the host activity's default factory, not one scoped to the fragment. requireActivity
     * throws when the fragment is not attached, so this works only while it is attached.
     */
    public static ViewModelProvider.Factory getViewModelFactory(Fragment fragment, String str) {
        ComponentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, str);
        ViewModelProvider.Factory factory = requireActivity.getDefaultViewModelProviderFactory();
        return factory;
    }


    /**
     * Lowercasing uses locale2. The locale and str arguments go only to the first Intrinsics.checkNotNullExpressionValue call. The
     * locale changes the result; for example, "I" lowered under Turkish gives a dotless "ı".
     */
    public static String toLowerCaseWithLocale(Locale locale, String str, String str2, Locale locale2, String str3) {
        Intrinsics.checkNotNullExpressionValue(locale, str);
        String lowerCase = str2.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(lowerCase, str3);
        return lowerCase;
    }


    /**
     * Only the first i elements of objArr become format arguments, and if i exceeds the array
     * length the copy is padded with nulls. With objArr {1, 2, 3}, i 2 and str "%s-%s" the result
     * is "1-2". String.format here uses the default locale.
     */
    public static String formatWithArgs(Object[] objArr, int i, String str, String str2) {
        String formatted = String.format(str, Arrays.copyOf(objArr, i));
        Intrinsics.checkNotNullExpressionValue(formatted, str2);
        return formatted;
    }

    public static StringBuilder newBuilderWithChar(char ch) {
        return new StringBuilder().append(ch);
    }

    /**
     * Has two separate effects. Path segments str2 are added to the given request builder, and a
     * new StringBuilder seeded with str3 is returned. The returned builder is not linked to the
     * request.
     */
    public static StringBuilder createBuilderAndAppend(FormRequestBuilder formRequestBuilder, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(formRequestBuilder, str);
        formRequestBuilder.addPathSegments(str2);
        return new StringBuilder().append(str3);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder concatStringIntString(String str, int i, String str1) {
        return new StringBuilder().append(str).append(i).append(str1);
    }

    public static StringBuilder newBuilderFromTwo(String str, String str1) {
        return new StringBuilder().append(str).append(str1);
    }

    public static StringBuilder newBuilderFromThree(String str, String str1, String str2) {
        return new StringBuilder().append(str).append(str1).append(str2);
    }

    /**
     * Builds a Session for str and returns whatever start() returns.
     */
    public static Session createSession(String str) {
        return new Session(str).start();
    }


    /**
     * The store belongs to the activity, so ViewModels kept in it outlive the fragment and are
     * shared by every fragment of that activity. The activity and the store are null-checked under
     * the names str and str2.
     */
    public static ViewModelStore getViewModelStore(Fragment fragment, String str, String str2) {
        ComponentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, str);
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, str2);
        return viewModelStore;
    }

    /**
     * The value comes before its key: i is paired with the first key str, then i2 with str2, and
     * so on. Ints are boxed to Integer, and a repeated key keeps the later value.
     */
    public static void putFourEntries(int i, HashMap map, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        map.put(str, i);
        map.put(str2, i2);
        map.put(str3, i3);
        map.put(str4, i4);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background,
     * reporting no result.
     */
    public static void putStringPreference(SharedPreferences sharedPreferences, String str, String str2) {
        sharedPreferences.edit().putString(str, str2).apply();
    }

    /**
     * The substring runs from i inclusive to u exclusive, so "banner" with 1 and 4 gives "ann",
     * and str2 follows it. Out-of-range indexes throw before anything is appended.
     */
    public static void appendSubstring(String str, int i, int u, StringBuilder banner_text_builder, String str2) {
        banner_text_builder.append(str.substring(i, u));
        banner_text_builder.append(str2);
    }

    /**
     * Checks three value-name pairs in order: on with str, str2 with str3, str4 with str5. The
     * first null throws, and the later pairs are not checked.
     */
    public static void checkParameters(String on, String str, String str2, String str3, String str4, String str5) {
        Intrinsics.checkNotNullParameter(on, str);
        Intrinsics.checkNotNullParameter(str2, str3);
        Intrinsics.checkNotNullParameter(str4, str5);
    }

    /**
     * The value comes first and the key last: str is wrapped as a StringValue and handed to
     * CoroutineUtils.putValue under key str2.
     */
    public static void addToMap(String str, Map map, String str2) {
        CoroutineUtils.putValue(map, str2, new StringValue(str));
    }

    public static void appendStringCharString(StringBuilder stringBuilder, String str, char c, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(c);
        stringBuilder.append(str2);
    }

    /**
     * Linear mapping: value 5 with start 2, rangeFactor 10 and offset 1 gives (5 - 2) * 10 + 1 =
     * 31.
     */
    public static float mapRange(float value, float start, float rangeFactor, float offset) {
        return (value - start) * rangeFactor + offset;
    }

    /**
     * The form field named str2 gets the builder's whole content after str is appended, not str
     * alone.
     */
    public static void appendAndSend(StringBuilder stringBuilder, String str, FormRequestBuilder formRequestBuilder, String str2) {
        stringBuilder.append(str);
        formRequestBuilder.addFormField(str2, stringBuilder.toString());
    }

    /**
     * Multiplying before dividing keeps the fraction's effect. For example, x 3, width 10,
     * denominator 4 and offset 1 give 30 / 4 = 7 with integer truncation, plus 1, which is 8. The
     * product is an int and wraps past Integer.MAX_VALUE, and a zero denominator throws
     * ArithmeticException.
     */
    public static int scaleInt(int x, int width, int denominator, int offset) {
        return x * width / denominator + offset;
    }

    public static void appendFourStrings(StringBuilder filter_text_tool_builder, String str, String str2, String str3, String str4) {
        filter_text_tool_builder.append(str);
        filter_text_tool_builder.append(str2);
        filter_text_tool_builder.append(str3);
        filter_text_tool_builder.append(str4);
    }

    /**
     * Each part uses its toString, so an unset adapter or layout manager shows as null. The text
     * starts with a space and follows the builder's existing content.
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder extras_str_builder) {
        extras_str_builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return extras_str_builder.toString();
    }

    /**
     * Pairs the two keys in order and lets the state resolve the pair with pX.
     */
    public static ConstraintScope.Link.Result requestPair(ConstraintScope.Key key, ConstraintScope.Key key2, ConstraintScopeState state, int pX) {
        return state.resolve(new Pair<>(key, key2), pX);
    }

    /**
     * getSimpleName drops the package, for example String for java.lang.String.
     */
    public static String appendSimpleName(Class cls, StringBuilder stringBuilder) {
        stringBuilder.append(cls.getSimpleName());
        return stringBuilder.toString().toString();
    }

    /**
     * Builds a request through AppRequests.formRequestBuilder(str), adds the path segments str2 to
     * it and returns that same builder.
     */
    public static FormRequestBuilder createWithTag(String str, DefaultConstructorMarker marker, String str2) {
        FormRequestBuilder formRequestBuilder = AppRequests.formRequestBuilder(str);
        formRequestBuilder.addPathSegments(str2);
        return formRequestBuilder;
    }

    /**
     * Appends the Kotlin class object's text instead of the Java simple name that appendSimpleName
     * uses.
     */
    public static String appendClassName(Class cls, StringBuilder stringBuilder) {
        stringBuilder.append(Reflection.getOrCreateKotlinClass(cls));
        return stringBuilder.toString().toString();
    }

    /**
     * If environment is null, the first check throws before the provider is asked. The second
     * check runs only after the provider returns.
     */
    public static com.yandex.passport.internal.credentials.Credentials resolveCredentials(com.yandex.passport.internal.Environment environment, String str, CredentialsProvider credentialsProvider,
            com.yandex.passport.internal.Environment environment2, com.yandex.passport.internal.Environment environment3, String str2) {
        Intrinsics.checkNotNullExpressionValue(environment, str);
        // Only environment2 reaches the provider. environment and environment3 go only to the
        // Intrinsics.checkNotNullExpressionValue calls.
        com.yandex.passport.internal.credentials.Credentials credentials = credentialsProvider.getCredentials(environment2);
        Intrinsics.checkNotNullExpressionValue(environment3, str2);

        return credentials;
    }

    public static String appendSimpleNameAndString(Class cls, StringBuilder stringBuilder, String str) {
        stringBuilder.append(cls.getSimpleName());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }


    public static JsonObject2 createWithMap(Map map, int i, String str, String str2) {
        JsonObject2 jsonObject2 = new JsonObject2(map, i);
        jsonObject2.putString(str, str2);
        return jsonObject2;
    }

    /**
     * The simple name is appended twice with str between: for String, " vs " and "!" the result
     * ends in "String vs String!".
     */
    public static String appendSimpleNamePair(Class cls, StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(cls.getSimpleName());
        stringBuilder.append(str);
        stringBuilder.append(cls.getSimpleName());
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    /**
     * Concatenation turns each operand into text, so a null object appears as null. The concat
     * helpers below differ only in operand types.
     */
    public static String concatInt(String str, int i) {
        return str + i;
    }

    public static String concatIntString(String str, int i, String str2) {
        return str + i + str2;
    }

    public static String concatIntStringInt(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static String concatLong(String str, long j) {
        return str + j;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    /**
     * One hash step. For current "ab" (hashCode 97 * 31 + 98 = 3105), accumulated 0 and newHash
     * 31, the result is 3105 * 31 = 96255. The sum and the product wrap on int overflow, and a
     * null current throws.
     */
    public static int hashCombine(String current, int accumulated, int newHash) {
        return (current.hashCode() + accumulated) * newHash;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatCredentials(String str, Object dataObj) {
        return str + dataObj;
    }

    public static String concatWithState(String str, AuthAccount authAccount) {
        return str + authAccount;
    }

    public static String concatWithEntity(String str, com.yandex.passport.internal.entities.Uid uid) {
        return str + uid;
    }

    public static String concatObject(String str, Object obj) {
        return (str + obj).toString();
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static String concatToString(String str, String str2) {
        return (str + str2).toString();
    }

    public static String concatWithChar(String str, String str2, char c) {
        return str + str2 + c;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concatType(String str, Type type) {
        return str + type;
    }

    /**
     * Returns null when key str2 is absent. A null bundle throws through the check that names it
     * str.
     */
    public static Parcelable getParcelableFromBundle(Bundle bundle, String str, String str2) {
        Intrinsics.checkNotNullParameter(bundle, str);
        // The loader must be set before getParcelable, which unparcels the bundle's contents with
        // the bundle's class loader.
        bundle.setClassLoader(com.yandex.passport.internal.util.ClassLoaderUtil.INSTANCE.getClassLoader());
        return bundle.getParcelable(str2);
    }

    public static String concatList(String str, List list) {
        return (str + list).toString();
    }

    public static String appendIntThenChar(StringBuilder sb, int i, char ch) {
        sb.append(i);
        sb.append(ch);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderOf(String str, Object obj, String str2) {
        return new StringBuilder().append(str).append(obj).append(str2);
    }

    /**
     * Appends the value, then the closing char, and returns the builder's whole content.
     */
    public static String appendAndBuild(StringBuilder stringBuilder, Object value, char c) {
        stringBuilder.append(value);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    /**
     * Delegates to appendAndBuild unchanged.
     */
    public static String appendAndToString(StringBuilder stringBuilder, Object value, char c) {
        return appendAndBuild(stringBuilder, value, c);
    }

    public static String appendToString(StringBuilder stringBuilder, Object value, char c) {
        return appendAndBuild(stringBuilder, value, c);
    }

    /**
     * The boolean is boxed and appended as true or false.
     */
    public static String appendBooleanAndToString(StringBuilder stringBuilder, boolean value, char c) {
        return appendAndBuild(stringBuilder, value, c);
    }

    /**
     * Checks in argument order and stops at the first null, which throws with its paired name.
     */
    public static void checkNotNullParameters(Object value, String name, Object value2, String name2, Object value3, String name3) {
        Intrinsics.checkNotNullParameter(value, name);
        Intrinsics.checkNotNullParameter(value2, name2);
        Intrinsics.checkNotNullParameter(value3, name3);
    }

    /**
     * One step of a data-class hash: (hash of value, 0 for null, + accumulated) * multiplier.
     */
    public static int addHashCode(Object value, int accumulated, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + accumulated) * multiplier;
    }

    /**
     * Throws the given exception instance itself, so its stack trace is the one captured where it
     * was created, not here.
     */
    public static void throwIfNull(Object value, RuntimeException exception) {
        if (value == null) {
            throw exception;
        }
    }

    /** The value's text as a JSON string item. */
    public static StringValue toJsonItem(Object value) {
        // String.valueOf turns null into the text null rather than throwing.
        return new StringValue(String.valueOf(value));
    }

    /**
     * Returns its argument unchanged.
     */
    public static <T> T toResultValue(T value) {
        return value;
    }

    /**
     * Looks up attr in the theme, following references. Returns defaultValue when the attribute is
     * missing or resolves to anything other than a boolean.
     */
    public static boolean getBooleanFromTheme(android.content.res.Resources.Theme theme, int attr, boolean defaultValue) {
        android.util.TypedValue typedValue = new android.util.TypedValue();
        if (!theme.resolveAttribute(attr, typedValue, true) || typedValue.type != android.util.TypedValue.TYPE_INT_BOOLEAN) {
            return defaultValue;
        }
        // A boolean is stored as an int, and any nonzero data means true.
        return typedValue.data != 0;
    }

    /**
     * A histogram's id: the first 8 bytes of the MD5 of its name, big-endian.
     */
    public static long hashName(String name) {
        try {
            // Encoding as UTF-8 makes the id independent of the platform's default charset.
            // getInstance returns a new digest on each call, so concurrent callers share no digest
            // state.
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return java.nio.ByteBuffer.wrap(digest, 0, 8).getLong();
        } catch (java.security.NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds count samples of bucket to the single-sample slot: bucket in the high 16 bits, count in
     * the low 16, 0 when empty and -1 once disabled. False when the slot cannot take them (another
     * bucket, a count that does not fit, or disabled), so the caller moves to the counts array.
     */
    public static boolean accumulateSingleSample(java.util.concurrent.atomic.AtomicInteger slot, int bucket, int count) {
        // Invalid input is refused before touching the slot. Limiting bucket to 15 bits keeps the
        // packed value positive, so it never equals -1. Requiring count from 1 to 65535 means a
        // filled slot never equals 0, the empty marker.
        if (bucket < 0 || bucket > 0x7fff || count <= 0 || count > 0xffff) {
            return false;
        }
        // Compare-and-set loop: if another thread changes the slot between get and compareAndSet,
        // the swap fails and the checks run again on the new value.
        while (true) {
            int current = slot.get();
            if (current == -1) {
                return false;
            }
            int newCount = count;
            if (current != 0) {
                // An occupied slot only accepts more samples of the bucket it already holds.
                if ((current >>> 16) != bucket) {
                    return false;
                }
                // Suppose the slot holds bucket 3 with count 2, which is 196610. Adding count 5
                // gives newCount 7, and the slot becomes 196615. A sum above 65535 returns false
                // and leaves the slot unchanged.
                newCount += current & 0xffff;
                if (newCount > 0xffff) {
                    return false;
                }
            }
            // From an empty slot newCount is just count, so bucket 3 with count 2 stores (3 << 16)
            // | 2 = 196610.
            if (slot.compareAndSet(current, (bucket << 16) | newCount)) {
                return true;
            }
        }
    }
}
