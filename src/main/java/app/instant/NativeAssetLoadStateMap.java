/*
 * Builds two lookup tables of case numbers 1 to 5. The first is indexed by NativeAssetLoadState
 * ordinal. assetStateMap is indexed by positions in the array from AssetLoadStateSource.values(5).
 * Every write sits in its own NoSuchFieldError guard, and unset slots stay 0.
 */
package app.instant;

import com.pspdfkit.instant.internal.jni.NativeAssetLoadState;

public abstract class NativeAssetLoadStateMap {
  public static final int[] $SwitchMap$com$pspdfkit$instant$internal$jni$NativeAssetLoadState = new int[NativeAssetLoadState.values().length];
  /**
   * Assigned once, at the end of the static block, from the fully filled local array.
   */
  public static final int[] assetStateMap;

  static {
    try {
      $SwitchMap$com$pspdfkit$instant$internal$jni$NativeAssetLoadState[NativeAssetLoadState.LOCAL_ONLY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$instant$internal$jni$NativeAssetLoadState[NativeAssetLoadState.UPLOADING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$instant$internal$jni$NativeAssetLoadState[NativeAssetLoadState.REMOTE_ONLY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$instant$internal$jni$NativeAssetLoadState[NativeAssetLoadState.DOWNLOADING.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$instant$internal$jni$NativeAssetLoadState[NativeAssetLoadState.LOADED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }

    // The length comes from AssetLoadStateSource.values(5), so that array needs at least five
    // entries for the writes at index 4 to land inside the table.
    int[] stateMap = new int[AssetLoadStateSource.values(5).length];

    try {
      stateMap[0] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      stateMap[1] = 2;
    } catch (NoSuchFieldError e) {
    }

    // Positions and case numbers are not in the same order: 0→1, 1→2, 2→4, 3→5, 4→3.
    try {
      stateMap[4] = 3;
    } catch (NoSuchFieldError e) {
    }

    try {
      stateMap[2] = 4;
    } catch (NoSuchFieldError e) {
    }

    try {
      stateMap[3] = 5;
    } catch (NoSuchFieldError e) {
    }

    assetStateMap = stateMap;
  }
}
