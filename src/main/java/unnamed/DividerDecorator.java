/*
 * Decorator of two stacked lines of height 1, a darker gray (217) over a lighter gray (231), with
 * no side margins; addSpacing adds it after the last visible component.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public class DividerDecorator extends DecorationComponent {

    public DividerDecorator(Context context) {
        super(context);
    }

    @Override
    public void buildDividers(Context context) {
        dividers = new ArrayList<DividerLine>();
        dividers.add(new DividerLine(1, Color.rgb(217, 217, 217)));
        dividers.add(new DividerLine(1, Color.rgb(231, 231, 231)));
    }
}
