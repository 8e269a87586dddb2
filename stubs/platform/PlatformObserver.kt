// Stand-in for a disposable-effect subject of Compose ui.
package platform

interface PlatformObserver
