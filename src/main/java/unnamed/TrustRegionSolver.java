package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Levenberg-Marquardt estimator working with a trust region.
 */
@Deprecated
public class TrustRegionSolver extends AbstractEstimator implements Serializable {
    /**
     * Column permutation of the QR decomposition.
     */
    private int[] permutation;
    /**
     * Diagonal elements of the R matrix.
     */
    private double[] diagonal;
    /**
     * Smaller of the number of observations and the number of parameters.
     */
    private int rank;
    /**
     * Reciprocals of the scaled pivot values.
     */
    private double[] pivotReciprocals;
    /**
     * Norms of the jacobian columns.
     */
    private double[] columnNorms;
    /**
     * Levenberg-Marquardt parameter.
     */
    private double lmParameter;
    /**
     * Estimate of the current step.
     */
    private double[] stepVector;
    /**
     * Convergence tolerances and initial step bound.
     */
    private double costTolerance;
    private double parameterTolerance;
    private double orthogonalityTolerance;
    private double initialStepBound;

    /**
     * Number of columns solved by the QR decomposition.
     */
    private int activeRank;
    private static final long serialVersionUID = -5705952631533171019L;

    /**
     * Set the tolerance on the relative cost reduction.
     *
     * @param f variable
     */
    public void setCostTolerance(double f) {
        this.costTolerance = f;
    }

    /**
     * This method multiplies the input vector by the transpose of the Q matrix
     * of the QR decomposition, without actually building the matrix.
     *
     * @param vector the vector to multiply (will be overwritten with the result)
     */
    private void applyQTranspose(final double[] vector) {
        // Compute Q.T v
        for (int i = 0; i < numParameters; i++) {
            final int pk = i * numParameters + permutation[i];
            double alpha = 0;
            for (int k = pk, r = i; r < numObservations; ++r, k += numParameters) {
                alpha += jacobian[k] * vector[r];
            }
            alpha *= pivotReciprocals[permutation[i]];
            for (int k = pk, r = i; r < numObservations; ++r, k += numParameters) {
                vector[r] -= alpha * jacobian[k];
            }
        }
    }

    /**
     * Performs a QR decomposition of the jacobian with column pivoting.
     *
     * @throws LocalizedException if a column norm is infinite or NaN
     */
    private void decompose() throws LocalizedException {
        // Initialize the permutation matrix (no permutations).
        for (int i = 0; i < numParameters; ++i) {
            permutation[i] = i;
        }
        // Compute the column norms.
        for (int col = 0; col < numParameters; ++col) {
            double sum = 0;
            for (int k = col; k < jacobian.length; k += numParameters) {
                double aki = jacobian[k];
                sum += aki * aki;
            }
            columnNorms[col] = MathUtils.sqrt(sum);
        }
        // Main loop.
        for (int i = 0; i < numParameters; ++i) {
            int nextIndex = -1;
            double ak2 = Double.NEGATIVE_INFINITY;
            // Find the column with the largest norm.
            for (int k = i; k < numParameters; ++k) {
                double norm2 = 0;
                final int nk = permutation[k];
                for (int j = i * numParameters + nk; j < jacobian.length; j += numParameters) {
                    double aki = jacobian[j];
                    norm2 += aki * aki;
                }
                if (Double.isInfinite(norm2) || Double.isNaN(norm2)) {
                    throw new LocalizedException(ErrorMessages2.QR_DECOMPOSITION_FAILED,
                            numObservations, numParameters);
                }
                if (norm2 > ak2) {
                    nextIndex = k;
                    ak2 = norm2;
                }
            }
            // Zero vector of rank deficient problem
            if (ak2 == 0) {
                activeRank = i;
                return;
            }
            int pi = permutation[nextIndex];
            permutation[nextIndex] = permutation[i];
            permutation[i] = pi;
            // Householder reflection of the current pivot column.
            final int i2a = i * numParameters + pi;
            double aki = jacobian[i2a];
            final double alpha = aki > 0 ? -MathUtils.sqrt(ak2) : MathUtils.sqrt(ak2);
            final double betak = 1.0 / (ak2 - aki * alpha);
            pivotReciprocals[pi] = betak;
            diagonal[pi] = alpha;
            jacobian[i2a] -= alpha;
            // Apply the reflection to the remaining columns.
            for (int dk = numParameters - 1 - i; dk > 0; dk--) {
                final int columnOffset = permutation[i + dk] - pi;
                double gamma = 0;
                for (int k = i2a; k < jacobian.length; k += numParameters) {
                    gamma += jacobian[k] * jacobian[k + columnOffset];
                }
                gamma *= betak;
                for (int k = i2a; k < jacobian.length; k += numParameters) {
                    jacobian[k + columnOffset] -= gamma * jacobian[k];
                }
            }
        }
        activeRank = rank;
    }

