/*
 * Holds a channel's name and whether its checkbox is ticked, false unless given. ChannelsAdapter
 * reads the state when it binds a row and writes it on each valid click.
 */
package com.ib.qezyplay.Profile;

public class Channels {

    private String channel_name_profile;
    private Boolean state = false;

    public Channels(String channel_name_profile) {
        this.channel_name_profile = channel_name_profile;
    }

    public Channels(String channel_name_profile, Boolean state) {
        this.channel_name_profile = channel_name_profile;
        this.state = state;
    }

    public String getChannel_name_profile() {
        return channel_name_profile;
    }

    public void setChannel_name_profile(String channel_name_profile) {
        this.channel_name_profile = channel_name_profile;
    }

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }
}
