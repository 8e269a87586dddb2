// Stand-in for androidx.activity's OnBackPressedDispatcher.
package activity

class BackDispatcher
