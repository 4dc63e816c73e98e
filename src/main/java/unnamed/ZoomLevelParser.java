/*
 * Turns text scale settings into numeric multipliers. Each public parser compares the input
 * against a fixed run of labels in order and returns a power of two whose exponent moves by a
 * fixed fraction per label. Input that matches no label falls back to Double.parseDouble.
 * parseSignedScale adds a prefix check and delegates to the private parseThirdStepScale. The class
 * keeps no state, so the methods can be called in any order. Unparsable input is logged through
 * MainFrame.logger and yields 0 rather than an exception, while null input throws
 * NullPointerException at the first string test.
 */
package unnamed;

import solvazo.MainFrame;

public class ZoomLevelParser {

    // Maps a label to a scale of 2^(k/6) after stripping a suffix; other values are parsed as numbers.
    public static double parseSixthStepScale(String value){
        // Suffixes are removed before the label lookup, and only the first suffix that matches is
        // removed; the shortened text is then matched like any other value.
        if (value.endsWith(ScaleLabels.decode(""))) {
            // Cuts exactly two trailing characters here and three in the other branch, whatever
            // the length of the decoded suffix.
            value = value.substring(0, value.length() - 2);
        } else if (value.endsWith(PngHeader.I(""))) {
            value = value.substring(0, value.length() - 3);
        }

        // Labels are tried top to bottom and the first equal one wins; step k returns 2^(k/6),
        // from 2^0 = 1 up to 2^(30/6) = 32, each step about 12.2 percent above the last (2^(1/6) ≈
        // 1.1225).
        if (value.equals(ScaleLabels.decode(""))){
            // The float cast cuts the result to single precision, about seven significant digits,
            // before it is widened back to double.
            return (float)Math.pow(2,0/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,1/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,2/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,3/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,4/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,5/6.0);
        } else if (value.equals("")){
            return (float)Math.pow(2,6/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,7/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,8/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,9/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,10/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,11/6.0);
        } else if (value.equals(PngHeader.I(""))){
            // 2^(12/6) = 4: every six labels double the scale, so steps 0, 6, 12, 18, 24 and 30
            // give exact powers of two 1, 2, 4, 8, 16 and 32.
            return (float)Math.pow(2,12/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,13/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,14/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,15/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,16/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,17/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,18/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,19/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,20/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,21/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,22/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,23/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,24/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,25/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,26/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,27/6.0);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,28/6.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,29/6.0);
        }
        else if (value.equals(PngHeader.I(""))){
            // Highest labelled step, 2^(30/6) = 2^5 = 32.
            return (float)Math.pow(2,30/6.0);
        }
        else {
            // Unmatched text such as 1.5 is parsed directly and kept at full double precision,
            // without the float cast applied to labels.
            double val = 0;
            try {
                val = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                // A parse failure is logged with the value and the exception message, and the
                // method still returns the initial 0.
                MainFrame.logger.error(""+value+""+e.getMessage());
            }
            // A result of 0 means either the input was the number 0 or it could not be parsed;
            // callers cannot tell the two apart.
            return val;
        }
    }

    // Maps a label to a scale in steps of 2^(1/3); other values are parsed as numbers.
    private static double parseThirdStepScale(String value){
        // Scales fall from 2^(56/3) ≈ 416,128 at the first label to 1/2^(5/3) ≈ 0.315 at the last,
        // and are returned as full doubles with no float cast.
        if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,56/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,55/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,54/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,53/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,52/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,51/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,50/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,49/3.0);
        }else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,48/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,47/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,46/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,45/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,44/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,43/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,42/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,41/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,40/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,39/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,38/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,37/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,36/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,35/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,34/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,33/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,32/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,31/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            // Exponents divisible by 3 give exact powers of two, here 2^10 = 1024.
            return Math.pow(2,30/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,29/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,28/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,27/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,26/3.0);
        }else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,25/3.0);
        }else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,24/3.0);
        }
        else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,23/3.0);
        }else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,22/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,21/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,20/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,19/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,19/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,18/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,18/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,18/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,17/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,16/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,15/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,15/3.0);
        }
        else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,14/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,13/3.0);
        }
        else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,12/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,11/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,10/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,9/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,8/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,7/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            // Math.pow(2, 2.0D) is 4, the same value as 2^(6/3).
            return Math.pow(2,2.0D);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,5/3.0);
        } else if (value.equals("")){
            return Math.pow(2,5/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,4/3.0);
        } else if (value.equals("")){
            return Math.pow(2,3/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return Math.pow(2,2/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return Math.pow(2,1/3.0);
        } else if (value.equals(PngHeader.I(""))){
            // 2^0 = 1 means no scaling; labels after this one give values below 1.
            return Math.pow(2,0.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            // Reciprocal steps, starting at 1/2^(1/3) ≈ 0.794.
            return 1/Math.pow(2,1/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return 1/Math.pow(2,2/3.0);
        } else if (value.equals(ScaleLabels.decode(""))){
            return 1/Math.pow(2,3/3.0);
        } else if (value.equals(PngHeader.I(""))){
            return 1/Math.pow(2,4/3.0);
        } else if (value.equals("")){
            return 1/Math.pow(2,5/3.0);
        }
        else {
            // On a parse failure only the exception message is logged, without the value itself,
            // and 0 is returned.
            double val = 0;
            try {
                val = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                MainFrame.logger.error(e.getMessage());
            }
            return val;
        }
    }

    // A prefixed value yields the reciprocal of the scale.
    public static double parseSignedScale(String value){
        // With the prefix, the first two characters are cut and the rest goes through
        // parseThirdStepScale; the reciprocal turns a scale of 4 into 0.25.
        if (value.startsWith(ScaleLabels.decode(""))){
            value = value.substring(2, value.length());
            // If the rest fails to parse, parseThirdStepScale returns 0 and this division yields
            // Infinity instead of throwing.
            return (1/parseThirdStepScale(value));
        }
        // No suffix is stripped on this path, unlike in the other two public parsers.
        return parseThirdStepScale(value);
    }

    // Maps a label to a scale of 2^(k/4) after stripping a suffix; other values are parsed as numbers.
    public static double parseQuarterStepScale(String value){
        // The two-character cut pairs with the PngHeader suffix and the three-character cut with
        // the ScaleLabels one, the reverse of the pairing in parseSixthStepScale.
        if (value.endsWith(PngHeader.I(""))){
            value = value.substring(0, value.length()-2);
        } else if (value.endsWith(ScaleLabels.decode(""))){
            value = value.substring(0, value.length()-3);
        }

        // Step k returns 2^(k/4), from 1 up to 2^(20/4) = 32, so this parser reaches the same top
        // scale as the sixth-step one in 21 labels instead of 31; each step is about 18.9 percent
        // above the last (2^(1/4) ≈ 1.1892).
        if (value.equals(PngHeader.I(""))){
            // The float cast again narrows the result to single precision before it is returned as
            // a double.
            return (float)Math.pow(2,0/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,1/4f);
        } else if (value.equals(PngHeader.I(""))){
            // 2/4f is a float division giving exactly 0.5, so this label yields √2 ≈ 1.4142.
            return (float)Math.pow(2,2/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,3/4f);
        } else if (value.equals("")){
            return (float)Math.pow(2,4/4f);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,5/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,6/4f);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,7/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,8/4f);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,9/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,10/4f);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,11/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            // 2^(12/4) = 8; every fourth step, at 4, 8, 12, 16 and 20 quarters, gives an exact
            // power of two.
            return (float)Math.pow(2,12/4f);
        }  else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,13/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,14/4f);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,15/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,16/4f);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,17/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            return (float)Math.pow(2,18/4f);
        } else if (value.equals(PngHeader.I(""))){
            return (float)Math.pow(2,19/4f);
        } else if (value.equals(ScaleLabels.decode(""))){
            // Top step, 2^(20/4) = 32; anything else falls through to numeric parsing.
            return (float)Math.pow(2,20/4f);
        } else {
            // As in the sixth-step parser, unmatched text is parsed as a number; a failure is
            // logged with the value and message, and 0 is returned.
            double val = 0;
            try {
                val = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                MainFrame.logger.error(""+value+""+e.getMessage());
            }
            return val;
        }
    }

}
