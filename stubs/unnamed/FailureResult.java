// Stand-in name from a minified build: kotlin.Result.Failure, the failed outcome that runCatching holds.
package unnamed;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) { this.exception = exception; }
}
