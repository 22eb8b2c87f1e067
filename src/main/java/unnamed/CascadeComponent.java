/*
 * A check row whose "expanded" and "checked" fields always move together. Opening or closing it
 * makes the engine lay the page out again, so its child rows appear or vanish, and then reports
 * the change.
 */
package unnamed;

/** cascade: a check row that shows its child rows while checked (expanded). */
public class CascadeComponent extends Component2 {
    public String getTitle() {
        return string("title");
    }

    public boolean isChecked() {
        return bool("checked");
    }

    public boolean isExpanded() {
        return bool("expanded");
    }

    public void expand() {
        open(true);
    }

    public void collapse() {
        open(false);
    }

    private void open(boolean open) {
        fields.put("expanded", open);
        fields.put("checked", open);
        // The rebuild comes first, so the linkage listener already sees the new layout when
        // notified.
        if (engine != null) {
            engine.rebuild();
        }
        notifyChanged();
    }
}
