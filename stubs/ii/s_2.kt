// Stand-in for kotlinx-coroutines' ProducerScope (shrunk name).
package ii

interface s_2 : r_2
