/*
 * Builds a fixed-height divider row in code rather than from a layout. It shows no per-item data,
 * so bindData is empty.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DividerViewHolder extends ComponentViewHolder {

    public DividerViewHolder(Context context, ViewGroup vg) {
        super(context, vg);
    }

    @Override
    public void bindData(BaseComponent co) {

    }

    @Override
    public View createView(@Nullable ViewGroup parent) {
        // The root uses AbsListView layout params so it can serve as a list row. It takes the full
        // width, with the mui_m1 dimension as its height.
        RelativeLayout rootView = new RelativeLayout(context);
        rootView.setBackgroundColor(context.getResources().getColor(R.color.tm_address_divider));
        rootView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.mui_m1)));
        return rootView;
    }

    @Override
    public void bindView(@NonNull View view) {
        // Adds two full-width ImageViews of the divider height. The first sits at the top by
        // default; the second is pinned to the bottom edge by ALIGN_PARENT_BOTTOM.
        RelativeLayout rootVIew = (RelativeLayout) view;
        int diliverHeight = context.getResources().getDimensionPixelSize(R.dimen.tm_address_divider_height);
        ImageView topline = new ImageView(context);
        topline.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, diliverHeight));

        ImageView bottomline = new ImageView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, diliverHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomline.setLayoutParams(lp);
        rootVIew.addView(topline);
        rootVIew.addView(bottomline);
    }
}
