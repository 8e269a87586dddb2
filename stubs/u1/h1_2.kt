// Stand-in for Compose's ProduceStateScope.
package u1

class h1_2 : runtime.ValueState<Any?>(null)
