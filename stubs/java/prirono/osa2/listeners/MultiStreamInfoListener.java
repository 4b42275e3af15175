// Stand-in for the streaming SDK's multi-bitrate info listener (this stand-in serves one plain stream and reports none).
package prirono.osa2.listeners;

public interface MultiStreamInfoListener {
    void gotBaseStreamInfo(String currentWeight, int bitrate);

    void gotMultiStreamInfo(String[] baseStreamWeights, int[] baseStreamBitrates);
}
