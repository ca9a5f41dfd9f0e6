@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.json.EvaluationException
import app.json.FlagSet
import app.json.IdentityHttpConfigurer
import app.json.RequestTransformer
import app.json.TrustAllHostnameVerifier
import app.json.Flows
import app.json.Promise
import app.json.Result2

// The helpers of CoroutineUtils that work on the app.json promise and result types.

fun toEvaluationException(error: Throwable): EvaluationException =
  error as? EvaluationException ?: EvaluationException(error)

fun <T> success(value: T): Result2<T> = Result2(value, null)

fun <T> failure(error: EvaluationException): Result2<T> = Result2(null, error)

fun <T> successResult(value: T): Result2<T> = success(value)

fun <T> errorResult(error: EvaluationException): Result2<T> = failure(error)

fun <T> resultOk(value: T): Result2<T> = success(value)

fun <T> resultError(error: EvaluationException): Result2<T> = failure(error)

/** A settled promise: resolved with the value of a success, rejected with the error of a failure. */
fun <T> toPromise(result: Result2<T>): Promise<T> =
  if (result.isFailure) Flows.reject(result.error) else Flows.resolve(result.value)

fun <T> toFlagSet(items: Collection<T>): FlagSet<T> = FlagSet(LinkedHashSet(items))

/** The HTTP client set-up of an environment: the testing one verifies host names through [TrustAllHostnameVerifier]. */
fun createTransformer(isTesting: Boolean): RequestTransformer =
  if (isTesting) RequestTransformer { it.hostnameVerifier(TrustAllHostnameVerifier.INSTANCE) } else IdentityHttpConfigurer()

fun isTestingEnvironment(isTesting: Boolean): RequestTransformer = createTransformer(isTesting)

fun <T> unwrapOrThrow(result: Result2<T>): T = result.getOrThrow()

/**
 * Starts the request that [call] makes; one that throws instead of returning a promise gives a
 * promise rejected with that error. [name] names the request for the callers' logs.
 */
fun <T> namedCall(name: String, call: () -> Promise<T>): Promise<T> =
  try {
    call()
  } catch (e: Exception) {
    Flows.reject(toEvaluationException(e))
  }

fun <T> runRequest(name: String, call: () -> Promise<T>): Promise<T> = namedCall(name, call)

fun <T> labeledCall(name: String, call: () -> Promise<T>): Promise<T> = namedCall(name, call)

fun <T> executeNamed(name: String, call: () -> Promise<T>): Promise<T> = namedCall(name, call)

fun <T> promiseOf(name: String, call: () -> Promise<T>): Promise<T> = namedCall(name, call)
