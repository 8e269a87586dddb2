// Stand-in for Coil's CachePolicy.
package app.request

enum class CachePolicy { ENABLED, READ_ONLY, WRITE_ONLY, DISABLED }
