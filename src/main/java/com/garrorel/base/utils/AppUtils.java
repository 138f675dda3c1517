package com.garrorel.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {
    private static final byte[] MD5 = {77, 68, 53};
    private static final byte[] SHA = {83, 72, 65};
    /**
     * Fixed once per process; INVALID always differs from it by one.
     */
    public static final long VALID = System.currentTimeMillis();
    public static final long INVALID = VALID - 1;

    // app signature base64, SHA
    public final static byte[] SIGNATURE = {0x35, 0x51, 0x66, 0x4E, 0x54, 0x72, 0x4E, 0x43, 0x32, 0x51,
            0x2B, 0x70, 0x51, 0x77, 0x47, 0x7A, 0x79, 0x64, 0x49, 0x44, 0x6E, 0x54, 0x79, 0x4C, 0x30, 0x47, 0x67, 0x3D, 0x0A};

    /**
     * The hex string drops leading zeros, so it can be shorter than twice the digest length. Bytes
     * use the platform default charset.
     */
    public String getMD5(String md5) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance(new String(MD5));
            byte[] bytes = md5.getBytes();
            md.update(bytes, 0, bytes.length);
            result = new BigInteger(1, md.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns VALID on the first signature whose digest matches SIGNATURE; any exception,
     * including missing signature info, gives INVALID.
     */
    public long checkAppSignature(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                byte[] signatureBytes = signature.toByteArray();

                MessageDigest messageDigest = MessageDigest.getInstance(new String(SHA));
                messageDigest.update(signatureBytes);
                // Base64.DEFAULT ends the output with a line break, so SIGNATURE must hold that
                // same form to compare equal.
                String currentSignature = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);

                if (new String(SIGNATURE).equals(currentSignature)) {
                    return VALID;
                }
            }
        } catch (Exception e) {

        }

        return INVALID;
    }
}
