// Stand-in for media3's TextRenderer.
package s6

class e_2(val output: g6.z_2, val looper: android.os.Looper) : g6.f_2
