// Stand-in for the streaming SDK's stream player listener: gotUrl hands over the URL the media player is to play (this stand-in does no seeking).
package prirono.osa2.android.listeners;

public interface StreamPlayerListener {
    void gotUrl(String url, long alreadyPlayedOffset, MediaPlayerListener mediaPlayerListener);

    void gotNewOnDemandStreamDuration(long length);

    void resolvedNativeSeek(boolean success, String errorMessage);

    void resolvedNoSeek(boolean success, String errorMessage);

    void resolvedOsaSeek(boolean success, long seekPosition, String errorMessage);
}
