// Stand-in for Compose's recomposer state.
package u1

class r0_2
