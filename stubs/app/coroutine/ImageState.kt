// Stand-in for a spilled local of Coil's executeMain.
package app.coroutine

class ImageState
