// Stand-in for flutter_secure_storage's KeyCipher.
package com.it_nomads.fluttersecurestorage.ciphers

import android.content.Context
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

interface a_2 {
    fun B(spec: SecretKeySpec): ByteArray

    fun s(wrappedKey: ByteArray): Key

    fun j()

    fun n(context: Context?): Cipher?
}
