/*
 * Builds a vertical stack of divider strips from a DecorationComponent's divider list. Each strip
 * is an ImageView filled with the line's colour, sized to the line's height and inset by its left
 * and right margins through padding. Strips are created only while the container has no children,
 * so later binds keep the first set of dividers.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class LineHolder extends BaseComponentPanel {

    private LinearLayout lineContainer;

    public LineHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        lineContainer = new LinearLayout(context);
        lineContainer.setOrientation(LinearLayout.VERTICAL);
        lineContainer.setBackgroundColor(context.getResources().getColor(R.color.PC_F_F));
        // The 1px bottom padding leaves a strip of container background below the last divider.
        lineContainer.setPadding(0, 0, 0, 1);
        return lineContainer;
    }

    @Override
    protected void onBindComponent() {
        DecorationComponent lineComponent = (DecorationComponent) component;
        if(lineContainer.getChildCount() <= 0) {
            ArrayList<DividerLine> lineModels = lineComponent.dividers;
            for(DividerLine line : lineModels) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, line.height);
                imageView.setLayoutParams(params);
                imageView.setPadding(line.marginLeft, 0, line.marginRight, 0);
                imageView.setImageDrawable(new ColorDrawable(line.color));
                lineContainer.addView(imageView);
            }
        }
    }

}
