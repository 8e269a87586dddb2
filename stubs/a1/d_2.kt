// Stand-in for media3's DefaultAudioOffloadSupportProvider.
package a1

class d_2(val context: android.content.Context?)
