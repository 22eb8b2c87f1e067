/*
 * ItemComponent4 implements it, saving and restoring its edit mode through a Bundle.
 */
package unnamed;

import android.os.Bundle;

// 需要在切换编辑状态下传递部分信息的组件
public interface RetainableComponent {

    public void restoreState(Bundle state);
    public Bundle saveState();
    public String getTitle();

}
