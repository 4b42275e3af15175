// Stand-in for the streaming SDK's system: open() reports a connection on the main thread; it makes
// the stream players and closes them when it is shut down.
package prirono.osa2.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import prirono.osa2.listeners.PrironoSystemListener;

public class PrironoSystem {
    private final List<StreamPlayer> players = new ArrayList<>();
    private PrironoSystemListener listener;
    private String userAgent = "";
    private volatile boolean closed;

    public void setPrironoSystemListener(PrironoSystemListener listener) {
        this.listener = listener;
    }

    /** The player's name and version go with each stream request as its User-Agent. */
    public void addPlayerNameAndVersion(String playerId, String productName, String version) {
        userAgent = productName + "/" + version + " (" + playerId + ")";
    }

    public void open() {
        final String peerId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!closed && listener != null) {
                    listener.onConnect(peerId);
                }
            }
        });
    }

    public synchronized StreamPlayer createStreamPlayer(String link) {
        StreamPlayer player = new StreamPlayer(link, userAgent);
        players.add(player);
        return player;
    }

    /** Called by OctoStatic.terminate: no callbacks after this. */
    public synchronized void close() {
        closed = true;
        for (StreamPlayer player : players) {
            player.close(null);
        }
        players.clear();
    }
}
