// Stand-in for Compose's TextInputService.
package o1

class h0_2
