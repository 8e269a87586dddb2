// Stand-in for Compose TailModifierNode.
package f3

class w1_2 : g2.q_2()
