/*
 * Returns the source key unchanged, so entries are named by the raw key itself.
 */
package app.cache.key;

import androidx.annotation.NonNull;

public class PassthroughKeyProvider implements KeyProvider {
  @Override
  public String provideKey(@NonNull String key) {
    return key;
  }

  @NonNull
  @Override
  public String toString() {
    return "SrcKeyProvider";
  }
}
