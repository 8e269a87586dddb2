// Stand-in for ConstraintLayout's PriorityGoalRow.
package solver

class GoalRow
