// Stand-in for the string obfuscator's runtime. The project's own strings are hidden: this
// decodes nothing and every hidden string is empty at run time.
package com.dornebex.stringfrog;

public class StringDecrypter {
    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
