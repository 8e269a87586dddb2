// Stand-in for an unidentified library type.
package pj

class c_2
