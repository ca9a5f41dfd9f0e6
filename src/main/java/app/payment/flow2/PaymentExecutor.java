package app.payment.flow2;

import app.json.ExecutionResponse;
import app.json.Result;

/**
 * Turns a DiehardFailureResponse into an ExecutionResponse wrapped in a Result.
 */
public interface PaymentExecutor {
  Result<ExecutionResponse> execute(DiehardFailureResponse response);
}
