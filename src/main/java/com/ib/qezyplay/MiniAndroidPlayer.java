/*
 * Plays one channel's stream on a SurfaceView. It reads the channel extras from the launching
 * intent, shows a loading dialog with a countdown, and starts the Prirono streaming system from
 * onResume or surfaceCreated, whichever comes first. Once Prirono connects, setupStream creates a
 * stream player for the channel link. When that player hands back a URL, playStream plays it
 * through an Android MediaPlayer and closes the loading dialog once playback reports in. Unless
 * the shared VOD flag is set, two self-rescheduling runnables on the main looper run: one polls
 * the channel's live status every 15 seconds and switches between its live and VOD URLs from the
 * local database, the other posts viewing analytics every 45 seconds. Vertical drags change the
 * volume, taps toggle the control bar, and onDestroy or the back button releases the players,
 * terminates Prirono and stops both polls.
 */
package com.ib.qezyplay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ib.qezyplay.AsyncTask.AsyncTaskPostVodParameters;
import com.ib.qezyplay.AsyncTask.AsyncTaskStreamCheck;
import com.ib.qezyplay.BouquetChannels.BanglaList;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.Utils.GetChannelURL;
import com.ib.qezyplay.Utils.MyAppData;
import com.ib.qezyplay.Utils.ScreenReceiver;
import com.ib.qezyplay.Utils.ServiceManager;
import com.ib.qezyplay.Utils.TabBarActivity;
import com.ib.qezyplay.Utils.toGetOsVersion;
import com.ib.qezyplay.vod.SubscriptionCheck;
import com.prirono.android.client.OctoStatic;
import com.squareup.picasso.Picasso;

import prirono.osa2.Problem;
import prirono.osa2.android.PrironoSystem;
import prirono.osa2.android.StreamPlayer;
import prirono.osa2.android.listeners.MediaPlayerListener;
import prirono.osa2.android.listeners.StreamPlayerListener;
import prirono.osa2.listeners.MultiStreamInfoListener;
import prirono.osa2.listeners.PrironoSystemListener;
import prirono.osa2.listeners.ProblemListener;
import prirono.osa2.listeners.StreamInfoListener;

import org.json.JSONObject;

/**
 * The activity serves as its own surface callback, Prirono problem listener, gesture listener and
 * MediaPlayer prepared listener, so the callbacks below are wired by passing this. Constants and
 * DBConstants are implemented so their constants, such as ERROR_MESSAGE, can be used unqualified.
 */
