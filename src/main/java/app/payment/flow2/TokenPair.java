/*
 * Pair of tokens where token must be non-null and serviceToken may be null.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class TokenPair {
  public final String serviceToken;
  public final String token;

  public TokenPair(String token, String serviceToken) {
    Intrinsics.checkNotNullParameter(token, "token");
    this.token = token;
    this.serviceToken = serviceToken;
  }
}
