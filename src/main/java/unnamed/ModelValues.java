/*
 * Evaluates a ProcessModel at fixed x values: value runs the model once per x with the given
 * parameter point and returns the results in x order, so the result's length always equals that of
 * x. getModel builds a new ElementMatrixTransform over this object on every call. Name, code and
 * description are ItemSource metadata and stay null until set.
 */
package unnamed;

/**
 * The values of a model at the x values of a fit, for the parameters given: the
 * problem a least-squares optimizer solves; its Jacobian is an ElementMatrixTransform.
 */
public class ModelValues implements ItemSource {
    public final ProcessModel model;
    public final double[] x;
    private String name;
    private String code;
    private String description;

    public ModelValues(ProcessModel model, double[] x) {
        this.model = model;
        // Cloned so that later changes to the caller's array leave the sample points unchanged.
        this.x = x.clone();
    }

    public double[] value(double[] point) {
        double[] values = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            values[i] = model.value(x[i], point);
        }
        return values;
    }

    public MatrixTransform getModel() {
        return new ElementMatrixTransform(this);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
