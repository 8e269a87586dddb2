// Stand-in for Compose's recomposer registry.
package u1

object q0_2 {
    @JvmStatic fun b(value: Any?) {}
}
