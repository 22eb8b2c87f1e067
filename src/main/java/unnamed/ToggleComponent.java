/*
 * Check box row: checked reads false when absent, and setChecked writes through set rather than
 * straight into fields.
 */
package unnamed;

/** toggle: a check box row. */
public class ToggleComponent extends Component2 {
    public String getTitle() {
        return string("title");
    }

    public String getUrl() {
        return string("url");
    }

    public boolean isChecked() {
        return bool("checked");
    }

    public void setChecked(boolean checked) {
        set("checked", checked);
    }
}
