// Stand-in for datatransport's ClientMetrics builder.
package te;

import java.util.ArrayList;

public class q_2 {
    public Object Y;
    public Object Z;
    public Object f0 = new ArrayList<Object>();
    public Object g0;
}
