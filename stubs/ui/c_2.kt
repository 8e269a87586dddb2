// The shrunk name of kotlinx-serialization-json's Json.
package ui

typealias c_2 = serialization.JsonFormat
