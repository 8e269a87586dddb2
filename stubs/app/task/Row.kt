// Stand-in for a keyed row that DispatchFunction 0 reads.
package app.task

class Row(val item: Map.Entry<Any?, Any?>)
