// Stand-in for kotlinx-coroutines' Job.
package gi

class g1_2(@JvmField val job: kotlinx.coroutines.Job)
