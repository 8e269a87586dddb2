// Stand-in for Compose's TextInputService (captured by the IME session collector).
package v3

class z_2
