// Stand-in for the streaming SDK's stream info listener (this stand-in reports no stream info).
package prirono.osa2.listeners;

public interface StreamInfoListener {
    void gotStreamInfo(String quality, String encoding);
}
