/*
 * Builds a token sequence in fixed order: prefix tokens, then the optional header, then a count
 * token with the argument tokens, and finally EmptyValue as the last element. A null array or
 * header is skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TokenSequences
{
  public static TokenSequence combineWithHeader(ArgumentToken[] swatchMatch, PrefixToken[] department, HeaderToken markerValue)
  {
    List inputStreams = new ArrayList();
    if (department != null) {
      for (int i = 0; i < department.length; i++) {
        inputStreams.add(department[i]);
      }
    }
    if (markerValue != null) {
      inputStreams.add(markerValue);
    }
    if (swatchMatch != null)
    {
      // The count is cast to short, so more than 32767 arguments would wrap.
      inputStreams.add(CountToken.of((short)swatchMatch.length));
      for (int i = 0; i < swatchMatch.length; i++) {
        inputStreams.add(swatchMatch[i]);
      }
    }
    inputStreams.add(EmptyValue.INSTANCE);
    return TokenSequence.of(inputStreams);
  }
  
  public static TokenSequence combine(ArgumentToken[] swatchMatch, PrefixToken[] department)
  {
    return combineWithHeader(swatchMatch, department, null);
  }
}
