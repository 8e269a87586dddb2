// Stand-in for androidx.activity's OnBackPressedDispatcher.
package androidx.activity

class OnBackPressedDispatcher
