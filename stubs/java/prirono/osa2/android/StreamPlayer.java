// Stand-in for the streaming SDK's stream player: requestPlay turns prirono://HOST/PATH into
// http://HOST/PATH, asks that URL off the main thread whether the stream exists, then on the main
// thread hands the URL to the listener for the media player, or reports a Problem.
package prirono.osa2.android;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import prirono.osa2.Problem;
import prirono.osa2.android.listeners.MediaPlayerListener;
import prirono.osa2.android.listeners.StreamPlayerListener;
import prirono.osa2.listeners.MultiStreamInfoListener;
import prirono.osa2.listeners.ProblemListener;
import prirono.osa2.listeners.StreamInfoListener;

public class StreamPlayer {
    private static final String SCHEME = "prirono://";
    /** The stand-in only checks the stream: it has nothing to do with the media player's progress. */
    private static final MediaPlayerListener MEDIA_PLAYER_LISTENER = new MediaPlayerListener() {
        @Override
        public void onMediaPlaybackStarted() {
        }

        @Override
        public void onMediaPlaybackCompleted() {
        }
    };

    private final String link;
    private final String userAgent;
    private ProblemListener problemListener;
    private StreamPlayerListener listener;
    private volatile boolean closed;

    StreamPlayer(String link, String userAgent) {
        this.link = link;
        this.userAgent = userAgent;
    }

    public void setProblemListener(ProblemListener problemListener) {
        this.problemListener = problemListener;
    }

    /** This stand-in reports no stream info. */
    public void setStreamInfoListener(StreamInfoListener streamInfoListener) {
    }

    /** This stand-in serves one plain stream and reports no bitrates. */
    public void setMultiStreamInfoListener(MultiStreamInfoListener multiStreamInfoListener) {
    }

    public void setListener(StreamPlayerListener listener) {
        this.listener = listener;
    }

    public void requestPlay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = null;
                String problem = "StreamNotAvailable " + link;
                if (link != null && link.startsWith(SCHEME)) {
                    String httpUrl = "http://" + link.substring(SCHEME.length());
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(httpUrl).openConnection();
                        connection.setRequestProperty("User-Agent", userAgent);
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            url = httpUrl;
                        }
                        connection.disconnect();
                    } catch (IOException e) {
                        problem = "UserShouldCheckInternetConnection " + e;
                    }
                }
                deliver(url, problem);
            }
        }).start();
    }

    private void deliver(final String url, final String problem) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                if (url != null) {
                    if (listener != null) {
                        listener.gotUrl(url, 0, MEDIA_PLAYER_LISTENER);
                    }
                } else if (problemListener != null) {
                    problemListener.gotProblem(new Problem(problem));
                }
            }
        });
    }

    /** Stops the player: no callbacks after this. */
    public void close(Object reason) {
        closed = true;
    }
}
