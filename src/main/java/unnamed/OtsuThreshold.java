/*
 * Scores how nearly linear an image's accumulated gray-level histogram is. compute builds a
 * 256-bin histogram normalised by pixel count and accumulates it. It then fits a least-squares
 * line through the 2x2 normal equations and returns 1 minus the root-mean-square distance from
 * that line. compute must run first, because it resets histogram, slope and intercept, which the
 * private steps share.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class OtsuThreshold {
    public double slope;
    public double[] histogram;
    public double intercept;
    public PixelReader image;

    private double linear(double x) {
        return this.intercept + this.slope * x;
    }

    private double dot(double[][] matrix, double[] vector, int row) {
        double sum = 0.0D;

        for(int i = 0; i < 256; ++i) {
            sum += matrix[row][i] * vector[i];
        }

        return sum;
    }

    private void fit() {
        double[][] design = new double[256][2];
        double[][] transposed = new double[2][256];
        design = this.buildDesign();
        transposed = this.transpose(design);
        double a00 = this.multiply(transposed, design, 0, 0);
        double a01 = this.multiply(transposed, design, 0, 1);
        double a10 = this.multiply(transposed, design, 1, 0);
        double a11 = this.multiply(transposed, design, 1, 1);
        double b0 = this.dot(transposed, this.histogram, 0);
        double b1 = this.dot(transposed, this.histogram, 1);
        // Cramer's rule on [a00 a01; a10 a11][intercept; slope] = [b0; b1]. With the fixed design,
        // a00 = 256, a01 = a10 = 32640 and a11 = 5559680.
        this.slope = (a00 * b1 - a10 * b0) / (a00 * a11 - a01 * a10);
        this.intercept = (b0 - a01 * this.slope) / a00;
    }

    private double residual() {
        double sum = 0.0D;

        for(int i = 0; i < 256; ++i) {
            sum += Math.pow(this.histogram[i] - this.linear((double)i), 2.0D);
        }

        sum /= 256.0D;
        return Math.sqrt(sum);
    }

    private double[][] buildDesign() {
        double[][] design = new double[256][2];

        // Row i is [1, i], so column 0 fits the intercept and column 1 the slope.
        for(int i = 0; i < 256; ++i) {
            design[i][0] = 1.0D;
            design[i][1] = (double)i;
        }

        return design;
    }

    private double[][] transpose(double[][] matrix) {
        double[][] result = new double[2][256];

        for(int row = 0; row < 2; ++row) {
            for(int column = 0; column < 256; ++column) {
                result[row][column] = matrix[column][row];
            }
        }

        return result;
    }

    public double compute(BufferedImage source) {
        this.histogram = new double[256];
        this.intercept = 0.0D;
        this.slope = 0.0D;
        this.image = new PixelReader(source);
        this.buildHistogram(source);
        this.fit();
        double error = this.residual();
        // If every gray level is equally common, histogram[i] = (i+1)/256 lies exactly on a line,
        // so the error is 0 and the score is 1.
        return 1.0D - error;
    }

    private double multiply(double[][] left, double[][] right, int row, int column) {
        double sum = 0.0D;

        for(int i = 0; i < 256; ++i) {
            sum += left[row][i] * right[i][column];
        }

        return sum;
    }

    private double[] buildHistogram(BufferedImage source) {
        // Each pixel adds 1/(width*height), so after accumulation histogram[255] is 1 within
        // rounding.
        double weight = 1.0D / ((double)source.getWidth() * (double)source.getHeight());

        for(int i = 0; i < 256; ++i) {
            this.histogram[i] = 0.0D;
        }

        for(int x = 0; x < source.getWidth(); ++x) {
            for(int y = 0; y < source.getHeight(); ++y) {
                // getGray must return 0 to 255, or the index throws.
                this.histogram[this.image.getGray(x, y)] += weight;
            }
        }

        // turn the histogram into a cumulative distribution
        for(int i = 0; i < 255; ++i) {
            this.histogram[i + 1] += this.histogram[i];
        }

        return this.histogram;
    }
}
