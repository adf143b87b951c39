/*
 * Lets callers replace the Base64 encoding and decoding that WeenEncryption uses.
 */
package fr.garrarix.encryption;

public interface CallBackEncryption {
    String base64_decode_callback(String source);

    String base64_encode_callback(String dest);
}
