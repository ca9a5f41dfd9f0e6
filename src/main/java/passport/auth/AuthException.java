/*
 * Checked exception whose message is stored in its own field and returned by getMessage.
 */
package passport.auth;

public final class AuthException extends Throwable {

    public final String message;

    public AuthException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
