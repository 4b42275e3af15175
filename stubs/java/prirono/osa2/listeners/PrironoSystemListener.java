// Stand-in for the streaming SDK's system listener: told when the opened system is connected.
package prirono.osa2.listeners;

public interface PrironoSystemListener {
    void onConnect(String peerId);
}
