// Stand-in for the host app's base screen (com.tmall.wireless.module.TMActivity): a plain
// FragmentActivity with the members this module's screens call. Not the host's own code.
package com.tmall.wireless.module;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

public class TMActivity extends FragmentActivity {

    /** Host start-up probes; the stand-in records nothing. */
    public interface ActivityCallback {
        void onFirstDataLoaded();

        void onFirstPageRendered();
    }

    protected TMModel model;
    protected final ActivityCallback activityCallback = new ActivityCallback() {
        @Override
        public void onFirstDataLoaded() {
        }

        @Override
        public void onFirstPageRendered() {
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createModelDelegate();
    }

    /** Subclasses create their model here; it runs before their own onCreate code. */
    public void createModelDelegate() {
    }

    /** Messages a model sends to its screen; false when not handled. */
    protected boolean handleMessageDelegate(int what, Object obj) {
        return false;
    }

    void postMessage(final int what, final Object obj) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleMessageDelegate(what, obj);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageDelegate(what, obj);
                }
            });
        }
    }

    public boolean isDestroy() {
        return destroyed || isFinishing();
    }

    public void setActionBarTitle(String title) {
        setTitle(title);
    }

    public void setAndroidActionBarTitle(int resId) {
        setTitle(resId);
    }

    protected void openHardwareAccelerated() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean shown = super.onCreateOptionsMenu(menu);
        return model != null ? model.onCreateOptionsMenu(menu) || shown : shown;
    }

    /** As the host's base screen: Up (android.R.id.home) closes the screen through its finish(). */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (model != null && model.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean shown = super.onPrepareOptionsMenu(menu);
        return model != null ? model.onPrepareOptionsMenu(menu) && shown : shown;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }
}
