package unnamed;

import java.util.List;

/** Turns one parent's child list into the rows shown (e.g. item parts into one item row). */
public interface ComponentMerger {
    List<Component2> merge(List<Component2> components);
}
