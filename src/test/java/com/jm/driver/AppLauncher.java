/*
 * Replays a scripted session against the real app and snapshots the result. The launch method runs
 * the app for one second, then reads each step from launch.steps. It waits up to about ten seconds
 * for the step's view and then types, clicks or waits through AppHost. After the steps it runs for
 * launch.seconds. write then collects the front activity, the dialogs still showing and the latest
 * popup, lists their texts and composites them into one bitmap sized from the first window.
 */
package com.jm.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jm.driver.core.splash.AppSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would, with Robolectric as its host (not a test: `mvn test` leaves it out). It does the host's
 * and the user's part only: grants the permissions, launches AppSplashActivity, runs the given steps, keeps the main
 * looper running, then writes what is on screen to target/launcher/screen.txt and screen.png. The back end
 * (stubs/server) must be running. See README, "Starting the app". Properties:
 * launch.seconds  how long the app runs after the steps (default 10);
 * launch.steps    ';'-separated: type:ID=TEXT, click:ID (ID is a view id name or a visible text), wait:SECONDS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppHost.grantPermissions();
        AppHost.launch(AppSplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // One second of looper time before the first step, so the splash screen has time to act.
        AppHost.runFor(1000);
        for (String step : System.getProperty("launch.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // The step is split at its first colon only, so "type:login_input_phone=138" gives
            // what "type" and arg "login_input_phone=138".
            String what = step.substring(0, step.indexOf(':')), arg = step.substring(step.indexOf(':') + 1);
            System.out.println("[launcher] " + step);
            if ("wait".equals(what)) {
                // Seconds may be fractional: "wait:1.5" runs for 1500 ms.
                AppHost.runFor((long) (Double.parseDouble(arg) * 1000));
            } else {
                // For a type step the id ends at the first '=', and the typed text is everything
                // after it, so the text may itself contain '='.
                String id = "type".equals(what) ? arg.substring(0, arg.indexOf('=')) : arg;
                // Polls up to 100 times with 100 ms each, about ten seconds. If the view is still
                // missing, the type or click below throws AssertionError from AppHost.find.
                for (int i = 0; i < 100 && AppHost.lookup(id) == null; i++) AppHost.runFor(100);
                if ("type".equals(what)) AppHost.type(id, arg.substring(arg.indexOf('=') + 1));
                else AppHost.click(id);
                // A 300 ms settle after each type or click, before the next step.
                AppHost.runFor(300);
            }
        }
        AppHost.runFor(Long.parseLong(System.getProperty("launch.seconds", "10")) * 1000);
        // Output goes to target/launcher unless the launch.out property names another directory.
        write(new File(System.getProperty("launch.out", "target/launcher")));
    }

    /** 最上面的界面、显示着的对话框和弹窗：文字写进 screen.txt，画面画进 screen.png */
    private static void write(File dir) throws Exception {
        dir.mkdirs();
        Activity front = AppHost.front();
        PrintWriter txt = new PrintWriter(new File(dir, "screen.txt"), "UTF-8");
        txt.println("activity: " + (front == null ? "(none)" : front.getClass().getName()));
        List<View> windows = new ArrayList<>();
        if (front != null) windows.add(front.getWindow().getDecorView());
        // Dialogs that were shown and later dismissed are left out by the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) windows.add(d.getWindow().getDecorView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the most recently created popup is captured.
        if (popup != null && popup.isShowing()) windows.add(popup.getContentView().getRootView());
        Bitmap shot = null;
        Canvas canvas = null;
        for (View w : windows) {
            List<String> texts = new ArrayList<>();
            AppHost.texts(w, texts);
            // The first window is labelled texts only when it is the activity; with no front
            // activity, the first dialog gets window instead.
            txt.println(w == windows.get(0) && front != null ? "texts:" : "window:");
            // Newlines are flattened so each text stays on one line of the file.
            for (String t : texts) txt.println("  " + t.replace("\n", " "));
            if (shot == null) {
                // The canvas takes the size of the first window, at least 1 by 1 pixel, because
                // Bitmap.createBitmap rejects a zero dimension.
                shot = Bitmap.createBitmap(Math.max(1, w.getWidth()), Math.max(1, w.getHeight()), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(shot);
                canvas.drawColor(Color.WHITE);
            }
            canvas.save();
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (w != windows.get(0)) {
                // Every later window first dims all that has been drawn so far, like a dialog's
                // backdrop.
                canvas.drawColor(0x66000000);
                // Gravity 0, or gravity with both centre bits set, centres the window. For
                // example, a 560 px wide dialog on a 720 px shot is shifted by 80 px. Any other
                // gravity places it at lp.x, lp.y.
                boolean centred = lp.gravity == 0 || (lp.gravity & android.view.Gravity.CENTER) == android.view.Gravity.CENTER;
                canvas.translate(centred ? (shot.getWidth() - w.getWidth()) / 2f : lp.x, centred ? (shot.getHeight() - w.getHeight()) / 2f : lp.y);
            }
            w.draw(canvas);
            canvas.restore();
        }
        // Reports the latest toast text even if that toast has already disappeared.
        if (ShadowToast.getTextOfLatestToast() != null) txt.println("last toast: " + ShadowToast.getTextOfLatestToast());
        for (Intent i : AppHost.outside) txt.println("asked another app: " + i);
        txt.close();
        // No PNG is written when there was no window to draw.
        if (shot != null) {
            OutputStream png = new FileOutputStream(new File(dir, "screen.png"));
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
            png.close();
        }
        System.out.println("[launcher] wrote " + new File(dir, "screen.txt").getAbsolutePath() + " and screen.png");
    }
}
