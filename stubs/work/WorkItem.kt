// Stand-in for a unit of queued work.
package work

class WorkItem
