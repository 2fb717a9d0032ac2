/*
 * Serves two separate roles. One keeps a device private key on disk, encrypted under an AES-GCM
 * key in the Android keystore. The other builds MediaCodec adapters for playback. loadOrCreateKey
 * first gets the keystore key, then either decrypts the stored key file or generates, encrypts and
 * writes a new key; either way it rewrites the public-key text file before returning. createCodec
 * picks an asynchronous adapter on newer platforms or when a TV feature is present, and a
 * synchronous one otherwise, releasing the codec if setup fails. Key handling and create()
 * dereference context, which INSTANCE leaves null.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Trace;
import android.security.keystore.KeyGenParameterSpec;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class CryptoCodecs implements ValueFactory {
    /**
     * Built with the no-argument constructor, so its context stays null; only createCodec copes
     * with that, through its null check before the feature lookup.
     */
    public static final CryptoCodecs INSTANCE = new CryptoCodecs();
    public Context context;

    public CryptoCodecs(Context context) {
        this.context = context;
    }

    @Override
    public Object create() {
        // The returned application context is discarded, but the call still throws a
        // NullPointerException when context is null; the new CodecRegistry does not receive it.
        this.context.getApplicationContext();
        return new CodecRegistry();
    }

    public CryptoCodecs() {
    }

    /**
     * Kept in the no-backup directory; whether this file exists decides if loadOrCreateKey
     * decrypts a stored key or generates a new one.
     */
    public File keyFile() {
        return new File(this.context.getNoBackupFilesDir(), "wireguard-key.enc");
    }

    /**
     * Synchronized so two callers cannot both find no file and each generate and write a different
     * key.
     */
    public synchronized WireguardKeyPair loadOrCreateKey() throws IOException, CloneNotSupportedException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, KeyFormatException {
        SecretKey secretKey;
        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
        instance.load((KeyStore.LoadStoreParameter) null);
        String alias = "";
        // A key already under the alias is reused; otherwise a new AES key is generated for GCM
        // without padding, with purpose 3, which is encrypt plus decrypt.
        if (instance.containsAlias("")) {
            Key key = instance.getKey(alias, (char[]) null);
            key.getClass();
            secretKey = (SecretKey) key;
        } else {
            // A key file without its keystore key can never be decrypted, so the method fails here
            // rather than make a new keystore key and overwrite the stored private key.
            if (keyFile().exists()) {
                throw new IllegalStateException("DEVICE_KEY_UNAVAILABLE");
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            KeyGenParameterSpec.Builder be = new KeyGenParameterSpec.Builder(alias, 3);
            be.setBlockModes("GCM");
            be.setEncryptionPaddings("NoPadding");
            keyGenerator.init(be.build());
            secretKey = keyGenerator.generateKey();
        }
        WireguardKeyPair keyPair;
        if (keyFile().exists()) {
            // Stored layout: 12-byte IV followed by the encrypted private key.
            byte[] stored = FileBytes.readBytes(keyFile());
            // 28 bytes is the 12-byte IV plus the 16-byte GCM tag around an empty plaintext, so a
            // file that short holds no key bytes; a 32-byte key gives 12 + 32 + 16 = 60 bytes.
            if (stored.length <= 28) {
                throw new IllegalStateException("DEVICE_KEY_UNAVAILABLE");
            }
            Cipher decryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] iv = ByteArrays.copyOfRange(stored, 0, 12);
            // Mode 2 is decrypt and 128 is the tag length in bits; doFinal throws if the tag does
            // not verify, so a corrupted file or one encrypted under another key fails here.
            decryptCipher.init(2, secretKey, new GCMParameterSpec(128, iv));
            byte[] decrypted = decryptCipher.doFinal(ByteArrays.copyOfRange(stored, 12, stored.length));
            try {
                // Only a 32-byte plaintext is accepted; the decrypted buffer is zeroed in the
                // finally block whether or not the check passes.
                if (decrypted.length != 32) {
                    throw new KeyFormatException();
                }
                keyPair = new WireguardKeyPair(new PublicKeyId(decrypted));
            } finally {
                Arrays.fill(decrypted, 0, decrypted.length, (byte) 0);
            }
        } else {
            SecureRandom secureRandom = new SecureRandom();
            byte[] keyBytes = new byte[32];
            secureRandom.nextBytes(keyBytes);
            // Clamp the random bytes into a Curve25519 private key.
            keyBytes[0] = (byte) (keyBytes[0] & 248);
            keyBytes[31] = (byte) ((keyBytes[31] & Byte.MAX_VALUE) | 64);
            PublicKeyId privateKey = new PublicKeyId(keyBytes);
            keyPair = new WireguardKeyPair(privateKey);
            Cipher encryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is encrypt; no IV is given, so the provider picks one, and it is read back
            // with getIV before the file is written.
            encryptCipher.init(1, secretKey);
            byte[] source = privateKey.bytes;
            // Encryption works on a copy, so wiping plain afterwards leaves privateKey.bytes
            // intact for the returned key pair.
            byte[] plain = Arrays.copyOf(source, source.length).clone();
            byte[] encrypted;
            try {
                encrypted = encryptCipher.doFinal(plain);
            } finally {
                ByteArrays.wipe(plain);
            }
            // Writing to a temporary file and then renaming it keeps a partial write out of the
            // key file's name, where it would later fail the length or tag check.
            File tmp = new File(this.context.getNoBackupFilesDir(), "wireguard-key.enc.tmp");
            FileOutputStream fos = new FileOutputStream(tmp);
            try {
                byte[] ivBytes = encryptCipher.getIV();
                int ivLength = ivBytes.length;
                int encryptedLength = encrypted.length;
                // Layout is IV then ciphertext with tag, for example 12 + 48 bytes for a 32-byte
                // key, matching the 12-byte offset the decrypt branch assumes.
                byte[] combined = Arrays.copyOf(ivBytes, ivLength + encryptedLength);
                System.arraycopy(encrypted, 0, combined, ivLength, encryptedLength);
                fos.write(combined);
                fos.flush();
            } catch (Throwable e) {
                Closeables.closeFinally(fos, e);
                throw e;
            }
            fos.close();
            // A failed rename leaves the temporary file behind. The keystore key already exists,
            // so the next call reuses it and, finding no key file, generates a new private key.
            if (!tmp.renameTo(keyFile())) {
                throw new IllegalStateException("DEVICE_KEY_SAVE_FAILED");
            }
        }
        // The public key text is rewritten on every call, for loaded and new keys alike, replacing
        // any earlier contents.
        File file = new File(this.context.getNoBackupFilesDir(), "vpn-public-key.txt");
        String publicKeyText = keyPair.publicKey.toBase64();
        Charset charset = TextEncodings.DEFAULT;
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            FileBytes.writeText(fileOutputStream, publicKeyText, charset);
        } catch (Throwable e) {
            Closeables.closeFinally(fileOutputStream, e);
            throw e;
        }
        fileOutputStream.close();
        return keyPair;
    }

    public CodecAdapter createCodec(RequestBuilder requestBuilder) throws IOException {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Context context = this.context;
            // The asynchronous adapter is used from API 31 on, or on older devices that report the
            // named TV feature; a null context just skips the feature check.
            if (sdkInt >= 31 || (context != null && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
                int trackType = TrackTypes.fromMimeType(((TrackFormat) requestBuilder.format).sampleMimeType);
                String trackTypeName;
                // The name goes only into the log message; the numeric trackType is what names the
                // handler threads below.
                switch (trackType) {
                    case -2:
                        trackTypeName = "none";
                        break;
                    case -1:
                        trackTypeName = "unknown";
                        break;
                    case 0:
                        trackTypeName = "default";
                        break;
                    case 1:
                        trackTypeName = "audio";
                        break;
                    case 2:
                        trackTypeName = "video";
                        break;
                    case 3:
                        trackTypeName = "text";
                        break;
                    case 4:
                        trackTypeName = "image";
                        break;
                    case 5:
                        trackTypeName = "metadata";
                        break;
                    default:
                        trackTypeName = "camera motion";
                        break;
                }
                MediaLog.write("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(trackTypeName));
                CodecInfo codecInfo = (CodecInfo) requestBuilder.codecInfo;
                String codecName = codecInfo.name;
                AsynchronousCodecAdapter adapter = null;
                MediaCodec mediaCodec = null;
                try {
                    Trace.beginSection("createCodec:" + codecName);
                    mediaCodec = MediaCodec.createByCodecName(codecName);
                    BufferEnqueuer enqueuer;
                    int flags;
                    // From API 36 a DirectEnqueuer is used with base flags 4; earlier versions
                    // queue input on a separate handler thread with flags 0.
                    if (sdkInt >= 36) {
                        flags = 4;
                        enqueuer = new DirectEnqueuer(21, mediaCodec);
                    } else {
                        flags = 0;
                        enqueuer = new AsynchronousEnqueuer(mediaCodec, new HandlerThread(AsynchronousCodecAdapter.threadName(trackType, "ExoPlayer:MediaCodecQueueingThread:")), new SignalCondition());
                    }
                    adapter = new AsynchronousCodecAdapter(mediaCodec, new HandlerThread(AsynchronousCodecAdapter.threadName(trackType, "ExoPlayer:MediaCodecAsyncAdapter:")), enqueuer, (SynchronousCodecAdapter) requestBuilder.extra);
                    Trace.endSection();
                    Surface surface = (Surface) requestBuilder.surface;
                    // Flag 8 is added only when the codec supports detached surfaces, the API is
                    // 35 or higher and no surface is given; on API 36 without a surface that is 4
                    // | 8 = 12.
                    adapter.configure((MediaFormat) requestBuilder.mediaFormat, surface, (codecInfo.detachedSurfaceSupported && sdkInt >= 35 && surface == null) ? flags | 8 : flags);
                    return adapter;
                } catch (Exception e) {
                    // A built adapter is released, since it owns the codec; otherwise only a codec
                    // that was created is released, and the exception then propagates.
                    if (adapter != null) {
                        adapter.release();
                    } else if (mediaCodec != null) {
                        mediaCodec.release();
                    }
                    throw e;
                }
            } else {
                // Creates, configures and starts the codec directly, wrapping each step in its own
                // trace section.
                MediaCodec codec = null;
                try {
                    CodecInfo syncCodecInfo = (CodecInfo) requestBuilder.codecInfo;
                    String codeName = syncCodecInfo.name;
                    Trace.beginSection("createCodec:" + codeName);
                    MediaCodec created = MediaCodec.createByCodecName(codeName);
                    Trace.endSection();
                    codec = created;
                    Trace.beginSection("configureCodec");
                    Surface surface = (Surface) requestBuilder.surface;
                    int flags = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && surface == null && syncCodecInfo.detachedSurfaceSupported) {
                        flags = 0 | 8;
                    }
                    codec.configure((MediaFormat) requestBuilder.mediaFormat, surface, null, flags);
                    Trace.endSection();
                    Trace.beginSection("startCodec");
                    codec.start();
                    Trace.endSection();
                    return new SynchronousCodecAdapter(codec, (SynchronousCodecAdapter) requestBuilder.extra);
                } catch (IOException | RuntimeException e) {
                    // A codec that was created is released before the exception is rethrown.
                    if (codec != null) {
                        codec.release();
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, is rethrown unchanged through
            // rethrowUnchecked; its return type only lets the call sit in a throw statement.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
