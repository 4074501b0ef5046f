/*
 * Walks the app screen by screen. It resolves the package's launch intent, builds that activity
 * through its full lifecycle, then runs the main looper until the activity starts another one, and
 * repeats with that intent. Before moving on, it prints the screen's visible, non-empty texts,
 * gathered by a depth-first walk of the window's view tree.
 */
package com.drarevia.vegan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the app on Robolectric, its host here, against the server stand-in: the launcher
 * activity of the manifest, then each activity the app starts by itself, printing each screen.
 * Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() runs create, start, resume and makes the window visible, so views are laid
            // out before their texts are read.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Up to 100 rounds of idling the main looper and sleeping 20 ms, so posted work and
            // network answers can arrive. The assignment in the condition keeps the started intent
            // for the next pass, and leaves it null to end the walk.
            for (int i = 0; i < 100 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getSimpleName() + texts);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown also checks the ancestors, and returning here skips the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
