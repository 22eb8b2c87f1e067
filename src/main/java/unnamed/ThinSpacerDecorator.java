/*
 * Decorator of one white band 3 dp tall; e.g. a density of 3.0 gives 9 px, and 1.5 gives 4 px
 * after truncation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public class ThinSpacerDecorator extends DecorationComponent {

    public ThinSpacerDecorator(Context context) {
        super(context);
    }

    @Override
    public void buildDividers(Context context) {
        dividers = new ArrayList<DividerLine>();

        dividers.add(new DividerLine(ViewUtils.dpToPx(context, 3), Color.WHITE));
    }
}
