// Stand-in for media3's PlaylistTimeline.
package g6;

import java.util.List;

public final class d1_2 {
    public final int d;

    /**
     * The shuffle order is ignored here, unlike in media3.
     */
    public d1_2(List<?> holders, q6.a1_2 shuffleOrder) {
        d = holders.size();
    }

    public boolean p() {
        return d == 0;
    }
}
