// Stand-in for Compose's Recomposer.State.
package u1

enum class m1_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
