// Stand-in for media3's CameraMotionRenderer.
package x6

class b_2 : g6.f_2
