/*
 * Launches one activity in Robolectric with native graphics, prints every visible non-empty text
 * in its view tree, and saves a 1080 by 1920 PNG of its decor view. The target comes from system
 * properties: page (a page name, URL or activity class name), extras (comma-separated key=value
 * pairs) and png (the output path). Navigator2 turns the page and params into an intent, and the
 * intent's component names the activity class to build. The main looper is idled before the views
 * are read.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The start: opens one page as the host would, prints the texts it shows and writes a screenshot.
 * Run through the README's start command (-Dpage=name|tmall://page.tm/...|activity class,
 * -Dextras=k=v,k=v, -Dpng=file).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String page = System.getProperty("page", "com.tmall.wireless.mbuy.ui.TMPurchaseTestActivity");
        Map<String, String> params = new LinkedHashMap<String, String>();
        String extras = System.getProperty("extras", "");
        // Pairs without "=", or starting with "=", are skipped; an empty extras string gives one
        // empty pair, which is skipped too. The value keeps any later "=", so "a=b=c" maps a to
        // "b=c".
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // A page name or URL resolves as the host's navigator resolves it; an activity class is
        // opened directly.
        Navigator2 navigator = Navigator2.from(RuntimeEnvironment.getApplication());
        if (!page.contains(":") && !page.contains("/") && page.contains(".")) {
            navigator.toActivity(Class.forName(page).asSubclass(Activity.class));
        } else {
            navigator.to(page);
        }
        Intent intent = navigator.withParams(params).intent();
        // The activity class is read from the intent's component, so navigation must resolve to an
        // explicit component name.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        print(root);
        // Measures and lays out the decor at exactly 1080 by 1920, so drawing it fills the bitmap
        // of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first. A view that isn't VISIBLE is skipped along with all its
     * children, and a TextView prints only non-empty text.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
