/*
 * Holds six String fields for one channel: name, description, path, image path, id and
 * pChannelCombId. Getters and setters read and write each field directly.
 */
package com.ib.qezyplay.Profile;

public class ItemsChannels {

    String pChannelPath;
    String pChannelImagePath;
    String pChannelName;
    String pChannelDescription;
    String pChannelId;
    String pChannelCombId;

    /**
     * Path, image path, id and pChannelCombId stay null here, so code that reads them from such an
     * item gets null.
     */
    public ItemsChannels(String pChannelName, String pChannelDescription) {
        this.pChannelName = pChannelName;
        this.pChannelDescription = pChannelDescription;
    }

    /**
     * Arguments come as name, description, path, image path, id, pChannelCombId. That order
     * differs from the field order, and since all are Strings, a mix-up still compiles.
     */
    public ItemsChannels(String pChannelName, String pChannelDescription, String pChannelPath, String pChannelImagePath, String pChannelId, String pChannelCombId) {
        this.pChannelName = pChannelName;
        this.pChannelDescription = pChannelDescription;
        this.pChannelPath = pChannelPath;
        this.pChannelImagePath = pChannelImagePath;
        this.pChannelId = pChannelId;
        this.pChannelCombId = pChannelCombId;

    }

    public String getpChannelName() {
        return pChannelName;
    }

    public void setpChannelName(String pChannelName) {
        this.pChannelName = pChannelName;
    }

    public String getpChannelDescription() {
        return pChannelDescription;
    }

    public void setpChannelDescription(String pChannelDescription) {
        this.pChannelDescription = pChannelDescription;
    }

    public String getpChannelPath() {
        return pChannelPath;
    }

    public void setpChannelPath(String pChannelPath) {
        this.pChannelPath = pChannelPath;
    }

    public String getpChannelImagePath() {
        return pChannelImagePath;
    }

    public void setpChannelImagePath(String pChannelImagePath) {
        this.pChannelImagePath = pChannelImagePath;
    }

    public String getpChannelId() {
        return pChannelId;
    }

    public void setpChannelId(String pChannelId) {
        this.pChannelId = pChannelId;
    }

    public String getpChannelCombId() {
        return pChannelCombId;
    }

    public void setpChannelCombId(String pChannelCombId) {
        this.pChannelCombId = pChannelCombId;
    }
}
