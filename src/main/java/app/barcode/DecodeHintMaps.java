/*
 * Builds shared ZXing decode hint maps, each pairing a POSSIBLE_FORMATS list with TRY_HARDER set
 * to true and a UTF-8 CHARACTER_SET. A caller picks one map to limit which symbologies a reader
 * tries. The maps, and the ArrayList format lists inside them, are public and mutable, so a change
 * made by one caller is seen by every other caller. Field initializers and static blocks run in
 * the order they appear, so every map is filled before the class finishes loading.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DecodeHintMaps {
  /**
   * Widest set: all 17 formats added in the first static block.
   */
  public static final Map<DecodeHintType, Object> allFormatHints = new EnumMap<>(DecodeHintType.class);
  public static final Map<DecodeHintType, Object> qrOnlyHints = new EnumMap<>(DecodeHintType.class);
  /**
   * Only the four two-dimensional formats AZTEC, DATA_MATRIX, MAXICODE and QR_CODE.
   */
  public static final Map<DecodeHintType, Object> matrixFormatHints = new EnumMap<>(DecodeHintType.class);
  /**
   * Holds the 13 formats of the full set that are not in the matrix set, so this list and the
   * matrix list together cover the full list exactly.
   */
  public static final Map<DecodeHintType, Object> linearFormatHints = new EnumMap<>(DecodeHintType.class);

  static {
    // The map stores this list by reference, so later edits to the list through the map change
    // what every user of allFormatHints sees.
    List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
    formats.add(BarcodeFormat.AZTEC);
    formats.add(BarcodeFormat.CODABAR);
    formats.add(BarcodeFormat.CODE_39);
    formats.add(BarcodeFormat.CODE_93);
    formats.add(BarcodeFormat.CODE_128);
    formats.add(BarcodeFormat.DATA_MATRIX);
    formats.add(BarcodeFormat.EAN_8);
    formats.add(BarcodeFormat.EAN_13);
    formats.add(BarcodeFormat.ITF);
    formats.add(BarcodeFormat.MAXICODE);
    formats.add(BarcodeFormat.PDF_417);
    formats.add(BarcodeFormat.QR_CODE);
    formats.add(BarcodeFormat.RSS_14);
    formats.add(BarcodeFormat.RSS_EXPANDED);
    formats.add(BarcodeFormat.UPC_A);
    formats.add(BarcodeFormat.UPC_E);
    formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
    allFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
    allFormatHints.put(DecodeHintType.TRY_HARDER, true);
    allFormatHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

    List<BarcodeFormat> linearFormats = new ArrayList<BarcodeFormat>();
    linearFormats.add(BarcodeFormat.CODABAR);
    linearFormats.add(BarcodeFormat.CODE_39);
    linearFormats.add(BarcodeFormat.CODE_93);
    linearFormats.add(BarcodeFormat.CODE_128);
    linearFormats.add(BarcodeFormat.EAN_8);
    linearFormats.add(BarcodeFormat.EAN_13);
    linearFormats.add(BarcodeFormat.ITF);
    linearFormats.add(BarcodeFormat.PDF_417);
    linearFormats.add(BarcodeFormat.RSS_14);
    linearFormats.add(BarcodeFormat.RSS_EXPANDED);
    linearFormats.add(BarcodeFormat.UPC_A);
    linearFormats.add(BarcodeFormat.UPC_E);
    linearFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
    linearFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, linearFormats);
    linearFormatHints.put(DecodeHintType.TRY_HARDER, true);
    linearFormatHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

    List<BarcodeFormat> matrixFormats = new ArrayList<BarcodeFormat>();
    matrixFormats.add(BarcodeFormat.AZTEC);
    matrixFormats.add(BarcodeFormat.DATA_MATRIX);
    matrixFormats.add(BarcodeFormat.MAXICODE);
    matrixFormats.add(BarcodeFormat.QR_CODE);
    matrixFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, matrixFormats);
    matrixFormatHints.put(DecodeHintType.TRY_HARDER, true);
    matrixFormatHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

    // Collections.singletonList is immutable, so this map and the other single-format maps cannot
    // have their format list changed in place, unlike the ArrayList-backed maps.
    qrOnlyHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
    qrOnlyHints.put(DecodeHintType.TRY_HARDER, true);
    qrOnlyHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
  }

  public static final Map<DecodeHintType, Object> code128OnlyHints = new EnumMap<>(DecodeHintType.class);

  static {
    code128OnlyHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
    code128OnlyHints.put(DecodeHintType.TRY_HARDER, true);
    code128OnlyHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
  }

  public static final Map<DecodeHintType, Object> ean13OnlyHints = new EnumMap<>(DecodeHintType.class);

  static {
    ean13OnlyHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
    ean13OnlyHints.put(DecodeHintType.TRY_HARDER, true);
    ean13OnlyHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
  }

  /**
   * Mixes one matrix format with three linear ones and keeps the same TRY_HARDER and UTF-8
   * settings as every other map here.
   */
  public static final Map<DecodeHintType, Object> commonFormatHints = new EnumMap<>(DecodeHintType.class);

  static {
    List<BarcodeFormat> commonFormats = new ArrayList<BarcodeFormat>();
    commonFormats.add(BarcodeFormat.QR_CODE);
    commonFormats.add(BarcodeFormat.UPC_A);
    commonFormats.add(BarcodeFormat.EAN_13);
    commonFormats.add(BarcodeFormat.CODE_128);
    commonFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, commonFormats);
    commonFormatHints.put(DecodeHintType.TRY_HARDER, true);
    commonFormatHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
  }
}
