package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * 视图插件
 * 
 */
public interface ViewPlugin {

    /**
     * 初始化
     * 
     * @param context Context
     */
    void initialize(Context context);

    /**
     * 组件再次绑定
     * 
     * @param attachTo 绑定container
     * @param component 组件id
     * @param data 绑定数据
     */
    void rebindComponent(ViewGroup attachTo, String component, JSONObject data);

    /**
     * 销毁
     */
    void destroy();
}
