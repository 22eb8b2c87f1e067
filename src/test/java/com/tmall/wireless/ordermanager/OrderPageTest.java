/*
 * Shared base of the order-page tests. It resets the backend before each test and opens pages by
 * URL through kept activity controllers, which closePages takes down after the test. The helpers
 * build every row the adapter makes and walk the view tree. They collect visible texts, count
 * them, and tap the nth matching text or view, climbing to the parent that has a click listener.
 * After each tap they run the main looper so the result can be asserted at once.
 */
package com.tmall.wireless.ordermanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tmall.wireless.ordermanager.list.TMOrderListActivity;
import com.tmall.wireless.ordermanager.list.TMOrderListFragment;
import com.tmall.wireless.ui.widget.TMListView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import unnamed.R;

/**
 * Opens order pages by URL as the host would, reads the rows they show and taps them; closes the
 * pages after each test as leaving them would.
 */
public abstract class OrderPageTest {

    /**
     * Holds the controller of each page a test opens, so closePages can take every one through its
     * lifecycle.
     */
    private final List<ActivityController<?>> open = new ArrayList<ActivityController<?>>();

    @Before
    public void resetBackend() {
        Backend.reset();
    }

    @After
    public void closePages() {
        for (ActivityController<?> controller : open) {
            // Pause, stop and destroy are called in lifecycle order. Each page then leaves as it
            // would when the user left it.
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> page, String url) {
        return open(page, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    protected <T extends Activity> T open(Class<T> page, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent);
        open.add(controller);
        // The controller is recorded before setup. A page whose setup throws is still closed after
        // the test.
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    protected static TMOrderListFragment fragment(TMOrderListActivity activity) {
        return (TMOrderListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    }

    protected static TMListView list(TMOrderListActivity activity) {
        return (TMListView) fragment(activity).mPullToRefreshListView.getRefreshableView();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every row the list adapter makes, in order. */
    public static List<String> texts(ListAdapter adapter) {
        List<String> texts = new ArrayList<String>();
        // A throwaway parent for getView. The rows are built fresh and never attached to the list.
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, parent), texts);
        }
        return texts;
    }

    public static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view is skipped with all its children. Hidden rows and buttons add
        // no texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so the lists hold only visible, non-empty texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Counts every pair of a text and an equal value. For texts [A, B, A] and values A, B the
     * result is 3. A value passed twice counts each match twice.
     */
    protected static int count(List<String> texts, String... values) {
        int n = 0;
        for (String text : texts) {
            for (String value : values) {
                if (value.equals(text)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Taps the nth text among the rows the adapter makes (the tap goes to its clickable view). */
    protected static void click(ListAdapter adapter, String text, int nth) {
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A one-element array acts as a countdown shared across rows and the recursion. With nth =
        // 2, the first two matches bring it to 1 and then 0, and the third match is returned.
        int[] left = {nth};
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built anew with a null convertView, as in texts, so the adapter binds
            // its listeners in this call.
            View found = find(adapter.getView(i, null, parent), text, left);
            if (found != null) {
                tap(found);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Taps the view, or the nearest parent that listens for taps. */
    protected static void tap(View view) {
        View target = view;
        // Climbs from the text to the first ancestor with a click listener. If none has one, the
        // root is clicked.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** Taps the nth view of the class among the rows the adapter makes. */
    protected static void click(ListAdapter adapter, Class<? extends View> type, int nth) {
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        int[] left = {nth};
        for (int i = 0; i < adapter.getCount(); i++) {
            View found = find(adapter.getView(i, null, parent), type, left);
            if (found != null) {
                found.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View find(View view, Class<? extends View> type, int[] left) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The post-decrement tests the counter before lowering it. A match is counted only when
        // its type fits, and visibility is checked first.
        if (type.isInstance(view) && left[0]-- == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button of the latest dialog that shows the text (not its title). */
    protected static void clickDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first view with the text can be the dialog's title, as in clickDialog("Call
        // seller"). When it is not a Button, the second match is taken.
        View button = find(dialog.getWindow().getDecorView(), text, new int[] {0});
        if (!(button instanceof Button)) {
            button = find(dialog.getWindow().getDecorView(), text, new int[] {1});
        }
        tap(button);
    }

    protected static View find(View view, String text, int[] left) {
        // Unlike the class search, this one does not skip hidden views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && left[0]-- == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