    /**
     * Set the tolerance on the relative step size.
     *
     * @param t variable
     */
    public void setParameterTolerance(double t) {
        parameterTolerance = t;
    }

    /**
     * Set the tolerance on the orthogonality between the residuals and the jacobian columns.
     *
     * @param g variable
     */
    public void setOrthogonalityTolerance(double g) {
        orthogonalityTolerance = g;
    }

    /**
     * Method to carry out Levenberg-Marquardt iterations. The goal is to minimize ||Ax - b|| iteratively
     * for updating parameter:
     * JTJh_dp = -JTr
     *
     * @throws LocalizedException if the jacobian cannot be decomposed or a tolerance is too small
     */

    @Override
    public void apply(EstimationProblem segmentTree) throws LocalizedException {
        // Read in data and initialize class variables.
        initialize(segmentTree);

        rank = MathUtils.min(numObservations, numParameters);
        diagonal = new double[numParameters];
        columnNorms = new double[numParameters];
        pivotReciprocals = new double[numParameters];
        permutation = new int[numParameters];
        stepVector = new double[numParameters];
        double delta = 0;
        double xNorm = 0;
        // Useful variables to hold matrix algebra results
        double[] diag = new double[numParameters];
        double[] oldX = new double[numParameters];
        double[] oldResiduals = new double[numObservations];
        double[] work1 = new double[numParameters];
        double[] work2 = new double[numParameters];
        double[] work3 = new double[numParameters];

        updateState();
        lmParameter = 0;
        boolean firstIteration = true;

        // iteration
        while (true) {
            // Update the Jacobian Matrix
            computeJacobianMatrix();

            // QR decomposition of the jacobian
            decompose();

            // Apply Q transpose to the residuals
            applyQTranspose(weights);
            for (int k = 0; k < rank; ++k) {
                // Store the diagonal of R
                jacobian[k * numParameters + permutation[k]] = diagonal[permutation[k]];
            }
            if (firstIteration) {
                // Scaling
                xNorm = 0;
                for (int k = 0; k < numParameters; ++k) {
                    double dk = columnNorms[k];
                    if (dk == 0) {
                        dk = 1.0;
                    }
                    double xk = dk * parameterList[k].getValue();
                    xNorm += xk * xk;
                    diag[k] = dk;
                }
                xNorm = MathUtils.sqrt(xNorm);
                delta = (xNorm == 0) ? initialStepBound : initialStepBound * xNorm;
            }
            // Maximum cosine between the residuals and the jacobian columns
            double maxCosine = 0;
            if (cost != 0) {
                for (int i = 0; i < rank; ++i) {
                    final int pj = permutation[i];
                    final double dk = columnNorms[pj];
                    if (dk == 0) {
                        continue;
                    }
                    double sum = 0;
                    for (int j = 0, k = pj; j <= i; ++j, k += numParameters) {
                        sum += jacobian[k] * weights[j];
                    }
                    maxCosine = MathUtils.max(maxCosine, MathUtils.abs(sum) / (dk * cost));
                }
            }
            // Convergence test for orthogonality condition
            if (maxCosine <= orthogonalityTolerance) {
                return;
            }
            // Scaling, make sure we won't get zero norm
            for (int i = 0; i < numParameters; ++i) {
                diag[i] = MathUtils.max(diag[i], columnNorms[i]);
            }
            // Repeat until the step gives a sufficient reduction
            double ratio = 0;
            while (ratio < 0.0001) {
                // Save the current parameters
                for (int i = 0; i < rank; ++i) {
                    final int pj = permutation[i];
                    oldX[pj] = parameterList[pj].getValue();
                }
                // Backup residuals then update residuals
                final double previousCost = cost;
                double[] tmpVec = weights;
                weights = oldResiduals;
                oldResiduals = tmpVec;
                // Determine the Levenberg-Marquardt parameter and the step
                determineLambda(oldResiduals, delta, diag, work1, work2, work3);
                // Apply the step and compute its scaled norm
                double lmNorm = 0;
                for (int j = 0; j < rank; ++j) {
                    final int pj = permutation[j];
                    stepVector[pj] = -stepVector[pj];
                    parameterList[pj].setValue(oldX[pj] + stepVector[pj]);
                    double temp = diag[pj] * stepVector[pj];
                    lmNorm += temp * temp;
                }
                lmNorm = MathUtils.sqrt(lmNorm);
                // Initialize the step bound delta
                if (firstIteration) {
                    delta = MathUtils.min(delta, lmNorm);
                }
                // Evaluate the function at x + p and calculate its norm
                updateState();
                // Actual relative reduction of the cost
                double costReduction = -1;
                if (0.1 * cost < previousCost) {
                    final double r = cost / previousCost;
                    costReduction = 1.0 - r * r;
                }
                // Compute the scaled predicted reduction and the scaled directional derivative
                for (int j = 0; j < rank; ++j) {
                    final int pj = permutation[j];
                    final double s = stepVector[pj];
                    work1[j] = 0;
                    for (int i = 0, k = pj; i <= j; ++i, k += numParameters) {
                        work1[i] += jacobian[k] * s;
                    }
                }
                double coeff1 = 0;
                for (int i = 0; i < rank; ++i) {
                    final double tmp = work1[i];
                    coeff1 += tmp * tmp;
                }
                final double previousCostSquared = previousCost * previousCost;
                coeff1 /= previousCostSquared; // ||J(k)p||^2 / ||r||^2
                final double coeff2 = lmParameter * lmNorm * lmNorm / previousCostSquared; // lmPar||p||^2 / ||r||^2
                final double predictedReduction = coeff1 + 2 * coeff2;
                final double directionalDerivative = -(coeff1 + coeff2);
                // Ratio of the actual to the predicted reduction
                ratio = (predictedReduction == 0) ? 0 : costReduction / predictedReduction;
                // Update the trust region bound
                if (ratio <= 0.25) {
                    double tmp =
                            costReduction < 0 ?
                                    0.5 * directionalDerivative / (directionalDerivative + 0.5 * costReduction) :
                                    0.5;
                    if (0.1 * cost >= previousCost || tmp < 0.1) {
                        tmp = 0.1;
                    }
                    delta = tmp * MathUtils.min(delta, 10.0 * lmNorm);
                    lmParameter /= tmp;
                } else if (lmParameter == 0 || ratio >= 0.75) {
                    // Enlarge the step bound
                    delta = 2 * lmNorm;
                    lmParameter *= 0.5;
                }
                // Update the cost and iterate
                if (ratio >= 0.0001) {
                    // Successful iteration.
                    // parameter have already been updated
                    // calculate the size of scaled x
                    firstIteration = false;
                    xNorm = 0;
                    for (int k = 0; k < numParameters; ++k) {
                        double xK = diag[k] * parameterList[k].getValue();
                        xNorm += xK * xK;
                    }
                    xNorm = MathUtils.sqrt(xNorm);
                } else {
                    // Failed iteration. Reset cost to the previous value
                    cost = previousCost;
                    // Reset parameters
                    for (int k = 0; k < rank; ++k) {
                        final int pj = permutation[k];
                        parameterList[pj].setValue(oldX[pj]);
                    }
                    // Swap residual and update residuals
                    tmpVec = weights;
                    weights = oldResiduals;
                    oldResiduals = tmpVec;
                }
                // If convergence criteria is satisfied, stop the regression
                if ((MathUtils.abs(costReduction) <= costTolerance &&
                        predictedReduction <= costTolerance &&
                        ratio <= 2.0) || delta <= parameterTolerance * xNorm) {
                    return;
                }

                // Tolerances too small to be reached
                if (MathUtils.abs(costReduction) <= 2.2204e-16 &&
                        predictedReduction <= 2.2204e-16 &&
                        ratio <= 2.0) {
                    throw new LocalizedException(ByteReader.decodeString(""),
                            costTolerance);
                } else if (delta <= 2.2204e-16 * xNorm) {
                    throw new LocalizedException(ComponentParams.decode(""),
                            parameterTolerance);
                } else if (maxCosine <= 2.2204e-16) {
                    throw new LocalizedException(ByteReader.decodeString(""),
                            orthogonalityTolerance);
                }
            }
        }
    }


