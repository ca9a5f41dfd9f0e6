package app.json;

import java.util.Set;

/**
 * safeMethods holds the method names GET, HEAD and DELETE.
 */
public final class HttpMethodSets {
    public static final Set<String> safeMethods = q.y.j_2.R(new String[]{"GET", "HEAD", "DELETE"});
}
