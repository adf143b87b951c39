/*
 * Turns a string into a ciphered text and back again. encode XORs the input against a key stream,
 * Base64-encodes the result and then swaps a few characters; decode undoes the swaps,
 * Base64-decodes and applies the same XOR, which reverses itself. The key stream is the fixed key
 * text Base64-encoded three times and then permuted. When the static callback is set, it replaces
 * the built-in Base64 both for the payload and for deriving the key, so both sides must use the
 * same callback setting for decode to give back the input.
 */
package fr.garrarix.encryption;

public class WeenEncryption {
    private final static String key = "Se ia o bucat\u0103 de piatr\u0103, se ciople\u015fte cu o dalt\u0103 de s\u00e2nge, se lustruie\u015fte cu ochiul lui Homer, se r\u0103zuie\u015fte cu raze p\u00e2n\u0103 cubul iese perfect. Dup\u0103 aceea se s\u0103rut\u0103 de num\u0103rate ori cubul cu gura ta, cu gura altora \u015fi mai ales cu gura infantei. Dup\u0103 aceea se ia un ciocan \u015fi brusc se f\u0103r\u00e2m\u0103 un col\u0163 de-al cubului. To\u0163i, dar absolut to\u0163i zice-vor: - Ce cub perfect ar fi fost acesta de n-ar fi avut un col\u0163 sf\u0103r\u00e2mat!";
    /**
     * Mutable static shared by every call; it should be set before any encode or decode whose
     * output must match.
     */
    public static CallBackEncryption callback = null;

    /**
     * Encode an original string into a new converted one.
     *
     * @param arg The source string you wish to convert
     * @return Conversion will return the ciphered string
     */
    public static String encode(String arg) {
        String result;
        result = xor_encode_decode(arg);
        if (callback != null) {
            result = callback.base64_encode_callback(result);
        } else {
            result = Base64Encryption.encodeString(result);
        }
        // Maps & to *, + to -, / to _ and = to ~, so the output contains none of +, / or =; decode
        // applies the reverse mapping.
        return result.replaceAll("", "").replace("&", "*").replace("+", "-").replace("/", "_").replace("=", "~");
    }

    /**
     * Decode a string into its original string.
     *
     * @param arg The string you wish to decode
     * @return Conversion will return the deciphered string
     */
    public static String decode(String arg) {
        String result;
        // Must run before Base64 decoding so the decoder gets the standard alphabet back.
        arg = arg.replace("*", "&").replace("-", "+").replace("_", "/").replace("~", "=");
        if (callback != null) {
            result = callback.base64_decode_callback(arg);
        } else {
            result = Base64Encryption.decodeString(arg);
        }
        result = xor_encode_decode(result);
        return result;
    }

    private static String string_swap(String str, int i, int j) {
        String s = str;
        // Both indices must lie inside the string; otherwise a message is printed and the input
        // comes back unchanged.
        if (!(i < 0 || i >= str.length() || j < 0 || j >= str.length())) {
            char chars[] = str.toCharArray();
            char ch;
            ch = chars[i];
            chars[i] = chars[j];
            chars[j] = ch;
            s = new String(chars);
            return s;
        } else {
            System.out.println("index error ");
            return s;
        }

    }

    private static String permutation(int n, String key) {

        int i, j;
        String src;
        String result;
        src = key;
        // Each position i is swapped with (i + n) mod length, in order; for "abc" with n = 10 the
        // swaps (1,0), (2,1), (0,2) give "bac", "bca", then "acb".
        for (i = 0; i < src.length(); ++i) {
            j = i;
            src = string_swap(src, (j + n) % src.length(), i);
        }
        result = new String(src);
        return result;
    }

    private static String xor_encode_decode(String arg) {
        String yek = key;
        String result;
        final int xor_End = 3;
        // Each round encodes the previous round's output, so the key grows longer with every pass.
        for (int i = 0; i < xor_End; ++i) {
            if (callback != null) {
                yek = callback.base64_encode_callback(yek);
            } else {
                yek = Base64Encryption.encodeString(yek);
            }
            yek = yek.replaceAll("", "");
        }
        final int perm = 10;
        yek = permutation(perm, yek);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arg.length(); ++i) {
            // Key characters repeat cyclically; XOR with the same key character twice restores the
            // input, for example 65 ^ 66 = 3 and 3 ^ 66 = 65.
            sb.append((char) (arg.charAt(i) ^ yek.charAt(i % yek.length())));
        }
        result = sb.toString();
        return result;
    }
}
