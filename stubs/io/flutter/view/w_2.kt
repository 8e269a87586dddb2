// Stand-in for an interface the shrinker moved here (a processing request's finish callback).
package io.flutter.view

interface w_2 {
    fun finishProcessing()
}
