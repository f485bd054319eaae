/*
 * Walks the launch chain one activity at a time, then prints the final screen. Each intent is
 * resolved to its activity class, built through setup, and the main looper is drained. The next
 * intent comes from the application shadow's record of started activities, so a gate that forwards
 * and finishes gives way to whatever it opened. The view tree of the last activity still open is
 * then printed depth-first with two spaces of indent per level.
 */
package com.example.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The app's start under its host: launches the manifest's MAIN/LAUNCHER activity with the real
 * MyApp, as a device's launcher does, follows the activities it starts, and prints the screen
 * that shows. It asserts nothing and is not part of the test run (README: the start command).
 */
@RunWith(AppTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // When the package declares no MAIN/LAUNCHER activity this is null, the loop never runs
        // and "showing nothing" is printed.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            // Idling after setup runs whatever the lifecycle callbacks posted, such as a finish()
            // or a startActivity, before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("started " + type.getName() + (next.isFinishing() ? " (finished)" : ""));
            // A finishing activity only forwarded elsewhere, so shown keeps the last one that
            // stayed open: a gate that finishes after starting MainActivity leaves shown as
            // MainActivity.
            if (!next.isFinishing()) shown = next;
            // Each call takes one recorded intent off the queue; null once nothing more was
            // started ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("showing " + (shown == null ? "nothing" : shown.getClass().getName()));
        if (shown != null) print(shown.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is dropped together with its whole subtree, because recursion
        // stops here.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = (view.getId() == View.NO_ID) ? "" : idName(view);
        String text = (view instanceof TextView) ? ((TextView) view).getText().toString() : "";
        // Containers with neither id nor text print no line of their own, but their children are
        // still visited one level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
