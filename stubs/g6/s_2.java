// Stand-in for media3's onVolumeChanged listener event.
package g6;

public final class s_2 implements c0_2.Event {
    private final float volume;

    public s_2(float volume) {
        this.volume = volume;
    }

    @Override
    public void invoke(androidx.media3.common.Player.Listener listener) {
        listener.onVolumeChanged(volume);
    }
}
