package app.payment.flow2;

/**
 * Passed to networkService.request. RetryingRequest always passes noRetry.
 */
public enum RetryPolicy {
  retryOnce, retry, noRetry;
}
