/*
 * Popup panel whose content view carries a header holder and listens for the back key.
 * getContainer inflates the subclass layout, attaches the header into R.id.ll_action_bar and makes
 * the view focusable so that it receives key events. show sets a translucent animation before the
 * base show runs.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public abstract class PopupDialog<T> extends BasePanel<T> {

    private PanelHeaderHolder viewHolder;

    public PopupDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View getContainer() {
        View vContent = inflate();
        addActionBar(vContent);
        vContent.setFocusable(true);
        vContent.setFocusableInTouchMode(true);
        vContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // close the panel when the back key is pressed
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                // Returning false lets the back key event carry on to other handlers after
                // dismiss.
                return false;
            }
        });
        return vContent;
    }

    @Override
    public void show(T data) {
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        super.show(data);
    }

    public void addActionBar(View vContent) {
        viewHolder = getActionBarViewHolder();
        viewHolder.dialog = this;
        viewHolder.attachView(vContent.findViewById(R.id.ll_action_bar));
    }



    @Override
    public void setTitle(String title) {
        // Relies on viewHolder being set in addActionBar, so getContainer must have run first.
        viewHolder.setTitle(title);
    }

    public PanelHeaderHolder getActionBarViewHolder() {
        // A factory-made panel for this type is used when one exists; otherwise a plain
        // PanelHeaderHolder is created.
        PanelHeaderHolder viewHolder = (PanelHeaderHolder) PanelFactoryHolder.createPanel(35, activity);
        if (viewHolder == null) {
            viewHolder = new PanelHeaderHolder(activity);
        }
        return viewHolder;
    }



    @Override
    public void confirm() {
    }

}