    /**
     * Determine the Levenberg-Marquardt parameter and the matching step, so that the
     * scaled step norm is close to <code>delta</code>.
     *
     * @param qtb     first entries of Q transpose times the residuals
     * @param delta   upper bound on the scaled step norm
     * @param diag    diagonal scaling
     * @param xWork   work array
     * @param sdiag   work array for the diagonal of the rotated matrix
     * @param work    work array
     */
    private void determineLambda(final double[] qtb,
                                 final double delta, final double[] diag,
                                 final double[] xWork, final double[] sdiag, final double[] work) {

        // Gauss-Newton direction
        for (int j = 0; j < activeRank; ++j) {
            stepVector[permutation[j]] = qtb[j];
        }
        for (int j = activeRank; j < numParameters; ++j) {
            stepVector[permutation[j]] = 0;
        }
        for (int k = activeRank - 1; k >= 0; --k) {
            int pk = permutation[k];
            double ypk = stepVector[pk] / diagonal[pk];
            for (int i = 0, ik = pk; i < k; ++i, ik += numParameters) {
                stepVector[permutation[i]] -= ypk * jacobian[ik];
            }
            stepVector[pk] = ypk;
        }
        // Scaled norm of the Gauss-Newton direction
        double dotProduct = 0;
        for (int j = 0; j < rank; ++j) {
            final int pj = permutation[j];
            final double dpj = diag[pj] * stepVector[pj];
            xWork[pj] = dpj;
            dotProduct += dpj * dpj;
        }
        dotProduct = MathUtils.sqrt(dotProduct);
        double fp = dotProduct - delta;
        if (fp <= 0.1 * delta) {
            lmParameter = 0;
            return;
        }
        // Lower bound of the parameter, only when all columns were solved
        double parl = 0;
        double sum2;

        if (activeRank == rank) {
            for (int j = 0; j < rank; ++j) {
                final int pj = permutation[j];
                xWork[pj] *= diag[pj] / dotProduct;
            }
            sum2 = 0;
            for (int j = 0; j < rank; ++j) {
                final int pj = permutation[j];
                double sum = 0;
                for (int i = 0, ik = pj; i < j; ++i, ik += numParameters) {
                    sum += jacobian[ik] * xWork[permutation[i]];
                }
                double temp = (xWork[pj] - sum) / diagonal[pj];
                xWork[pj] = temp;
                sum2 += temp * temp;
            }
            parl = fp / (delta * sum2);
        }
        // Upper bound of the parameter
        sum2 = 0;
        for (int j = 0; j < rank; ++j) {
            final int pj = permutation[j];
            double sum = 0;
            for (int i = 0, ik = pj; i <= j; ++i, ik += numParameters) {
                sum += jacobian[ik] * qtb[i];
            }
            sum /= diag[pj];
            sum2 += sum * sum;
        }
        double gNorm = MathUtils.sqrt(sum2);
        double paru = gNorm / delta;
        if (paru == 0) {
            paru = 2.2251e-308 / MathUtils.min(delta, 0.1);
        }
        // Bring the parameter inside [parl, paru]
        lmParameter = MathUtils.min(paru, MathUtils.max(lmParameter, parl));
        if (lmParameter == 0) {
            lmParameter = gNorm / dotProduct;
        }
        for (int iter = 10; iter >= 0; --iter) {

            if (lmParameter == 0) {
                lmParameter = MathUtils.max(2.2251e-308, 0.001 * paru);
            }
            double smp = MathUtils.sqrt(lmParameter);
            for (int j = 0; j < rank; ++j) {
                final int pj = permutation[j];
                xWork[pj] = smp * diag[pj];
            }
            rotateAndSolve(qtb, xWork, sdiag, work);
            // Computes the vector D*p(x)
            dotProduct = 0;
            for (int j = 0; j < rank; ++j) {
                final int pj = permutation[j];
                double dpj = diag[pj] * stepVector[pj];
                work[pj] = dpj;
                dotProduct += dpj * dpj;
            }
            dotProduct = MathUtils.sqrt(dotProduct);
            double diff = fp;
            // fp(p) = |D*p| - delta
            fp = dotProduct - delta;
            if (MathUtils.abs(fp) <= 0.1 * delta) {
                return;
            }
            if (parl == 0 && fp <= diff && diff < 0) {
                return;
            }
            // Newton correction of the parameter
            for (int j = 0; j < rank; ++j) {
                final int pj = permutation[j];
                xWork[pj] = work[pj] * diag[pj] / dotProduct;
            }
            for (int j = 0; j < rank; ++j) {
                final int pj = permutation[j];
                xWork[pj] /= sdiag[j];
                double temp = xWork[pj];
                for (int i = j + 1; i < rank; ++i) {
                    xWork[permutation[i]] -= jacobian[i * numParameters + pj] * temp;
                }
            }
            sum2 = 0;
            for (int j = 0; j < rank; ++j) {
                final double tmp = xWork[permutation[j]];
                sum2 += tmp * tmp;
            }
            double parlStep = fp / (delta * sum2);
            if (fp > 0) {
                parl = MathUtils.max(parl, lmParameter);
            } else if (fp < 0) {
                paru = MathUtils.min(paru, lmParameter);
            }
            lmParameter = MathUtils.max(parl, lmParameter + parlStep);
        }
    }

