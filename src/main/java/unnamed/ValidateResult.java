/*
 * Carries the pass flag and message for one validation step or for a merged chain of steps.
 */
package unnamed;

public class ValidateResult {
    public String message;
    public boolean success;

    public ValidateResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    /**
     * Mutates and returns this. success becomes the AND of both results, and failure messages join
     * with a newline. For example, failure A merged with failure B gives false with A newline B,
     * and success merged with failure B gives B.
     */
    public ValidateResult merge(ValidateResult nextResult) {
        if (nextResult != null) {
            if (success || message == null) {
                message = nextResult.success ? null : nextResult.message;
            } else {
                message = nextResult.success ? message : message + "\n" + nextResult.message;
            }

            success = success && nextResult.success;
        }

        return this;
    }

    public static ValidateResult failure(String message) {
        return new ValidateResult(false, message);
    }

    public static ValidateResult success() {
        return new ValidateResult(true, null);
    }
}
