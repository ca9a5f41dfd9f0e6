/*
 * Deferred network call. Each invoke hands the same stored request to the DiehardBackendApi's
 * networkService, with ItemMapper as the response mapper.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryingRequest extends Lambda<Promise<StatusResult2>> implements Function0<Promise<StatusResult2>> {
  public final DiehardBackendApi executor;
  public final GooglePayTokenRequest request;

  @Override
  public Promise<StatusResult2> invoke() {
    return this.executor.networkService.request(this.request, ItemMapper.INSTANCE, RetryPolicy.noRetry);
  }

  public RetryingRequest(DiehardBackendApi executor, GooglePayTokenRequest request) {
    super(0);
    this.executor = executor;
    this.request = request;
  }
}
