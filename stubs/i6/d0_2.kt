// Stand-in for media3's DefaultAudioSink: plays nothing, keeps its builder.
package i6

class d0_2(val builder: w_2)
