/*
 * Builds the pre-sale notice in code as a vertical column holding a title text, an OK button and a
 * Cancel button, all sharing one click listener. newInstance stores url, title and id as
 * arguments, and onCreateView shows the title. The host sets component before the notice is
 * tapped, since the posted events carry it. OK posts EVENT_ID_SUBMIT, the title posts
 * EVENT_ID_MORE_YUSHOU and Cancel posts nothing. After any tap, a host activity that implements
 * Callback is asked to dismiss the notice.
 */
package com.tmall.wireless.mbuy.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ButtonComponent;
import unnamed.ComponentEvent;
import unnamed.EventCenterFactory;
import unnamed.R;
import com.taobao.android.purchase.protocol.event.EventIds;

/**
 * The pre-sale notice in the order page's drawer: the rules title, a link that opens the rules
 * (10025), OK that goes on to a normal submit (10026) and Cancel. Every button closes the drawer.
 */
public class PreSaleFragment extends Fragment {

    public interface Callback {
        void dismissPreSale();
    }

    /** The submit button the notice was opened from; the rules link hands it on. */
    public ButtonComponent component;

    public static PreSaleFragment newInstance(String url, String title, String id) {
        PreSaleFragment fragment = new PreSaleFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // This title text also serves as the rules link and gets the same listener as the buttons.
        final TextView more = new TextView(getActivity());
        more.setText(getArguments().getString("title"));
        final Button confirm = new Button(getActivity());
        confirm.setText(R.string.purchase_confirm_btn_text);
        Button cancel = new Button(getActivity());
        cancel.setText(R.string.purchase_panel_cancel_btn_text);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three views are told apart by identity, so Cancel matches neither branch and
                // only reaches the dismiss step.
                if (v == confirm) {
                    // The event center is looked up for the current activity on each tap, and the
                    // event carries the stored component.
                    EventCenterFactory.getEventCenter(getActivity()).post(new ComponentEvent(getActivity(), component, EventIds.EVENT_ID_SUBMIT));
                } else if (v == more) {
                    EventCenterFactory.getEventCenter(getActivity()).post(new ComponentEvent(getActivity(), component, EventIds.EVENT_ID_MORE_YUSHOU));
                }
                // The notice closes only when the activity implements Callback; otherwise the tap
                // posts its event and the notice stays open.
                if (getActivity() instanceof Callback) {
                    ((Callback) getActivity()).dismissPreSale();
                }
            }
        };
        more.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        root.addView(more);
        root.addView(confirm);
        root.addView(cancel);
        return root;
    }
}
