// Stand-in for Firebase's delegating scheduled future: the future a scheduled call completes.
package executor

import future.SettableResult

class ScheduledResult : SettableResult()
