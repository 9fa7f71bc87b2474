package pdf417;

import barcode.BarcodeFormat;
import barcode.EncodeHintType;
import barcode.Writer;
import barcode.WriterException;

import common.BitMatrix;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;

import pdf417encoder.Compaction;
import pdf417encoder.Dimensions;
import pdf417encoder.Pdf417Encoder;

/**
 * Encodes only PDF_417; any other format is rejected with IllegalArgumentException before any hint
 * is read.
 */
public final class PDF417Writer implements Writer {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (format == BarcodeFormat.PDF_417) {
            Pdf417Encoder encoder = new Pdf417Encoder();
            // Defaults are a 30-module margin and error correction level 2. They stay in effect
            // when hints is null or lacks the matching key.
            int margin = 30;
            int errorCorrectionLevel = 2;
            if (hints != null) {
                EncodeHintType compactHint = EncodeHintType.PDF417_COMPACT;
                if (hints.containsKey(compactHint)) {
                    // The hint is read through toString, so a Boolean and the text "true" both
                    // work. Any other text turns compact mode off.
                    encoder.setCompact(Boolean.valueOf(hints.get(compactHint).toString()));
                }
                EncodeHintType compactionHint = EncodeHintType.PDF417_COMPACTION;
                if (hints.containsKey(compactionHint)) {
                    // valueOf throws IllegalArgumentException unless the text exactly matches a
                    // Compaction constant name.
                    encoder.setCompaction(Compaction.valueOf(hints.get(compactionHint).toString()));
                }
                EncodeHintType dimensionsHint = EncodeHintType.PDF417_DIMENSIONS;
                if (hints.containsKey(dimensionsHint)) {
                    // The value must be a Dimensions instance, or the cast throws
                    // ClassCastException.
                    Dimensions dimensions = (Dimensions) hints.get(dimensionsHint);
                    encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
                }
                EncodeHintType marginHint = EncodeHintType.MARGIN;
                if (hints.containsKey(marginHint)) {
                    // Non-integer text throws NumberFormatException.
                    margin = Integer.parseInt(hints.get(marginHint).toString());
                }
                EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
                if (hints.containsKey(errorCorrectionHint)) {
                    errorCorrectionLevel = Integer.parseInt(hints.get(errorCorrectionHint).toString());
                }
                EncodeHintType characterSetHint = EncodeHintType.CHARACTER_SET;
                if (hints.containsKey(characterSetHint)) {
                    // An unknown or malformed charset name makes Charset.forName throw.
                    encoder.setEncoding(Charset.forName(hints.get(characterSetHint).toString()));
                }
            } else {
                errorCorrectionLevel = 2;
                margin = 30;
            }
            return encodeToMatrix(encoder, contents, errorCorrectionLevel, width, height, margin);
        } else {
            StringBuilder sb = new StringBuilder("Can only encode PDF_417, but got ");
            sb.append(format);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Adds the margin on all four sides and writes input rows bottom-up, so the image is flipped
     * vertically. Example: 3 rows with margin 2 give height 7, and row 0 lands at y=4. input must
     * have at least one row.
     */
    private static BitMatrix buildBitMatrix(byte[][] input, int margin) {
        int doubledMargin = margin * 2;
        BitMatrix bitMatrix = new BitMatrix(input[0].length + doubledMargin, input.length + doubledMargin);
        bitMatrix.clear();
        int yOutput = (bitMatrix.getHeight() - margin) - 1;
        int y = 0;
        while (y < input.length) {
            byte[] row = input[y];
            for (int x = 0; x < input[0].length; x++) {
                if (row[x] == 1) {
                    bitMatrix.set(x + margin, yOutput);
                }
            }
            y++;
            yOutput--;
        }
        return bitMatrix;
    }

    private static BitMatrix encodeToMatrix(Pdf417Encoder encoder, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
        encoder.generate(contents, errorCorrectionLevel);
        byte[][] barcodeMatrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        // rotate when the requested orientation does not match the barcode's orientation
        boolean rotated = (height > width) != (barcodeMatrix[0].length < barcodeMatrix.length);
        if (rotated) {
            barcodeMatrix = rotateMatrix(barcodeMatrix);
        }
        // Both axes take the smaller integer factor to keep the aspect ratio. Example: width 400
        // over 200 columns gives 2, height 100 over 80 rows gives 1, so 1 is used.
        int scaleX = width / barcodeMatrix[0].length;
        int scaleY = height / barcodeMatrix.length;
        if (scaleX >= scaleY) {
            scaleX = scaleY;
        }
        // At factor 0 or 1 the unscaled matrix is returned, and width and height do not limit the
        // output size.
        if (scaleX <= 1) {
            return buildBitMatrix(barcodeMatrix, margin);
        }
        // Regenerated at the chosen factor with the same 1:4 ratio as above. The fresh matrix is
        // unrotated, so it must be rotated again.
        byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scaleX, scaleX << 2);
        if (rotated) {
            scaledMatrix = rotateMatrix(scaledMatrix);
        }
        return buildBitMatrix(scaledMatrix, margin);
    }

    /**
     * Rotates 90 degrees clockwise: row y becomes column rows-1-y, so a 2x3 matrix becomes 3x2.
     * Needs at least one row.
     */
    private static byte[][] rotateMatrix(byte[][] matrix) {
        byte[][] rotated = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{matrix[0].length, matrix.length});
        for (int y = 0; y < matrix.length; y++) {
            int targetColumn = (matrix.length - y) - 1;
            for (int x = 0; x < matrix[0].length; x++) {
                rotated[x][targetColumn] = matrix[y][x];
            }
        }
        return rotated;
    }
}
