package io.flutter.plugin.platform

/** Stand-in for Flutter's platform-view controller: it holds the view-factory registry. */
class PlatformViewsController {
    val registry = PlatformViewRegistry()
}
