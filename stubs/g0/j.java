// Stand-in for CameraX's sequential executor (runs each task in turn on the caller).
package g0;

import java.util.concurrent.Executor;

public class j implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
