package com.landarel.comma.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * SMS Retriever API 용 앱 해시 (패키지명 + 서명의 SHA-256 앞 9바이트를 Base64 로 11자)
 */
public class HashUtils {

    /**
     * Returns one 11-character code per signing certificate. The list is empty if package info
     * cannot be read.
     */
    public static ArrayList<String> getAppSignatures(Context context) {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = context.getPackageName();
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                String hash = hash(packageName, signature.toCharsString());
                if (hash != null) {
                    appCodes.add(hash);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appCodes;
    }

    private static String hash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The input is the package name and the signature's hex string, separated by one
            // space.
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = Arrays.copyOfRange(digest.digest(), 0, 9);
            // 9 bytes are 72 bits, which Base64 encodes to exactly 12 characters. Keeping 11
            // leaves 66 bits.
            return Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
