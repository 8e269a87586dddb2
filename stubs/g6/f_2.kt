// Stand-in for media3's Renderer.
package g6

interface f_2
