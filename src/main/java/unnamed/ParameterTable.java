/*
 * Holds a fixed table of parameter rows, built once when the class is initialized, and answers
 * lookups into it by row index. Each row has seven cells: four text cells filled by the string
 * calls, by Messages.lookup or by a literal empty string, then a java.awt.Color, then a Double
 * minimum and a Double maximum. Callers pick a row index below getRowCount and read a cell through
 * getMin, getMax or getLabel, which find their cell through the public column-index fields, or
 * they take the whole array from getTable. isCompatible does not touch the table; it compares two
 * numeric type codes after truncating them to int. Every string and lookup call in the table runs
 * once, during class initialization, so an exception thrown by any of them fails initialization of
 * the whole class.
 */
package unnamed;

import java.awt.Color;
import solvazo.Colors;
import solvazo.Messages;

/**
 * Static table of parameter rows, each with its texts, display color and value range.
 */
public class ParameterTable {

  /**
   * Index of the first text cell in each row. This and the other column indices are public static
   * fields that are not final, so an assignment from any class changes the cell that every later
   * lookup reads through them.
   */
  public static int KEY_COLUMN = 0;
  /**
   * getLabel reads this index. If it were set to 4, getLabel would return the text form of the
   * row's Color. If it were set to 5 or 6, it would return the text form of a range bound. An
   * index of 7 or more, or a negative index, throws ArrayIndexOutOfBoundsException on every row.
   */
  public static int LABEL_COLUMN = 1;
  /**
   * Index of the third text cell. It is the only cell filled through Messages.lookup, which
   * happens in five rows: the first four rows and the row whose color is Color.LIGHT_GRAY. In
   * every other row it comes straight from one of the two string calls.
   */
  public static int TYPE_COLUMN = 2;
  /**
   * Index of the fourth text cell. In each row of the literal this cell comes from one of the two
   * string calls, never from a literal empty string, unlike the second cell, which is a literal
   * empty string in many rows.
   */
  public static int DEFAULT_COLUMN = 3;
  /**
   * Index 4 holds the row's display Color in every row. The cell comes from a Colors field, or
   * from Color.LIGHT_GRAY in one row. A reader gets it back as Object and must cast it to
   * java.awt.Color.
   */
  public static int EDITOR_COLUMN = 4;
  
  /**
   * getMin reads this index. The double literals in the initializer are autoboxed to Double when
   * stored in the Object array, which is why getMin casts the cell to Double. In every row the
   * minimum is not above the maximum. Many rows hold 0.0 for both bounds, and some hold -0.0 as
   * the minimum. -0.0 compares equal to 0.0 under ==, but Double.equals and Double.compare tell
   * the two apart.
   */
  public static int MIN_COLUMN = 5;
  /**
   * getMax reads this index. Together with MIN_COLUMN it gives each row a closed range, for
   * example -100.0 to 100.0, 0.0 to 360.0 or 2000.0 to 50000.0. Rows with both bounds at 0.0 have
   * a range of width zero, so dividing by max minus min for such a row yields Infinity or NaN
   * rather than an exception.
   */
  public static int MAX_COLUMN = 6;
  // the column of a row's value type (a class name), as PhotoEntry reads it
  public static final int TYPE_INDEX = 1;

  /**
   * Unlike the column indices, this is final, so every reader sees 6.6 and no class can reassign
   * it.
   */
  public static final double RATIO_CONSTANT = 6.6;
  /**
   * Final like RATIO_CONSTANT, so its value stays 5.7 for every reader.
   */
  public static final double SCALE_CONSTANT = 5.7;
  
