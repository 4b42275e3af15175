/*
 * Robolectric tests that drive the real screens against a local test server: they log in, open a
 * bouquet's channel list, tap a channel and check what the player does. Every media player the app
 * creates is collected through a create listener registered in up, so playing() can check the
 * newest one's data source and state. Decoder behaviour is set per URL with ShadowMediaPlayer
 * media info, and time moves only when idle advances the main looper, so scheduled rendering,
 * errors and periodic posts happen at exact offsets. Each test calls channelList first, because it
 * sets oldId and opens the Home tab.
 */
package com.ib.qezyplay.BouquetChannels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.MiniAndroidPlayer;
import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.Utils.MyAppData;
import com.ib.qezyplay.Utils.TabBarActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Playing a channel (82, CTVN PLUS) from the Bangla bouquet's list and from a profile's, as a logged-in customer. */
public class PlayChannelTest extends WithBackend {
    /**
     * The live and VOD addresses the app is expected to open; up maps both of them to the same
     * media info.
     */
    private static final String LIVE = "http://streams.prirono.net/streamco/live/ib-ch29/auto";
    private static final String VOD = "http://streams.prirono.net/streamco/vod/QP/ch29-vod.mp4";
    /**
     * Filled in creation order by the create listener, so the last entry is always the newest
     * player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * The account id returned by register in channelList, used to add memberships and to tie
     * profile rows to the user.
     */
    private String oldId;

