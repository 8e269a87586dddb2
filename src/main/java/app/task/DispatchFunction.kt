/*
 * Applies one of several conversions to its argument, selected by `kind`: kind 0 reads the key of
 * a `Row`'s item, kind 1 adds three elements to a descriptor builder, and the remaining kinds map
 * `TaskStatus` or `Mode` to and from ordinals.
 */
package app.task

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DispatchFunction(val kind: Int): Function1<Any?, Any?> 
{
    override fun invoke(p1: Any?): Any?
    {
        when (kind) 
        {
            0 -> {
                val row = p1 as Row
                return row.item.key
            }
            1 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val stringDescriptor = String.serializer().descriptor
                builder.element("type", stringDescriptor)
                builder.element("httpResponseCode", Int.serializer().descriptor)
                builder.element("description", stringDescriptor)
                // Kind 1 only mutates the builder, so it returns `Unit` as its result.
                return Unit
            }
            2 -> {
                val status = p1 as TaskStatus
                return status.ordinal
            }
            3 -> {
                val byValue = p1 as Int
                // `first` throws `NoSuchElementException` when no entry has this ordinal, for
                // example a value equal to or above the entry count.
                return TaskStatus.entries.first { it.ordinal == byValue }
            }
            4 -> {
                val mode = p1 as Mode
                return mode.ordinal
            }
            else -> {
                val byValue = p1 as Int
                // Every kind other than 0 to 4, such as 5 or -1, reaches this branch and decodes a
                // `Mode` ordinal.
                return Mode.entries.first { it.ordinal == byValue }
            }
        }
    }
}
