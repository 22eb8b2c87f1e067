// Stand-in for the host UI kit's round-corner image feature: keeps the corners, draws nothing.
package unnamed;

import android.widget.ImageView;

public class RoundCornerFeature extends Feature<ImageView> {

    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom, float radius) {
    }
}
