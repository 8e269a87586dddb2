// The shrunk name of kotlinx-serialization's list serializer.
package ti

typealias c_2 = builtins.ElementListSerializer
