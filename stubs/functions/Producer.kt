// Stand-in for a () -> Any function type.
package functions

interface Producer : () -> Any
