/*
 * Links validators into a chain. validate runs this handler and then every later one and merges
 * all results, without stopping at the first failure.
 */
package unnamed;

public abstract class ValidationHandler<T> {
    public ValidationHandler<T> next;

    /**
     * Returns the receiver, so calling setNext again on its result replaces next.
     */
    public ValidationHandler<T> setNext(ValidationHandler<T> next) {
        this.next = next;
        return this;
    }

    public ValidateResult validate(T subject) {
        ValidateResult result = validateSelf(subject);
        if (next != null) {
            result = result.merge(next.validate(subject));
        }

        return result;
    }

    protected abstract ValidateResult validateSelf(T subject);
}
