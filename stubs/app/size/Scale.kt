// Stand-in for Coil's Scale.
package app.size

enum class Scale { FILL, FIT }
