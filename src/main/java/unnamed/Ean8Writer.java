/*
 * Writes EAN-8 barcodes. The five-argument encode rejects any format other than EAN_8 and then
 * defers to UpcEanWriter. encode(String) turns exactly eight digits into modules: start guard,
 * four left digits, middle guard, four right digits and end guard, advancing pos by each appended
 * pattern's width.
 */
package unnamed;

import java.util.Map;

public final class Ean8Writer extends UpcEanWriter {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) throws WriterException {
        if (format != BarcodeFormat.EAN_8) {
            throw new IllegalArgumentException("Can only encode EAN_8, but got " + format);
        }
        return super.encode(contents, format, width, height, hints);
    }

    
    @Override
    public boolean[] encode(String contents) {
        int length = contents.length();
        if (length != 8) {
            throw new IllegalArgumentException(
                    "Requested contents should be 8 digits long, but got " + contents.length());
        }
        // 67 modules = 3 start + 4×7 left digits + 5 middle + 4×7 right digits + 3 end.
        boolean[] result = new boolean[67];
        int pos = 0;
        pos += OneDimensionalCodeWriter.appendPattern(result, pos, EanTables.START_END_PATTERN, true);

        for (int i = 0; i <= 3; i++) {
            int digit = Integer.parseInt(contents.substring(i, i + 1));
            pos += OneDimensionalCodeWriter.appendPattern(result, pos, EanTables.L_PATTERNS[digit], false);
        }

        pos += OneDimensionalCodeWriter.appendPattern(result, pos, EanTables.MIDDLE_PATTERN, false);

        for (int i = 4; i <= 7; i++) {
            int digit = Integer.parseInt(contents.substring(i, i + 1));
            // Right digits reuse L_PATTERNS but start on a bar (true), which inverts each into its
            // right-hand form.
            pos += OneDimensionalCodeWriter.appendPattern(result, pos, EanTables.L_PATTERNS[digit], true);
        }
        OneDimensionalCodeWriter.appendPattern(result, pos, EanTables.START_END_PATTERN, true);

        return result;
    }

}
