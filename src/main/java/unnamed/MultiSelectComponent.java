/*
 * Parses the groups field into OptionGroup objects on reload and computes selections as lists of
 * option ids. selectOptions starts from the stored selectedIds or a caller's list and applies one
 * tap. confirmSelection writes a list back into selectedIds, and getSelectedOptionName turns the
 * stored ids into comma-joined titles. The other methods read optionGroups, so they see the
 * current groups only after onReload has run.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * multiSelect: fields title, groups[{id, required, options[]}], selectedIds[]. One option per
 * group; a required group keeps its option when it is tapped again.
 */
public class MultiSelectComponent extends Component2 {
    public List<OptionGroup> optionGroups = new ArrayList<OptionGroup>();

    @Override
    protected void onReload() {
        // A fresh list on each reload keeps groups from earlier fields from piling up.
        optionGroups = new ArrayList<OptionGroup>();
        JSONArray groups = fields.getJSONArray("groups");
        // A missing groups or options array leaves the list empty instead of failing.
        for (int i = 0; groups != null && i < groups.size(); i++) {
            JSONObject g = groups.getJSONObject(i);
            OptionGroup group = new OptionGroup();
            group.id = g.getString("id");
            group.required = g.getBooleanValue("required");
            JSONArray options = g.getJSONArray("options");
            for (int j = 0; options != null && j < options.size(); j++) {
                group.options.add(new SelectOption(options.getJSONObject(j)));
            }
            optionGroups.add(group);
        }
    }

    public String getTitle() {
        return string("title");
    }

    public String getSelectedOptionName() {
        List<String> names = new ArrayList<String>();
        // Names come out in group and option order, not in the order the ids were selected.
        List<String> ids = selectOptions(null, null);
        for (OptionGroup group : optionGroups) {
            for (SelectOption option : group.options) {
                if (ids.contains(option.getId())) {
                    names.add(option.getTitle());
                }
            }
        }
        return android.text.TextUtils.join(",", names);
    }

    /** The selection after tapping id (null: the stored selection). */
    public List<String> selectOptions(String id, List<String> current) {
        List<String> result = new ArrayList<String>();
        // With no current list the stored ids are copied. Otherwise the caller's list is copied,
        // so neither source is changed by the tap.
        if (current == null) {
            JSONArray stored = fields.getJSONArray("selectedIds");
            for (int i = 0; stored != null && i < stored.size(); i++) {
                result.add(stored.getString(i));
            }
        } else {
            result.addAll(current);
        }
        if (id == null) {
            return result;
        }
        for (OptionGroup group : optionGroups) {
            boolean inGroup = false;
            for (SelectOption option : group.options) {
                // Every option is scanned; one match marks the group as the tapped id's group.
                inGroup |= id.equals(option.getId());
            }
            if (!inGroup) {
                continue;
            }
            // Example: group {a1, a2} with selection [a1]. Tapping a2 removes a1 and adds a2,
            // giving [a2]. Tapping a1 again gives [] if the group is not required, and keeps [a1]
            // if it is.
            if (result.contains(id)) {
                if (!group.required) {
                    result.remove(id);
                }
            } else {
                for (SelectOption option : group.options) {
                    result.remove(option.getId());
                }
                result.add(id);
            }
        }
        return result;
    }

    /**
     * The ids are copied into a new JSONArray before being stored as selectedIds.
     */
    public void confirmSelection(List<String> ids) {
        JSONArray array = new JSONArray();
        array.addAll(ids);
        set("selectedIds", array);
    }
}
