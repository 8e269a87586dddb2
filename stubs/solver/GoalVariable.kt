// Stand-in for ConstraintLayout's SolverVariable: its goal strengths.
package solver

class GoalVariable {
    @JvmField val strengths = FloatArray(9)
}
