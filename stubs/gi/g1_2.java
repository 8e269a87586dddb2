// Stand-in for kotlinx-coroutines' Job.
package gi;

import java.util.concurrent.CancellationException;

public interface g1_2 {
    void cancel(CancellationException cause);
}
