/*
 * Supplies a title string for TitleHolder to return.
 */
package unnamed;

public interface TitleProvider extends BaseFactory {
    String getTitle();
}
