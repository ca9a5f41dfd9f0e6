/*
 * Enumerates the two authentication methods, each carrying the lowercase wire string that toString
 * returns.
 */
package app.payment.flow2;

public enum AuthMethod {
    FORM_3DS("form_3ds"),
    CREDIT("credit");
    
    public final String value;

    private AuthMethod(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
