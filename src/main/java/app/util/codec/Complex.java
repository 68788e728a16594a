/*
 * Complex-number arithmetic on a pair of public double fields. Each operation returns a new
 * Complex and leaves its operands untouched, though callers can still reassign the fields
 * directly. Division multiplies by the reciprocal, and tan divides sin by cos that way, so a zero
 * divisor yields NaN parts rather than an exception.
 */
package app.util.codec;

import java.util.Objects;

public class Complex {

    public double re;
    public double im;

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public Complex add(Complex o) {
        double r = this.re + o.re;
        double i = this.im + o.im;
        return new Complex(r, i);
    }

    public double abs() {
        // The modulus uses hypot, which avoids overflow from squaring large parts.
        return Math.hypot(this.re, this.im);
    }

    public double getIm() {
        return this.im;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An exact class match means a subclass instance never equals a Complex. Comparing doubles
        // with == means NaN parts never compare equal.
        if (Complex.class != obj.getClass()) {
            return false;
        }
        Complex other = (Complex) obj;
        return (this.re == other.re) && (this.im == other.im);
    }

    public double arg() {
        // Angle in radians within -pi to pi; atan2 takes the imaginary part first.
        return Math.atan2(this.im, this.re);

    }

    public Complex multiply(Complex o) {
        return new Complex(this.re * o.re - this.im * o.im, this.re * o.im + this.im * o.re);
    }

    public Complex reciprocal() {
        // Divides the conjugate by the squared modulus; for example, 3+4i gives h=25 and
        // 0.12-0.16i.
        double h = this.re * this.re + this.im * this.im;
        return new Complex(this.re / h, -this.im / h);
    }

    public double getRe() {
        return this.re;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.re, this.im);
    }

    public Complex sin() {
        // sin(a+bi) = sin a cosh b + i cos a sinh b.
        return new Complex(Math.sin(this.re) * Math.cosh(this.im), Math.cos(this.re) * Math.sinh(this.im));
    }

    @Override
    public String toString() {
        // For example, 3-4i prints as "hypot: 5.0, complex: 3.0+-4.0i", since a negative imaginary
        // sign follows the plus.
        return String.format("hypot: %s, complex: %s+%si", this.abs(), this.re, this.im);
    }

    public Complex scale(double s) {
        return new Complex(this.re * s, s * this.im);
    }

    public Complex tan() {
        return this.sin().divide(this.cos());
    }

    public Complex cos() {
        double a = Math.cos(this.re);
        double b = Math.cosh(this.im);
        double c = Math.sin(this.re);
        double d = Math.sinh(this.im);
        // cos(a+bi) = cos a cosh b - i sin a sinh b.
        return new Complex(a * b, -c * d);
    }

    public Complex subtract(Complex o) {
        double r = this.re - o.re;
        double i = this.im - o.im;
        return new Complex(r, i);
    }

    public Complex exp() {
        return new Complex(Math.exp(this.re) * Math.cos(this.im), Math.exp(this.re) * Math.sin(this.im));
    }

    public Complex conjugate() {
        return new Complex(this.re, -this.im);
    }

    public Complex divide(Complex o) {
        return this.multiply(o.reciprocal());
    }

    public static Complex sum(Complex c1, Complex c2) {
        // Same result as c1.add(c2).
        double r = c1.re + c2.re;
        double i = c1.im + c2.im;
        return new Complex(r, i);
    }
}
