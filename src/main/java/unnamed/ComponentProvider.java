/*
 * A contract for any source that supplies a list of address components.
 */
package unnamed;

import java.util.List;

/**
 * 地址组件的数据提供者
 */

public interface ComponentProvider {
    List<BaseComponent> provide();
}
