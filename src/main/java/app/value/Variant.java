/*
 * Holds one value that can be an int, a double, a boolean or a string, with kind recording which
 * one and an optional integer tag. Ints and doubles share the number field. The constructors and
 * most setters update kind and tag together, but setFlag and assignText keep the tag and
 * assignNumber changes neither. The compare helpers read number, flag or text directly, and only
 * the matches methods also compare the tag or the kind. The arithmetic and random helpers
 * overwrite number in place, and the random ones swallow exceptions.
 */
package app.value;

import java.util.Random;

public final class Variant {

    /**
     * The value -1 means untagged; every constructor sets it to -1.
     */
    private int tag = -1;
    /**
     * Shared storage for both the int kind (0) and the number kind (2).
     */
    public double number = 0.0D;
    private boolean flag = false;
    public String text = null;
    /**
     * Created on the first randomRange call and reused afterwards, so seeds passed to later calls
     * have no effect.
     */
    private Random random = null;
    public String label = null;
    // 0 = int, 2 = number, 3 = flag, 4 = text
    private int kind = 0;

    public Variant(int initialValue) {
        this.kind = 0;
        this.tag = -1;
        this.number = initialValue;
    }

    /**
     * Delegates to setNumber, so kind becomes 2 and tag becomes -1.
     */
    public Variant(double initialValue) {
        setNumber(initialValue);
    }

    public Variant(String initialValue) {
        this.kind = 4;
        this.tag = -1;
        this.text = initialValue;
    }

    public Variant(boolean initialValue) {
        this.kind = 3;
        this.tag = -1;
        this.flag = initialValue;
    }

    /**
     * Note the operand order: the result is true when the argument is below the stored number.
     * With 5 stored, isLess(3) is true.
     */
    private boolean isLess(double candidate) {
        if (candidate < this.number) {
            return true;
        }

        return false;
    }

    /**
     * True when the argument is at most the stored number. With 5 stored, isAtMost(5) is true and
     * isAtMost(6) is false.
     */
    public final boolean isAtMost(double candidate) {
        if (candidate <= this.number) {
            return true;
        }

        return false;
    }

    private boolean isGreater(double candidate) {
        if (candidate > this.number) {
            return true;
        }

        return false;
    }

    private boolean isAtLeast(double candidate) {
        if (candidate >= this.number) {
            return true;
        }

        return false;
    }

    /**
     * The int is widened to double and compared with number whatever the kind is.
     */
    private boolean differsInt(int other) {
        if (other != this.number) {
            return true;
        }

        return false;
    }

    private boolean differsFlag(boolean other) {
        if (other != this.flag) {
            return true;
        }

        return false;
    }

    private boolean differsNumber(double other) {
        if (other != this.number) {
            return true;
        }

        return false;
    }

    /**
     * A null on either side counts as not differing.
     */
    private boolean differsText(String other) {
        if (other == null || this.text == null) {
            return false;
        }

        if (!other.equals(this.text)) {
            return true;
        }

        return false;
    }

    /**
     * The tag must match exactly, and -1 matches only an untagged Variant.
     */
    private boolean matchesFlag(boolean value, int tag) {
        if (tag != this.tag) {
            return false;
        }

        if ((this.kind == 3) && (value == this.flag)) {
            return true;
        }

        return false;
    }

    private boolean matchesNumber(double value, int tag) {
        if (tag != this.tag) {
            return false;
        }

        if ((this.kind == 2) && (value == this.number)) {
            return true;
        }

        return false;
    }

    /**
     * Unlike the flag and number variants, this does not check kind, so a double 3.0 with the same
     * tag matches int 3.
     */
    private boolean matchesInt(int value, int tag) {
        if (tag != this.tag) {
            return false;
        }

        return isEqualInt(value);
    }

    public final boolean isEqualInt(int value) {
        if (this.number == value) {
            return true;
        }

        return false;
    }

    private boolean matchesFlagTag(boolean value) {
        if (this.kind != 3) {
            return false;
        }

        if (value == this.flag) {
            return true;
        }

        return false;
    }

    private boolean matchesNumberTag(double value) {
        if (this.kind != 2) {
            return false;
        }

        if (value == this.number) {
            return true;
        }

        return false;
    }

    private boolean matchesTextIgnoreCase(String other) {
        if (other == null || this.text == null) {
            return false;
        }

        return other.equalsIgnoreCase(this.text);
    }

    private boolean textEqualsIgnoreCase(String other) {
        if (other == null || this.text == null) {
            return false;
        }

        return other.equalsIgnoreCase(this.text);
    }

    private void setInt(int value) {
        this.kind = 0;
        this.tag = -1;
        this.number = value;
    }

    private void setIntTag(int value, int tag) {
        this.kind = 0;
        this.tag = tag;
        this.number = value;
    }

    private void setFlagTag(boolean value) {
        this.kind = 3;
        this.tag = -1;
        this.flag = value;
    }

    /**
     * Keeps the current tag, unlike setFlagTag, which resets it to -1.
     */
    private void setFlag(boolean value) {
        this.kind = 3;
        this.flag = value;
    }

    private void setFlagAt(boolean value, int tag) {
        this.kind = 3;
        this.tag = tag;
        this.flag = value;
    }

    public final void setNumber(double value) {
        this.kind = 2;
        this.tag = -1;
        this.number = value;
    }

    private void setNumberAt(double value, int tag) {
        this.kind = 2;
        this.tag = tag;
        this.number = value;
    }

    /**
     * Changes only the value; kind and tag stay as they were, so a text Variant keeps kind 4.
     */
    public final void assignNumber(double value) {
        this.number = value;
    }

    private void setText(String value) {
        this.kind = 4;
        this.tag = -1;
        this.text = value;
    }

    private void setTextAt(String value, int tag) {
        this.kind = 4;
        this.tag = tag;
        this.text = value;
    }

    private void assignText(String value) {
        this.kind = 4;
        this.text = value;
    }

    private void addNumber(double value) {
        this.number += value;
    }

    private void subtractNumber(double value) {
        this.number -= value;
    }

    /**
     * A zero value returns early and stays 0. Dividing a double by 0.0 gives infinity instead of
     * throwing.
     */
    private void divideNumber(double value) {
        if (this.number == 0.0D) {
            return;
        }

        try {
            this.number = this.number / value;
        } catch (Exception e) {
        }
    }

    private void multiplyNumber(double value) {
        this.number *= value;
    }

    /**
     * Math.round rounds half up: 2.5 becomes 3 and -2.5 becomes -2.
     */
    private void roundNumber() {
        this.number = Math.round(this.number);
    }

    private void absNumber() {
        this.number = Math.abs(this.number);
    }

    /**
     * The same sourceValue and upperBound always give the same result. The int is turned into a
     * string and parsed back, so 7 becomes 7.0. A bound of 0 or less makes nextInt throw, which
     * leaves number unchanged.
     */
    private void randomSeeded(long sourceValue, int upperBound) {
        try {
            Random seeded = new Random(sourceValue);
            this.number = new Double(seeded.nextInt(upperBound) + "").doubleValue();
        } catch (Exception e) {
        }
    }

    /**
     * Both arguments are truncated toward zero. A seed of 12.9 becomes 12 and a bound of 6.7
     * becomes 6, giving a result from 0 to 5.
     */
    private void randomRange(double seedValue, double upperBound) {
        try {
            long seed = new Double(seedValue).longValue();
            int bound = new Double(upperBound).intValue();

            if (this.random == null) {
                this.random = new Random(seed);
            }

            this.number = new Double(this.random.nextInt(bound) + "").doubleValue();
        } catch (Exception e) {
        }
    }
}
