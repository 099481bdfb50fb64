/*
 * Encrypts and decrypts text with DES in CBC mode with PKCS5 padding, keyed by the first eight
 * characters of a key string, and reads or writes whole text files under external storage. Both
 * cipher methods use the static iv field, so decryptDes recovers what encryptDes produced only
 * with the same key prefix and the same iv. It also returns a cached id, or a fixed fallback when
 * none is set. File paths join the storage root, path and fileName with no separator added, so
 * path must begin and end with one.
 */
package app.util2;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureStorage {
    public static byte[] iv = new byte[]{1, 2, 3, 4, 5, 6, 7, 8};
    public static String cachedId = "";

    public static String decryptDes(String key, String baseEncrypted) {
        if (TextUtils.isEmpty(key)
                || TextUtils.isEmpty(baseEncrypted)) return "";
        try {
            // A key text that gives fewer than eight bytes fails when the cipher is set up; the
            // exception is caught and null is returned.
            key = key.substring(0, Math.min(8, key.length()));
            IvParameterSpec zeroIv = new IvParameterSpec(iv);
            byte[] encryptedData = Base64
                    .decode(baseEncrypted.getBytes(), Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(), "DES"), zeroIv);
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encryptDes(String key, String data) {
        if (TextUtils.isEmpty(key)
                || TextUtils.isEmpty(data)) return "";
        try {
            key = key.substring(0, Math.min(8, key.length()));
            IvParameterSpec zeroIv = new IvParameterSpec(iv);
            SecretKeySpec key2 = new SecretKeySpec(key.getBytes(), "DES");
            Cipher cipher = null;
            cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key2, zeroIv);
            // Plaintext bytes use the platform default charset, which is UTF-8 on Android;
            // decryptDes decodes with UTF-8 explicitly.
            byte[] encryptData = cipher.doFinal(data.getBytes());
            return Base64.encodeToString(encryptData, Base64.DEFAULT);
        } catch (Exception e) {
        }


        // When any step fails, the data is returned as given, not encrypted.
        return data;
    }

    public static String getCachedId() {
        // The fixed fallback is returned whenever cachedId is null or empty.
        return TextUtils.isEmpty(cachedId) ? "10000000000000000000000000001511" : cachedId;
    }

    public static String readExternalFile(String path, String fileName) {
        // Both file methods stop early, returning "" or false, unless external storage is mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return "";
        }
        FileInputStream fileInputStream = null;
        String result = "";
        try {
            String cacheFolder = Environment.getExternalStorageDirectory()
                    .getCanonicalPath() + path;
            File file = new File(cacheFolder + fileName);
            if (!file.exists()) {
                return result;
            }
            fileInputStream = new FileInputStream(file);
            // The buffer is sized by available() and filled by one read call; the result is
            // whatever that read delivers, decoded as UTF-8.
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            //按指定格式
            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static boolean writeExternalFile(String path, String fileName, String data) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        File sdFile = Environment.getExternalStorageDirectory();
        FileOutputStream fileOutputStream = null;
        boolean success = false;
        try {
            File dir = new File(sdFile.getCanonicalPath() + path);
            if (!dir.exists()) {
                // The mkdirs result is not checked; if the folder can't be made, opening the
                // stream throws and the method returns false.
                dir.mkdirs();
            }
            // Opening without append truncates an existing file, so each call replaces its
            // contents.
            fileOutputStream = new FileOutputStream(sdFile.getCanonicalPath() + path + fileName);
            fileOutputStream.write(data.getBytes());
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    // success is already true by this point, so a failure while flushing or
                    // closing does not change the return value.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

}
