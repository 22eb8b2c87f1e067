package com.tmall.wireless.mbuy.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The pre-sale rules page in the order page's drawer: a title, a close button and the web page. */
public class PreSaleFragment extends Fragment {

    public interface Callback {
        void dismissPreSale();
    }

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
        TextView title = new TextView(getActivity());
        title.setText(getArguments().getString("title"));
        Button close = new Button(getActivity());
        close.setText(android.R.string.ok);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof Callback) {
                    ((Callback) getActivity()).dismissPreSale();
                }
            }
        });
        WebView web = new WebView(getActivity());
        web.loadUrl(getArguments().getString("url"));
        root.addView(title);
        root.addView(close);
        root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }
}
