// Stand-in for an unidentified library type.
package b8

class e_2
