// Part of the in-process backend that stands in for the servers: a business failure answer.
package backend;

public class ApiError extends Exception {

    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
