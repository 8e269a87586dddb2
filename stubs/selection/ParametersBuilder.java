// Stand-in for media3's TrackSelectionParameters.Builder.
package selection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import media.TrackGroup;
import media.TrackOverride;

public final class ParametersBuilder {
    public final Map<TrackGroup, TrackOverride> overrides = new HashMap<>();
    public boolean textDisabled;

    public ParametersBuilder(SelectionParameters parameters) {
        if (parameters != null) {
            overrides.putAll(parameters.overrides);
            textDisabled = parameters.textDisabled;
        }
    }

    /**
     * Returns nothing here, whereas media3's clearOverridesOfType returns the builder for
     * chaining.
     */
    public void clearOverridesOfType(int type) {
        for (Iterator<TrackGroup> it = overrides.keySet().iterator(); it.hasNext(); ) {
            if (it.next().type == type) it.remove();
        }
    }

    public void setDisabled(boolean disabled) {
        textDisabled = disabled;
    }
}
