/*
 * Gives each Robolectric test a fresh start. Before each test, permissions are granted,
 * AppManger's driver and token are cleared, and a StubServer is started on port 8090. After it,
 * every activity is ended and the server is stopped. The helpers run the main looper in small
 * real-time steps through waitFor until a condition holds. login drives the login screen and
 * returns only once the home screen, the driver's details and the server-side push binding are all
 * in place.
 */
package com.jm.driver;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.widget.TextView;

import com.jm.driver.core.main.AppHomeActivity;
import com.jm.driver.core.user.login.UserLoginActivity;
import com.jm.driver.manger.AppManger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubserver.Frame;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * Each test: the user's permissions granted, no driver in memory, a fresh back end (stubs/server) on 127.0.0.1:8090.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13800000001";
    protected StubServer server;

    @Before
    public void startHost() throws IOException {
        AppHost.grantPermissions();
        // Cleared so no login from a previous test carries over through the AppManger instance.
        AppManger.getInstance().driver = null;
        AppManger.getInstance().token = null;
        server = StubServer.start(8090);
    }

    @After
    public void stopHost() {
        // AppHost keeps its activities, stopped set and recorded intents in static fields, which
        // would otherwise leak into the next test.
        AppHost.finishAll();
        server.stop();
    }

    protected interface Check {
        /**
         * Returns true once the awaited state is reached; waitFor calls it repeatedly.
         */
        boolean ok();
    }

    /** 跑主线程，直到条件成立（最多 10 秒） */
    protected void waitFor(String what, Check check) {
        long end = System.currentTimeMillis() + 10000;
        // Pumping first lets a condition that already holds after pending work pass without a
        // timed step.
        AppHost.pump();
        while (!check.ok()) {
            // The deadline is checked only after a failed check; each step takes at least 20 ms,
            // so there are at most about 500 polls.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            AppHost.step();
        }
    }

    protected void waitText(final String id, final String text) {
        waitFor(id + " = " + text, new Check() {
            public boolean ok() {
                // text(id) goes through AppHost.find, so a view that does not exist yet ends the
                // wait with AssertionError instead of polling.
                return text.equals(text(id));
            }
        });
    }

    protected void waitToast(final String text) {
        waitFor("toast " + text, new Check() {
            public boolean ok() {
                // Only the most recent toast is compared; an earlier matching toast that was
                // followed by another does not count.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** 等控件出现（id 名或文字，见 AppHost.lookup） */
    protected View waitView(final String name) {
        waitFor(name, new Check() {
            public boolean ok() {
                return AppHost.lookup(name) != null;
            }
        });
        return AppHost.lookup(name);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T waitFront(final Class<T> cls) {
        waitFor(cls.getSimpleName(), new Check() {
            public boolean ok() {
                return cls.isInstance(AppHost.front());
            }
        });
        return (T) AppHost.front();
    }

    /** 等服务端收到司机的这种帧，返回最后一帧 */
    protected Frame waitFrame(final String phone, final String msgId) {
        final Frame[] found = new Frame[1];
        waitFor("frame " + msgId, new Check() {
            public boolean ok() {
                // Later matches overwrite earlier ones, so found holds the last frame with this
                // message id.
                for (Frame f : server.framesFrom(phone)) if (f.msgId.equals(msgId)) found[0] = f;
                return found[0] != null;
            }
        });
        // The frame has to have arrived with checkOk true, or the test fails here.
        assertEquals(true, found[0].checkOk);
        return found[0];
    }

    protected String text(String id) {
        return ((TextView) AppHost.find(id)).getText().toString();
    }

    /** 用户在登录界面登录，等到主页、司机资料和推送绑定都好了 */
    protected AppHomeActivity login(final String phone) {
        AppHost.launch(UserLoginActivity.class, new Intent());
        AppHost.type("login_input_phone", phone);
        AppHost.type("login_input_pwd", "123456");
        AppHost.click("login_login");
        AppHomeActivity home = waitFront(AppHomeActivity.class);
        waitFor("driver details and push binding", new Check() {
            public boolean ok() {
                // The wait ends when the driver record has a name and the server has a client id
                // for this phone.
                return AppManger.getInstance().driver.getName() != null && server.cidOf(phone) != null;
            }
        });
        return home;
    }
}
