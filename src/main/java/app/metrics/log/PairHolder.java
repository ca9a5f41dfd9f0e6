/*
 * Nests an immutable pair of strings, a key and a value.
 */
package app.metrics.log;

public interface PairHolder {

    final class Pair2 {
        public final String key;
        public final String value;

        public Pair2(String str, String str2) {
            this.key = str;
            this.value = str2;
        }
    }
}
