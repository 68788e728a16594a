/*
 * Hashes the source key with MD5 into a hex string, so keys of any length map to names of one
 * fixed length.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import app.util.device.Md5Utils;

public class Md5KeyProvider implements KeyProvider {
  @Override
  public String provideKey(@NonNull String key) {
    // getBytes() uses the platform default charset to encode the key before hashing.
    return Md5Utils.md5Hex(key.getBytes(), false);
  }

  @NonNull
  @Override
  public String toString() {
    return "MD5KeyProvider";
  }
}
