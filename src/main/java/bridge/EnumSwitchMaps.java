/*
 * Builds, once when the class is initialized, a set of int tables that turn a constant of an enum
 * into a small positive number. There is one table per enum type, covering bitmap formats,
 * document, signature, search, undo, OCR and processing enums, and their native counterparts. Each
 * table has one slot per constant, indexed by ordinal(), so a caller reads table[e.ordinal()] and
 * gets a fixed number instead of working with the enum itself. Numbers run 1, 2, 3 in the order
 * the constants are listed here, not in ordinal order, and any slot never assigned keeps Java's
 * default of 0. All state is static and filled by the single static block; the class has no
 * methods and no per-instance data.
 */
package bridge;

import android.graphics.Bitmap;

import com.pspdfkit.document.PageBinding;
import com.pspdfkit.document.PdfBox;
import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.document.processor.ocr.OcrLanguage;
import com.pspdfkit.document.search.CompareOptions;
import com.pspdfkit.internal.jni.NativeEditingOperation;
import com.pspdfkit.internal.jni.NativeEncryptionAlgorithm;
import com.pspdfkit.internal.jni.NativeHashAlgorithm;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;
import com.pspdfkit.internal.jni.NativePageBinding;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.EncryptionAlgorithm;
import com.pspdfkit.signatures.HashAlgorithm;
import com.pspdfkit.signatures.SignatureAppearance;
import com.pspdfkit.undo.EditingOperation;

/**
 * Lookup tables that map enum ordinals to switch case indices.
 */
public abstract class EnumSwitchMaps {
  /**
   * Sized from values().length, so it has exactly one slot per constant of the enum loaded at
   * runtime. Static field initializers and static blocks run in source order, so this array
   * already exists when the first three try blocks of the static block write into it.
   */
  public static final int[] $SwitchMap$com$pspdfkit$document$PageBinding = new int[PageBinding.values().length];
  /**
   * Declared final without an initializer, so the language requires the static block to assign it
   * exactly once. The same holds for every table declared after it; each is created with new
   * int[...values().length] just before its entries are filled.
   */
  public static final int[] $SwitchMap$com$pspdfkit$internal$jni$NativePageBinding;
  public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;
  public static final int[] $SwitchMap$com$pspdfkit$signatures$SignatureAppearance$SignatureAppearanceMode;
  public static final int[] $SwitchMap$com$pspdfkit$document$search$CompareOptions;
  public static final int[] $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation;
  public static final int[] $SwitchMap$com$pspdfkit$undo$EditingOperation;
  public static final int[] $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures;
  public static final int[] $SwitchMap$com$pspdfkit$internal$jni$NativeEncryptionAlgorithm;
  public static final int[] $SwitchMap$com$pspdfkit$signatures$EncryptionAlgorithm;
  public static final int[] $SwitchMap$com$pspdfkit$internal$jni$NativeHashAlgorithm;
  public static final int[] $SwitchMap$com$pspdfkit$signatures$HashAlgorithm;
  public static final int[] $SwitchMap$com$pspdfkit$signatures$BiometricSignatureData$InputMethod;
  public static final int[] $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage;
  public static final int[] $SwitchMap$com$pspdfkit$document$PdfBox;
  public static final int[] $SwitchMap$com$pspdfkit$document$processor$PdfProcessorTask$AnnotationProcessingMode;

