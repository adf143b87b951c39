package fr.garrarix.background;

import android.util.Base64;

/**
 * Encryptor with a XOR encryption, basic but symmetrical
 */
public class WeenEncryption {
	
	private static final byte[] KEY = {
			'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'
	};
	
	/**
	 * Encrypt the data
	 *
	 * @param data clear data to encrypt
	 */
	public static String encode(final String data) {
		return base64Encode(xorEncodeDecode(data))
				.replaceAll("\\r\\n|\\r|\\n", "")
				.replace("&", "*")
				.replace("+", "-")
				.replace("/", "_")
				.replace("=", "~");
	}
	
	/**
	 * Decrypt the data
	 *
	 * @param data encrypted data to decrypt
	 */
	public static String decode(final String data) {
		return xorEncodeDecode(base64Decode(data
				.replace("*", "&")
				.replace("-", "+")
				.replace("_", "/")
				.replace("~", "=")));
	}
	
	/**
	 * Encode as base64
	 *
	 * @param data clear data to encode
	 */
	private static String base64Encode(final String data) {
		byte[] bytes = data.getBytes();
		return Base64.encodeToString(bytes, 0, bytes.length, Base64.NO_WRAP);
	}
	
	/**
	 * Decode the base64 data
	 *
	 * @param data encoded data to decode
	 */
	private static String base64Decode(final String data) {
		return new String(Base64.decode(data, Base64.NO_WRAP));
	}
	
	/**
	 * Xor the string
	 * The same method performs both encryption and decryption
	 *
	 * @param data clear or encrypted data to encrypt or decrypt
	 */
	private static String xorEncodeDecode(final String data) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length(); i++)
			sb.append((char) (data.charAt(i) ^ KEY[i % KEY.length]));
		return sb.toString();
	}
}
