// Stand-in for Coil's ImageLoader interface.
package app.coroutine

interface ImageLoaderApi
