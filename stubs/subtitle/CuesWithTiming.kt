// Stand-in for media3's CuesWithTiming.
package subtitle

import cue.Cue

class CuesWithTiming(val cues: List<Cue>, startTimeUs: Long, durationUs: Long)
