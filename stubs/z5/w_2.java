// Stand-in for media3's MediaItem.
package z5;

public final class w_2 {
    public final t_2 localConfiguration;
    public final s_2 liveConfiguration;

    public w_2(String mediaId, q_2 clipping, t_2 local, s_2 live, z_2 metadata, u_2 request) {
        this.localConfiguration = local;
        this.liveConfiguration = live;
    }
}
