// Stand-in for media3's MediaSourceListUpdateMessage.
package g6;

import java.util.List;

public final class e0_2 {
    public e0_2(List<?> holders, q6.a1_2 shuffleOrder, int windowIndex, long positionUs) {
    }
}
