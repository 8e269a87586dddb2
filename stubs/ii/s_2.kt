// Stand-in for kotlinx-coroutines' ProducerScope (shrunk name).
package ii

interface s_2 : i_2<Any?>
