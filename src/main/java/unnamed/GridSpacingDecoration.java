/*
 * Adds gaps to a two-column grid. Every cell gets the card inset below it, and cells at even
 * adapter positions also get it on their right, separating the two columns. Example: position 0
 * gets right and bottom insets, and position 1 gets only a bottom inset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingDecoration(Context context){
        spacing = context.getResources().getDimensionPixelSize(R.dimen.filleritem_card_insets);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Odd positions count as the second column. A view with no adapter position (-1) gives (-1
        // + 1) % 2 == 0, so it gets the bottom-only offset.
        boolean isDown =  (pos + 1) % 2 == 0;

        if(isDown){
            outRect.set(0, 0, 0, spacing);
        }else{
            outRect.set(0, 0, spacing, spacing);
        }
    }
}
