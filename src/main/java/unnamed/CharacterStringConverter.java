package unnamed;

public final class CharacterStringConverter extends TypeConverter {
    @Override
    public Object forward(Object from) {
        return ((Character) from).toString();
    }

    @Override
    public Object revert(Object from) {
        String str = (String) from;

        if (str.length() == 1) {
            return str.charAt(0);
        } else {
            throw new IllegalArgumentException(jj2000.j2k.util.Prn.I(""));
        }
    }
}
