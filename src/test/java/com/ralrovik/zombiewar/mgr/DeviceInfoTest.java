/*
 * Checks that AppInfoMgr's device-info JSON carries the values Robolectric's Build reports, and
 * that TipMgr.showToast shows its text with the requested length.
 */
package com.ralrovik.zombiewar.mgr;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void deviceInfoIsTheDevices() {
        Game.start();

        JSONObject info = JSON.parseObject(AppInfoMgr.getDeviceInfo());

        assertEquals(Build.MODEL, info.getString("model"));
        // abi is the list of supported ABIs joined with commas, with no spaces.
        assertEquals(TextUtils.join(",", Build.SUPPORTED_ABIS), info.getString("abi"));
        assertEquals(Build.VERSION.SDK_INT, info.getIntValue("osVersionCode"));
    }

    @Test
    public void toastShowsItsTextLongOrShort() {
        Game.start();

        TipMgr.showToast("long tip", true);
        assertEquals("long tip", ShadowToast.getTextOfLatestToast());
        // true selects LENGTH_LONG.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        TipMgr.showToast("short tip", false);
        // false selects LENGTH_SHORT.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
