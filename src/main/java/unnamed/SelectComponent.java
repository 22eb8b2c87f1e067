/*
 * Base for rows that hold options. On each reload the options array in fields is rebuilt through
 * the subclass's newOption. The selected option is found by matching selectedId against option
 * ids, and select only writes selectedId through set.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A row with options; fields options[], selectedId, title, warning, url. */
public abstract class SelectComponent<E extends SelectOption> extends Component2 {
    public List<E> options = new ArrayList<E>();

    protected abstract E newOption(JSONObject data);

    @Override
    protected void onReload() {
        // A new list on every reload, so options from earlier fields never linger.
        options = new ArrayList<E>();
        JSONArray array = fields.getJSONArray("options");
        for (int i = 0; array != null && i < array.size(); i++) {
            options.add(newOption(array.getJSONObject(i)));
        }
    }

    public String getTitle() {
        return string("title");
    }

    public String getWarning() {
        return string("warning");
    }

    public String getUrl() {
        return string("url");
    }

    public String getSelectedId() {
        return string("selectedId");
    }

    public void select(String id) {
        set("selectedId", id);
    }

    public E getOption(String id) {
        for (E option : options) {
            // The first option with a non-null id equal to the given one wins; a null id or no
            // match gives null.
            if (option.getId() != null && option.getId().equals(id)) {
                return option;
            }
        }
        return null;
    }

    public E getSelectedOption() {
        return getOption(getSelectedId());
    }
}
