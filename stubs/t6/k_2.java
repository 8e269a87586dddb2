// Stand-in for media3's spatializer state listener.
package t6;

import android.media.Spatializer;

/**
 * Unlike media3, state changes here trigger no track reselection.
 */
public final class k_2 implements Spatializer.OnSpatializerStateChangedListener {
    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {}

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {}
}
