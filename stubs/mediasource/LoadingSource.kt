// Stand-in for media3's SequenceableLoader.
package mediasource

interface LoadingSource
