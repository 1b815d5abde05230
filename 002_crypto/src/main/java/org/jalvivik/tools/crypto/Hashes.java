package org.jalvivik.tools.crypto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jalvivik.tools.Base64Codec;

public final class Hashes {
	
	/**
	 * Convenience constants for applications that need the names of the currently supported
	 * algorithms.
	 * 
	 * To add a new supported type:
	 * 
	 * 1.  Create a new constant in this class that is a string representing the algorithm name
	 * 2.  Create a new enum constant in the Algorithm enum class
	 */
	public static final class AlgorithmNames {
		
		public static final String SHA1 = "SHA1";
		public static final String SHA256 = "SHA-256";
		
		private AlgorithmNames() {
			
		}
		
	}
		
	public static enum Algorithm {
		SHA1(AlgorithmNames.SHA1),
		SHA256(AlgorithmNames.SHA256);
		
		private final String algorithmName;
		
		Algorithm(String algorithmName) {
			this.algorithmName = algorithmName;
		}
		
		public String getAlgorithmName() {
			return(algorithmName);
		}
		
		private MessageDigest getMessageDigest() {
			try {
				return(MessageDigest.getInstance(getAlgorithmName()));
			} catch (NoSuchAlgorithmException nsae) {
				// Should never happen
				throw new CryptoException(nsae);
			}
		}
		
		public byte[] hash(byte[] bytes) {
			MessageDigest hashFunction = getMessageDigest();
			try {
				return(hashFunction.digest(bytes));
			} finally {
				hashFunction.reset();
			}
		}
		
		public byte[] hash(Reader reader) {
			MessageDigest hashFunction = getMessageDigest();
			BufferedReader bufferedReader = new BufferedReader(reader);
			try {
				// Every character, line terminators included, is hashed in its UTF-8 form
				Writer hashWriter = new OutputStreamWriter(new OutputStream() {
					@Override
					public void write(int b) { hashFunction.update((byte) b); }
				}, StandardCharsets.UTF_8);
				char[] buffer = new char[8192];
				int count = bufferedReader.read(buffer);
				while (count != -1) {
					hashWriter.write(buffer, 0, count);
					count = bufferedReader.read(buffer);
				}
				hashWriter.flush();
				return(hashFunction.digest());
			} catch (IOException ioe) {
				throw new CryptoException(ioe);
			} finally {
				hashFunction.reset();
				try { bufferedReader.close(); } catch (IOException ioe) { /* eaten on purpose */ }
			}
		}
				
	}
		
	/**
	 * Convenience method for SHA1 hashing a file into a Base64 encoded hash
	 * of type SHA1
	 */
	public static String sha1(File file) {
		return(hash(file, Algorithm.SHA1));
	}
	
	/**
	 * Convenience method for SHA256 hashing a file into a Base64 encoded hash
	 */
	public static String sha256(File file) {
		return(hash(file, Algorithm.SHA256));
	}

	
	/**
	 * Convenience function for hashing a file with the default algorithm into a
	 * Base64 encoded hash.  Throws a CryptoException if the file cannot be read.
	 * 
	 * @param file
	 */
	public static String hash(File file) {
		return(hash(file,defaultAlgorithm));
	}
	
	/**
	 * Convenience function for hashing a file with the given algorithm into a
	 * Base64 encoded hash.  Throws a CryptoException if the file cannot be read.
	 * 
	 * @param file
	 * @param algorithm
	 */
	public static String hash(File file, Algorithm algorithm) {
		// The file's bytes are hashed as they are
		MessageDigest hashFunction = algorithm.getMessageDigest();
		try (InputStream input = new DigestInputStream(new FileInputStream(file), hashFunction)) {
			byte[] buffer = new byte[8192];
			while (input.read(buffer) != -1) {
				// reading feeds the hash
			}
			return(Base64Codec.toString(hashFunction.digest()));
		} catch (IOException ioe) {
			throw new CryptoException("Error reading file to be ahshed: ",ioe);
		}
	}

	/**
	 * Convenience method for SHA1 hashing a string into a Base64 encoded hash
	 * of type SHA1
	 */
	public static String sha1(String string) {
		return(hash(string, Algorithm.SHA1));
	}
	
	/**
	 * Convenience method for SHA256 hashing a string into a Base64 encoded hash
	 */
	public static String sha256(String string) {
		return(hash(string, Algorithm.SHA256));
	}

	
	/**
	 * Returns the hash value of the given String according to the default algorithm, 
	 * returned in Base64 encoded form.
	 * 
	 * @param string
	 */
	public static String hash(String string) {
	    return(hash(string,defaultAlgorithm));
	}
	
	/**
	 * Returns the hash value of the given String according to the supplied algorithm, 
	 * returned in Base64 encoded form, or null if the string is null.
	 * 
	 * @param string
	 * @param algorithm
	 */
	public static String hash(String string, Algorithm algorithm) {
		if (string == null) {
			return(null);
		} else {
			return(Base64Codec.toString(algorithm.hash(string.getBytes(StandardCharsets.UTF_8))));
		}
	}
	
	public final static Algorithm defaultAlgorithm = Algorithm.SHA1;
	
	public static byte[] sha1(byte[] bytes) {
		return(Algorithm.SHA1.hash(bytes));
	}
	
	public static byte[] sha256(byte[] bytes) {
		return(Algorithm.SHA256.hash(bytes));
	}
	
	public static byte[] hash(byte[] bytes) {
		return(defaultAlgorithm.hash(bytes));
	}
	
	public static byte[] sha1(Reader reader) {
		return(Algorithm.SHA1.hash(reader));
	}
	
	public static byte[] sha256(Reader reader) {
		return(Algorithm.SHA256.hash(reader));
	}
	
	public static byte[] hash(Reader reader) {
		return(defaultAlgorithm.hash(reader));
	}
	
	public static byte[] hash(Reader reader, Algorithm algorithm) {
		return(algorithm.hash(reader));
	}
		
	private Hashes() {
		// Private constructor to avoid creating this type of class
	}

}
