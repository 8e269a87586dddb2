// Stand-in for an input-method request config.
package m1

class p_2
