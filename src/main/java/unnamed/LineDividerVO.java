/*
 * Holds the four padding values that ContainerHolder applies to its container, each passed through
 * ScreenUtils.dpToPx.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class LineDividerVO extends TMOrderVO {

    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;

    /**
     * Arguments run left, right, top, bottom; the no-argument form gives zero padding on every
     * side.
     */
    public LineDividerVO(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public LineDividerVO() {
        this(0, 0, 0, 0);
    }

    @Override
    public OrderVoType getOrderVoType() {
        return OrderVoType.LINE_DIVIDER;
    }
}
