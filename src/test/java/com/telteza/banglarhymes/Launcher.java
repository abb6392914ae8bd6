/*
 * Starts the app under Robolectric the way a device launcher would and reports what its first
 * screen shows. start resolves the manifest's launch activity, drives it to resumed, renders its
 * window's decor view into a fixed 720 by 1280 bitmap, lets the main looper run for two seconds,
 * strips running view animations and renders again. It then prints every visible non-empty text
 * and saves the bitmap as a PNG. draw, clearAnimations and printTexts each lay out or walk that
 * same decor view tree.
 */
package com.telteza.banglarhymes;

import android.app.Activity;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host: opens the manifest's launcher activity, prints the
 * texts on its screen and writes a screenshot. Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and the next line then throws a
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible in turn, so the window holds
        // its full view tree before it is measured.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        draw(root, shot);
        // The main looper is paused under Robolectric; idleFor moves its clock on by two seconds
        // and runs the tasks due in that span.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Without this, the second draw could catch a view part way through an animation rather
        // than at its laid-out place.
        clearAnimations(root);
        draw(root, shot);
        printTexts(root);
        // A plain relative name, so the file lands in the working directory unless the app.shot
        // property names another path.
        String path = System.getProperty("app.shot", "home.png");
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 does not change the bytes written.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }

    private static void draw(View root, Bitmap shot) {
        // EXACTLY specs force the root to the bitmap's 720 by 1280 whatever the views would ask
        // for, so the layout fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(shot.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(shot.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, shot.getWidth(), shot.getHeight());
        root.draw(new Canvas(shot));
    }

    private static void clearAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clearAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree, so texts inside hidden
        // containers are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses match here too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
