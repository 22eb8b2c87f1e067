package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One group of a multi-select row: at most one option of a group is chosen. */
public class OptionGroup {
    public String id;
    public boolean required;
    public List<SelectOption> options = new ArrayList<SelectOption>();
}
