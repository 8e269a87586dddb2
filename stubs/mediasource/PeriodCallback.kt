// Stand-in for media3's HlsSampleStreamWrapper.Callback.
package mediasource

interface PeriodCallback {
    fun onContinueLoadingRequested(source: LoadingSource?)
}
