/*
 * Names the two API versions; toString returns the same text that value holds, so v2 prints as v2.
 */
package app.payment.flow2;

public enum ApiVersion {
    v1("v1"),
    v2("v2");
    
    public final String value;

    ApiVersion(String str) {
        this.value = str;
    }

    @Override // java.lang.Enum
    public String toString() {
        return this.value;
    }
}
