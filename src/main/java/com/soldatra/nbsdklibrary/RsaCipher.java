/*
 * Performs RSA encryption and decryption with PKCS#1 v1.5 padding, turning raw key bytes into key
 * objects through KeyFactory. encrypt takes a Base64-encoded X.509 public key and returns Base64
 * ciphertext; decrypt takes raw PKCS#8 private key bytes plus Base64 ciphertext and returns the
 * plaintext bytes. A fresh KeyFactory and Cipher are created on every call, so no state is kept
 * between calls, and every checked exception propagates to the caller.
 */
package com.soldatra.nbsdklibrary;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class RsaCipher {



    /**
     * Expects DER-encoded SubjectPublicKeyInfo bytes; malformed input raises
     * InvalidKeySpecException.
     */
    private PublicKey parsePublicKey(byte[] key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

    /**
     * Expects DER-encoded PKCS#8 bytes; decrypt passes them in without any Base64 step.
     */
    private PrivateKey parsePrivateKey(byte[] key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(privateKeySpec);
        return privateKey;
    }

    private Cipher createDecryptCipher(PrivateKey key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher;
    }

    private Cipher createEncryptCipher(PublicKey key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher;
    }

    private byte[] encryptWithKey(PublicKey key, String data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher encryptCipher = createEncryptCipher(key);
        // The whole input goes through one doFinal, so with PKCS#1 padding it may be at most the
        // modulus size minus 11 bytes, e.g. 245 bytes for a 2048-bit key; longer input throws
        // IllegalBlockSizeException.
        byte[] input = data.getBytes();
        byte[] encrypted = encryptCipher.doFinal(input, 0, input.length);
        return encrypted;
    }


    byte[] encrypt(byte[] key, String data) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey publicKey = parsePublicKey(Base64.decode(key, Base64.DEFAULT));
        byte[] encrypted = encryptWithKey(publicKey, data);
        // Base64.DEFAULT breaks lines every 76 characters and appends a newline, so a 256-byte
        // block from a 2048-bit key becomes 344 characters spread over five lines.
        encrypted = Base64.encode(encrypted, Base64.DEFAULT);
        return encrypted;
    }

    byte[] decrypt(byte[] key, String encrypted) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PrivateKey privateKey = parsePrivateKey(key);
        Cipher decryptCipher = createDecryptCipher(privateKey);
        // Base64.DEFAULT decoding skips the line breaks that encrypt inserts, so its output can be
        // fed back here directly.
        byte[] bytes = Base64.decode(encrypted, Base64.DEFAULT);
        byte[] cipherText = decryptCipher.doFinal(bytes, 0, bytes.length);
        return cipherText;
    }
}
