/*
 * Interface for storing and reading values keyed by their Class object.
 */
package unnamed;

public interface AttributeContainer {
    public <T> void setAttribute(Class<T> type, T value);

    public <T> T getAttribute(Class<T> type);
}