  // Each row: four text columns, the color shown in the interface,
  // then the range minimum and the range maximum.
  private static Object[][] table = new Object[][] {

      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Messages.lookup(AwtUtil.xorString("")), ByteArrayBuilder2.decodeString(""), Colors.white, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Messages.lookup(AwtUtil.xorString("")), ByteArrayBuilder2.decodeString(""), Colors.white, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Messages.lookup(AwtUtil.xorString("")), ByteArrayBuilder2.decodeString(""), Colors.white, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Messages.lookup(AwtUtil.xorString("")), ByteArrayBuilder2.decodeString(""), Colors.white, 0.0, 0.0 },

      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.yellow, -5.0, 5.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.peach, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lilac, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", Messages.lookup(ByteArrayBuilder2.decodeString("")), AwtUtil.xorString(""), Color.LIGHT_GRAY, -5.0, 5.0 },

      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 0.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 0.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 20.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.teal, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.teal, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.teal, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.teal, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.teal, -45.0, 45.0 },

      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, 0.0, 0.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, 0.0, 0.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 0.0, 0.0 },

      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 2000.0, 50000.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.pink, -150.0, 150.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.white, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.white, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGray, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.white, -150.0, 150.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.white, -50.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGray, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGray, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 10.0, 70.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 20.0, 80.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 30.0, 90.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },

      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.teal, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.teal, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.teal, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lilac, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lilac, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lilac, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.pink, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.pink, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.pink, -100.0, 100.0 },

      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lilac, 0.0, 360.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGray, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lilac, 0.0, 360.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGray, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lilac, 0.0, 360.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGray, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lilac, 0.0, 360.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGray, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.yellow, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.teal, 0.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGray, 0.0, 150.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.5, 3.0 },

      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lilac, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lilac, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lilac, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.0, 100.0 },

      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 1.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 200.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 200.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 200.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -100.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -100.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -100.0, 100.0 },

      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -10.0, 10.0 },

      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 50.0, 150.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 0.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 0.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 0.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 0.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 2000.0 },

      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },

      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -100.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.yellow, -100.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, -100.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, -100.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.0, 3.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGray, 0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.salmon, -0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.salmon, -0.0, 0.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.yellow, -0.0, 0.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.yellow, -0.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.teal, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.pink, 0.0, 20.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.pink, 0.0, 90.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.pink, 10.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 20.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 90.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 10.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 9.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGray, 0.0, 0.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.teal, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.pink, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lilac, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.salmon, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -100.0, 100.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 1.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 360.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 5.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 1.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 1.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 0.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 360.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 5.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 1.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, 0.0, 1.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, 0.0, 0.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.yellow, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.yellow, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, 0.0, 360.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, 0.0, 5.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, 0.0, 1.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, 0.0, 1.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, 0.0, 0.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, 0.0, 360.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 0.0, 5.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 0.0, 1.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 1.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 0.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 360.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -180.0, 180.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 100.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, -0.0, 0.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 5.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.periwinkle, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.periwinkle, 0.0, 1.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 1.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 0.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 360.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -2.0, 2.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -2.0, 2.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -180.0, 180.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 100.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, -100.0, 100.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -0.0, 100.0 },
      { AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, -0.0, 0.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 5.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.lightGreen, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.lightGreen, 0.0, 1.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, -100.0, 100.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, 0.0, 360.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, 0.0, 5.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.dustyRed, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.dustyRed, 0.0, 1.0 },

      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -1.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, -1.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, -100.0, 100.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 0.0, 360.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 0.0, 5.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 0.0, 1.0 },
      { ByteArrayBuilder2.decodeString(""), "", AwtUtil.xorString(""), ByteArrayBuilder2.decodeString(""), Colors.amber, 0.0, 1.0 },
      { AwtUtil.xorString(""), "", ByteArrayBuilder2.decodeString(""), AwtUtil.xorString(""), Colors.amber, 0.0, 1.0 }

  };

  /**
   * Checks whether two type values match. Types 10 and above also accept type 6.
   * 
   * @param methodType First type, as a double.
   * @param m Second type, as a double.
   * @return True if compatible.
   */
  public static boolean isCompatible(double methodType, double m) {
    // The cast truncates toward zero instead of rounding: 10.9 becomes 10, 6.99 becomes 6 and -0.5
    // becomes 0. NaN becomes 0, and values beyond the int range clamp to Integer.MAX_VALUE or
    // Integer.MIN_VALUE. Because both codes go through this truncation before comparing, 7.2 and
    // 7.9 count as the same type.
    int method = (int) methodType;
    // The second code is truncated the same way, so the special case below compares the int 6, and
    // any value from 6.0 up to but not including 7.0 qualifies as 6.
    int compareTable = (int) m;
    // Codes match when the truncated values are equal, or when the first is 10 or more and the
    // second is 6. The rule is one-sided: (12.0, 6.0) and (10.0, 6.5) give true, while (6.0, 12.0)
    // gives false because the special case checks only the first argument for 10 or more. (9.0,
    // 6.0) also gives false, since 9 is below the threshold and differs from 6. Swapping the
    // arguments can therefore change the answer, so callers must keep their order.
    return ((method == compareTable) || (method >= 10 && compareTable == 6));
  }

  /**
   * Get all the rows from the table.
   * 
   * @return Table.
   */
  public static Object[][] getTable() {
    // Returns the private array itself, not a copy. Any change a caller makes to a row, or to a
    // cell within a row, is seen by getMin, getMax, getLabel and every other caller for the rest
    // of the run. Storing a non-Double in a range cell makes the later getMin or getMax call on
    // that row throw ClassCastException.
    return table;
  }

  /**
   * Get the min value associated with a row.
   * 
   * @param row Row index.
   * @return Range minimum.
   */
  public static double getMin(int row) {
    // Indexes the row, reads the cell at MIN_COLUMN, casts it to Double and unboxes it. A row
    // below 0 or at or above getRowCount throws ArrayIndexOutOfBoundsException. A null cell throws
    // NullPointerException on unboxing. For the row whose range is -5.0 to 5.0 this returns -5.0,
    // and for rows stored with -0.0 it returns -0.0.
    return (Double) table[row][MIN_COLUMN];
  }

  /**
   * Get the max value associated with a row.
   * 
   * @param row Row index.
   * @return Range maximum.
   */
  public static double getMax(int row) {
    // Reads the cell at MAX_COLUMN the same way getMin reads its cell, with the same exceptions
    // for a bad row index, a null cell or a non-Double cell. For the row with range 2000.0 to
    // 50000.0 this returns 50000.0, and for rows with both bounds at 0.0 it returns the same 0.0
    // as getMin.
    return (Double) table[row][MAX_COLUMN];
  }

  /**
   * Get the label for a row.
   * 
   * @param row Row index.
   * @return Label text.
   */
  public static String getLabel(int row) {
    // Appending "" turns the cell into a String by string conversion, so this never returns null.
    // A null cell becomes the text "null", and a non-String cell gives its toString text. Rows
    // whose second cell is the literal empty string return an empty string.
    return table[row][ParameterTable.LABEL_COLUMN] + "";
  }

  /**
   * Number of rows in the array; valid indices for getMin, getMax and getLabel run from 0 to this
   * value minus one. No code in this class reassigns the array, so the count changes only if
   * another class replaces the array, and getTable hands out rows but not the reference to the
   * array itself.
   */
  public static int getRowCount() {
    return table.length;
  }
}
