// Stand-in for media3's TrackSelectionParameters.
package selection;

import java.util.Map;
import media.TrackGroup;
import media.TrackOverride;

public final class SelectionParameters {
    public final Map<TrackGroup, TrackOverride> overrides;
    public final boolean textDisabled;

    public SelectionParameters(ParametersBuilder builder) {
        // Iteration order here is unspecified, unlike media3's ImmutableMap copy, which keeps the
        // builder's order.
        overrides = Map.copyOf(builder.overrides);
        textDisabled = builder.textDisabled;
    }
}
