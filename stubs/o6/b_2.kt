// Stand-in for media3's MetadataRenderer.
package o6

class b_2(val output: g6.z_2, val looper: android.os.Looper) : g6.f_2
