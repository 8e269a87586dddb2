// Stand-in for Compose SoftwareKeyboardController.
package g3

interface u2_2
