package unnamed;

/** cascade: a row that shows or hides its following rows. */
public class CascadeComponent extends Component2 {
    public String getTitle() { return string("title"); }
    public boolean isChecked() { return bool("checked"); }
    public boolean isExpanded() { return bool("expanded"); }
    public void expand() { fields.put("expanded", true); }
    public void collapse() { fields.put("expanded", false); }
}
