// Stands in for every page of the host app that this module opens but does not hold (login,
// item detail, shop, web view, chat, home, SKU ...): it shows which page was asked for, with its
// URL. As the "login" page it logs the seed buyer in and returns RESULT_OK.
package com.tmall.wireless.host;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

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
}
