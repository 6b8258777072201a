/*
 * Plays the roles of Android and the user for Robolectric runs. A static stack of
 * ActivityControllers holds the app's activities. launch pauses and stops the current front, then
 * sets up the new one. pump repeatedly idles the main looper, destroys finishing activities, and
 * either launches the next in-package intent the app started, records it in outside, or resumes a
 * stopped front, until nothing changes. The UI helpers call pump after acting so the effects
 * settle, and finishAll has to run between tests because all of this state is static.
 */
package com.jm.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android and the user do around the app under Robolectric: grant the permissions, start the activities the app
 * asks for (and finish, pause and resume them as Android would), run the main looper, type and click.
 * Intents for other apps (installer, dialer, maps, camera) are only kept in {@link #outside}.
 */
public class AppHost {
    /**
     * Ordered oldest to newest; an activity that has begun finishing stays here until pump removes
     * and destroys it.
     */
    private static final List<ActivityController<?>> stack = new ArrayList<>();
    public static final List<Intent> outside = new ArrayList<>();
    /**
     * Holds activities that were paused and stopped because another one was launched over them.
     * pump restarts such an activity when it is front again, and end skips a second pause and stop
     * for it.
     */
    private static final Set<Activity> stopped = new HashSet<>();

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        Activity top = front();
        // Set.add returns false if the front is already stopped, so it is never paused and stopped
        // twice.
        if (top != null && stopped.add(top)) controller(top).pause().stop();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        // setup drives the new activity through create, start, post-create, resume and visible.
        c.setup();
        // This can recurse: pump may call launch for an intent the new activity fired, which pumps
        // again.
        pump();
        return c.get();
    }

    /** 最上面还没结束的界面 */
    public static Activity front() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Finishing activities are skipped, so one that called finish but is still on the
            // stack is never reported as front.
            if (!stack.get(i).get().isFinishing()) return stack.get(i).get();
        }
        return null;
    }

    private static ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : stack) if (c.get() == a) return c;
        return null;
    }

    /** 跑主线程上已到时的消息，并照 Android 的做法处理界面的启动和结束，直到没有新的变化 */
    @SuppressWarnings("unchecked")
    public static void pump() {
        while (true) {
            // idle only runs messages already due at the current looper time; it never advances
            // the clock.
            shadowOf(Looper.getMainLooper()).idle();
            // Iterates over a copy because finishing controllers are removed from the stack inside
            // the loop.
            for (ActivityController<?> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    stack.remove(c);
                    end(c);
                }
            }
            // Each call consumes one recorded intent, so a burst of startActivity calls is handled
            // one per pass of the loop.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity top = front();
            if (next != null) {
                ComponentName cn = next.getComponent();
                // An intent without a component, or one aimed at another package, is only
                // recorded; continue loops back to drain any further intents.
                if (cn == null || !cn.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    outside.add(next);
                    continue;
                }
                try {
                    // The component's class name is loaded from the test class path; a name that
                    // does not resolve aborts with IllegalStateException.
                    launch((Class<? extends Activity>) Class.forName(cn.getClassName()), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            } else if (top != null && stopped.remove(top)) {
                controller(top).restart().start().resume();
            } else {
                // The only exit: no pending intent and no stopped front left to bring back.
                return;
            }
        }
    }

    /**
     * Wall-clock time of the previous step in milliseconds; runFor resets it before its loop.
     */
    private static long last;

    /** 睡一会儿，主线程的时钟跟着真实时间前进 */
    public static void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis();
        // The looper advances by the real time elapsed since the previous step, capped at 200 ms.
        // A step that took 35 ms advances 35 ms, while a first step with last still 0 advances
        // only 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(now - last, 200)));
        last = now;
        pump();
    }

    /** 主线程跑 ms 毫秒 */
    public static void runFor(long ms) {
        last = System.currentTimeMillis();
        // Runs until the wall-clock deadline; each step sleeps at least 20 ms, so 1000 ms means at
        // most about 50 steps.
        for (long end = last + ms; System.currentTimeMillis() < end; ) step();
    }

    /** 按 id 名（如 login_login 或 android:id/button1）找显示着的对话框和最上面界面上的控件，找不到再按文字找 */
    public static View lookup(String name) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walked newest first, so a dialog on top is searched before older dialogs and before the
        // activity.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (front() != null) roots.add(front().getWindow().getDecorView());
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, name.contains(":") ? null : "id", name.contains(":") ? null : "com.jm.driver");
        for (View root : roots) {
            // With a known id only findViewById is tried; the text search is used only when the id
            // lookup returned 0.
            View v = id != 0 ? root.findViewById(id) : withText(root, name);
            if (v != null) return v;
        }
        return null;
    }

    public static View find(String name) {
        View v = lookup(name);
        if (v == null) throw new AssertionError("no view " + name + " on " + front());
        return v;
    }

    private static View withText(View v, String text) {
        // Only a shown TextView whose whole text equals the name matches, so a button label has to
        // be given exactly.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void type(String name, String text) {
        ((TextView) find(name)).setText(text);
        // Pumps so listeners triggered by the new text, and any activity changes they cause, are
        // processed before returning.
        pump();
    }

    /** 用户点一下：点不动的控件（disabled）什么也不发生 */
    public static void click(String name) {
        View v = find(name);
        // A disabled view is not clicked, but pump still runs.
        if (v.isEnabled()) v.performClick();
        pump();
    }

    /** 用户按返回键 */
    public static void back() {
        front().onBackPressed();
        pump();
    }

    /** 最上面界面看得见的文字 */
    public static List<String> screen() {
        List<String> out = new ArrayList<>();
        texts(front().getWindow().getDecorView(), out);
        return out;
    }

    /** 看得见的文字，一行一个 */
    public static void texts(View v, List<String> out) {
        // A hidden view is skipped together with its whole subtree.
        if (!v.isShown()) return;
        // Text wins over hint; an empty field with a hint is listed as the hint in square
        // brackets.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        else if (v instanceof TextView && ((TextView) v).getHint() != null) out.add("[" + ((TextView) v).getHint() + "]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void end(ActivityController<?> c) {
        // An activity already stopped by launch is only destroyed; any other is paused and stopped
        // first.
        if (!stopped.remove(c.get())) c.pause().stop();
        c.destroy();
    }

    /** 结束所有界面（测试之间） */
    public static void finishAll() {
        // Ends activities newest first, mirroring how they were stacked.
        for (int i = stack.size() - 1; i >= 0; i--) end(stack.get(i));
        stack.clear();
        outside.clear();
    }
}
