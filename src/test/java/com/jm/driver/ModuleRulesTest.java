package com.jm.driver;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.driver.bean.api.AppVersion;
import com.jm.driver.core.other.DemoActivity;
import com.jm.driver.utils.ModuleUtils;
import com.library.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Rules the screens rest on: order and pay states, version comparison, the fee lines, passwords and the cache. */
@RunWith(RobolectricTestRunner.class)
public class ModuleRulesTest {

    /** server order states to the app's 0-4; pay state: not submitted -1, ready 0, paid 1 */
    @Test
    public void orderAndPayStatusAdapters() {
        int[] server = {10, 9, 2, 3, 7, 11, 8, 12, 4, 5, 6, 1};
        int[] local = {0, 1, 2, 3, 3, 3, 4, 4, 4, 4, 4, 0};
        for (int i = 0; i < server.length; i++) {
            assertEquals("status " + server[i], local[i], ModuleUtils.orderStatusAdapter(server[i]));
        }
        assertEquals(-1, ModuleUtils.orderPayStatusAdapter(""));
        assertEquals(0, ModuleUtils.orderPayStatusAdapter("0"));
        assertEquals(1, ModuleUtils.orderPayStatusAdapter("1"));
    }

    /** the first differing part of three decides; a forced update only when newer */
    @Test
    public void compareVersion() {
        assertEquals(AppVersion.APP_UPDATE_NEED, version("2.1.4", "0").compareVersion("2.1.3"));
        assertEquals(AppVersion.APP_UPDATE_NEED, version("3.0.0", null).compareVersion("2.9.9"));
        assertEquals(AppVersion.APP_UPDATE_FORCE, version("2.2.0", "1").compareVersion("2.1.3"));
        assertEquals(AppVersion.APP_UPDATE_NO, version("2.1.3", "1").compareVersion("2.1.3"));
        assertEquals(AppVersion.APP_UPDATE_NO, version("2.0.9", "0").compareVersion("2.1.3"));
        assertEquals(AppVersion.APP_UPDATE_NO, version("", "1").compareVersion("2.1.3"));
    }

    private static AppVersion version(String served, String isUpdate) {
        AppVersion v = new AppVersion();
        v.setVersionNo(served);
        v.setIsUpdate(isUpdate);
        return v;
    }

    /** "name|amount" lines joined by &: one row each; a too short last line and lines without | are left out */
    @Test
    public void estimatedCostLines() {
        DemoActivity a = Robolectric.buildActivity(DemoActivity.class).setup().get();
        List<LinearLayout> rows = ModuleUtils.showEstimatedCost(a, "起步价|10&里程费|15.5&&时长|&时长费|5&ab");
        assertEquals(3, rows.size());
        assertEquals("里程费", ((TextView) rows.get(1).getChildAt(0)).getText().toString());
        assertEquals("15.5", ((TextView) rows.get(1).getChildAt(1)).getText().toString());
        assertEquals("5", ((TextView) rows.get(2).getChildAt(1)).getText().toString());
        assertNull(ModuleUtils.showEstimatedCost(a, ""));
    }

    /** passwords go up DES-encrypted with the app's key and come back the same; a cached token expires after its seconds */
    @Test
    public void desRoundTripAndCacheExpiry() throws InterruptedException {
        String sent = ModuleUtils.DesEncry("123456");
        assertEquals(false, "123456".equals(sent));
        assertEquals("123456", ModuleUtils.DesDecrypt(sent));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("10001_token", "t1", 1);
        assertEquals("t1", cache.getAsString("10001_token"));
        Thread.sleep(1100);
        assertNull(cache.getAsString("10001_token"));
    }
}
