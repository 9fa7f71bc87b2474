/*
 * Supplies device and app facts through static getters: locale language and country, Android ID,
 * model, ABIs, OS SDK level, a DRM device id and the app version. getDeviceInfo bundles five of
 * these into one JSON string. The version getters read the context stored by init on the shared
 * instance, so init must run before they are used.
 */
package com.ralrovik.zombiewar.mgr;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.DeviceUtils;

import com.alibaba.fastjson.JSONObject;
import app.util.AppUtil;
import com.orhanobut.logger.Logger;

import java.util.Locale;
import java.util.UUID;

public class AppInfoMgr {

    /***** Instance ********/
    private static AppInfoMgr mInstance = null;
    private Context mainContext = null;

    public AppInfoMgr() {

    }

    /**
     * 获取单例
     */
    public static AppInfoMgr getInstance() {
        if (null == mInstance) {
            mInstance = new AppInfoMgr();
        }
        return mInstance;
    }

    public static String getAppLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getAppCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getAndroidId() {
        return DeviceUtils.getAndroidID();
    }

    /**
     * Joins the ABIs with commas, so arm64-v8a and armeabi-v7a become "arm64-v8a,armeabi-v7a"; a
     * null list gives an empty string.
     */
    public static String getABI() {
        String[] abis = DeviceUtils.getABIs();
        if (abis == null) {
            return "";
        }
        return TextUtils.join(",", abis);
    }

    public static String getDeviceInfo() {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("model",getModel());
        jsonObject.put("androidId",getAndroidId());
        jsonObject.put("abi",getABI());
        jsonObject.put("osVersionCode",getOSVersionCode());
        jsonObject.put("drmId",getDrmId());

        return AppUtil.jsonStringify(jsonObject);
    }
    public static String getModel() {
        return DeviceUtils.getModel();
    }

    /**
     * Returns the device unique id of the DRM scheme built from widevineUuid, Base64-encoded; it
     * returns an empty string below API 18 or when any exception is thrown.
     */
    public static String getDrmId() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                UUID widevineUuid = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
                MediaDrm widevineDrm = new MediaDrm(widevineUuid);
                byte[] drmIdByteArray;
                try {
                    drmIdByteArray = widevineDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                } finally {
                    // Released in finally so the MediaDrm object is freed even if reading the
                    // property throws.
                    widevineDrm.release();
                }
                // Base64.DEFAULT ends the text with a line break.
                return Base64.encodeToString(drmIdByteArray, Base64.DEFAULT);
            }
        }
        catch (Exception e) {
            Logger.e("[AppInfoMgr] getDrmId error", e);
        }

        return "";
    }

    public static int getAppVersionCode() {
        // Uses the context stored by init, which is null until init has run.
        return AppUtil.getVersionCode(AppInfoMgr.getInstance().mainContext);
    }

    public static String getAppVersionName() {
        return AppUtil.getVersionName(AppInfoMgr.getInstance().mainContext);
    }
    public static int getOSVersionCode(){
        return  DeviceUtils.getSDKVersionCode();
    }

    public void init(Context context) {
        this.mainContext = context;

        Logger.i("[AppInfoMgr] inited");
    }


}
