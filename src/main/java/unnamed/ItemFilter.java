/*
 * Tests a string field at an index; the matching rule belongs to each implementation.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(String field, int index);
}
