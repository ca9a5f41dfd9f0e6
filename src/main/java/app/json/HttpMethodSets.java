/*
 * Shared read-only set of three HTTP method names: GET, HEAD and DELETE.
 */
package app.json;

import java.util.Set;

public final class HttpMethodSets {
    public static final Set<String> safeMethods = kotlin.collections.SetsKt.setOf(new String[]{"GET", "HEAD", "DELETE"});
}
