// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.core.security.util.impl;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;

/** AES encryption with the key derived from the setting norvora.security.encryption.key. */
public class SymmetricEncryption {
  private static final int kIvLength = 12;

  public String encrypt(String plainText) throws AppException, InformationalException {
    try {
      byte[] iv = new byte[kIvLength];
      new SecureRandom().nextBytes(iv);
      byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, iv)
          .doFinal(plainText.getBytes(StandardCharsets.UTF_8));
      return Base64.getEncoder().encodeToString(
          ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array());
    } catch (GeneralSecurityException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    }
  }

  public String decrypt(String cipherText) throws AppException, InformationalException {
    try {
      byte[] all = Base64.getDecoder().decode(cipherText);
      return new String(cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(all, kIvLength))
          .doFinal(all, kIvLength, all.length - kIvLength), StandardCharsets.UTF_8);
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    }
  }

  private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
    String secret = Configuration.getProperty("norvora.security.encryption.key");
    byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
        .digest(String.valueOf(secret).getBytes(StandardCharsets.UTF_8)), 16);
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
    return cipher;
  }
}
