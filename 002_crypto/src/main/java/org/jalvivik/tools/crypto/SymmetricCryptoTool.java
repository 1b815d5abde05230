/*
 * Wraps the JCA Cipher and KeyGenerator behind one enum of symmetric algorithms, with static
 * shortcuts that forward to the default or a named constant. Each call builds a fresh Cipher, so
 * no cipher state is shared between calls. Keys come either from generateSecretKey or from raw
 * bytes via getSecretKey, and decrypt needs the key that encrypt used. Every checked failure is
 * rethrown as the unchecked CryptoException.
 */
package org.jalvivik.tools.crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SymmetricCryptoTool {

	private SymmetricCryptoTool() {
		// Private constructor to prevent creation of these types of classes
	}
	
	public static enum Algorithm {
		AES128("AES",128);
		private final String algorithmName;
		private final int numberOfBits;
		Algorithm(String algorithmName, int numberOfBits) {
			this.algorithmName = algorithmName;
			this.numberOfBits = numberOfBits;
		}
		public String getAlgorithmName() { return(this.algorithmName); }
		public int getNumberOfBits() { return(this.numberOfBits); }
		private Cipher getSymmetricCipher() {
			try {
				// Passing only the bare algorithm name leaves mode and padding to the provider's
				// default, so encrypt and decrypt agree only when both run on the same default.
				return(Cipher.getInstance(getAlgorithmName()));
			} catch (Exception e) {
				throw new CryptoException(e);
			}
		}
		private KeyGenerator getKeyGenerator() {
			try {
				return(KeyGenerator.getInstance(getAlgorithmName()));
			} catch (NoSuchAlgorithmException nsae) {
				throw new CryptoException(nsae);
			}
		}
		public SecretKey generateSecretKey() {
			try {
				KeyGenerator generator = getKeyGenerator();
				// Key size in bits, so AES128 yields a 128 / 8 = 16 byte key.
				generator.init(getNumberOfBits());
				return(generator.generateKey());
			} catch (Exception e) {
				throw new CryptoException(e);
			}
		}
		public SecretKey getSecretKey(byte[] keyData) {
			// The key length is not checked here; a wrong size is rejected later, when cipher.init
			// throws inside encrypt or decrypt and the error surfaces as CryptoException.
			return(new SecretKeySpec(keyData, getAlgorithmName()));
		}
		public byte[] encrypt(byte[] plainText, SecretKey key) {
			Cipher cipher = getSymmetricCipher();
			try {
				cipher.init(Cipher.ENCRYPT_MODE, key);
				byte[] cipherText = cipher.doFinal(plainText);
				return(cipherText);				
			} catch (Exception e) {
				throw new CryptoException(e);
			}
		}
		public byte[] decrypt(byte[] cipherText, SecretKey key) {
			Cipher cipher = getSymmetricCipher();
			try {
				cipher.init(Cipher.DECRYPT_MODE, key);
				// doFinal throws when the key or data does not match what encrypt produced, and
				// that too becomes CryptoException.
				byte[] plainText = cipher.doFinal(cipherText);
				return(plainText);				
			} catch (Exception e) {
				throw new CryptoException(e);
			}
		}
	}
		
	/**
	 * The unprefixed shortcuts below forward to this constant, while the aes128 methods name
	 * AES128 directly.
	 */
	public final static Algorithm defaultAlgorithm = Algorithm.AES128;
	
	public static byte[] encrypt(byte[] bytes, SecretKey key) {
		return(defaultAlgorithm.encrypt(bytes,key));
	}

	public static byte[] aes128Encrypt(byte[] bytes, SecretKey key) {
		return(Algorithm.AES128.encrypt(bytes,key));
	}
	
	public static byte[] decrypt(byte[] bytes, SecretKey key) {
		return(defaultAlgorithm.decrypt(bytes,key));
	}

	public static byte[] aes128Decrypt(byte[] bytes, SecretKey key) {
		return(Algorithm.AES128.decrypt(bytes,key));
	}

	public static SecretKey generateSecretKey() {
		return(defaultAlgorithm.generateSecretKey());
	}
	
	public static SecretKey generateAES128SecretKey() {
		return(Algorithm.AES128.generateSecretKey());
	}

	public static SecretKey getSecretKey(byte[] keyData) {
		return(Algorithm.AES128.getSecretKey(keyData));
	}
}
