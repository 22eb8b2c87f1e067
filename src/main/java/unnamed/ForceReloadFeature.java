/*
 * Plain holder for a selectable option with display text and hint.
 */
package unnamed;

public class ForceReloadFeature {
    public boolean selected;
    public String text;
    public String hint;
}
