// Stand-in for media3's MediaSourceEventListener.
package q6;

public interface f0_2 {
    void h(int windowIndex, playback.SnapshotInfo.PeriodId mediaPeriodId, q6.w_2 mediaLoadData);
}
