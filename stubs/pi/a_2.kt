// The shrunk name of kotlinx-serialization's DeserializationStrategy.
package pi

typealias a_2 = kotlinx.serialization.DeserializationStrategy<Any?>
