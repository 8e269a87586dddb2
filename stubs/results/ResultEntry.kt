// Stand-in for ML Kit's Barcode.WiFi and its log event, merged under one name.
package results

import messages.MessageBuilder

class ResultEntry(@JvmField val encryptionType: Int, @JvmField val ssid: String?, @JvmField val password: String?) {
    @JvmField var builder: MessageBuilder? = null

    constructor(builder: MessageBuilder, kind: Int) : this(kind, null, null) {
        this.builder = builder
    }
}
