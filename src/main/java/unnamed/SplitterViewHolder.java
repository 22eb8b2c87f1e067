/*
 * Builds a thin splitter row from a plain ImageView. It has no per-item data, so bindData is
 * empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

public class SplitterViewHolder extends ComponentViewHolder {

    public SplitterViewHolder(Context context, ViewGroup vg) {
        super(context, vg);
    }

    @Override
    public void bindData(BaseComponent co) {

    }

    @Override
    public View createView(@Nullable ViewGroup parent) {
        return new ImageView(context);
    }

    @Override
    public void bindView(@NonNull View view) {
        int diliverHeight = context.getResources().getDimensionPixelSize(R.dimen.tm_address_divider_height);
        // The background is white and the divider colour fills the content area. The left padding
        // of mui_m2 leaves a white strip, insetting the line from the left edge.
        view.setBackgroundColor(Color.WHITE);
        ((ImageView) view).setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.tm_address_divider)));
        view.setPadding(context.getResources().getDimensionPixelSize(R.dimen.mui_m2), 0, 0, 0);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, diliverHeight));
    }
}
