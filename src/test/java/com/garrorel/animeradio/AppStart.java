/*
 * Launches the app's launcher activity under Robolectric on a 360x640 dp xhdpi screen and dumps
 * what it shows. The launch intent is resolved from the package manager and the activity is driven
 * through its whole start-up. The looper is then idled and the visible text is printed, followed
 * by any showing alert dialog's title and message. A PNG of the window is drawn only in native
 * graphics mode.
 */
package com.garrorel.animeradio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README), not a test: the default test run leaves it out. Starts the app
 * the way Android does, from the manifest's launcher intent, prints what the screen shows and,
 * where Robolectric's native graphics load, writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is the manifest's launcher entry, so the started activity changes whenever the
        // manifest's launcher changes.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible, the
        // same order a real launch uses.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks posted during start-up, so views filled in by posted work are printed
        // with their content.
        shadowOf(getMainLooper()).idle();

        System.out.println("== " + app.getClass().getSimpleName() + " started " + launcher.getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }

        // Real pixels exist only when Robolectric uses native graphics, so the file is written
        // only then.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== drawn to target/screen.png");
        }
    }

    /**
     * Walks the tree depth-first and skips any view that is not VISIBLE, along with its whole
     * subtree. It prints every TextView with non-empty text, which includes subclasses such as
     * buttons.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
