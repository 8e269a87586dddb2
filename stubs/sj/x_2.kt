// Stand-in for an unidentified library type.
package sj

class x_2
