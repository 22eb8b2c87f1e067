package unnamed;

/**
 * Returning true keeps the target.
 */
public interface Filter2<T> {
    /**
     * 挑选器
     * @param target 目标
     * @return true:接受，false:拒绝
     */
    boolean accept(T target);
}
