/*
 * ExtractorsFactory whose createExtractors returns the array from Mp4Extractor.g(); INSTANCE gives
 * callers one shared factory.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {

  public static final Mp4ExtractorsFactory INSTANCE = new Mp4ExtractorsFactory();

  @Override
  public Extractor[] createExtractors() {
    return Mp4Extractor.g();
  }
}
