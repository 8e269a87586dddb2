// Stand-in for an unidentified Compose UI value (shrunk name).
package t3

class q_2
