/*
 * Chooses decoders for a MIME type and records a preference flag, reading source as a different
 * type for each role. In decoder selection, source is a set of MIME types that get no decoders,
 * and proxyRetention narrows the queried list to preferred decoders. On a success callback, source
 * is a Context, and proxyRetention is written to shared preferences under "proxy_retention".
 */
package app.player

import android.content.Context
import codec.DecoderInfo
import codec.DecoderLookup
import codec.DecoderQueryException
import codec.DecoderSelector
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import com.google.android.gms.tasks.OnSuccessListener
import storage.SharedPrefs

class DecoderInfoCallback(val source: Any?, val proxyRetention: Boolean) : DecoderSelector, OnSuccessListener<Any?> {
    @Throws(DecoderQueryException::class)
    override fun getDecoderInfos(mimeType: String, decoderSecurity: Boolean, requiresAudioHardwareTunneling: Boolean): List<DecoderInfo> {
        val knownInsecure = source as ConcurrentHashMap.KeySetView<String, *>
        // A MIME type in the set returns an empty list before any query, so no decoder is chosen
        // for it.
        if (knownInsecure.contains(mimeType)) {
            return emptyList()
        }

        val decoders = DecoderLookup.queryDecoders(mimeType, decoderSecurity, requiresAudioHardwareTunneling)
        
        if (proxyRetention) {
            val tunneledDecoders = ArrayList<DecoderInfo>()
            for (d in decoders) {
                if ((d as DecoderInfo).preferred) {
                    tunneledDecoders.add(d)
                }
            }
            // When no decoder is marked preferred, the full list is returned, so the filter never
            // empties a non-empty result. For example, [A, B preferred, C] gives [B], while [A, C]
            // stays [A, C].
            if (!tunneledDecoders.isEmpty()) {
                return tunneledDecoders
            }
        }

        return decoders
    }

    override fun onSuccess(response: Any?) {
        val context = source as Context?
        val preferences = SharedPrefs.get(context)
        val editor = preferences.edit()
        
        editor.putBoolean("proxy_retention", proxyRetention)
        // apply() writes in the background, so a read made right after this may not see the value
        // yet.
        editor.apply()
    }
}
