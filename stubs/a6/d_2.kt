// Stand-in for media3's AudioProcessor.
package a6

interface d_2
