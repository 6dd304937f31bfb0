/*
 * Piecewise rational easing curve whose two parameters are parsed from its definition string. get
 * and getDiff hand off to valueAt and derivativeAt, which switch formula at input beta.
 */
package unnamed;

public class RationalCurveFunction extends EasingCurve {
    public double alpha;
    public double beta;

    public RationalCurveFunction(String str) {
        this.definition = str;
        // the two numbers follow '(' and are separated by commas
        int indexOf = str.indexOf(40);
        int indexOf2 = str.indexOf(44, indexOf);
        // Alpha lies between the opening parenthesis and the first comma, and beta between the
        // first and second commas. A missing second comma makes substring throw, and non-numeric
        // text makes parseDouble throw.
        this.alpha = Double.parseDouble(str.substring(indexOf + 1, indexOf2).trim());
        indexOf = str.indexOf(44, indexOf2 + 1);
        this.beta = Double.parseDouble(str.substring(indexOf2 + 1, indexOf).trim());
    }

    public final double valueAt(double d) {
        double d2 = this.beta;
        if (d < d2) {
            // Below beta the curve is beta*d over alpha*(beta-d)+d, which gives 0 at d=0 and beta
            // at d=beta. For example, alpha=2, beta=0.5 and d=0.25 give 0.125/0.75, about 0.167.
            return (this.beta * d) / ((this.alpha * (d2 - d)) + d);
        }
        double d3 = this.beta;
        return ((1.0d - d3) * (d - 1.0d)) / (1.0d - (d + (this.alpha * (d3 - d))));
    }

    public final double derivativeAt(double d) {
        double d2 = this.beta;
        double d3;
        if (d < d2) {
            d2 *= this.alpha;
            d3 = this.beta;
            // Below beta this is alpha*beta*beta over the square of valueAt's denominator, which
            // is the derivative of that branch.
            return (d2 * d3) / ((((d3 - d) * this.alpha) + d) * ((this.alpha * (d3 - d)) + d));
        }
        d2 = this.alpha * (this.beta - 1.0d);
        d3 = this.beta;
        return (d2 * (d3 - 1.0d)) / ((((-this.alpha) * (d3 - d)) - d + 1.0d) * (((-this.alpha) * (this.beta - d)) - d + 1.0d));
    }

    @Override
    public double get(double d) {
        return valueAt(d);
    }

    @Override
    public double getDiff(double d) {
        return derivativeAt(d);
    }
}
