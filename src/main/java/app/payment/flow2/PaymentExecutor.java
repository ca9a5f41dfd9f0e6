package app.payment.flow2;

import app.json.ResolveState;
import app.json.Result2;

/**
 * Turns a DiehardFailureResponse into the ResolveState of a poll, wrapped in a Result.
 */
public interface PaymentExecutor {
  Result2<ResolveState> execute(DiehardFailureResponse response);
}
