/*
 * Checks the hashing helpers against known digests, and checks the symmetric tool by encrypting
 * and decrypting. Hashes can be taken of a string, file, byte array or reader. The test fixes
 * which of these forms return Base64 text and which return raw bytes, and that they all hash the
 * same bytes, with text encoded as UTF-8. The hash methods without an algorithm in their name give
 * the SHA-1 result.
 */
package org.jalvivik.tools.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.SecretKey;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CryptoTest {
	// Digests of "abc" as published with the SHA algorithms.
	private static final String Sha1OfAbc = "qZk+NkcGgWq6PiVxeFDCbJzQ2J0=";
	private static final String Sha256OfAbc = "ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=";

	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void hashesGiveBase64Digests() throws IOException {
		assertEquals(Sha1OfAbc, Hashes.sha1("abc"));
		assertEquals(Sha1OfAbc, Hashes.hash("abc"));
		assertEquals(Sha256OfAbc, Hashes.sha256("abc"));
		// A null string gives null instead of throwing.
		assertNull(Hashes.hash((String) null));

		final File file = folder.newFile("abc.txt");
		// The ASCII bytes make the file's contents equal to the string's bytes.
		Files.write(file.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
		assertEquals(Sha1OfAbc, Hashes.sha1(file));
		assertEquals(Sha1OfAbc, Hashes.hash(file));
		assertEquals(Sha256OfAbc, Hashes.sha256(file));
		// The carriage return, line feed and 0xff byte show that a file is hashed as raw bytes,
		// with no line-ending or charset conversion.
		final byte[] binary = {'a', '\r', '\n', 'b', (byte) 0xff};
		Files.write(file.toPath(), binary);
		assertEquals(Base64.getEncoder().encodeToString(Hashes.sha256(binary)), Hashes.sha256(file));
		// A file that can't be read surfaces as the unchecked CryptoException.
		assertThrows(CryptoException.class, () -> Hashes.hash(new File(folder.getRoot(), "missing")));

		final byte[] sha256 = Base64.getDecoder().decode(Sha256OfAbc);
		assertArrayEquals(sha256, Hashes.sha256("abc".getBytes(StandardCharsets.US_ASCII)));
		// "é" takes two bytes in UTF-8, so the reader and string forms must encode the text as
		// UTF-8 to match this byte array.
		final byte[] text = "a\nb\u00e9".getBytes(StandardCharsets.UTF_8);
		assertArrayEquals(Hashes.sha256(text), Hashes.sha256(new StringReader("a\nb\u00e9")));
		assertEquals(Base64.getEncoder().encodeToString(Hashes.sha256(text)), Hashes.sha256("a\nb\u00e9"));
		assertArrayEquals(Base64.getDecoder().decode(Sha1OfAbc), Hashes.hash(new StringReader("abc")));
	}

	@Test
	public void decryptionGivesBackThePlainText() {
		final byte[] plainText = "a secret".getBytes(StandardCharsets.UTF_8);
		final SecretKey generated = SymmetricCryptoTool.generateSecretKey();
		// A generated key is 16 bytes, which is 128 bits.
		assertEquals(16, generated.getEncoded().length);
		final byte[] cipherText = SymmetricCryptoTool.encrypt(plainText, generated);
		assertFalse(Arrays.equals(plainText, cipherText));
		assertArrayEquals(plainText, SymmetricCryptoTool.decrypt(cipherText, generated));

		// Sixteen ASCII characters give a 16-byte key, the same length as a generated one.
		final SecretKey fixed = SymmetricCryptoTool.getSecretKey("0123456789abcdef".getBytes(StandardCharsets.US_ASCII));
		final byte[] fixedCipherText = SymmetricCryptoTool.aes128Encrypt(plainText, fixed);
		assertArrayEquals(plainText, SymmetricCryptoTool.aes128Decrypt(fixedCipherText, fixed));
		final SecretKey other = SymmetricCryptoTool.getSecretKey("fedcba9876543210".getBytes(StandardCharsets.US_ASCII));
		// Decrypting with a different key is expected to throw CryptoException rather than return
		// bytes.
		assertThrows(CryptoException.class, () -> SymmetricCryptoTool.decrypt(fixedCipherText, other));
	}
}
