package unnamed;

/**
 * A cell position, written as column letters followed by the row number ("B3").
 */
public class ColorPoint {
    private final int row;
    private final short column;

    public ColorPoint(int row, short column) {
        this.row = row;
        this.column = column;
    }

    public ColorPoint(String text) {
        int split = 0;
        int column = 0;
        while (split < text.length() && Character.isLetter(text.charAt(split))) {
            column = column * 26 + Character.toUpperCase(text.charAt(split)) - 'A' + 1;
            split++;
        }
        this.column = (short) (column - 1);
        this.row = Integer.parseInt(text.substring(split)) - 1;
    }

    public int getX() {
        return row;
    }

    public short getY() {
        return column;
    }

    public String format() {
        StringBuilder letters = new StringBuilder();
        for (int rest = column + 1; rest > 0; rest = (rest - 1) / 26) {
            letters.insert(0, (char) ('A' + (rest - 1) % 26));
        }
        return letters.toString() + (row + 1);
    }
}
