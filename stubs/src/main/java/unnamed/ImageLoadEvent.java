// Stand-in for the image library's load result: the loaded picture.
package unnamed;

import android.graphics.drawable.Drawable;

public class ImageLoadEvent {
    public Drawable drawable;
}
