/*
 * Application subclass that stores itself and the application context in static fields when the
 * process starts, so any class can reach them through getInstance and getContext. Screens read and
 * write its fields through plain getters and setters. Nothing here is written to storage, so every
 * value goes back to its default when the process restarts. The two static collections are
 * ordinary mutable lists and maps that callers edit directly, with no locking.
 */
package com.ib.qezyplay.Utils;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The application object: holds the state the screens share while the app runs (update prompts,
 * the channel being played, the player's mode and the device's system name and version).
 */
public class MyAppData extends Application {

    /**
     * Set in onCreate, so getInstance returns null if it is called before the application has been
     * created.
     */
    private static MyAppData instance;
    private static Context context;

    // Channel names waiting to be added to the open profile.
    public static ArrayList<String> channels_profile_add = new ArrayList<>();
    // Checked channel positions of each bouquet group.
    public static HashMap<Integer, List<Integer>> BouqHashmap = new HashMap<>();

    /**
     * Both flags start false and only change when a caller sets them, so they last for one process
     * run.
     */
    private boolean hasShownAlertDialogForce = false;
    private boolean hasShownAlertDialogUpdate = false;
    /**
     * Held as the text "no" until a caller stores another value, so callers must compare these
     * strings with equals rather than ==.
     */
    private String isChangedForce = "no";
    private String isChangedUpdate = "no";
    private String CHANNEL_META_DATA;
    private String SESSION_TIME;
    /**
     * A boxed Boolean that starts at false, and setVod takes a primitive, so getVod can never
     * return null.
     */
    private Boolean vod = false;
    private boolean check_streamLive;
    private boolean check_streamVod;
    // 1 for a live stream, 0 for VOD
    private int system_status;
    private String os_name;
    private String os_version;
    /**
     * Starts false at every process start.
     */
    private boolean fullScreen = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published before the SDK call below, so code that runs during that call
        // already finds it.
        instance = this;
        // The application context lives as long as the process, so holding it in a static field
        // keeps no activity alive.
        context = getApplicationContext();
        // The home grid asks the sign-in SDK for the context before Settings is ever opened.
        FacebookSdk.sdkInitialize(getApplicationContext(), null);
    }

    public static MyAppData getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public boolean isHasShownAlertDialogForce() {
        return hasShownAlertDialogForce;
    }

    public void setHasShownAlertDialogForce(boolean hasShownAlertDialogForce) {
        this.hasShownAlertDialogForce = hasShownAlertDialogForce;
    }

    public boolean isHasShownAlertDialogUpdate() {
        return hasShownAlertDialogUpdate;
    }

    public void setHasShownAlertDialogUpdate(boolean hasShownAlertDialogUpdate) {
        this.hasShownAlertDialogUpdate = hasShownAlertDialogUpdate;
    }

    public String getIsChangedForce() {
        return isChangedForce;
    }

    public void setIsChangedForce(String isChangedForce) {
        this.isChangedForce = isChangedForce;
    }

    public String getIsChangedUpdate() {
        return isChangedUpdate;
    }

    public void setIsChangedUpdate(String isChangedUpdate) {
        this.isChangedUpdate = isChangedUpdate;
    }

    public String getCHANNEL_META_DATA() {
        return CHANNEL_META_DATA;
    }

    public void setCHANNEL_META_DATA(String CHANNEL_META_DATA) {
        this.CHANNEL_META_DATA = CHANNEL_META_DATA;
    }

    public String getSESSION_TIME() {
        return SESSION_TIME;
    }

    public void setSESSION_TIME(String SESSION_TIME) {
        this.SESSION_TIME = SESSION_TIME;
    }

    public Boolean getVod() {
        return vod;
    }

    public void setVod(boolean vod) {
        this.vod = vod;
    }

    public void setCheck_streamLive(boolean check_streamLive) {
        this.check_streamLive = check_streamLive;
    }

    public void setCheck_streamVod(boolean check_streamVod) {
        this.check_streamVod = check_streamVod;
    }

    public int getSystem_status() {
        return system_status;
    }

    public void setSystem_status(int system_status) {
        this.system_status = system_status;
    }

    public String getOs_name() {
        return os_name;
    }

    public void setOs_name(String os_name) {
        this.os_name = os_name;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
