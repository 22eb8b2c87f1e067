package unnamed;

import android.view.View;

/**
 * 三个方法：创建视图 填充数据 确认信息
 * @param <T>
 */

public interface Panel<T> {

    /** 返回用于展示Panel的 View */
    View  inflate();

    /** 使用给定的数据源填充界面上的数据，用于Panel的初次构造或更新 */
    void fillData(T data);

    /** 确认当前的选择 */
    void confirm();
}