  static {
    // Every entry follows one pattern: read the constant, use its ordinal as the index and store
    // the number. Naming a constant that the loaded enum does not declare throws NoSuchFieldError,
    // and the empty catch swallows it. Only that slot stays 0, and the remaining entries and
    // tables are still filled. Other errors, such as the enum class itself failing to load, are
    // not caught and abort initialization of this class.
    try {
      // Example: if UNKNOWN were at ordinal 0, this stores 1 into slot 0, and a lookup with
      // PageBinding.UNKNOWN then yields 1.
      $SwitchMap$com$pspdfkit$document$PageBinding[PageBinding.UNKNOWN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$PageBinding[PageBinding.LEFT_EDGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$PageBinding[PageBinding.RIGHT_EDGE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Numbered 1 to 3 in the same order as the PageBinding table above, so unknown, left and right
    // binding get the same number in both tables even though the constant names are spelled
    // differently (LEFTEDGE versus LEFT_EDGE).
    $SwitchMap$com$pspdfkit$internal$jni$NativePageBinding = new int[NativePageBinding.values().length];
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativePageBinding[NativePageBinding.UNKNOWN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativePageBinding[NativePageBinding.LEFTEDGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativePageBinding[NativePageBinding.RIGHTEDGE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Only JPEG, PNG and WEBP are numbered. Any further constant that CompressFormat declares at
    // runtime is counted in the array length but keeps 0.
    $SwitchMap$android$graphics$Bitmap$CompressFormat = new int[Bitmap.CompressFormat.values().length];
    try {
      $SwitchMap$android$graphics$Bitmap$CompressFormat[Bitmap.CompressFormat.JPEG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$android$graphics$Bitmap$CompressFormat[Bitmap.CompressFormat.PNG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$android$graphics$Bitmap$CompressFormat[Bitmap.CompressFormat.WEBP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Two-entry table; a mode constant not listed here maps to 0, which matches neither assigned
    // number.
    $SwitchMap$com$pspdfkit$signatures$SignatureAppearance$SignatureAppearanceMode = new int[SignatureAppearance.SignatureAppearanceMode.values().length];
    try {
      $SwitchMap$com$pspdfkit$signatures$SignatureAppearance$SignatureAppearanceMode[SignatureAppearance.SignatureAppearanceMode.DESCRIPTION_ONLY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$SignatureAppearance$SignatureAppearanceMode[SignatureAppearance.SignatureAppearanceMode.SIGNATURE_AND_DESCRIPTION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // The four search options get 1 to 4 in the listed order. A CompareOptions constant outside
    // these four reads 0.
    $SwitchMap$com$pspdfkit$document$search$CompareOptions = new int[CompareOptions.values().length];
    try {
      $SwitchMap$com$pspdfkit$document$search$CompareOptions[CompareOptions.CASE_INSENSITIVE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$search$CompareOptions[CompareOptions.DIACRITIC_INSENSITIVE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$search$CompareOptions[CompareOptions.SMART_SEARCH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$search$CompareOptions[CompareOptions.REGULAR_EXPRESSION.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // Native editing operations are numbered 1 to 5. The first four use the same numbers as the
    // EditingOperation table below, and INSERTREFERENCE takes 5, which has no counterpart there.
    $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation = new int[NativeEditingOperation.values().length];
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.REMOVE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.MOVE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.INSERT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.ROTATE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.INSERTREFERENCE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    // REMOVE, MOVE, INSERT and ROTATE get 1 to 4, matching the native table above number for
    // number. No constant in this table receives 5.
    $SwitchMap$com$pspdfkit$undo$EditingOperation = new int[EditingOperation.values().length];
    try {
      $SwitchMap$com$pspdfkit$undo$EditingOperation[EditingOperation.REMOVE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$undo$EditingOperation[EditingOperation.MOVE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$undo$EditingOperation[EditingOperation.INSERT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$undo$EditingOperation[EditingOperation.ROTATE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // Fifteen license features are numbered 1 to 15 in the listed order. Because each constant has
    // its own try block, a feature missing at runtime drops out alone. For example, if COMPARISON
    // were absent, nothing would be written for it, 9 would go unused, and REDACTION would still
    // get 10.
    $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures = new int[NativeLicenseFeatures.values().length];
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.PDF_CREATION.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.DIGITAL_SIGNATURES.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.ANNOTATION_EDITING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.INDEXED_FTS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.ANNOTATION_REPLIES.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.IMAGE_DOCUMENT.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.DOCUMENT_EDITING.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.ACRO_FORMS.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.COMPARISON.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.REDACTION.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.WEBKIT_HTML_CONVERSION.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.READER_VIEW.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.ELECTRONIC_SIGNATURES.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.MEASUREMENT_TOOLS.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeLicenseFeatures[NativeLicenseFeatures.CONTENT_EDITING.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    // RSA, DSA and ECDSA share numbers 1 to 3 with the EncryptionAlgorithm table below. UNKNOWN
    // takes 4, a number the other table never assigns.
    $SwitchMap$com$pspdfkit$internal$jni$NativeEncryptionAlgorithm = new int[NativeEncryptionAlgorithm.values().length];
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEncryptionAlgorithm[NativeEncryptionAlgorithm.RSA.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEncryptionAlgorithm[NativeEncryptionAlgorithm.DSA.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEncryptionAlgorithm[NativeEncryptionAlgorithm.ECDSA.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      // Example: NativeEncryptionAlgorithm.UNKNOWN reads 4 from its own ordinal slot.
      // EncryptionAlgorithm has no UNKNOWN entry, so no constant in that table reads 4.
      $SwitchMap$com$pspdfkit$internal$jni$NativeEncryptionAlgorithm[NativeEncryptionAlgorithm.UNKNOWN.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // Three entries only; if the enum declares any other constant, its slot reads 0.
    $SwitchMap$com$pspdfkit$signatures$EncryptionAlgorithm = new int[EncryptionAlgorithm.values().length];
    try {
      $SwitchMap$com$pspdfkit$signatures$EncryptionAlgorithm[EncryptionAlgorithm.RSA.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$EncryptionAlgorithm[EncryptionAlgorithm.DSA.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$EncryptionAlgorithm[EncryptionAlgorithm.ECDSA.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // MD5 through SHA512 get 1 to 6, the same numbers as in the HashAlgorithm table below, and
    // UNKNOWN gets 7.
    $SwitchMap$com$pspdfkit$internal$jni$NativeHashAlgorithm = new int[NativeHashAlgorithm.values().length];
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeHashAlgorithm[NativeHashAlgorithm.MD5.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeHashAlgorithm[NativeHashAlgorithm.SHA160.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeHashAlgorithm[NativeHashAlgorithm.SHA224.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeHashAlgorithm[NativeHashAlgorithm.SHA256.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeHashAlgorithm[NativeHashAlgorithm.SHA384.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeHashAlgorithm[NativeHashAlgorithm.SHA512.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeHashAlgorithm[NativeHashAlgorithm.UNKNOWN.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    // Mirrors the native hash table for numbers 1 to 6 and has no entry numbered 7.
    $SwitchMap$com$pspdfkit$signatures$HashAlgorithm = new int[HashAlgorithm.values().length];
    try {
      $SwitchMap$com$pspdfkit$signatures$HashAlgorithm[HashAlgorithm.MD5.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$HashAlgorithm[HashAlgorithm.SHA160.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$HashAlgorithm[HashAlgorithm.SHA224.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$HashAlgorithm[HashAlgorithm.SHA256.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$HashAlgorithm[HashAlgorithm.SHA384.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$HashAlgorithm[HashAlgorithm.SHA512.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    // FINGER, STYLUS, MOUSE and APPLE_PENCIL are numbered 1 to 4. The numbers are literals, so
    // reordering these blocks does not renumber anything; each constant keeps the number written
    // next to it.
    $SwitchMap$com$pspdfkit$signatures$BiometricSignatureData$InputMethod = new int[BiometricSignatureData.InputMethod.values().length];
    try {
      $SwitchMap$com$pspdfkit$signatures$BiometricSignatureData$InputMethod[BiometricSignatureData.InputMethod.FINGER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$BiometricSignatureData$InputMethod[BiometricSignatureData.InputMethod.STYLUS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$BiometricSignatureData$InputMethod[BiometricSignatureData.InputMethod.MOUSE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$signatures$BiometricSignatureData$InputMethod[BiometricSignatureData.InputMethod.APPLE_PENCIL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // A new constant needs its own try block and a number not yet used in its table, such as 22
    // here. Two constants sharing a number could not be told apart through the table, and an
    // unlisted constant simply reads 0.
    $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage = new int[OcrLanguage.values().length];
    try {
      // Languages are listed alphabetically by constant name, from CROATIAN at 1 to WELSH at 21.
      // Each number comes from this listing, not from the enum's own declaration order.
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.CROATIAN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.CZECH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.DANISH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.DUTCH.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.ENGLISH.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.FINNISH.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.FRENCH.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.GERMAN.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.INDONESIAN.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.ITALIAN.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.MALAY.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.NORWEGIAN.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.POLISH.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.PORTUGUESE.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.SERBIAN.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.SLOVAK.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.SLOVENIAN.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.SPANISH.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.SWEDISH.ordinal()] = 19;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.TURKISH.ordinal()] = 20;
    } catch (NoSuchFieldError e) {}
    try {
      // WELSH closes the list at 21. Any OcrLanguage constant not named above reads 0.
      $SwitchMap$com$pspdfkit$document$processor$ocr$OcrLanguage[OcrLanguage.WELSH.ordinal()] = 21;
    } catch (NoSuchFieldError e) {}
    // Page boxes are numbered crop 1, media 2, bleed 3 and trim 4. As in every table, MEDIA_BOX
    // reads 2 whatever its ordinal is, because the ordinal only picks the slot.
    $SwitchMap$com$pspdfkit$document$PdfBox = new int[PdfBox.values().length];
    try {
      $SwitchMap$com$pspdfkit$document$PdfBox[PdfBox.CROP_BOX.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$PdfBox[PdfBox.MEDIA_BOX.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$PdfBox[PdfBox.BLEED_BOX.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$PdfBox[PdfBox.TRIM_BOX.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // Last table: KEEP, FLATTEN, DELETE and PRINT get 1 to 4. The JVM runs this static block once
    // per class loader, and its writes are visible to any thread that uses the class after
    // initialization completes.
    $SwitchMap$com$pspdfkit$document$processor$PdfProcessorTask$AnnotationProcessingMode = new int[PdfProcessorTask.AnnotationProcessingMode.values().length];
    try {
      $SwitchMap$com$pspdfkit$document$processor$PdfProcessorTask$AnnotationProcessingMode[PdfProcessorTask.AnnotationProcessingMode.KEEP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$PdfProcessorTask$AnnotationProcessingMode[PdfProcessorTask.AnnotationProcessingMode.FLATTEN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$pspdfkit$document$processor$PdfProcessorTask$AnnotationProcessingMode[PdfProcessorTask.AnnotationProcessingMode.DELETE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      // After this entry the block ends, so all sixteen tables are fully populated before any
      // other code can read them through this class.
      $SwitchMap$com$pspdfkit$document$processor$PdfProcessorTask$AnnotationProcessingMode[PdfProcessorTask.AnnotationProcessingMode.PRINT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
