// Stand-in for the host UI kit's image-loading feature of an image view (does nothing).
package unnamed;

import android.widget.ImageView;

public class ImageFeature extends Feature<ImageView> {
    public boolean enabled;
}
