// Stand-in for media3's CueGroup.
package b6;

import java.util.List;

/**
 * Has no presentation time, unlike media3's CueGroup.
 */
public final class c_2 {
    public static final c_2 b = new c_2(List.of());
    public final List<Cue> a;

    public c_2(List<Cue> cues) {
        a = cues;
    }

    /** media3's Cue. */
    public static final class Cue {
        public final CharSequence a;

        public Cue(CharSequence text) {
            a = text;
        }
    }
}
