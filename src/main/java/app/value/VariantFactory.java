/*
 * Keeps one shared factory instance, while the static create builds each Variant straight from its
 * int starting value.
 */
package app.value;

/**
 * Makes the menu's Variants.
 */
public final class VariantFactory {
    private static VariantFactory instance = new VariantFactory();

    private VariantFactory() {
    }

    public static VariantFactory getInstance() {
        return instance;
    }

    public static Variant create(int initialValue) {
        return new Variant(initialValue);
    }
}
