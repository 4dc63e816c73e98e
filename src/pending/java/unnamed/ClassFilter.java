package unnamed;

public final class ClassFilter extends FilterOperator {
    @Override
    public boolean matches(Model model) {
        return model == Constants.TARGET_MODEL;
    }
}
