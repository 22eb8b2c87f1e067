// Stands in for every page of the host app that this module opens but does not hold (login,
// item detail, shop, web view, chat, home, SKU ...): it shows which page was asked for, with its
// URL. As the "login" page it logs the seed buyer in and returns RESULT_OK; as the "tmSku" page it
// lists the item's SKUs and returns the chosen one as result code 5 with extras id and skuId, or
// with type=cart adds the chosen one to the cart (one piece) and returns result code 1.
package com.tmall.wireless.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LoginManager2;

public class HostPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = getPage();
        if ("login".equals(page)) {
            LoginManager2.login();
            setResult(RESULT_OK);
            finish();
            return;
        }
        if ("tmSku".equals(page)) {
            showSkus(getIntent().getData().getQueryParameter("item_id"));
            return;
        }
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("Host page: " + page + "\n" + getIntent().getDataString());
        setContentView(text);
        setTitle(page);
    }

    /** "login" for tmall://page.tm/login?..., else the whole URL. */
    public String getPage() {
        Uri data = getIntent().getData();
        if (data == null) {
            return "";
        }
        if ("page.tm".equals(data.getHost()) && data.getPath() != null) {
            return data.getPath().replaceFirst("^/", "");
        }
        return data.toString();
    }

    /** The item's SKUs as buttons, from the item detail call; a tap returns that SKU. */
    private void showSkus(final String itemId) {
        final LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setTitle("tmSku");
        JsonObject params = new JsonObject();
        params.addProperty("id", itemId);
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.item.detail.query");
        request.setVersion("1.0");
        request.setData(params.toString());
        RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int type, MtopResponse response, BaseOutDo outDo, Object context) {
                JsonObject data = JsonParser.parseString(new String(response.getBytedata(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data");
                for (JsonElement e : data.getAsJsonArray("skus")) {
                    final String skuId = e.getAsJsonObject().get("skuId").getAsString();
                    Button button = new Button(HostPageActivity.this);
                    button.setText(e.getAsJsonObject().get("title").getAsString());
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("cart".equals(getIntent().getData().getQueryParameter("type"))) {
                                addToCart(itemId, skuId);
                                return;
                            }
                            setResult(5, new Intent().putExtra("id", itemId).putExtra("skuId", skuId));
                            finish();
                        }
                    });
                    list.addView(button);
                }
            }

            @Override
            public void onError(int type, MtopResponse response, Object context) {
                finish();
            }

            @Override
            public void onSystemError(int type, MtopResponse response, Object context) {
                finish();
            }
        }).startRequest();
    }

    /** Adds one piece of the SKU through the cart's add call; success answers result code 1. */
    private void addToCart(String itemId, String skuId) {
        JsonObject params = new JsonObject();
        params.addProperty("itemId", itemId);
        params.addProperty("skuId", skuId);
        params.addProperty("quantity", 1);
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.trade.cart.addbag");
        request.setVersion("1.0");
        request.setNeedSession(true);
        request.setData(params.toString());
        RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int type, MtopResponse response, BaseOutDo outDo, Object context) {
                setResult(1);
                finish();
            }

            @Override
            public void onError(int type, MtopResponse response, Object context) {
                finish();
            }

            @Override
            public void onSystemError(int type, MtopResponse response, Object context) {
                finish();
            }
        }).startRequest();
    }
}
