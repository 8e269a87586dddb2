/*
 * Mutable option holder whose fields default to null or false until set.
 */
package serialization;

import app.coroutine.ModuleConfig;

public final class JsonOptions {
    public String discriminator;
    public boolean ignoreUnknown;
    public ModuleConfig mode;
    public boolean prettyPrint;
}
