/*
 * Decorator of a single gray (221) line of height 1, inset on both sides by the Purchase_Padding_3
 * dimension.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public class PaddedDividerDecorator extends DecorationComponent {

    public PaddedDividerDecorator(Context context) {
        super(context);
    }

    @Override
    public void buildDividers(Context context) {
        dividers = new ArrayList<DividerLine>();

        // getDimensionPixelSize converts the dimen to whole pixels for the current density.
        int marginLeft = context.getResources().getDimensionPixelSize(R.dimen.Purchase_Padding_3);
        int marginRight = context.getResources().getDimensionPixelSize(R.dimen.Purchase_Padding_3);
        dividers.add(new DividerLine(1, marginLeft, marginRight, Color.rgb(221, 221, 221)));
    }
}
