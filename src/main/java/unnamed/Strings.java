/*
 * Text and byte helpers. One reversible XOR transform comes in three variants: keyed by the
 * calling method's name followed by its class name, keyed by an explicit key, or run after Base64
 * decoding. The file also has Base64 encode/decode using the platform default charset, and a pair
 * of methods that prepends 32 random bytes and XORs the data with them. The transform is its own
 * inverse, so running it again with the same key restores the input. For the caller-key variants,
 * the result depends on which method and class make the call.
 */
package unnamed;

import android.util.Base64;

import java.util.Random;

public class Strings {

    /// 使用调用方名称作为密钥,解码
    public static String xorWithCallerKey(String text) {
        // Index 1 of the stack trace is the direct caller. Field initializers report the
        // constructor and static fields the class initializer, so the same text decodes
        // differently from a different call site.
        try {
            /// 获取调用方名称
            StackTraceElement trace = new CloneNotSupportedException().getStackTrace()[1];
            /// 构造调用方名称密钥
            String key = new StringBuffer(trace.getMethodName()).append(trace.getClassName()).toString(); /// 构造密钥

            /// 解码
            int index = key.length() - 1;
            int length = text.length();
            char[] chars = new char[length];
            int j = index;
            // Walks backwards, two chars per key char: the later char of each pair is XORed with
            // the key char and 8, the earlier with the same key char and 124. The key index then
            // moves back one, wrapping to the key's end. Example, length 3 with a 2-char key:
            // chars 2 and 1 use key char 1, and char 0 uses key char 0 with 8.
            for (int i = length - 1; i >= 0; i--) {
                chars[i] = (char) (text.charAt(i) ^ key.charAt(j) ^ 8);
                if (--i < 0) {
                    break;
                }
                chars[i] = (char) (text.charAt(i) ^ key.charAt(j) ^ 124);
                if (--j < 0) {
                    j = index;
                }
            }
            return new String(chars);
        } catch (Throwable t) {
            // Any failure is printed and turned into an empty string rather than thrown.
            t.printStackTrace();
            return "";
        }
    }

    /// base64解码后,使用调用方名称作为密钥解码
    public static String base64DecodeWithCallerKey(String text) {
        try {
            // Decoding finishes before the stack is read, so index 1 below is still this method's
            // caller.
            String decodedText = base64Decode(text);
            /// 获取调用方名称
            StackTraceElement trace = new CloneNotSupportedException().getStackTrace()[1];
            /// 构造调用方名称密钥
            String key = new StringBuffer(trace.getMethodName()).append(trace.getClassName()).toString();

            /// 解码
            int index = key.length() - 1;
            int length = decodedText.length();
            char[] chars = new char[length];
            int j = index;
            for (int i = length - 1; i >= 0; i--) {
                chars[i] = (char) (decodedText.charAt(i) ^ key.charAt(j) ^ 8);
                if (--i < 0) {
                    break;
                }
                chars[i] = (char) (decodedText.charAt(i) ^ key.charAt(j) ^ 124);
                if (--j < 0) {
                    j = index;
                }
            }
            return new String(chars);
        } catch (Throwable t) {
            t.printStackTrace();
            return "";
        }
    }

    /// 指定密钥,解码(xor)
    public static String xorWithKey(String text, String key) {
        /// 依据指定密钥来解码
        int index = key.length() - 1;
        // Unlike the caller-key variants, nothing is caught here: an empty key throws on
        // key.charAt as soon as text is non-empty.
        int length = text.length();
        char[] chars = new char[length];
        int j = index;
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = (char) (text.charAt(i) ^ key.charAt(j) ^ 8);
            if (--i < 0) {
                break;
            }
            chars[i] = (char) (text.charAt(i) ^ key.charAt(j) ^ 124);
            if (--j < 0) {
                j = index;
            }
        }
        return new String(chars);
    }

    /// base64编码
    public static String base64Encode(String text) {
        // Output has no padding and no line breaks; the bytes come from the platform default
        // charset.
        return Base64.encodeToString(text.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /// base64解码
    public static String base64Decode(String text) {
        return new String(Base64.decode(text.getBytes(), Base64.DEFAULT));
    }

    /// 替换指定字符串,检查条件:text等于checkText
    public static String replaceIfEqual(String text, String checkText) {
        // Null text gives null. Otherwise the result equals text: it is the checkText instance
        // when the two are equal and text itself when they are not.
        if (text == null) return null;
        if (text.equals(checkText)) {
            return checkText;
        }
        return text;
    }

    public static byte[] padWithRandomKey(byte[] inputData) {
        // The 32 random bytes are stored in front of the data and serve as its XOR key: data byte
        // i is XORed with key byte i % 32, so data byte 33 uses key byte 1. Output length is input
        // length plus 32.
        byte[] randomKey = new byte[32];
        new Random().nextBytes(randomKey);
        byte[] paddedData = new byte[randomKey.length + inputData.length];
        System.arraycopy(randomKey, 0, paddedData, 0, randomKey.length);
        System.arraycopy(inputData, 0, paddedData, randomKey.length, inputData.length);
        for (int i = 0; i < inputData.length; i++) {
            paddedData[i + randomKey.length] = (byte) (paddedData[i + randomKey.length] ^ paddedData[i % randomKey.length]);
        }
        return paddedData;
    }

    public static byte[] unpadWithKey(byte[] paddedData) {
        // Reverses padWithRandomKey by reading the key from the first 32 bytes. An input shorter
        // than 32 bytes gives a negative length and throws.
        int dataLength = paddedData.length - 32;
        byte[] result = new byte[dataLength];
        System.arraycopy(paddedData, 32, result, 0, dataLength);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ paddedData[i % 32]);
        }
        return result;
    }
}
