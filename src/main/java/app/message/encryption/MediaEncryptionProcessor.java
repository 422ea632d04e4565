/*
 * Encrypts and decrypts the local files behind media messages with AES in CFB mode, using the
 * shared key of the encrypted session stored for the conversation. encryptMediaFile reads the
 * message's local file, first copying a content URI into an app directory if needed. It writes
 * ciphertext to a cache file and repoints the message's local path at it. decryptMediaFile reads
 * that local path and writes plaintext into a file supplied by the caller. Both calls need a
 * session for targetId in sessionStore and throw RuntimeException without one; they must derive
 * key and IV the same way.
 */
package app.message.encryption;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cache.CacheDirs;
import app.verify.Logger2;
import app.util.AppFileUtils;
import app.util.UriUtils;
import app.util5.AppContext;
import app.util5.MediaUtils;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.imkit.encryption.AesKeyUtils;
import com.qualatec.imkit.encryption.EncryptedSessionStore;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;

import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 *   @desc 媒体文件加解密处理类
 * </pre>
 */
public class MediaEncryptionProcessor {

    /**
     * Queried on every call with the conversation's targetId; it is the only state the two methods
     * share.
     */
    public final EncryptedSessionStore sessionStore;

    public MediaEncryptionProcessor(EncryptedSessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    /**
     * 对文件进行解密操作
     *
     * @param messageId      消息id
     * @param messageContent 消息content
     * @param targetId       会话id
     * @param file           解密后的存储文件
     * @return 解密后文件的Uri
     */
    @Nullable
    public Uri decryptMediaFile(int messageId, @NonNull MediaMessageContent messageContent, @NonNull String targetId, @Nullable File file) {
        // Declared outside the try so the finally block can close whichever streams were opened
        // before a failure.
        FileInputStream fis = null;
        FileOutputStream fos = null;
        CipherOutputStream cos = null;
        // A null target returns null at once, before any session lookup or file access.
        if (file == null) {
            return null;
        }

        // Without a source path nothing is decrypted, and the Uri of the untouched target file is
        // returned.
        if (null == messageContent.getLocalPath()) {
            UmbrellaLog.e(1, "DeEncryptedMediaMessage", "targetId|messageContent.getLocalPath", targetId, "is null!");
            return Uri.fromFile(file);
        } else {
            // The local path is expected to be the ciphertext file that encryptMediaFile set on
            // the message.
            String decryptFilePath = MediaUtils.getRealPathFromUri(AppContext.getInstance().getApplication(), messageContent.getLocalPath());
            File decryptFile = new File(decryptFilePath);
            // Reads in 512 KiB chunks, that is 524288 bytes.
            byte[] mByte = new byte[1024 * 512];
            int i;
            RCEncryptedSession mRcEncryptedSession = sessionStore.getSession(targetId);
            if (mRcEncryptedSession == null) {
                // Thrown outside the try, so neither the catch below nor the finally block handles
                // it.
                throw new RuntimeException("error ! getEncryptedConversationInfo is null.");
            }
            AesKeyUtils.SharedSecretKey sharedSecretKey = AesKeyUtils.getSecretKey(mRcEncryptedSession.getEncKey());
            if (sharedSecretKey == null) {
                throw new RuntimeException("error occurs when transfering encKey.");
            }
            try {
                byte[] aesKey = sharedSecretKey.getEncoded();
                // The IV is the first 16 bytes of the key, exactly as in encryptMediaFile. A key
                // shorter than 16 bytes makes the arraycopy throw an unchecked exception that the
                // catch does not list.
                byte[] aesIv = new byte[16];

                //创建cipher
                Cipher mCipher;
                // CFB with no padding keeps the output the same length as the input, so a
                // 1000-byte file decrypts to 1000 bytes.
                mCipher = Cipher.getInstance("AES/CFB/NoPadding");
                //设置算法，是加密还是解密，以及使用的密钥
                SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
                //AES对称加密使用的初始向量
                //需要保证aes_iv的长度和使用的算法块长度相同，aes_iv=block_size=16
                System.arraycopy(aesKey, 0, aesIv, 0, 16);
                AlgorithmParameterSpec params = new IvParameterSpec(aesIv);
                mCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, params);

                Logger2.debug("EncryptionProcessor", "解密之后存储路径 -- " + file.getAbsolutePath());
                fis = new FileInputStream(decryptFile);
                fos = new FileOutputStream(file);
                // Ciphertext written into the CipherOutputStream comes out as plaintext in the
                // target file.
                cos = new CipherOutputStream(fos, mCipher);
                while ((i = fis.read(mByte)) != -1) {
                    Logger2.debug("EncryptionProcessor", "解密视频真实的长度  ---- " + i);
                    cos.write(mByte, 0, i);
                }
            } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException e) {
                e.printStackTrace();
                Logger2.debug("EncryptionProcessor", "解密之后存储路径 -- 报错" + e);
                // The partial output is dropped, so it is not shown or later taken as decrypted.
                file.delete();
            } finally {
                // The cipher stream is closed first so its final bytes reach the file stream
                // before that stream is closed.
                if (cos != null) {
                    try {
                        cos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached after the finally block has closed every opened stream.
        return Uri.fromFile(file);
    }

    /**
     * 文件加密操作
     *
     * @param rongMessage    消息
     * @param messageContent 在Message中只对MediaMessageContent的Uri进行加密从而间接使Message能达到加密的状态传递
     * @param targetId       拿到targetId从而获取到加密的会话,从而获取到密钥进行加密
     * @param localPath      复制源文件时用于生成存储目录
     */
    public void encryptMediaFile(Message rongMessage, @NonNull MediaMessageContent messageContent, @NonNull String targetId, @Nullable String localPath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        CipherInputStream cis = null;
        String filePathUri;
        // A content URI cannot be read as a file path, so it is copied to a file named directory +
        // "/" + millis + name, for example ".../dir/1234567890123photo.jpg".
        if (UriUtils.isContentUri(messageContent.getLocalPath())) {
            filePathUri = AppFileUtils.getDirPath(NativeClient.getApplicationContext(), localPath) + "/" + System.currentTimeMillis() + messageContent.getName();
            UriUtils.copyUriToFile(AppContext.getInstance().getApplication(), messageContent.getLocalPath(), filePathUri);
        } else {
            // Other URIs are resolved to a file path and encrypted in place without copying.
            filePathUri = MediaUtils.getRealPathFromUri(AppContext.getInstance().getApplication(), messageContent.getLocalPath());
        }
        File originFile = new File(filePathUri);

        /*加密后存储文件*/
        String suffix = filePathUri.substring(filePathUri.lastIndexOf('.') + 1);
        // Names the output from the File's hashCode as 8 hex digits, so a hash of 0x1a2b gives
        // "00001a2b.mp4". The same source path maps to the same cache file and overwrites it.
        File file = new File(CacheDirs.getCacheDir() + File.separator + String.format("%08x.%s", (originFile).hashCode(), suffix));
        CacheDirs.prepareFile(file);
        try {
            // A failure here is only printed; the FileOutputStream opened later creates or
            // truncates the file anyway.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger2.debug("EncryptionProcessor", "加密之后存储路径 -- " + file.getAbsolutePath());

        byte[] mByte = new byte[1024 * 512];
        int i;
        //获取密钥
        RCEncryptedSession mRcEncryptedSession = sessionStore.getSession(targetId);
        if (mRcEncryptedSession == null) {
            throw new RuntimeException("error ! getEncryptedConversationInfo is null.");
        }
        String encKey = mRcEncryptedSession.getEncKey();
        // Only the key's length is logged, never the key itself.
        Logger2.debug("EncryptionProcessor", "秘钥真实的长度  ---- " + encKey.length());
        AesKeyUtils.SharedSecretKey sharedSecretKey = AesKeyUtils.getSecretKey(encKey);
        if (sharedSecretKey == null) {
            throw new RuntimeException("error occurs when transfering encKey.");
        }
        try {
            Cipher mCipher;
            byte[] aesKey = sharedSecretKey.getEncoded();
            byte[] aesIv = new byte[16];

            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            mCipher = Cipher.getInstance("AES/CFB/NoPadding");
            Logger2.debug("EncryptionProcessor", "ivByte真实的长度  ---- " + aesIv.length);
            // This IV derivation must match decryptMediaFile byte for byte, or decryption yields
            // garbage.
            System.arraycopy(aesKey, 0, aesIv, 0, 16);
            Logger2.debug("EncryptionProcessor", "赋值ivByte真实的长度  ---- 16");
            AlgorithmParameterSpec params = new IvParameterSpec(aesIv);
            mCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, params);

            fis = new FileInputStream(originFile);
            fos = new FileOutputStream(file);
            // Bytes are encrypted as they are read through the CipherInputStream and written
            // unchanged to the cache file.
            cis = new CipherInputStream(fis, mCipher);
            while ((i = cis.read(mByte)) != -1) {
                Logger2.debug("EncryptionProcessor", "加密视频真实的长度  ---- " + i);
                fos.write(mByte, 0, i);
                fos.flush();
            }
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException e) {
            e.printStackTrace();
            // Unlike decryption, a failure propagates, so the message is never repointed at a
            // partial file.
            throw new RuntimeException("error occurs when encrypting media file.", e);
        } finally {
            // Closing the cipher stream first also releases the underlying input stream.
            if (cis != null) {
                try {
                    cis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Uri apFileUri = Uri.fromFile(file);
        // From here the message carries the ciphertext file, which is the path decryptMediaFile
        // later reads.
        messageContent.setLocalPath(apFileUri);

        // A video's size becomes the encrypted file's length, which under CFB with no padding
        // equals the original length.
        if (messageContent instanceof SightMessage) {
            ((SightMessage) messageContent).setSize(file.length());
        }
    }
}
