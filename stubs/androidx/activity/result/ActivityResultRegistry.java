// Stand-in for androidx.activity's ActivityResultRegistry.
package androidx.activity.result;

import android.os.Bundle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ActivityResultRegistry {
    public final Map<Integer, String> rcToKey = new HashMap<>();
    public final Map<String, CallbackAndContract> keyToCallback = new HashMap<>();
    public final Bundle pendingResults = new Bundle();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final Set<String> launchedKeys = new HashSet<>();

    /** ActivityResultRegistry.CallbackAndContract. */
    public static final class CallbackAndContract {
        /**
         * Holds only the callback; the library's CallbackAndContract also keeps the contract.
         */
        public final ActivityResultCallback callback;

        public CallbackAndContract(ActivityResultCallback callback) {
            this.callback = callback;
        }
    }
}