    /**
     * Solve a * x = b and d * x = 0 in the least squares sense, using Givens rotations
     * to eliminate the diagonal matrix d. The solution is stored in stepVector.
     *
     * @param qvec      first entries of Q transpose times the residuals
     * @param diag      diagonal matrix d
     * @param sDiag     diagonal of the rotated matrix (output)
     * @param work      work array
     */
    private void rotateAndSolve(final double[] qvec,
                                final double[] diag, final double[] sDiag,
                                final double[] work) {

        // Copy R and Q transpose times the residuals to preserve them
        for (int i = 0; i < rank; ++i) {
            final int pi = permutation[i];

            for (int j = i + 1; j < rank; ++j) {
                jacobian[j * numParameters + pi] = jacobian[i * numParameters + permutation[j]];
            }
            // Save the diagonal
            stepVector[i] = diagonal[pi];
            work[i] = qvec[i];
        }
        // Eliminate the diagonal matrix d with Givens rotations
        for (int i = 0; i < rank; ++i) {
            // Prepare the row of d to be eliminated
            final int pi = permutation[i];
            final double di = diag[pi];

            if (di != 0) {
                Arrays.fill(sDiag, i + 1, sDiag.length, 0);
            }
            sDiag[i] = di;

            double qi = 0;
            double cs, sn, t;
            for (int j = i; j < rank; ++j) {

                if (sDiag[j] == 0) {
                    continue;
                }

                int pj = permutation[j];
                if (MathUtils.abs(jacobian[j * numParameters + pj]) < MathUtils.abs(sDiag[j])) {
                    t = jacobian[j * numParameters + pj] / sDiag[j];
                    sn = 1.0 / MathUtils.sqrt(1 + t * t);
                    cs = sn * t;
                } else {
                    t = sDiag[j] / jacobian[j * numParameters + pj];
                    cs = 1.0 / MathUtils.sqrt(1 + t * t);
                    sn = cs * t;
                }
                jacobian[j * numParameters + pj] =
                        cs * jacobian[j * numParameters + pj] + sn * sDiag[j];
                double temp = cs * work[j] + sn * qi;
                double qi_temp = -sn * work[j] + cs * qi;

                qi = qi_temp;
                work[j] = temp;

                // Apply the rotation to the rest of the column
                for (int k = j + 1; k < rank; ++k) {
                    double temp2 = cs * jacobian[k * numParameters + pj] + sn * sDiag[k];
                    sDiag[k] = -sn * jacobian[k * numParameters + pj] + cs * sDiag[k];
                    jacobian[k * numParameters + pj] = temp2;
                }
            }
            sDiag[i] = jacobian[i * numParameters + permutation[i]];
            jacobian[i * numParameters + permutation[i]] = stepVector[i];
        }
        // Solve the triangular system; singular part is set to zero
        int nSing = rank;

        for (int i = 0; i < rank; ++i) {
            if (sDiag[i] == 0 && nSing == rank) {
                nSing = i;
            }
            if (nSing < rank) {
                work[i] = 0;
            }
        }

        if (nSing > 0) {
            for (int i = nSing - 1; i >= 0; --i) {
                int pi = permutation[i];
                double qrSum = 0.0;
                for (int j = i + 1; j < nSing; ++j)
                    qrSum += jacobian[j * numParameters + pi] * work[j];
                work[i] = (work[i] - qrSum) / sDiag[i];
            }
        }

        // Permute the components of x back to components of stepVector
        for (int j = 0; j < stepVector.length; j++) {
            stepVector[permutation[j]] = work[j];
        }
    }

    public TrustRegionSolver() {
        setMaxIterations(1000);
        setInitialStepBound(100);
        setCostTolerance(1.0e-10);
        setParameterTolerance(1.0e-10);
        setOrthogonalityTolerance(1.0e-10);
    }

    public void setInitialStepBound(double step) {
        initialStepBound = step;
    }
}