@SuppressLint("UseSparseArrays")
public class MiniAndroidPlayer extends Activity implements SurfaceHolder.Callback, ProblemListener, Constants, GestureDetector.OnGestureListener,
        OnPreparedListener, DBConstants {
    @SuppressWarnings("unused")
    private final String LOGTAG = "MiniAndroidPlayer";
    /**
     * Holds the MediaPlayer made by the latest playStream call and stays null until Prirono
     * delivers a URL. Gestures, onPause and the play button all check it for null first.
     */
    @SuppressWarnings("unused")
    private MediaPlayer mMediaPlayer;
    /**
     * Set when Prirono connects, and replaced by statusChecker each time the channel switches
     * between live and VOD.
     */
    @SuppressWarnings("unused")
    private StreamPlayer mStreamPlayer;
    /**
     * Holds the last parsed stream-check response. If a later request or parse throws,
     * statusChecker reads this older value again.
     */
    private JSONObject jsonObject = null;
    private SurfaceHolder mHolder;
    private SurfaceView mSurface;
    private View controls;
    private String CHANNEL_NAME;
    private String channelUrl;
    private String channel_id;
    private String CHANNEL_IMAGE;

    private ImageView speaker;
    private TextView tvVolume;
    private SeekBar seekBar;
    private Dialog dialog;
    private GestureDetector gd;
    /**
     * Non-null after the first initPrironoSystem call, which stops a second open of the system.
     */
    private PrironoSystem os;
    /**
     * The stream name passed to setupStream. It starts as the channel link extra and is replaced
     * by the Url or vodUrl column whenever statusChecker switches streams.
     */
    private String OCTO_LINK;
    private BroadcastReceiver mReceiver = null;
    /**
     * Chooses the play or pause icon each time showView builds the controls.
     */
    private boolean isPaused = false;
    /**
     * Counts single taps. An odd count hides the controls and an even count shows them, so the
     * first tap after launch leaves them hidden and the second shows them.
     */
    private int count = 0;
    private Handler handler;
    private double startTime = 0, finalTime = 0;
    public static int oneTimeOnly = 0;
    /**
     * Delay in milliseconds between analytics posts.
     */
    private int interval = 45000;
    private Handler analyticsHandler;
    private SubscriptionCheck subscriptionCheck;
    /**
     * Sent as the browser_name field and as the play argument of every analytics post.
     */
    private String APP_NAME = "QezyPlayAndroid", PLAY = "1";
    private MiniAndroidPlayer miniAndroidPlayer;

    @Override
    public void onCreate(Bundle icicle) {
        // The try block makes any setup exception, including a NullPointerException when the
        // channelimage extra is absent and showProgress calls substring on it, end in an error
        // dialog whose OK closes the activity.
        System.gc();
        miniAndroidPlayer = new MiniAndroidPlayer();
        super.onCreate(icicle);

        subscriptionCheck = new SubscriptionCheck();
        try {

            // handles intents on screen off/on
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            mReceiver = new ScreenReceiver();
            // Registered here and unregistered in onDestroy. ScreenReceiver's static wasScreenOn
            // flag is what onPause checks.
            registerReceiver(mReceiver, filter);

            // Window features must be requested before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setContentView(R.layout.video_view);
            mSurface = (SurfaceView) findViewById(R.id.surface);
            mHolder = mSurface.getHolder();
            mHolder.addCallback(this);
            // Push buffers were required for MediaPlayer output on old platform versions. Newer
            // versions ignore this call.
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            controls = findViewById(R.id.mainControls);
            // Hidden at start; onSingleTapUp and onPause bring it back.
            controls.setVisibility(View.GONE);

            // gestures.
            gd = new GestureDetector(this, this);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relscreen);
            // Every touch goes to the gesture detector. Returning true keeps the rest of the
            // gesture coming after ACTION_DOWN, and lifting the finger hides the volume indicator
            // that onScroll shows.
            relativeLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gd.onTouchEvent(event);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            tvVolume.setVisibility(View.GONE);
                            speaker.setVisibility(View.GONE);
                            break;
                    }
                    return true;
                }
            });

            // initializing controls.
            tvVolume = (TextView) findViewById(R.id.tvVolume);
            speaker = (ImageView) findViewById(R.id.imSpeaker);
            speaker.setVisibility(View.GONE);
            tvVolume.setVisibility(View.GONE);

            final Intent intent = getIntent();
            // The extra keys contain spaces. A missing extra yields null.
            CHANNEL_NAME = intent.getStringExtra("channel name");
            channel_id = intent.getStringExtra("channel id");
            CHANNEL_IMAGE = intent.getStringExtra("channelimage");
            channelUrl = intent.getStringExtra("channel link");
            System.err.println(channelUrl + "prirono://streams.prirono.net/example/vod/QP/ch0.mp4");
            System.err.println("jordan channel url-->" + channelUrl + "-->prirono://streams.prirono.net/example/vod/QP/ch0.mp4-->" + CHANNEL_IMAGE);

            // Used as the initial stream name when Prirono connects in initPrironoSystem.
            OCTO_LINK = channelUrl;
            handler = new Handler();
            analyticsHandler = new Handler();
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("VODBOUQUET", Context.MODE_PRIVATE);
            String isVod = sharedPreferences.getString("isVod", "");
            if (MyAppData.getInstance().getVod().equals(true)) {
                // VOD flag was set: reset it instead of starting the timers
                MyAppData.getInstance().setVod(false);
            } else {
                // Runs each poll once right now, on this thread. Each then reposts itself through
                // its own handler until stopTimer.
                startTimer();
            }
            // screen Orientation
            getRotation();
            showProgress();
        } catch (Exception e) {
            // Action 401 means the OK button cancels the dialog and finishes the activity.
            showDialog("Please try again later!", 401);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float sensitivity = 10;
        float deltaY = e1.getY() - e2.getY();
        float deltaY1 = e2.getY() - e1.getY();
        float deltaX1 = e1.getX() - e2.getX();
        float deltaX2 = e2.getX() - e1.getX();
        if (deltaY > sensitivity || deltaY1 > sensitivity) {
        } else if (deltaX1 > sensitivity || deltaX2 > sensitivity) {

        } else {

        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean isHandled = true;
        float sensitivity = 100;
        if (e1.getY() - e2.getY() > sensitivity) {
            // Called from the UI thread, so runOnUiThread runs the block at once, including its 80
            // ms sleep before each step.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(80);
                        tvVolume.setVisibility(View.VISIBLE);
                        speaker.setVisibility(View.VISIBLE);
                        // The indicator is shown even with no player, but the music stream volume
                        // is only adjusted once a MediaPlayer exists.
                        if (mMediaPlayer != null) {
                            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                            // Flag 0 changes the volume without showing the system volume panel;
                            // the new level is shown in tvVolume instead.
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                            tvVolume.setVisibility(View.VISIBLE);
                            speaker.setVisibility(View.VISIBLE);
                            tvVolume.setText("" + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (e2.getY() - e1.getY() > sensitivity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(80);
                        tvVolume.setVisibility(View.VISIBLE);
                        speaker.setVisibility(View.VISIBLE);
                        if (mMediaPlayer != null) {
                            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                            tvVolume.setVisibility(View.VISIBLE);
                            speaker.setVisibility(View.VISIBLE);
                            tvVolume.setText("" + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            isHandled = false;
        }

        return isHandled;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // Shows the speaker icon as soon as a press is recognised. The touch listener hides it
        // again on ACTION_UP.
        speaker.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        count++;
        if (count % 2 == 0) {
            showControls();
        } else {
            hideControlls();
        }
        // Returning false leaves the tap unconsumed by the detector; the touch listener still
        // returns true for the event.
        return false;
    }

    public void initPrironoSystem() {
        // One streaming system per open: onResume and surfaceCreated both ask for it.
        if (os != null) {
            return;
        }
        os = OctoStatic.create(this, this, null);

        os.setPrironoSystemListener(new PrironoSystemListener() {
            @Override
            public void onConnect(String peerId) {
                System.err.print("OCTO_LINK--->" + OCTO_LINK);
                // The stream player is created only once the Prirono system reports a
                // connection, since stream players come from the opened system.
                mStreamPlayer = setupStream(OCTO_LINK);
                // The connect callback is the only place that starts the first stream. Later
                // switches come from statusChecker.
                mStreamPlayer.requestPlay();
            }
        });
        // Playerinfo function call.
        String playerid = "androidmediaplayer";
        String productname = "androidmediaplayer";
        // The reported version is the device SDK level as text, for example "23".
        String version = "" + android.os.Build.VERSION.SDK_INT;
        os.addPlayerNameAndVersion(playerid, productname, version);

        // Open
        os.open();
    }

    public StreamPlayer setupStream(String stream) {
        // Needs os to be open, so this must only run after initPrironoSystem. Problems on this
        // player reach gotProblem through the listener set next.
        final StreamPlayer sp = os.createStreamPlayer(stream);
        sp.setProblemListener(this);

        sp.setStreamInfoListener(new StreamInfoListener() {
            @Override
            public void gotStreamInfo(String quality, String encodingstring) {
                Log.v(LOGTAG, "stream info");
            }
        });

        sp.setMultiStreamInfoListener(new MultiStreamInfoListener() {
            @Override
            public void gotBaseStreamInfo(String currentweight, int value) {
                // Integer division, so a value of 2500000 is logged as 2500.
                Log.v(LOGTAG, "bit rate " + value / 1000);
            }

            @Override
            public void gotMultiStreamInfo(String[] baseStreamWeights, int[] baseStreamBitrates) {
            }
        });

        sp.setListener(new StreamPlayerListener() {
            @Override
            public void gotUrl(String streamName, long alreadyPlayedOffset, final MediaPlayerListener mpl) {
                // Prirono hands over a playable URL together with a MediaPlayerListener.
                // playStream reports start and completion back through that listener.
                playStream(Uri.parse(streamName), mpl);
            }

            @Override
            public void gotNewOnDemandStreamDuration(final long length) {
            }

            @Override
            public void resolvedNativeSeek(final boolean success, final String errorMessage) {
            }

            @Override
            public void resolvedNoSeek(final boolean success, final String errorMessage) {
            }

            @Override
            public void resolvedOsaSeek(final boolean success, long seekPosition, final String errorMessage) {
            }
        });

        // Returned without starting; each caller calls requestPlay itself.
        return sp;
    }

    /**
     * Play a stream via the Android MediaPlayer
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    @SuppressWarnings("deprecation")
    protected void playStream(final Uri mediaUrl, final MediaPlayerListener mpl) {
        // A fresh player is made for every URL Prirono delivers; statusChecker releases the old
        // one before asking for a new stream.
        mMediaPlayer = new MediaPlayer();
        // A partial wake lock through setWakeMode requires the WAKE_LOCK permission.
        mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mMediaPlayer.reset();

        try {

            // The display must be attached before preparing so that video frames go to the
            // activity's surface.
            mMediaPlayer.setDisplay(mHolder);
            mMediaPlayer.setDataSource(this, mediaUrl);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Forwards natural end of media to Prirono, which can then act on the finished stream.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mpl.onMediaPlaybackCompleted();
                }
            });

            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(final MediaPlayer mp) {
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Any info event, whatever its code, reports playback started and closes the
                // loading dialog. Repeated events, such as buffering notices, repeat these calls.
                mMediaPlayer.setOnInfoListener(new OnInfoListener() {
                    @Override
                    public boolean onInfo(final MediaPlayer mp, int what, int extra) {
                        mpl.onMediaPlaybackStarted();
                        dismissClientLogo();
                        return true;
                    }
                });
            }

            // Below SDK 17 there is no info listener: this prepared listener reports the start
            // and dismisses the loading dialog. From SDK 17 the one set below is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mp) {
                        mpl.onMediaPlaybackStarted();
                        mp.start();
                        dismissAlertDialog();
                    }
                });
            }

            // A playback error is shown to the user, and returning false has the completion
            // listener tell the stream player that playback ended.
            mMediaPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    displayError(Constants.ERROR_MESSAGE);
                    return false;
                }
            });

            // From SDK 17 onPrepared of this activity starts playback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) mMediaPlayer.setOnPreparedListener(this);
            // Returns at once; one of the prepared listeners set above starts playback later on
            // the player's callback.
            mMediaPlayer.prepareAsync();
        } catch (Exception ex) {
        }

    }

    /**
     * Posting to the UI thread lets player and Prirono callbacks call this from any thread. The
     * loading dialog and any earlier alert are closed first, then the message is shown with action
     * 401, so OK closes the activity.
     */
    private void displayError(final String errorMsg) {
        runOnUiThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public void run() {
                dismissClientLogo();
                dismissAlertDialog();
                showDialog(errorMsg, 401);
            }
        });
    }

    /**
     * Returns true only when the package has a launch intent and startActivity does not throw. For
     * a package that is not installed, getLaunchIntentForPackage gives null and the result is
     * false.
     */
    public static boolean openApp(Context context, String packagename) {
        PackageManager manager = context.getPackageManager();
        Intent i = null;
        boolean launched = false;
        try {
            i = manager.getLaunchIntentForPackage(packagename);
            if (i != null) {
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(i);
                launched = true;
            }
        } catch (Exception e) {
            launched = false;
        }
        return launched;
    }

    /**
     * Like displayError, but the dialog's OK also moves the tab bar to tab index 2.
     */
    private void displayErrorUnSub(final String error) {
        runOnUiThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public void run() {
                dismissClientLogo();
                dismissAlertDialog();

                showDialogForunSub(error, 401);
            }
        });
    }

    /**
     * Refers only to the most recent alert. Each show call replaces it, so dismissAlertDialog
     * cancels just the newest one.
     */
    private Dialog alertDialog;

    /**
     * Action 400 only closes the dialog. Any other action finishes the activity and selects tab 2
     * when a TabBarActivity instance exists. Outside touches are ignored and the back key is
     * swallowed, so OK is the only way out.
     */
    private void showDialogForunSub(String message, final int action) {
        try {
            alertDialog = new Dialog(MiniAndroidPlayer.this, R.style.PauseDialog);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setContentView(R.layout.alert_dialog);
            // Resize Dialog
            alertDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Setting content.
            TextView tvMessage = (TextView) alertDialog.findViewById(R.id.Alert_Dialog_Message);
            tvMessage.setText(message);
            Button okButton = (Button) alertDialog.findViewById(R.id.Alert_Dialog_Btn_Ok);
            okButton.setText("OK");
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action == 400) {
                        alertDialog.cancel();
                    } else {
                        alertDialog.cancel();
                        finish();

                        TabBarActivity tabBarActivityView = TabBarActivity.getInstance();
                        if (tabBarActivityView != null) {
                            tabBarActivityView.setSelectedTab(2);
                        }
                    }
                }
            });
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true marks the back key as handled, so the dialog cannot be
                    // dismissed with it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dialog as showDialogForunSub without the tab switch. This is an overload taking a
     * String, not the platform's showDialog(int).
     */
    private void showDialog(String message, final int action) {
        try {
            alertDialog = new Dialog(MiniAndroidPlayer.this, R.style.PauseDialog);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setContentView(R.layout.alert_dialog);
            // Resize Dialog
            alertDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Setting content.
            TextView tvMessage = (TextView) alertDialog.findViewById(R.id.Alert_Dialog_Message);
            tvMessage.setText(message);
            Button okButton = (Button) alertDialog.findViewById(R.id.Alert_Dialog_Btn_Ok);
            okButton.setText("OK");
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action == 400) {
                        alertDialog.cancel();
                    } else {
                        alertDialog.cancel();
                        finish();

                    }
                }
            });
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels only the tracked alert; the loading dialog is closed separately by
     * dismissClientLogo.
     */
    private void dismissAlertDialog() {
        if (alertDialog != null) {
            alertDialog.cancel();
        }
    }

    @Override
    public void onPause() {

        // check the screen state
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        boolean screenOn = pm.isScreenOn();
        if (screenOn) {
            finish();
        }
        // Pauses playback, marks it paused and shows the controls with the play icon.
        if (ScreenReceiver.wasScreenOn) {
            try {
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    }
                    isPaused = true;
                    showView(true);
                    /** To Check the Power Off Events. */
                    powerof = true;
                    // Replaces the completion listener from playStream, so a later completion
                    // stops and releases the player instead of notifying Prirono.
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mMediaPlayer) {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                        }
                    });
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();

            }
        }
        super.onPause();
    }

    /** To Check the Power Off Events. */
    boolean powerof = false;

    @Override
    public void onResume() {

        if (!ScreenReceiver.wasScreenOn) {
        }
        super.onResume();
        // Starts Prirono on the first resume after onCreate; later resumes keep it.
        initPrironoSystem();

    }

    @Override
    public void onStart() {
        super.onStart();
        if (BanglaList.progressBar != null) {
            BanglaList.progressBar.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Releases the media player and closes the stream player before terminating Prirono, so no
     * player outlives the system.
     */
    private void shutdown() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mStreamPlayer != null) {
            mStreamPlayer.close(null);
        }
        // os keeps its value after termination, so initPrironoSystem would not reopen the system
        // within this instance.
        OctoStatic.terminate(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Written by the query threads in statusChecker and read only after those threads are joined.
     */
    private Cursor cursor;
    private Cursor cursor1;
    SQLiteDatabase db;

    /**
     * Runs on the main looper: once directly from startTimer, then every 15 s through handler.
     * execute(...).get() blocks until the stream-check task returns. When the response status is
     * "1", data.status is compared with the stored system status; a difference switches streams,
     * equal values do nothing. Example: stored 0 and data.status "1" switches to the live Url and
     * stores 1, and the next "1" does nothing. If the response status is not "1", status stays
     * null, parseInt throws, and the catch below ends that poll unchanged.
     */
    private Runnable statusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                ServiceManager serviceManager = new ServiceManager(MiniAndroidPlayer.this.getApplicationContext());
                if (serviceManager.checkNetworkOn() == true) {

                    try {
                        AsyncTaskStreamCheck asyncTaskStreamCheck = new AsyncTaskStreamCheck(MiniAndroidPlayer.this.getApplicationContext());
                        String response;

                        try {
                            // If this call or the parse throws, the previous response in
                            // jsonObject is used. On the first poll that field is still null, and
                            // the resulting exception is caught below.
                            response =asyncTaskStreamCheck.execute(channel_id ).get();

                            jsonObject = new JSONObject(response);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String responseStatus = jsonObject.getString("status");
                        String status = null;
                        if(responseStatus.equals("1")) {
                         status = jsonObject.getJSONObject("data").getString("status");
                        }



                        int systemStatus = MyAppData.getInstance().getSystem_status();

                            if (systemStatus != Integer.parseInt(status)) {
                                if (status.equals("1")) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(MiniAndroidPlayer.this.getApplicationContext(), "Playing LIVE", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    final String GET_CHANNEL_URL = "select Url from channels where id = ?";

                                    // The query runs on its own thread. join waits for it, and the
                                    // write to cursor1 in that thread is visible here after join
                                    // returns. An InterruptedException from join falls to the
                                    // catch below.
                                    Thread t1 = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {

                                                db = DataBaseHelper.getDbInstance(getApplicationContext()).getReadableDatabase();
                                                cursor1 = db.rawQuery(GET_CHANNEL_URL, new String[]{channel_id});
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    t1.start();
                                    // wait for the query before reading the cursor
                                    t1.join();
                                    String Channels_Stream;
                                    // For each row the current MediaPlayer and stream player are
                                    // closed before a new stream player is requested. Prirono then
                                    // calls gotUrl, which builds a new MediaPlayer in playStream.
                                    // If the query threw, cursor1 is null and the exception is
                                    // caught below.
                                    if (cursor1.getCount() > 0)
                                        while (cursor1.moveToNext()) {
                                            if (mMediaPlayer != null) {
                                                mMediaPlayer.release();
                                            }
                                            if (mStreamPlayer != null) {
                                                mStreamPlayer.close(null);
                                            }
                                            Channels_Stream = cursor1.getString(cursor1.getColumnIndex("Url"));
                                            OCTO_LINK = Channels_Stream;
                                            mStreamPlayer = setupStream(OCTO_LINK);
                                            mStreamPlayer.requestPlay();


                                        }

                                    // Recorded only after the switch, so the next poll with the
                                    // same status leaves the stream alone.
                                    MyAppData.getInstance().setSystem_status(1);
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            Toast.makeText(MiniAndroidPlayer.this.getApplicationContext(), "Channel will be LIVE shortly. Till then Enjoy this VOD", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    final String GET_VOD_URL = "select vodUrl from channels where id = ?";

                                    Thread t1 = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {

                                                db = DataBaseHelper.getDbInstance(getApplicationContext()).getReadableDatabase();
                                                cursor = db.rawQuery(GET_VOD_URL, new String[]{channel_id});
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    t1.start();
                                    // wait for the query before reading the cursor
                                    t1.join();
                                    String Channels_Stream;
                                    if (cursor.getCount() > 0)
                                        while (cursor.moveToNext()) {
                                            Channels_Stream = cursor.getString(cursor.getColumnIndex("vodUrl"));
                                            // A null column or the literal text "null" is replaced
                                            // by the fixed default VOD stream.
                                            if (Channels_Stream == null || Channels_Stream.equals("null"))
                                                Channels_Stream = "prirono://streams.prirono.net/example/vod/QP/ch0.mp4";
                                            if (mMediaPlayer != null) {
                                                mMediaPlayer.release();
                                            }
                                            if (mStreamPlayer != null) {
                                                mStreamPlayer.close(null);
                                            }
                                            OCTO_LINK = Channels_Stream;
                                            mStreamPlayer = setupStream(OCTO_LINK);
                                            mStreamPlayer.requestPlay();


                                        }

                                    // Stores 0 so a later status of "1" triggers the switch back
                                    // to live.
                                    MyAppData.getInstance().setSystem_status(0);
                                }
                            }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } finally {
                // Runs even after a failed or skipped poll, so polling continues until stopTimer
                // removes the pending post.
                handler.postDelayed(statusChecker, statuscheckerinterval);
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Teardown runs after super.onDestroy: the players are released, Prirono is terminated,
        // the polls stop, and the screen receiver registered in onCreate is unregistered.
        super.onDestroy();
        if (BanglaList.progressBar != null) {
            BanglaList.progressBar.setVisibility(View.INVISIBLE);
        }

        shutdown();
        stopTimer();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Starts Prirono if onResume has not already done so.
        initPrironoSystem();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Builds a full-screen translucent dialog with the channel logo and a countdown that stays up
     * until playback starts or an error appears. The logo key is the text after the last slash of
     * the image extra, for example "abc.png" from ".../logos/abc.png". With no slash, lastIndexOf
     * gives -1 and the whole string is used.
     */
    private void showProgress() {
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        LayoutInflater inflater = LayoutInflater.from(this);
        view = inflater.inflate(R.layout.custom_progress, null);
        final TextView tvLoading = (TextView) view.findViewById(R.id.tvLoading);
        final TextView tvLoading_secs = (TextView) view.findViewById(R.id.tvLoading_secs);
        final ImageView imageView = (ImageView) view.findViewById(R.id.channel_image);
        final String imageName = CHANNEL_IMAGE.substring(CHANNEL_IMAGE.lastIndexOf("/") + 1, CHANNEL_IMAGE.length());
        String imageURL = BanglaList.channelURL.get(imageName);
        // On a miss in BanglaList's map, GetChannelURL is asked for the channel and its second map
        // is read right after the call.
        if (imageURL == null) {
            Intent intent = getIntent();
            String ChannelId = intent.getStringExtra("channel id");
            new GetChannelURL().getchannelurl(getApplicationContext(), ChannelId);
            imageURL = GetChannelURL.channelURL2.get(imageName);
        }
        System.out.println("--->image url" + imageURL);
        Picasso.with(MyAppData.getContext()).load(imageURL).into(imageView);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // getRotation returns 1 in landscape; the dialog then fills the screen. The call also
        // resizes the surface again as a side effect.
        if (getRotation() == 1) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        // Counts down 10 s with 50 ms ticks. seconds is the floor of the remaining time, so 7430
        // ms shows "in 7 sec ..." and the last second shows 0. Since seconds is at most 9, the
        // modulo never changes it, and %01d adds no padding.
        new CountDownTimer(10000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                tvLoading.setText("Loading");
                tvLoading_secs.setText("in " + String.format("%01d", seconds % 60) + " sec ...");

            }

            @Override
            public void onFinish() {
                tvLoading.setText("Loading.. ");
                tvLoading_secs.setText("");
            }
        }.start();

    }

    /**
     * Closes only the loading dialog, and only while it is showing, so repeated calls from onInfo
     * are harmless.
     */
    private void dismissClientLogo() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void gotProblem(Problem lastException) {
        if (lastException.toString() != null) {
            if (lastException.toString().contains("userstop") == false) {
                try {
                    ServiceManager serviceManager = new ServiceManager(getApplicationContext());
                    if (serviceManager.checkNetworkOn() == false) {
                        // show dialog
                        displayError("Please check your internet and try again");

                    } else {
                        if ((lastException.toString().contains("UserShouldCheckInternetConnection") || lastException.toString().contains(
                                "NoMediaPlayerConnected"))) {
                            displayError("We are experiencing temporary network issues. Please try again after some time");
                        } else if (lastException.toString().contains("StreamNotAvailable") || lastException.getMessage().startsWith(
                                "This stream is currently unavailable")) {
                            displayError("Stream not available, Please try again later");

                        } else {
                            displayError("Due to slow network, cannot play ,Please try again later");
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }
    }

    public void showControls() {
        showView(true);

    }

    public void hideControlls() {
        showView(false);
    }

    /**
     * Showing the controls rewires every button each time, so the listeners always close over the
     * current views. Hiding them only changes visibility.
     */
    private void showView(boolean show) {
        if (show) {
            controls.setVisibility(View.VISIBLE);
            final Button btnPlay = (Button) controls.findViewById(R.id.btnPlay);

            if (isPaused) {
                btnPlay.setBackgroundResource(R.drawable.button_play);
            } else {
                btnPlay.setBackgroundResource(R.drawable.button_pause);
            }
            btnPlay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the current MediaPlayer and keeps isPaused and the button icon in
                    // step. Before any player exists the tap does nothing.
                    if (mMediaPlayer != null) {

                        if (mMediaPlayer.isPlaying()) {
                            mMediaPlayer.pause();
                            isPaused = true;
                            // set image for play
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                                btnPlay.setBackgroundResource(R.drawable.button_play);
                            } else {
                                btnPlay.setBackgroundResource(R.drawable.button_play);
                            }
                        } else {
                            mMediaPlayer.start();
                            isPaused = false;
                            // set image for pause
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                                btnPlay.setBackgroundResource(R.drawable.button_pause);
                            } else {
                                btnPlay.setBackgroundResource(R.drawable.button_pause);
                            }
                        }
                    }

                }
            });

            Button btnBack = (Button) controls.findViewById(R.id.btnBack);
            btnBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops both polls and releases the players right away instead of waiting for
                    // onDestroy, which runs shutdown again.
                    stopTimer();
                    finish();
                    shutdown();
                }
            });

            final Button btnMinMax = (Button) controls.findViewById(R.id.btnMaxMin);
            btnMinMax.setOnClickListener(new OnClickListener() {
                @SuppressWarnings("unused")
                @Override
                public void onClick(View v) {
                    // The full-screen flag lives in the application object, so it is shared with
                    // getRotation, which overwrites it on every rotation.
                    MyAppData app = (MyAppData) getApplication();
                    if (!app.isFullScreen()) {
                        // go to full screen mode
                        app.setFullScreen(true);
                        setFullScreen(true, true);
                        btnMinMax.setBackgroundResource(R.drawable.minimize);
                    } else {
                        // minimize the screen.
                        app.setFullScreen(false);
                        setFullScreen(true, false);
                        btnMinMax.setBackgroundResource(R.drawable.maximize);
                    }
                }
            });

        } else {
            controls.setVisibility(View.GONE);
        }
    }

    /**
     * Landscape full screen sizes the surface to the display's width and height. Every other case
     * swaps them. For example, on a 1920x1080 landscape display the full-screen size is 1920 by
     * 1080 and the other case gives 1080 wide by 1920 tall. The cast requires the surface's parent
     * to be a RelativeLayout.
     */
    private void setFullScreen(boolean isLandscape, boolean isFullScreen) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSurface.getLayoutParams();
        if (isLandscape && isFullScreen) {
            // The max/min icon is updated here as well, so rotation and the button agree on which
            // icon shows.
            controls.findViewById(R.id.btnMaxMin).setBackgroundResource(R.drawable.minimize);
            params.width = dm.widthPixels;
            params.height = dm.heightPixels;

        } else {
            controls.findViewById(R.id.btnMaxMin).setBackgroundResource(R.drawable.maximize);
            params.width = dm.heightPixels;
            params.height = dm.widthPixels;
        }
        params.leftMargin = 0;
        mSurface.setLayoutParams(params);
    }

    /**
     * Returns 1 for landscape and 0 for portrait. Rotations 0 and 180 count as portrait, 90 and
     * any other value as landscape. Along the way it resizes the surface and stores the matching
     * full-screen flag in MyAppData. getOrientation is the older name for the display's rotation.
     */
    public int getRotation() {
        MyAppData app = (MyAppData) getApplication();
        final int rotation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getOrientation();
        int isLandScape;
        switch (rotation) {
            case Surface.ROTATION_0:
                setFullScreen(false, false);
                app.setFullScreen(false);
                isLandScape = 0;
                break;
            case Surface.ROTATION_90:
                setFullScreen(true, true);
                app.setFullScreen(true);
                isLandScape = 1;
                break;
            case Surface.ROTATION_180:
                setFullScreen(false, false);
                app.setFullScreen(false);
                isLandScape = 0;
                break;
            default:
                // any other rotation is treated as landscape
                app.setFullScreen(true);
                setFullScreen(true, true);
                isLandScape = 1;
                break;
        }
        return isLandScape;
    }

    // orientation change.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This callback only arrives if the manifest declares the activity handles these
        // configuration changes; otherwise the activity is recreated instead.
        super.onConfigurationChanged(newConfig);
        getRotation();
    }

    /**
     * Filled on every analytics run and read by that run's worker thread. A later run can
     * overwrite them while an earlier post is still in flight.
     */
    private String CHANNEL_NAME_VOD, SESSION_ID, CHANNEL_ID_VOD, USER_ID, APP_VERSION, CHANNEL_META_DATA, OS_NAME, OS_VERSION;

    /**
     * Both runnables run synchronously on the calling thread first. Calling this twice would start
     * a second copy of each repeating loop.
     */
    public void startTimer() {
        statusChecker.run();

        addanalytics.run();
    }

    /**
     * Both runnables post themselves from the main thread and this also runs there, so once the
     * pending posts are removed no further run is queued.
     */
    public void stopTimer() {
        if (handler != null) {
            handler.removeCallbacks(statusChecker);
        }
        if (analyticsHandler != null)
            analyticsHandler.removeCallbacks(addanalytics);
    }

    /**
     * Delay in milliseconds between status polls, read by statusChecker each time it reschedules.
     */
    private int statuscheckerinterval = 15000;
    /**
     * Builds a device description as JSON, then posts user id, channel id, channel metadata,
     * session, the play flag and that JSON. The post runs on a separate thread t2, so the blocking
     * get() waits there and not on the main thread. The user id comes from the "oldid" preference
     * and is empty when unset.
     */
    private Runnable addanalytics = new Runnable() {
        @Override
        public void run() {
            try {
                ServiceManager serviceManager = new ServiceManager(
                        MiniAndroidPlayer.this.getApplicationContext());
                if (serviceManager.checkNetworkOn() == true) {

                    {


                        new toGetOsVersion().osVersion();

                        // Current time in seconds since the epoch, computed from milliseconds.
                        long CURRENT_TIME = System.currentTimeMillis() / 1000L;
                        SharedPreferences sharedPref = getSharedPreferences(
                                "com.ib.qezyplay", Context.MODE_PRIVATE);
                        APP_VERSION = getString(R.string.ver);
                        USER_ID = sharedPref.getString("oldid", "");

                        SESSION_ID = MyAppData.getInstance().getSESSION_TIME();
                        CHANNEL_ID_VOD = channel_id;
                        CHANNEL_NAME_VOD = CHANNEL_NAME;
                        CHANNEL_META_DATA = MyAppData.getInstance().getCHANNEL_META_DATA();

                        OS_NAME = MyAppData.getInstance().getOs_name();// get os_name
                        OS_VERSION = MyAppData.getInstance().getOs_version();// get os_version
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("name", "Android");
                        jsonObject.put("browser_name", APP_NAME);
                        jsonObject.put("browser_version", APP_VERSION);
                        jsonObject.put("os_name", OS_NAME);
                        jsonObject.put("os_version", OS_VERSION);

                        // call the thread here for api calling.
                        System.err.println("AsyncTaskPostVodParameters "
                                + " 1." + APP_VERSION + "\n 2." + USER_ID
                                + "\n 3." + SESSION_ID + "\n 4." + CHANNEL_ID_VOD
                                + "\n 5." + CHANNEL_META_DATA + "\n 6." + OS_NAME
                                + "\n 7." + OS_VERSION + " \n 8." + jsonObject);

                        Thread t2 = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AsyncTaskPostVodParameters asyncTaskPostVod = new AsyncTaskPostVodParameters();
                                    // The argument order is the task's parameter order, so
                                    // reordering these values changes what the server receives.
                                    asyncTaskPostVod.execute(USER_ID, CHANNEL_ID_VOD, CHANNEL_META_DATA, SESSION_ID, PLAY, jsonObject.toString()).get();

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }
                        });
                        t2.start();
                        System.err.println("Thread streated-->t2");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reposts itself after 45 s whether or not the network was up or the post
                // succeeded, until stopTimer removes it.
                analyticsHandler.postDelayed(addanalytics, interval);
            }
        }


    };

    /**
     * Registered as the prepared listener from SDK 17 and starts playback as soon as preparation
     * ends. The loading dialog is closed by the info listener, not here.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();

    }
}