    @Before
    public void up() throws Exception {
        // the device's decoder: the stream renders its first frame 40 ms in
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(3600000, 300);
        // MediaInfo(3600000, 300) is an hour-long item with a 300 ms preparation delay, and
        // rendering start is reported 40 ms into playback.
        media.scheduleInfoAtOffset(40, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LIVE), media);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOD), media);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void subscriberPlaysLiveChannel() throws Exception {
        // Two memberships make the user a subscriber, so the tap reaches the player instead of the
        // subscribe prompt.
        Activity list = channelList(2);
        Activity player = tapChannel(list, "82");
        assertTrue(player instanceof MiniAndroidPlayer);
        // The intent carries the link under a custom scheme, but playing(LIVE) below requires the
        // http address, so the player converts the scheme before it opens the stream.
        assertEquals("prirono://streams.prirono.net/streamco/live/ib-ch29/auto", player.getIntent().getStringExtra("channel link"));
        // as on a phone, the window then reports the player's surface as created
        ShadowSurfaceView.FakeSurfaceHolder surface = ((ShadowSurfaceView) Shadow.extract(player.findViewById(R.id.surface))).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) callback.surfaceCreated(surface);
        Screens.settle(1000);
        MediaPlayer playing = playing(LIVE);
        // A second player here would mean the stream was opened twice for one tap.
        assertEquals("one player for the open", 1, players.size());
        assertFalse("loading dialog closed", ShadowDialog.getLatestDialog().isShowing());
        // The first analytics post names the channel as its page_id.
        assertEquals("82", server.posts("analytics").get(0).getString("page_id"));
        idle(45);
        // After 45 seconds of looper time, exactly one more analytics post has been sent.
        assertEquals(2, server.posts("analytics").size());

        View screen = player.findViewById(R.id.relscreen);
        AudioManager audio = (AudioManager) player.getSystemService(Activity.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // A 300-pixel upward swipe (y from 600 to 300, x at 200) raises music volume by one step,
        // from 5 to 6, and the label shows the new level.
        touch(screen, 600, 300);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("6", ((TextView) player.findViewById(R.id.tvVolume)).getText().toString());
        // The reverse swipe, downward from 300 to 600, lowers the volume by one step back to 5.
        touch(screen, 300, 600);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        showControls(screen);
        assertEquals(View.VISIBLE, player.findViewById(R.id.mainControls).getVisibility());
        // The play button toggles the player: the first click pauses it and the second resumes it.
        player.findViewById(R.id.btnPlay).performClick();
        assertFalse(playing.isPlaying());
        player.findViewById(R.id.btnPlay).performClick();
        assertTrue(playing.isPlaying());
        player.findViewById(R.id.btnMaxMin).performClick();
        // Maximize records full screen in the shared application object and widens the surface to
        // the display width.
        assertTrue(((MyAppData) player.getApplication()).isFullScreen());
        assertEquals(player.getResources().getDisplayMetrics().widthPixels, player.findViewById(R.id.surface).getLayoutParams().width);
        player.findViewById(R.id.btnBack).performClick();
        assertTrue(player.isFinishing());
        // END is the MediaPlayer state after release, so going back also released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void subscriberPlaysLiveChannelFromProfile() throws Exception {
        // A single membership is enough here for the profile path to reach the player.
        channelList(1);
        // a profile with CTVN PLUS linked, as the login's profile sync stores it
        SQLiteDatabase db = DataBaseHelper.getDbInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The profile's server id 900 is the value the link row below uses as profile_id, which is
        // how the channel is attached to this profile.
        db.execSQL("insert into profiles (name, pUserId, pServerId, profileImage, downloadurl) values ('Kids', ?, '900', 'kids.png', ?)",
                new Object[]{oldId, Constants.PROFILE_IMAGE_DOWNLOAD});
        db.execSQL("insert into profile_vs_channels (profile_id, channel_id, pcCreatedId) values ('900', '82', '901')");
        // this time the stream breaks off 5 s in
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(3600000, 300);
        media.scheduleInfoAtOffset(40, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // The error comes 5000 ms into playback, after rendering has started.
        media.scheduleErrorAtOffset(5000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LIVE), media);
        // Opens the Profile tab of the tab screen that the login above created.
        Activity profiles = Screens.start(Screens.tabIntent(TabBarActivity.getInstance(), "Profile"));
        Screens.tapItem(profiles.findViewById(R.id.gridView_profile_main_images), 0);
        // Taps the first profile, then its first channel, which is CTVN PLUS from the link row.
        Screens.tapItem(profiles.findViewById(R.id.listview_for_channels_profiles), 0);
        assertTrue(Screens.follow(profiles) instanceof MiniAndroidPlayer);
        playing(LIVE);
        String token = Screens.prefs("com.ib.qezyplay").getString("AccessToken", "");
        // The analytics session id starts with the stored access token followed by a hyphen.
        assertTrue(token.length() > 0 && server.posts("analytics").get(0).getString("session_id").startsWith(token + "-"));
        // Ten seconds passes the error scheduled at 5 s, so the generic error dialog is showing.
        idle(10);
        assertEquals(Constants.ERROR_MESSAGE,
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Alert_Dialog_Message)).getText().toString());
    }

    @Test
    public void unpaidPromptVodFallbackAndUnavailableStream() throws Exception {
        Activity list = channelList(0);
        // With no membership, the tap leaves the list as the current screen and no player is
        // created.
        assertSame(list, tapChannel(list, "82"));
        assertTrue(players.isEmpty());
        Screens.assertAlert("Please Subscribe", "Please Subscribe To View Channels");
        Screens.settle(100);
        // After the prompt, the tab screen has switched to tab index 2.
        assertEquals(2, TabBarActivity.getInstance().getTabHost().getCurrentTab());

        server.subscribe(oldId, "1");
        // Marking channel 82 as not live makes the next tap fall back to the VOD file, with a
        // toast saying so.
        server.setLive("82", false);
        Activity player = tapChannel(list, "82");
        assertTrue(ShadowToast.showedToast("Channel will be LIVE shortly. Till then Enjoy this VOD"));
        playing(VOD);
        server.setLive("82", true);
        // Within 15 seconds of the channel going live again, the player switches to the live
        // stream and announces it in a toast.
        idle(15);
        assertEquals("Playing LIVE", ShadowToast.getTextOfLatestToast());
        playing(LIVE);
        showControls(player.findViewById(R.id.relscreen));
        player.findViewById(R.id.btnBack).performClick();

        JSONArray channels = server.catalogue().getJSONArray("channels");
        // Counting down means that removing an entry does not shift the entries still to be
        // checked.
        for (int i = channels.length() - 1; i >= 0; i--)
            if (channels.getJSONObject(i).getString("id").equals("129")) channels.remove(i);
        // With channel 129 gone from the catalogue, its tap still opens the player, which shows
        // the unavailable dialog; OK then finishes it.
        player = tapChannel(list, "129");
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Stream not available, Please try again later",
                ((TextView) error.findViewById(R.id.Alert_Dialog_Message)).getText().toString());
        error.findViewById(R.id.Alert_Dialog_Btn_Ok).performClick();
        assertTrue(player.isFinishing());
    }

    /** Logs in through the Login screen with that many memberships and opens the Bangla bouquet on the Home tab. */
    private Activity channelList(int memberships) throws Exception {
        oldId = server.register("viewer@example.com", "secret12");
        // Memberships are numbered from 1 up to the count, so 0 adds none.
        for (int i = 1; i <= memberships; i++) server.subscribe(oldId, String.valueOf(i));
        Login login = Screens.launch(Login.class);
        Screens.signIn(login, "viewer@example.com", "secret12");
        Screens.follow(login);
        Activity home = Screens.start(Screens.tabIntent(TabBarActivity.getInstance(), "Home"));
        GridView bouquets = home.findViewById(R.id.gridView_bouqets);
        // Only the tiles currently laid out are searched; the tile whose id label reads 4 is
        // clicked.
        for (int i = 0; i < bouquets.getChildCount(); i++) {
            View tile = bouquets.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.txtItem_bangla_bouquet_id)).getText().toString().equals("4"))
                bouquets.performItemClick(tile, i, i);
        }
        Screens.settle(500);
        return home;
    }

    /** Taps the channel's row; returns the screen reached. */
    private Activity tapChannel(Activity list, String channelId) {
        ListView rows = list.findViewById(R.id.grid);
        // If the row is not laid out, nothing is clicked and follow returns the list itself.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.channel_id)).getText().toString().equals(channelId))
                rows.performItemClick(row, i, i);
        }
        return Screens.follow(list);
    }

    /** The media player last made: it plays that URL. */
    private MediaPlayer playing(String url) {
        // Throws if no player has been created yet.
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        return player;
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward by that many seconds and runs every task due in
        // that time, then settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Screens.settle(1500);
    }

    /** The first tap on a new player hides the hidden controls, the second shows them. */
    private static void showControls(View screen) {
        touch(screen, 300, 300);
        touch(screen, 300, 300);
    }

    /** A finger down at (x, fromY), up at (x, toY): a tap when they match, else a vertical swipe. */
    private static void touch(View view, int fromY, int toY) {
        // All three events share one down time; the move and the up come 40 and 80 ms later,
        // always at x 200.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        if (fromY != toY) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 200, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 200, toY, 0));
    }
}
