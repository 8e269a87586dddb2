// Stand-in for WorkManager's database callback (shrunk merged class).
package work

class WorkCallback(val kind: Int)
