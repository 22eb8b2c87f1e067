/*
 * One horizontal band of a decoration, holding a height, a packed color int and side margins, and
 * typed SYNTHETIC.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

public class DividerLine extends Component2 {

    public int height;
    public int color;
    public int marginLeft;
    public int marginRight;

    /**
     * Both margins keep their default of 0 with this constructor.
     */
    public DividerLine(int height, int color) {
        type = ComponentType.SYNTHETIC;
        this.height = height;
        this.color = color;
    }

    /**
     * The color moves to the last argument here, after both margins.
     */
    public DividerLine(int height, int marginLeft, int marginRight, int color) {
        type = ComponentType.SYNTHETIC;
        this.height = height;
        this.color = color;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }
}
