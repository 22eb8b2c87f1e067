package unnamed;

import android.content.Context;

/**
 * 组件视图工厂
 * 
 */
public interface ComponentViewFactory<T extends ComponentView> {

    /**
     * 创建一个组件视图（view）
     * 
     * @param context 上下文context
     * @return ComponentView
     */
    T create(Context context);
}
