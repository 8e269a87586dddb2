// Stand-in for media3's TrackGroup.
package tracks

class TrackSet
