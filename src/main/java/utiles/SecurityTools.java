/*
 * Encrypts and decrypts text with AES, carrying ciphertext as Base64 text. Both directions derive
 * the key from a passphrase through key2Hash, so the same passphrase must be given to each side.
 */
package utiles;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecurityTools {
    
    public static String decryptAESwithHash(String key, String toDecrypt) throws Exception {
		byte[] decrypted = null;
		byte[] data = Base64.decode(toDecrypt, 0);
		
		SecretKeySpec secretKey = new SecretKeySpec(key2Hash(key), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        
        decrypted = cipher.doFinal(data);
        
        String encText = new String(decrypted);
        return encText;
    }
    
    public static String encryptAESwithHash(String key, String toEncrypt) throws Exception {
		byte[] encrypted = null;
		// Passphrase and text bytes use the platform default charset, so both sides must share it.
		byte[] data = toEncrypt.getBytes();
		
		SecretKeySpec secretKey = new SecretKeySpec(key2Hash(key), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        
        encrypted = cipher.doFinal(data);
        
        String encText = Base64.encodeToString(encrypted, 0);
        return encText;
    }
    
    
    /**
     * Folds the 32-byte SHA-256 digest into 16 bytes by XORing byte i with byte i+16, giving an
     * AES-128 key.
     */
    private static byte[] key2Hash(String key) throws Exception{
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] hash = md.digest(key.getBytes());
        byte[] pHash = new byte[16];
        for (int i=0; i<16; i++) {
            pHash[i] = (byte) (hash[i] ^ hash[i+16]);
        }
        return pHash;
    }  
}
