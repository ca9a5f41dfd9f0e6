package app.payment.flow2;

import app.json.ExecutionResponse;
import app.json.Result2;

/**
 * Turns a DiehardFailureResponse into an ExecutionResponse wrapped in a Result.
 */
public interface PaymentExecutor {
  Result2<ExecutionResponse> execute(DiehardFailureResponse response);
}
