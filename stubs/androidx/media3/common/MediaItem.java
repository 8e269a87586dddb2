// Stand-in for media3's MediaItem.
package androidx.media3.common;

import z5.q_2;
import z5.s_2;
import z5.t_2;
import z5.u_2;
import z5.z_2;

public final class MediaItem {
    public final t_2 localConfiguration;
    public final s_2 liveConfiguration;

    /**
     * Only local and live are kept; the other arguments are dropped.
     */
    public MediaItem(String mediaId, q_2 clipping, t_2 local, s_2 live, z_2 metadata, u_2 request) {
        this.localConfiguration = local;
        this.liveConfiguration = live;
    }
}
