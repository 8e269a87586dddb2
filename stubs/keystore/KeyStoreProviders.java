// Stand-in for the device's Android Keystore, which the host installs: "AndroidKeyStore" (a key
// store and RSA key pairs kept in memory) and "AndroidKeyStoreBCWorkaround" (RSA ciphers), both
// on the JDK's own crypto.
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;

public final class KeyStoreProviders {
    /**
     * Pairs live only in this map in process memory, so they are gone when the process ends,
     * unlike Android Keystore, which keeps keys across restarts.
     */
    static final Map<String, KeyPair> PAIRS = new ConcurrentHashMap<>();

    public static void install() {
        if (Security.getProvider("AndroidKeyStore") != null) return;
        Provider store = new Provider("AndroidKeyStore", "1.0", "Android Keystore stand-in") {};
        store.put("KeyStore.AndroidKeyStore", Store.class.getName());
        store.put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        Provider ciphers = new Provider("AndroidKeyStoreBCWorkaround", "1.0", "Android Keystore ciphers stand-in") {};
        ciphers.put("Cipher.RSA/ECB/PKCS1Padding", RsaCipher.class.getName());
        Security.addProvider(store);
        Security.addProvider(ciphers);
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = PAIRS.get(alias);
            // The private key handed back is an ordinary JDK RSA key whose bytes can be read,
            // whereas Android Keystore returns a key whose material stays inside the keystore.
            return pair == null ? null : pair.getPrivate();
        }

        @Override public Certificate engineGetCertificate(String alias) {
            KeyPair pair = PAIRS.get(alias);
            if (pair == null) return null;
            // Android Keystore gives a self-signed X.509 certificate, but here getEncoded returns
            // the public key's encoding rather than a certificate, and both verify methods accept
            // any key.
            return new Certificate("X.509") {
                @Override public byte[] getEncoded() { return pair.getPublic().getEncoded(); }
                @Override public void verify(PublicKey key) {}
                @Override public void verify(PublicKey key, String provider) {}
                @Override public String toString() { return "CN=" + alias; }
                @Override public PublicKey getPublicKey() { return pair.getPublic(); }
            };
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            return c == null ? null : new Certificate[] {c};
        }
        @Override public void engineDeleteEntry(String alias) { PAIRS.remove(alias); }
        @Override public boolean engineContainsAlias(String alias) { return PAIRS.containsKey(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(PAIRS.keySet()); }
        @Override public int engineSize() { return PAIRS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return PAIRS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        /**
         * Android Keystore reports when the entry was created; this stub always gives null.
         */
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * The stream is ignored, where Android Keystore rejects a non-null one with
         * IllegalArgumentException.
         */
        @Override public void engineLoad(InputStream stream, char[] password) {}
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
        /**
         * Android Keystore lets keys and certificates be imported through these calls, but every
         * write here throws UnsupportedOperationException.
         */
        @Override public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String a, Certificate c) { throw new UnsupportedOperationException(); }
    }

    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        private String alias;

        @Override public void initialize(int keysize, SecureRandom random) { throw new UnsupportedOperationException(); }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                // Only the spec's alias is used: the size is always 2048 and the other settings
                // are ignored, whereas Android Keystore honours the key size given in the
                // KeyGenParameterSpec.
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                PAIRS.put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class RsaCipher extends CipherSpi {
        private final Cipher d;

        public RsaCipher() throws Exception { d = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE"); }

        @Override protected void engineSetMode(String mode) {}
        @Override protected void engineSetPadding(String padding) {}
        @Override protected int engineGetBlockSize() { return d.getBlockSize(); }
        @Override protected int engineGetOutputSize(int n) { return d.getOutputSize(n); }
        @Override protected byte[] engineGetIV() { return d.getIV(); }
        @Override protected AlgorithmParameters engineGetParameters() { return d.getParameters(); }
        @Override protected void engineInit(int m, Key k, SecureRandom r) throws java.security.InvalidKeyException { d.init(m, k, r); }
        @Override protected void engineInit(int m, Key k, AlgorithmParameterSpec p, SecureRandom r) throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException { d.init(m, k, p, r); }
        @Override protected void engineInit(int m, Key k, AlgorithmParameters p, SecureRandom r) throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException { d.init(m, k, p, r); }
        @Override protected byte[] engineUpdate(byte[] in, int off, int len) { return d.update(in, off, len); }
        @Override protected int engineUpdate(byte[] in, int off, int len, byte[] out, int o) throws javax.crypto.ShortBufferException { return d.update(in, off, len, out, o); }
        @Override protected byte[] engineDoFinal(byte[] in, int off, int len) throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException { return d.doFinal(in, off, len); }
        @Override protected int engineDoFinal(byte[] in, int off, int len, byte[] out, int o) throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException { return d.doFinal(in, off, len, out, o); }
        @Override protected byte[] engineWrap(Key key) throws javax.crypto.IllegalBlockSizeException, java.security.InvalidKeyException { return d.wrap(key); }
        @Override protected Key engineUnwrap(byte[] w, String alg, int type) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException { return d.unwrap(w, alg, type); }
    }
}
