// Stand-in for the streaming SDK's media player listener: the app reports its media player's progress through it.
package prirono.osa2.android.listeners;

public interface MediaPlayerListener {
    void onMediaPlaybackStarted();

    void onMediaPlaybackCompleted();
}
