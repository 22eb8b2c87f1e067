// Stand-in for the host UI kit's view feature (a decoration attached to a view of type T).
package unnamed;

import android.view.View;

public abstract class Feature<T extends View> {
}
