// Stand-in for media3's TimestampAdjuster.
package app.media

class TimestampAdjuster
