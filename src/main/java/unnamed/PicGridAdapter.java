/*
 * Builds a grid of square cells for one item of a comment page: one cell per picture path, plus a
 * trailing add cell in mode 0. Cells are created fresh on every getView without reusing
 * convertView. Clicks read picPaths, position and mode at tap time, so setting them before
 * notifyDataSetChanged changes what later taps report.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures of one item of a comment page, then an "add" cell. Tapping a picture removes
 * it; tapping "add" asks for one more. Both tell the listener {item position, picture position}.
 */
public class PicGridAdapter extends BaseAdapter {

    public interface Listener {
        void onAddPic(int[] position);

        void onRemovePic(int[] position);
    }

    private final Context context;
    private final Listener listener;
    /**
     * setPicPaths keeps the caller's list itself, not a copy.
     */
    private List<String> picPaths = new ArrayList<String>();
    private int position;
    /**
     * The default 0 is the editable mode.
     */
    private int mode;

    public PicGridAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The item of the page this grid belongs to. */
    public void setPosition(int position) {
        this.position = position;
    }

    /** 0: pictures can be added and removed. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPicPaths(List<String> picPaths) {
        this.picPaths = picPaths;
    }

    @Override
    public int getCount() {
        // Example: three pictures in mode 0 give four cells, the last being the add cell; any
        // other mode gives three.
        return picPaths.size() + (mode == 0 ? 1 : 0);
    }

    @Override
    public Object getItem(int i) {
        // The add cell has no item and returns null.
        return i < picPaths.size() ? picPaths.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        // Every cell uses the same square size from the dimension resource.
        int size = context.getResources().getDimensionPixelSize(R.dimen.tm_orderlist_comment_pic_size);
        View cell;
        if (i < picPaths.size()) {
            TMImageView image = new TMImageView(context);
            image.setImageUrl(picPaths.get(i));
            image.setContentDescription(context.getString(R.string.tm_orderlist_str_remove_pic));
            cell = image;
        } else {
            TextView add = new TextView(context);
            add.setText(R.string.tm_orderlist_str_add_pic);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundResource(R.color.tm_orderlist_comment_add_bg);
            cell = add;
        }
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is compared with the list size at tap time, not when the cell was
                // built.
                if (i < picPaths.size()) {
                    if (mode == 0) {
                        // Outside mode 0 a tapped picture does nothing.
                        listener.onRemovePic(new int[] {position, i});
                    }
                } else {
                    // The add cell's index equals the picture count, e.g. {2, 3} for item 2
                    // holding three pictures.
                    listener.onAddPic(new int[] {position, i});
                }
            }
        });
        return cell;
    }
}
