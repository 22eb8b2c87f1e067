// Stand-in for the item-detail SDK's SKU page: the item's title, one choice per SKU (price and
// stock; sold-out ones disabled), a quantity stepper up to the chosen SKU's stock, a confirm
// button ("Add to cart" for bottombar_style_confirm_addcart, else "Confirm") and a close button.
// It fires the panel's events: 2 add to cart / 4 update SKU with a SkuSelection, 3 close.
package com.taobao.tao.sku;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.model.DetailModel;

import java.util.Locale;
import java.util.Map;

import unnamed.SkuEventListener;
import unnamed.SkuSelection;

public class SkuPageFragment extends SkuFragment {

    private SkuEventListener listener;
    private DetailModel model;
    private Map<String, String> params;
    private TBDetailResultVO.Sku chosen;
    private long quantity = 1;

    private TextView title;
    private RadioGroup skus;
    private View quantityRow;
    private TextView quantityText;
    private Button confirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(0x80000000);
        root.setClickable(true);
        root.setVisibility(View.GONE);
        LinearLayout panel = new LinearLayout(getActivity());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(32, 32, 32, 32);
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        title = new TextView(getActivity());
        panel.addView(title);
        skus = new RadioGroup(getActivity());
        panel.addView(skus);
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(button("-", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setQuantity(quantity - 1);
            }
        }));
        quantityText = new TextView(getActivity());
        quantityText.setPadding(24, 0, 24, 0);
        row.addView(quantityText);
        row.addView(button("+", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setQuantity(quantity + 1);
            }
        }));
        quantityRow = row;
        panel.addView(row);
        confirm = button("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        panel.addView(confirm);
        panel.addView(button("Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fire(3, null);
            }
        }));
        return root;
    }

    private Button button(String text, View.OnClickListener click) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bind();
    }

    @Override
    public void setSkuOutsideNotifyListener(SkuEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDetailData(DetailModel model, Map<String, String> extraParams) {
        this.model = model;
        this.params = extraParams;
        chosen = null;
        quantity = 1;
        bind();
    }

    private void bind() {
        if (model == null || title == null) {
            return;
        }
        TBDetailResultVO item = model.data;
        title.setText(item.title);
        skus.removeAllViews();
        int available = 0;
        for (final TBDetailResultVO.Sku sku : item.skus) {
            RadioButton choice = new RadioButton(getActivity());
            choice.setId(View.generateViewId());
            choice.setText(String.format(Locale.US, "%s  ¥%.2f%s", sku.title, sku.price / 100.0,
                    sku.stock > 0 ? "" : "  sold out"));
            choice.setEnabled(sku.stock > 0);
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen = sku;
                    setQuantity(quantity);
                }
            });
            skus.addView(choice);
            if (sku.stock > 0) {
                available++;
                if (sku.skuId.equals(params.get("skuId"))) {
                    chosen = sku;
                    skus.check(choice.getId());
                }
            }
        }
        if (chosen == null && available == 1) {
            for (int i = 0; i < skus.getChildCount(); i++) {
                if (skus.getChildAt(i).isEnabled()) {
                    ((RadioButton) skus.getChildAt(i)).performClick();
                }
            }
        }
        quantityRow.setVisibility("false".equals(params.get("show_number_selected")) ? View.GONE : View.VISIBLE);
        confirm.setText(isAddCart() ? "Add to cart" : "Confirm");
        setQuantity(quantity);
    }

    private boolean isAddCart() {
        return "bottombar_style_confirm_addcart".equals(params.get("bottom_bar_style"));
    }

    private void setQuantity(long value) {
        long max = chosen == null ? 1 : chosen.stock;
        quantity = Math.max(1, Math.min(value, max));
        quantityText.setText(String.valueOf(quantity));
    }

    private void confirm() {
        if (chosen == null) {
            Toast.makeText(getActivity(), "Choose an option", Toast.LENGTH_SHORT).show();
            return;
        }
        SkuSelection selection = new SkuSelection();
        selection.itemId = model.data.itemId;
        selection.skuId = chosen.skuId;
        selection.quantity = String.valueOf(quantity);
        selection.divisionId = params.get("areaId");
        fire(isAddCart() ? 2 : 4, selection);
    }

    private void fire(int what, Object data) {
        if (listener != null) {
            listener.onEvent(what, data);
        }
    }

    @Override
    public boolean isFragmentShowing() {
        return false;
    }

    @Override
    public void show() {
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackKeyDown() {
        fire(3, null);
        return true;
    }
}
