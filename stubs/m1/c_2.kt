// Stand-in for Compose's platform text input session holder.
package m1

class c_2 {
    @JvmField var c: Any? = null
}
