/*
 * EvaluationException for JSON text that could not be parsed, with a companion factory that wraps
 * the offending text in a quoted message.
 */
package app.json;

import app.util.AppHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class JsonDeserializeException extends EvaluationException {

    /**
     * Companion.create builds the message; the constructor takes a ready-made message.
     */
    public static final Companion Companion = new Companion(null);

    public final String message;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final JsonDeserializeException create(String str, Throwable th) {
            if (str == null) {
                // A null text is replaced, so the message never contains the word null.
                str = "";
            }
            // For the text abc, the message reads: Unable to JSON-deserialize object "abc".
            return new JsonDeserializeException(AppHelpers.appendAndBuild(AppHelpers.builderOf("Unable to JSON-deserialize object \""), str, '\"'), th);
        }
    }

    public JsonDeserializeException(String str, Throwable th) {
        super(str, th);
        Intrinsics.checkNotNullParameter(str, "message");
        // Stored separately and returned by getMessage, so the message is exactly the non-null
        // string passed in.
        this.message = str;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
