package unnamed;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

/**
 * Responsible for render view
 */
public interface ViewRenderer extends BaseFactory {

    /**
     * Render ui with specified json
     *
     * @param parent parent viewgroup
     * @param json   view json data
     */
    void renderInto(final ViewGroup parent, String hierarchy, final JSONObject json);
}
