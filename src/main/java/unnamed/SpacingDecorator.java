/*
 * Decorator of the same two thin gray lines as DividerDecorator, followed by a 10 dp band of light
 * gray (238).
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public class SpacingDecorator extends DecorationComponent {

    public SpacingDecorator(Context context) {
        super(context);
    }

    @Override
    public void buildDividers(Context context) {
        dividers = new ArrayList<DividerLine>();

        // e.g. a density of 2.0 gives a 20 px band.
        int spacerHeight = ViewUtils.dpToPx(context, 10);
        dividers.add(new DividerLine(1, Color.rgb(217, 217, 217)));
        dividers.add(new DividerLine(1, Color.rgb(231, 231, 231)));
        dividers.add(new DividerLine(spacerHeight, Color.rgb(238, 238, 238)));
    }

}
